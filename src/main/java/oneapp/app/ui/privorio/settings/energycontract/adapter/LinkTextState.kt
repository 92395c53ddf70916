/*
 * Exposes link row text and a click handler for its binding.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import oneapp.utils.bases.binding.ObservableFieldKt

internal interface LinkTextState {
    val linkText: ObservableFieldKt<CharSequence>

    fun onLinkClick()
}
