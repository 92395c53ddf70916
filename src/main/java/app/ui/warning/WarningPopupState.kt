/*
 * Bindable state of a warning popup: nullable observable texts, a description held as a
 * BindingTextSource, and a dismiss action.
 */
package app.ui.warning

import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt

interface WarningPopupState {
	// view actions
	fun onDismiss()

	// components
	val title: ObservableFieldKt<String?>
	val subtitle: ObservableFieldKt<String?>
	val description: ObservableFieldKt<BindingTextSource?>
	val detail: ObservableFieldKt<String?>
}
