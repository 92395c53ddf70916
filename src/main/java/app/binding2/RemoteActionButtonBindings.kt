/*
 * Sets an OABaseRemoteActionButton's text from a BindingTextSource; a null source leaves the text
 * unchanged, and a null concat flag counts as false.
 */
@file:JvmName("RemoteActionButtonBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.utils.extensions.resolveResourceText
import oneapp.utils.extensions.resolveText

@BindingAdapter("sourceText", "concatSourceTextValues", requireAll = false)
fun OABaseRemoteActionButton.bindSourceText(
	source: BindingTextSource?,
	concatSourceTextValues: Boolean?,
) {
	when (concatSourceTextValues == true) {
		true -> source?.let {
			val sourceText = source.resolveResourceText(context)
			val sourceMessage = source.msg
			// For example, resource text "Lock" with msg "now" gives "Lock now"; trim removes
			// surrounding whitespace from the joined result.
			val newText = if (sourceMessage != null) {
				"$sourceText $sourceMessage"
			} else sourceText
			text = newText.trim()
		}

		false -> source?.let {
			text = source.resolveText(context)
		}
	}
}
