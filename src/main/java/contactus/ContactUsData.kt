package contactus

/**
 * Data holder for Contact Us translations
 *
 * @property language Language of the translations
 * @property translations Translated texts keyed by id
 */
data class ContactUsData(
    val language: String,
    val translations: Map<Int, String?>,
)
