/*
 * Tagged logging contract with info, error, warn and debug levels.
 */
package app.logging7

interface Logger2 {
    fun info(tag: String, message: String)
    fun error(tag: String, message: String)
    fun warn(tag: String, message: String)
    fun debug(tag: String, message: String)
}
