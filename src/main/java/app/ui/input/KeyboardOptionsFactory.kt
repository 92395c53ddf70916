/*
 * Builds KeyboardOptions presets for email and phone entry. Both turn off capitalization and
 * autocorrect, and callers choose only the IME action, which defaults to ImeAction.Default.
 */
package app.ui.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * Uses the email keyboard type, and the keyboard does not capitalize what the user types.
 */
fun KeyboardOptions.Companion.Email(
    imeAction: ImeAction = ImeAction.Default
): KeyboardOptions {
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        autoCorrect = false,
        keyboardType = KeyboardType.Email,
        imeAction = imeAction,
    )
}

fun KeyboardOptions.Companion.Phone(
    imeAction: ImeAction = ImeAction.Default
): KeyboardOptions {
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        autoCorrect = false,
        keyboardType = KeyboardType.Phone,
        imeAction = imeAction,
    )
}
