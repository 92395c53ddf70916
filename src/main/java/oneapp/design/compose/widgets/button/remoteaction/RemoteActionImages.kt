/*
 * Renders a main drawable centered in a ConstraintLayout, optionally overlapped at its top-end
 * corner by a support drawable; one color filter tints both, and neither has a content
 * description.
 */
package oneapp.design.compose.widgets.button.remoteaction

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.DesignTokens

@Composable
fun DrawActionImages(
    @DrawableRes mainImage: Int,
    modifier: Modifier = Modifier,
    mainImageSize: Dp = DesignTokens.defaultImageSize(),
    @DrawableRes supportImage: Int? = null,
    supportImageSize: Dp = DesignTokens.defaultImageSize(),
    colorFilter: ColorFilter? = null
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Both references are created even when supportImage is null; the unused one is then never
        // constrained.
        val (mainRef, supportRef) = createRefs()

        Image(
            painter = painterResource(mainImage),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(mainRef) {
                    // The main image stays centered within whatever size the caller's modifier
                    // gives the layout.
                    centerTo(parent)
                }
                .size(mainImageSize),
            alignment = Alignment.Center,
            colorFilter = colorFilter
        )

        // Support image overlaps the main image's top-end corner
        supportImage?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(supportRef) {
                        // The negative margin moves the support image's start supportOffset back
                        // inside the main image's end edge, overlapping it.
                        start.linkTo(mainRef.end, -DesignTokens.supportOffset())
                        // Likewise its top sits supportOffset above the main image's top edge.
                        top.linkTo(mainRef.top, -DesignTokens.supportOffset())

                    }
                    .size(supportImageSize),
                alignment = Alignment.Center,
                colorFilter = colorFilter
            )
        }
    }
}
