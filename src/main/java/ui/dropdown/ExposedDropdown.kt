/*
 * Shows a read-only underlined field that opens a menu of items and passes the picked entry to the
 * caller. Whether the menu is open lives in one remembered state that the field, its trailing icon
 * and the menu all read and toggle. The caller owns the selection: the field shows
 * selectedItem.label, which can be any DropdownItem, while only OADropdownItem entries can be
 * picked.
 */
package ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.input.UnderlinedTextField
import app.res.DrawableIds
import app.ui.text.StyledText
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> exposedDropdown(
    modifier: Modifier = Modifier,
    items: List<OADropdownItem<T>>,
    selectedItem: DropdownItem<T>,
    onItemSelected: (OADropdownItem<T>) -> Unit,
    labelText: String,
    width: Dp = Dp.Unspecified,
) {

    // Held with remember rather than rememberSaveable, so it survives recomposition but starts
    // closed again once the composable leaves the composition.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = modifier
    ) {
        // menuAnchor attaches the menu to this field; readOnly and a no-op onValueChange mean the
        // text changes only when the caller passes a new selectedItem.
        UnderlinedTextField(
            modifier = Modifier.menuAnchor(),
            label = labelText,
            value = selectedItem.label,
            readOnly = true,
            onValueChange = {},
            showClearIcon = true,
            onClearClick = { expanded.value = !expanded.value },
            clearIcon = {
                val iconId = if (!expanded.value) {
                    // Trailing icon uses one drawable while closed and the other while open;
                    // tapping it toggles the menu instead of clearing the value.
                    DrawableIds.oa_ic_down
                } else {
                    DrawableIds.oa_ic_up
                }
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null
                )
            }
        )
        ExposedDropdownMenu(
            modifier = Modifier
                .background(AppTheme.colors.dropdownBackground)
                .border(
                    width = 0.dp,
                    color = AppTheme.colors.dropdownBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .widthIn(min = width),
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Each click closes the menu, then hands that entry to onItemSelected; selectedItem
            // itself is not changed here.
            items.forEach {
                DropdownMenuItem(
                    text = {
                        StyledText(
                            text = it.label,
                            style = AppTheme.typography.menuItem,
                            color = AppTheme.colors.dropdownText
                        )
                    },
                    onClick = {
                        expanded.value = false
                        onItemSelected(it)
                    },
                )
            }
        }
    }
}
