/*
 * Draws a rating screen from a UserRatingContract.State: a centred subtitle, a rating bar and a
 * save/delete button pair, with a spinner on top while loading. The composable holds no state of
 * its own. Rating changes and button taps go back to the caller through callbacks. The state's
 * loadingVisible flag turns off every input while it is set.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.ButtonSpecs
import app.ui.text.StyledText
import oneapp.design.compose.widgets.button.buttonList
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.rating.OARatingBarCompose

/**
 * A Box stacks its children, so the spinner, which is emitted after the column, is drawn over it.
 * All callbacks default to no-ops, so a caller can leave out any it does not need.
 */
@Composable
fun ratingContent(
    state: UserRatingContract.State,
    modifier: Modifier = Modifier,
    onRatingChanged: (Int) -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column the height the outer column has left over, which pushes
            // the button list down to the bottom when the height is bounded.
            Column(
                modifier = Modifier
                    .padding(horizontal = DesignTokens.BtnDouble.MARGIN_4X)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(DesignTokens.DpTokens.titleSpacing()))
                StyledText(
                    text = state.subtitleText,
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.subtitle,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(DesignTokens.IconSizeTokens.ratingSpacing()))
                // Turned off while loading, so the rating cannot change during a running request.
                OARatingBarCompose(
                    rating = state.newRating,
                    onRatingChanged = onRatingChanged,
                    enabled = !state.loadingVisible
                )
            }
            // Save needs both !loadingVisible and saveEnabled, but delete needs only
            // !loadingVisible. For example, loadingVisible=false with saveEnabled=false disables
            // save and leaves delete usable.
            val buttons = listOf(
                ButtonSpecs(
                    title = state.saveText,
                    isEnabled = !state.loadingVisible && state.saveEnabled,
                    onClick = onPrimaryClick,
                    type = ButtonType.Primary
                ),
                ButtonSpecs(
                    title = state.deleteText,
                    isEnabled = !state.loadingVisible,
                    onClick = onSecondaryClick,
                    type = ButtonType.Secondary
                )
            )
            buttonList(buttons, modifier = Modifier.fillMaxWidth())
        }

        // Spinner drawn over the content while a request is running
        if (state.loadingVisible) {
            // align comes from the Box scope, so the spinner is centred on the whole screen, not
            // on the column.
            val modifierWithAlign = Modifier.align(Alignment.Center)
            loadingIndicator(modifierWithAlign)
        }
    }
}

@Composable
private fun loadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier
            .size(DesignTokens.Indicator.size()),
        color = AppTheme.colors.indicator
    )
}
