/*
 * Draws an on/off switch built from images, plus a variant that shows a loading spinner in its
 * place. drawSwitch layers a track image, chosen from checked and enabled, under a round thumb
 * placed at the start or end edge. A tap on the whole box reports the inverted value to the
 * caller, who must store it and recompose. drawSwitchOrLoader chooses between the spinner and the
 * switch and gives the same modifier to either one.
 */
package app.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.glideimage.ResourceImage
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens.DpTokens
import ui.spinner.LoadingSpinner

@Composable
fun drawSwitch(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // The click handler is added only when the switch is enabled and a callback exists. For
    // example, checked=true sends false, and the switch does not flip its own state.
    val propsModifier =
        if (enabled && onCheckedChange != null) {
            modifier.clickable { onCheckedChange(!checked) }
        } else {
            modifier
        }
    Box(modifier = propsModifier) {
        // The order of the branches matters. With checked true and enabled false, the first branch
        // fails and the second picks the disabled "on" track.
        ResourceImage(
            placeholder =
                when {
                    checked && enabled -> DrawableIds.oa_toggle_track_on
                    checked -> DrawableIds.oa_toggle_track_on_disabled
                    enabled -> DrawableIds.oa_toggle_track_off
                    else -> DrawableIds.oa_toggle_track_off_disabled
                },
        )
        // The thumb is drawn after the track so it sits on top. It keeps the same color whether
        // enabled or not.
        drawDot(
            modifier =
                Modifier
                    .padding(horizontal = DpTokens.thumbPadding())
                    .align(if (checked) Alignment.CenterEnd else Alignment.CenterStart),
        )
    }
}

@Composable
fun drawSwitchOrLoader(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // While loading, the switch is not composed at all, so taps are not handled.
    if (loading) {
        LoadingSpinner(modifier = modifier)
    } else {
        drawSwitch(
            modifier = modifier,
            enabled = enabled,
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Composable
private fun drawDot(modifier: Modifier = Modifier) {
    // The clip comes before the background, so the fill is painted only inside the circle.
    Box(
        modifier =
            modifier
                .size(DpTokens.thumbSize())
                .clip(CircleShape)
                .background(AppTheme.colors.onAccent),
    )
}
