/*
 * Renders a vertical stack of full-width action buttons on an elevated surface, with an optional
 * section title above it. Specs with blank titles are dropped first. Each remaining spec becomes a
 * primary or outlined button according to its type, in list order, with spacers only between
 * neighbours.
 */
package oneapp.design.compose.widgets.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.ButtonSpecs
import app.ui.OutlinedTextButton
import app.ui.PrimaryButton
import app.ui.text.StyledText

@Composable
fun buttonList(
    buttons: List<ButtonSpecs>,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    // Buttons with a blank title are not shown
    val visibleButtons = buttons.filter { it.title.isNotBlank() }

    // The surface colour is applied both as a background modifier and as the Surface colour, with
    // a token elevation for the shadow.
    Surface(
        modifier = modifier.background(AppTheme.colors.surface),
        color = AppTheme.colors.surface,
        shadowElevation = DesignTokens.DpTokens.elevation()
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title adds no text at all; the title has no bottom padding because the button
            // column's own vertical padding supplies that gap.
            title?.let {
                StyledText(
                    text = it,
                    modifier = Modifier.padding(
                        start = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                        top = DesignTokens.ButtonSizeTokens.verticalPadding(),
                        end = DesignTokens.ButtonSizeTokens.horizontalPadding()
                    ),
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.sectionTitle
                )
            }

            Column(
                modifier = Modifier
                    .padding(
                        horizontal = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                        vertical = DesignTokens.ButtonSizeTokens.verticalPadding()
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The index counts only visible buttons, so filtered-out specs leave no gaps and
                // do not shift the last-spacer check below.
                visibleButtons.forEachIndexed { index, bottons ->
                    val buttonModifier = Modifier.fillMaxWidth()
                    when (bottons.type) {
                        // isLoading keeps its false default, so the state here is Default when
                        // enabled and Disabled otherwise.
                        ButtonType.Primary -> PrimaryButton(
                            text = bottons.title,
                            state = OAPrimaryButtonState.stateFor(isEnabled = bottons.isEnabled),
                            modifier = buttonModifier,
                            onClick = bottons.onClick
                        )

                        ButtonType.Secondary -> OutlinedTextButton(
                            text = bottons.title,
                            enabled = bottons.isEnabled,
                            onClick = bottons.onClick,
                            modifier = buttonModifier
                        )

                    }
                    // Spacers go only between buttons: with three visible buttons lastIndex is 2,
                    // so spacers follow indices 0 and 1, giving two; an empty list draws nothing.
                    if (index != visibleButtons.lastIndex) {
                        Spacer(Modifier.height(DesignTokens.IconSizeTokens.spacing()))
                    }

                }
            }
        }
    }
}
