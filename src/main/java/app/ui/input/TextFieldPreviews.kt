/*
 * Holds composable lambdas for previewing UnderlinedTextField. One stacks three fields to show an
 * empty value, a filled value and an error, and the other draws a Clear icon.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.DesignTokens

internal object TextFieldPreviews {

    /**
     * The fields are stacked top to bottom, aligned to the start, with medium spacers between
     * them.
     */
    val textFieldStatesLambda: @Composable (() -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty value with default colors, so the placeholder and label appear with no
            // typed text.
            UnderlinedTextField(
                placeholder = "This is a hint",
                label = "Label",
                supportingText = "Empty state",
                value = "",
            )
            Spacer(modifier = Modifier.height(DesignTokens.Spacing.medium))
            // Same label and value as the error field below, with default colors, so the two can
            // be compared.
            UnderlinedTextField(
                placeholder = "This is a hint",
                label = "Label",
                supportingText = "This is the helper text",
                value = "foo",
            )
            Spacer(modifier = Modifier.height(DesignTokens.Spacing.medium))
            // Differs from the field above only in its text and in ErrorColors, which turn the
            // line and helper text to the error color.
            UnderlinedTextField(
                placeholder = "This is a hint",
                label = "Label",
                supportingText = "This is the error text",
                value = "foo",
                colors = TextFieldColors.ErrorColors,
            )
        }
    }

    /**
     * A null content description gives accessibility services no label to read for this icon.
     */
    val clearIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = null
        )
    }
}
