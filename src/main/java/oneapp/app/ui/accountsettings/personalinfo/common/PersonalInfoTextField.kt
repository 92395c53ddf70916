/*
 * Single-line underlined text field driven by a small State. The one errorText value both fills
 * the supporting text and picks between default and error colours.
 */
package oneapp.app.ui.accountsettings.personalinfo.common

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.input.TextFieldColors
import app.ui.input.UnderlinedTextField
import oneapp.utilsnative.extensions.orEmpty

object PersonalInfoTextField {

    /**
     * A null errorText means the field is valid; any non-null string, even an empty one, switches
     * the field to error colours.
     */
    data class State(
        val labelText: String,
        val value: String,
        val errorText: String? = null,
    )

    @Composable
    fun PersonalInfoTextField(
        onTextChanged: (String) -> Unit,
        state: State,
        modifier: Modifier = Modifier,
        options: KeyboardOptions = KeyboardOptions(),
        onKeyboardAction: (() -> Unit)? = null,
    ) {
        UnderlinedTextField(
            modifier = modifier,
            label = state.labelText,
            supportingText = state.errorText.orEmpty(),
            value = state.value,
            singleLine = true,
            colors = if (state.errorText == null) {
                TextFieldColors.DefaultColors
            } else {
                TextFieldColors.ErrorColors
            },
            onValueChange = onTextChanged,
            keyboardOptions = options,
            onDone = onKeyboardAction,
        )
    }
}
