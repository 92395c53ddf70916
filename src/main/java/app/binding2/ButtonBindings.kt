/*
 * Sets an OABaseListButton's small start icon from a drawable resource ID and passes its trailing
 * item type straight to the button.
 */
@file:JvmName("ButtonBindings")

package app.binding2

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import oneapp.design.widgets.button.base.OABaseListButton

@BindingAdapter("startSmallImageSrc")
internal fun OABaseListButton.bindStartSmallImage(@DrawableRes resId: Int) {
	startSmallIcon.setImageResource(resId)
}

@BindingAdapter("trailingItemType")
fun OABaseListButton.bindTrailingItemType(mode: OABaseListButton.TrailingItemType) {
	setTrailingItemType(mode)
}
