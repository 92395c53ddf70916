/*
 * Supplies the Subaru font resources to TextStyleBase; the default font is the regular face, not
 * the book face.
 */
package app.progress

import app.resources2.FontResources
import theme.typography.TextStyleBase

class SubaruFontProvider : TextStyleBase() {

    override val bookFontRes: Int
        get() = FontResources.oa_subarufont_book

    override val regularFontRes: Int
        get() = FontResources.oa_subarufont_regular

    override val defaultFontRes: Int
        get() = FontResources.oa_subarufont_regular
}
