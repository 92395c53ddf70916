/*
 * Binding adapter that writes a list of BindingTextSource values into the value text of
 * OALabelValueListButton, joined by a separator.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OALabelValueListButton
import app.binding2.TextViewBindings.bindSourceTextWithSeparator
import oneapp.utilsnative.extensions.space

object LabelValueBindings {
    @JvmStatic
    @BindingAdapter("valueSources", "separator", requireAll = true)
    fun OALabelValueListButton.bindValueSources(
        sources: List<BindingTextSource>?,
        separator: String?
    ) {
        sources?.apply {
            // A null separator falls back to String.space(). A null sources list leaves the value
            // text as it was.
            getValueText().bindSourceTextWithSeparator(this, separator ?: String.space())
        }
    }
}
