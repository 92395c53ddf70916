/*
 * Holds title and description string resource ids as observable ints.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import androidx.databinding.ObservableInt

internal interface TitleState {
    val titleValue: ObservableInt
    val descriptionValue: ObservableInt
}
