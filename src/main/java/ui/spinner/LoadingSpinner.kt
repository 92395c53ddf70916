/*
 * Draws the spinner drawable and turns it endlessly by feeding an angle from an infinite
 * transition into rotate.
 */
package ui.spinner

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import app.glideimage.ResourceImage
import app.res.DrawableIds

@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color? = null
) {
    val infiniteTransition = rememberInfiniteTransition(label = "infiniteDegreeTransition")
    // Goes from 0 to 360 degrees in 900 ms with linear easing, so the speed stays constant at
    // about 0.4 degrees per ms, and since 360 looks the same as 0 the restart shows no jump.
    val degree by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 900, easing = LinearEasing)),
        label = "degree"
    )
    // The rotation is chained after the caller's modifier, and a null color goes to ResourceImage
    // unchanged.
    ResourceImage(
        modifier = modifier.rotate(degree),
        placeholder = DrawableIds.oa_ic_spinner,
        color = color
    )
}
