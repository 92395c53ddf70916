package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.ButtonSpecs
import oneapp.design.compose.widgets.button.ButtonType
import oneapp.design.compose.widgets.button.buttonList
import app.ui.state.showStateContent
import app.theme.DesignTokens

/**
 * Unlock status screen: the state content is centered, and the action buttons
 * are shown at the bottom while not loading.
 */
@Composable
fun UnlockStationStatusScreen(state: UnlockStationStatusVM.UiState, onPrimaryButtonClick: () -> Unit, onSecondaryButtonClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom padding comes from the button size
        // tokens, which keeps space free at the bottom where the buttons are aligned.
        showStateContent(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                    end = DesignTokens.ButtonSizeTokens.horizontalPadding(),
                    bottom = DesignTokens.ButtonSizeTokens.bottomPadding(),
                ),
            status = state.status,
            spinning = state.isLoading,
            title = state.headerText,
            subtitle = state.descriptionText,
        )

        // While loading, the buttons are not composed at all, so neither click callback can fire.
        if (state.isLoading.not())
            buttonList(
                modifier = Modifier.align(Alignment.BottomCenter),
                buttons = listOf(
                    ButtonSpecs(title = state.actionText, isEnabled = true, type = ButtonType.Primary, onClick = { onPrimaryButtonClick() }),
                    ButtonSpecs(title = state.secondaryActionText, isEnabled = true, type = ButtonType.Secondary, onClick = { onSecondaryButtonClick() }),
                )
            )
    }
}
