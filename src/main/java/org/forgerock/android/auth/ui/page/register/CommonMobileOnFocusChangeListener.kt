/*
 * Passes focus changes of the one view whose id matches to the optional callback, together with
 * the new focus state and the mobile item's input type.
 */
package org.forgerock.android.auth.ui.page.register

import android.view.View

class CommonMobileOnFocusChangeListener(
    private val id: Int,
    private val item: RegisterMobileItem,
    private val focusChanged: ((View, Boolean, String?) -> Unit)?,
): View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return
        if (id == v.id) {
            // notify outside
            focusChanged?.invoke(v, hasFocus, item.inputType)
        }
    }

}
