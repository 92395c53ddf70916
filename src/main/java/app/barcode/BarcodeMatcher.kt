/*
 * Defines one predicate deciding whether a barcode result string matches.
 */
package app.barcode

interface BarcodeMatcher {
    fun matches(barcodeResult: String): Boolean
}
