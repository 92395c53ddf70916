package oneapp.utils.extensions

import androidx.appcompat.widget.Toolbar

import oneapp.utils.bases.getStringProvider

/**
 * Sets the title of a [Toolbar] using a string resource ID.
 *
 * This extension function uses [getStringProvider] to access a [StringProvider] instance
 * associated with the Toolbar's context. It then retrieves the label for the provided string resource ID
 * using the [StringProvider] and sets it as the Toolbar title.
 *
 * @param resId The Android resource ID of the string to set as the title.
 */
fun Toolbar.setToolbarTitle(resId: Int) {
    // The title comes from the string provider instead of Toolbar.setTitle(resId), so it uses the
    // same lookup as getContextString.
    title = getStringProvider(context).getLabel(resId)
}
