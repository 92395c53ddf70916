/*
 * Describes a clickable list row whose fields are observable, so bound views follow their changes;
 * onItemClick handles taps.
 */
package app.listitems

import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt

interface ButtonListItem {
    fun getId(): ObservableFieldKt<String>

    fun getTitle(): ObservableFieldKt<String>

    fun getSubtitle(): ObservableFieldKt<String>

    fun getTrailingItem(): ObservableFieldKt<OABaseListButton.TrailingItemType>

    fun isEnabled(): ObservableFieldKt<Boolean>

    fun onItemClick()
}
