package theme.typography

/**
 * The font resources of a brand's typeface.
 */
abstract class TextStyleBase {
    abstract val bookFontRes: Int
    abstract val regularFontRes: Int
    abstract val defaultFontRes: Int
}
