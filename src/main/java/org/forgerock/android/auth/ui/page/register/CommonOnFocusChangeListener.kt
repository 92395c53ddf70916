package org.forgerock.android.auth.ui.page.register

import android.view.View

/**
 * Forwards focus changes of a common register item's view.
 */
class CommonOnFocusChangeListener(
    private val id: Int,
    private val item: RegisterCommonItem,
    private val focusChanged: ((View, Boolean, String?) -> Unit)?,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return
        // Forwards only when the view id matches, passing the item's inputType, which may be null,
        // as the third argument.
        if (id == v.id) {
            // notify outside
            focusChanged?.invoke(v, hasFocus, item.inputType)
        }
    }

}
