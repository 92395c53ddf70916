/*
 * Declares observable text fields for a mode's title, label and details, plus a value object
 * pairing a label with details.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import oneapp.utils.bases.binding.ObservableFieldKt

interface ModeDescriptionHolder {
    val details : ObservableFieldKt<String>
    val title: ObservableFieldKt<String>
    val label: ObservableFieldKt<String>
    val modeDescription: ObservableFieldKt<ModeDescription>

    data class ModeDescription(
        val label: String,
        val details: String,
    )
}
