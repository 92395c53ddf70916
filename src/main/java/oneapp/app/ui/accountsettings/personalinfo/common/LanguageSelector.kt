/*
 * Shows the language setting from the personal info state. With exactly one language there is
 * nothing to choose, so it shows a read-only row; otherwise it shows a dropdown that passes the
 * picked item to triggerEvent.
 */
package oneapp.app.ui.accountsettings.personalinfo.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ListItemControl
import app.ui.ListItemLayout
import oneapp.app.ui.accountsettings.personalinfo.main.PersonalInfoViewModel
import java.util.Locale
import ui.dropdown.OADropdownItem
import ui.dropdown.exposedDropdown

object LanguageSelector {

    @Composable
    fun LanguageSelectorContent(
        state: PersonalInfoViewModel.PersonalInfoState,
        modifier: Modifier = Modifier,
        triggerEvent: (OADropdownItem<Locale>) -> Unit,
    ) {
        val languageState = state.languageDropdownState

        // With one item, the row shows the label and that locale's displayLanguage as supporting
        // text, and it gets no modifier or click handler.
        if (languageState.items.size == 1) {
            ListItemLayout(
                trailingItemType = ListItemControl.Header2,
                headlineText = languageState.label,
                supportingText = languageState.selectedItem.item.displayLanguage,
            )
        } else {
            // Reached with two or more items, and also with an empty list, because only a size of
            // exactly 1 takes the read-only path.
            exposedDropdown(
                modifier = modifier,
                items = languageState.items,
                selectedItem = languageState.selectedItem,
                onItemSelected = triggerEvent,
                labelText = languageState.label,
            )
        }
    }
}
