/*
 * Shows one dismissible toast card that slides down from the top of the screen, driven by a
 * ToastState holder. OAToastHost reads the holder's current data, reports dismissed visuals to a
 * callback, schedules an automatic hide, and hands the visible flag and visuals to the private
 * OAToast renderer. OAToast draws an icon, the message, up to two text links and a close button
 * inside a card. It turns an upward swipe or a close tap into a call that hides the holder's
 * state, and passes link taps back with the visuals they belong to.
 */
package oneapp.design.compose.widgets.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.util4.AnalyticsTracker
import app.ui.IconButtonItem
import app.ui.TextButton
import ui.card.CustomCard
import app.glideimage.ResourceImage
import kotlinx.coroutines.delay
import app.res.DrawableIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens

/**
 * Each callback receives the visuals involved, and all three defaults only call
 * AnalyticsTracker.track().
 */
@Composable
fun OAToastHost(
    hostState: ToastState,
    modifier: Modifier = Modifier,
    topPadding: Dp = DesignTokens.DpTokens.defaultTopPadding(),
    onDismiss: (OAToastVisuals) -> Unit = { AnalyticsTracker.track() },
    onPrimaryClick: (OAToastVisuals) -> Unit = { AnalyticsTracker.track() },
    onSecondaryClick: (OAToastVisuals) -> Unit = { AnalyticsTracker.track() },
) {
    // The same data value keys the effect below, so a new value restarts it.
    val data = hostState.data

    // Handle auto-dismiss after 8 seconds
    LaunchedEffect(data) {
        // When the data arrives already hidden, its visuals are reported as dismissed.
        if (!data.visible) {
            data.visuals?.let { onDismiss(it) }
        }
        // Any previous visuals the data carries are reported too, whether or not the new data is
        // visible.
        data.previousVisuals?.let { onDismiss(it) }

        // A new data value cancels this coroutine and the pending delay, so each value gets its
        // own full 8000 ms count before hide() is called; the count also runs for hidden data.
        delay(8000)
        hostState.hide()
    }

    // Swipes and close taps only call hide(); the caller's onDismiss is reached only through the
    // effect above, when a new data value is seen.
    OAToast(
        message = data.visuals,
        visible = data.visible,
        topPadding = topPadding,
        modifier = modifier,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        onDismiss = { hostState.hide() },
    )
}

/**
 * Main composable function for OA toast rendering
 */
@Composable
private fun OAToast(
    message: OAToastVisuals?,
    visible: Boolean,
    topPadding: Dp,
    modifier: Modifier = Modifier,
    onPrimaryClick: (OAToastVisuals) -> Unit,
    onSecondaryClick: (OAToastVisuals) -> Unit,
    onDismiss: () -> Unit,
) {
    // Define animations
    val density = LocalDensity.current
    // Holds the running total of vertical drag in pixels for the current gesture; negative means
    // upward.
    var horizontalDrag by remember { mutableFloatStateOf(0f) }
    // Enter starts above the final place by the slideOffset token rounded to whole pixels and
    // moves down over 200 ms at constant speed; the card height passed to the lambda is ignored,
    // so at density 2.0 a 40dp token gives a start of -80 px.
    val enterTransition = slideInVertically(
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing,
        ),
        initialOffsetY = { -with(density) { DesignTokens.DpTokens.slideOffset().roundToPx() } },
    )

    // Exit mirrors enter, moving back up by the same pixel offset over the same 200 ms.
    val exitTransition = slideOutVertically(
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing,
        ),
        targetOffsetY = { -with(density) { DesignTokens.DpTokens.slideOffset().roundToPx() } },
    )

    // Render the toast with animations
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // With null visuals nothing is drawn, even while visible is true.
        message?.let { m ->
            CustomCard(
                modifier = modifier
                    .padding(horizontal = DesignTokens.DpTokens.contentPadding())
                    .padding(top = topPadding)
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // onDragStart zeroes the total so earlier gestures never count; dragAmount
                        // is positive downward, so moves of -30, +10 and -5 px sum to -25 and
                        // dismiss on release, while -10 then +15 ends at +5 and keeps the toast.
                        detectVerticalDragGestures(
                            onDragStart = {
                                horizontalDrag = 0f
                            },
                            onDragEnd = {
                                if (horizontalDrag < 0) {
                                    // The net direction of the whole drag counts, so only an
                                    // overall upward drag dismisses.
                                    onDismiss()
                                }
                            },
                            onVerticalDrag = { _, dragAmount ->
                                horizontalDrag += dragAmount
                            },
                        )
                    },
                shape = RoundedCornerShape(DesignTokens.DpTokens.cornerRadius()),
                colors = CardDefaults.cardColors(AppTheme.colors.surface),
            ) {
                // Icon, text column and close button sit in one row from the start edge, all
                // aligned to the top.
                Row(
                    modifier = Modifier.padding(DesignTokens.DpTokens.contentPadding()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both the drawable and its tint come from the visuals' type.
                    ResourceImage(
                        modifier = Modifier.size(DesignTokens.DpTokens.iconSize()),
                        placeholder = m.type.id,
                        color = m.type.tint,
                    )

                    // Weight 1f gives the column all the width left after the two fixed-size
                    // icons, which keeps the close button at the end edge.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = DesignTokens.DpTokens.contentPadding()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Toast message text
                        StyledText(
                            text = m.message,
                            color = AppTheme.colors.onSurface,
                            style = AppTheme.typography.body,
                        )

                        // Each link button appears only when its text is non-null; the secondary
                        // one adds start padding to keep a gap after the first.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Action buttons
                            m.textLink?.let { textLink ->
                                TextButton(
                                    text = textLink,
                                    modifier = Modifier.padding(top = DesignTokens.DpTokens.smallSpacing()),
                                    color = AppTheme.colors.onSurface,
                                    style = AppTheme.typography.body,
                                ) {
                                    // The whole visuals go back to the caller; a link tap does not
                                    // hide the toast.
                                    onPrimaryClick(m)
                                }
                            }

                            m.secondaryTextLink?.let { secondaryTextLink ->
                                TextButton(
                                    text = secondaryTextLink,
                                    modifier = Modifier.padding(
                                        start = DesignTokens.DpTokens.smallSpacing(),
                                        top = DesignTokens.DpTokens.smallSpacing(),
                                    ),
                                    color = AppTheme.colors.onSurface,
                                    style = AppTheme.typography.body,
                                ) {
                                    // The secondary link works the same way, through its own
                                    // callback.
                                    onSecondaryClick(m)
                                }
                            }
                        }
                    }

                    // Dismiss button
                    IconButtonItem(
                        modifier = Modifier.size(DesignTokens.DpTokens.iconSize()),
                        onClick = onDismiss,
                        iconRes = DrawableIds.oa_ic_close,
                        color = AppTheme.colors.onSurface,
                    )
                }
            }
        }
    }
}
