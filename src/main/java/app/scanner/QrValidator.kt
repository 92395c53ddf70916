/*
 * Contract for the checks, listed in ScanScreenConfig, that decide whether decoded text is
 * accepted.
 */
package app.scanner

interface QrValidator {
    fun isValid(data: String): Boolean
}
