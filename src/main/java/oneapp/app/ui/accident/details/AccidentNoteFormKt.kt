/*
 * Draws the note section of the accident details: a heading, an explanatory line, then a
 * single-line title field and a multi-line description field, separated by token-sized spacers.
 * The text values and change callbacks come from the caller, so the fields show only what it
 * passes back, and with the default no-op callbacks typing changes nothing. One enabled flag
 * governs both fields.
 */
package oneapp.app.ui.accident.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.input.TextFieldColors
import app.ui.input.UnderlinedTextField
import app.resources3.StringResourceIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens
import app.theme.getFormattedString
import app.theme.getString

/**
 * The limits 40 and 500 are only formatted into the placeholder strings; this function hands each
 * edit to its callback without checking length.
 */
@Composable
fun NoteFields(
    titleText: String,
    descriptionText: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onTitleChange: (String) -> Unit = {},
    onDescriptionChange: (String) -> Unit = {},
) {
    // Children stack top to bottom in call order, and the caller's modifier applies to the column
    // rather than to the fields.
    Column(modifier = modifier) {
        StyledText(
            text = getString(StringResourceIds.acn_details_note_title),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.titleStyle,
        )

        Spacer(
            modifier = Modifier
                .height(DesignTokens.ButtonSizeTokens.spaceLarge()),
        )

        StyledText(
            text = getString(StringResourceIds.acn_details_note_text),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.bodyStyle,
        )

        Spacer(
            modifier = Modifier
                .height(DesignTokens.ButtonSizeTokens.spaceSmall()),
        )

        // Title field
        UnderlinedTextField(
            label = getString(StringResourceIds.acn_details_note_label_title),
            placeholder = getFormattedString(StringResourceIds.acn_details_note_max_characters, 40),
            value = titleText,
            enabled = enabled,
            onValueChange = onTitleChange,
            colors = TextFieldColors.ErrorColors,
        )

        // Only the description sets singleLine to false, so it alone can wrap over several lines.
        Spacer(
            modifier = Modifier
                .height(DesignTokens.ButtonSizeTokens.spaceSmall()),
        )

        // Description field
        UnderlinedTextField(
            label = getString(StringResourceIds.acn_details_note_label_description),
            placeholder = getFormattedString(StringResourceIds.acn_details_note_max_characters, 500),
            value = descriptionText,
            enabled = enabled,
            singleLine = false,
            onValueChange = onDescriptionChange,
            colors = TextFieldColors.ErrorColors,
        )
    }
}
