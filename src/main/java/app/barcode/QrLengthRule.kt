package app.barcode

/**
 * Matches a barcode result of exactly [length] characters.
 */
class QrLengthRule(private val length: Int) : BarcodeMatcher {
    override fun matches(barcodeResult: String): Boolean = barcodeResult.length == length
}
