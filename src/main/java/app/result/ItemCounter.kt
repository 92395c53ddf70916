/*
 * Reports a size as an Int through a single getter.
 */
package app.result

interface ItemCounter {
    fun getSize(): Int
}
