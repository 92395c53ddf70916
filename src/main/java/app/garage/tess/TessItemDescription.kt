/*
 * Holds up to four optional description lines, each null by default.
 */
package app.garage.tess

data class TessItemDescription(
    val descriptionLine1: String? = null,
    val descriptionLine2: String? = null,
    val descriptionLine3: String? = null,
    val descriptionLine4: String? = null
)
