/*
 * Binding adapters for the selected state of OAMiniButton and for its start and end icons.
 */
package app.binding2

import android.view.View
import androidx.databinding.BindingAdapter
import oneapp.design.widgets.button.OAMiniButton

object MiniButtonBindings {

    @JvmStatic
    @BindingAdapter("isSelected", requireAll = false)
    fun OAMiniButton.bindIsSelected(selected: Boolean) {
        setButtonSelected(selected)
    }

    @JvmStatic
    @BindingAdapter("startImage", "endImage", requireAll = false)
    fun OAMiniButton.bindStartEndIcons(resStart: Int?, resEnd: Int?) {
        resStart?.let {
            // The icon is hidden while the button is loading and shown otherwise. A null resource
            // leaves that icon's visibility and image untouched.
            startIcon.visibility = if (this.isLoadingState()) View.GONE else View.VISIBLE
            startIcon.setImageResource(it)
        }

        resEnd?.let {
            endIcon.visibility = if (this.isLoadingState()) View.GONE else View.VISIBLE
            endIcon.setImageResource(it)
        }
    }
}
