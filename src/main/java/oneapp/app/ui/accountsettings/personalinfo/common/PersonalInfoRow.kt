/*
 * Shows one label and value pair as a list item, where the label is the headline and the value is
 * the supporting text. By default the trailing control is a Spacer and a click does nothing.
 */
package oneapp.app.ui.accountsettings.personalinfo.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ListItemControl
import app.ui.ListItemLayout

object PersonalInfoRow {

    data class State(
        val label: String,
        val value: String,
    )

    @Composable
    fun PersonalInfoRowContent(
        state: State,
        modifier: Modifier = Modifier,
        trailing: ListItemControl = ListItemControl.Spacer,
        onClick: () -> Unit = {},
    ) {
        ListItemLayout(
            modifier = modifier,
            trailingItemType = trailing,
            headlineText = state.label,
            supportingText = state.value,
            onClick = onClick,
        )
    }
}
