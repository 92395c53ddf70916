/*
 * Binding adapter that passes the modelData list to OAContentSwitcher.setData unchanged, including
 * null.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import app.chips.ChipModel
import oneapp.design.widgets.chips.OAContentSwitcher

object ContentSwitcherBindings {

    @JvmStatic
    @BindingAdapter("modelData")
    fun OAContentSwitcher.bindModelData(list: List<ChipModel>?) {
        setData(list)
    }
}
