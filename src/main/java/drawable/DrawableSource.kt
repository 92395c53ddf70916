/*
 * Describes a drawable either as absent or as an Android resource id.
 */
package drawable

sealed class DrawableSource {
    object EmptyDrawable : DrawableSource()

    class ResourceDrawable(val resourceId: Int) : DrawableSource()
}
