/*
 * Declares a contract that supplies a short name and a display name.
 */
package app.info

interface NameSource {
    fun getShortName(): String
    fun getDisplayName(): String
}
