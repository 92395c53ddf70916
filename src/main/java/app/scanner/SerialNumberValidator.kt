/*
 * Accepts text made up solely of 15 or 16 uppercase letters or digits.
 */
package app.scanner

class SerialNumberValidator : QrValidator {
    private val pattern = Regex("^[A-Z0-9]{15,16}$")

    override fun isValid(data: String): Boolean {
        // Both anchors make find succeed only on a whole-string match, so "AB12CD34EF56GH7" passes
        // while lowercase or 17 characters fail.
        val result = pattern.find(data)
        return result != null
    }
}
