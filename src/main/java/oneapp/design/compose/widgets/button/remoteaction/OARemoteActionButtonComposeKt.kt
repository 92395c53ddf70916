/*
 * Draws a round action button with a label under it: a fixed-size circle holds an icon and
 * optional badge, with a translucent outer ring and layers that change with the button state.
 * RemoteActionButton measures the box width into a float state that sizes the press shadow, and
 * passes one endless rotation value into drawRemoteActionStates. drawRemoteActionStates keeps the
 * last drawn state across recompositions, so COMPLETED and ERROR can tell whether they came
 * straight after LOADING. After LOADING, COMPLETED shows a fading spinner and ERROR starts its
 * ring at the spinner's angle. showShadowEffectOnClick sets a flag on the first pointer down, and
 * a LaunchedEffect turns that flag into a 300 ms shadow pulse before clearing it.
 */
package oneapp.design.compose.widgets.button.remoteaction

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.ui.text.StyledText
import app.theme.AppTheme
import app.theme.DesignTokens
import kotlinx.coroutines.delay

/**
 * Shows the circle, then a spacer and a label of up to two lines. DISABLED turns off click
 * handling and the shadow and dims the label. The other states pick what drawRemoteActionStates
 * paints, and badgeCount is passed to DrawActionImages as its supportImage.
 */
@Composable
fun RemoteActionButton(
    modifier: Modifier = Modifier,
    state: RemoteActionButtonState = RemoteActionButtonState.DEFAULT,
    @DrawableRes
    iconRes: Int = DrawableIds.oa_ic_hazard_lights,
    actionTitle: String,
    @DrawableRes
    badgeCount: Int? = null,
    colorFilter: ColorFilter? = null,
    backgroundColor: Color = AppTheme.colors.surface,
    contentColor: Color = AppTheme.colors.onSurface,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Tokens are turned into pixels once per composition because the draw code works only in
    // pixels.
    val density = LocalDensity.current
    val arcSpacing = with(density) { DesignTokens.DpTokens.arcSpacing.toPx() }
    val mainPadding = with(density) { DesignTokens.DpTokens.mainPadding.toPx() }

    // Holds 0 until the first onSizeChanged, so the first frame's shadow radius is 0.
    val buttonSize = remember { mutableFloatStateOf(0f) }

    val infiniteTransition = rememberInfiniteTransition(label = "loading_rotation_transition")
    // Goes linearly from 0 to 360 every 1500 ms and restarts, whatever the state; only the LOADING
    // path and the completed or error fade-out draw with it.
    val currentRotation = infiniteTransition.animateValue(
        initialValue = 0f,
        targetValue = 360f,
        typeConverter = Float.Companion.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
        ),
        label = "arc_anim"
    )

    // Primary at the start of the sweep shades into secondary over the first quarter; the spinning
    // half-arc is painted with it.
    val loadingAnimationBrush = Brush.sweepGradient(
        colorStops = *arrayOf(
            0.0f to AppTheme.colors.primary,
            0.25f to AppTheme.colors.secondary,
        )
    )

    // Centred by default on the draw area; ERROR fills the whole circle with it.
    val fullProgressAnimationBrush = Brush.radialGradient(
        colors = listOf(AppTheme.colors.secondary, AppTheme.colors.tertiary, AppTheme.colors.primary),
        radius =  with(density) { DesignTokens.DpTokens.gradientRadius.toPx() }
    )

    val rippleColor = AppTheme.colors.ripple

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Draw modifiers paint in chain order, so the drawWithCache layers go over the background,
        // shadow and state arcs. Inside loadingLockRadius its opaque disc covers them, and outside
        // it they are tinted by the translucent ring.
        Box(
            modifier = Modifier
                .size(DesignTokens.DpTokens.buttonSize)
                .onSizeChanged { buttonSize.updateButtonSize(it) }
                .background(backgroundColor, shape = CircleShape)
                .showShadowEffectOnClick(
                    rippleColor = rippleColor,
                    radius = buttonSize.getButtonSize() / 2,
                    enabled = state != RemoteActionButtonState.DISABLED,
                    onClick = onClick,
                    onLongClick = onLongClick
                )
                .drawRemoteActionStates(
                    state = state,
                    loadingRotation = currentRotation.getAnimatedValue(),
                    arcSpacing = arcSpacing,
                    loadingBrushColor = loadingAnimationBrush,
                    errorShadowColor = fullProgressAnimationBrush
                )
                .drawWithCache {
                    val canvasWidthPx = size.width

                    // With a 100 px width and a 10 px arcSpacing, loadingLockRadius is 45 px; a 4
                    // px mainPadding then gives a ring radius of 49 px.
                    val loadingLockRadius = (canvasWidthPx - arcSpacing) / 2
                    val radius = loadingLockRadius + mainPadding

                    onDrawBehind {
                        drawCircle(
                            color = contentColor,
                            radius = radius,
                            alpha = 0.3f
                        )
                        drawCircle(
                            color = backgroundColor,
                            radius = loadingLockRadius
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            DrawActionImages(
                mainImage = iconRes,
                colorFilter = colorFilter,
                supportImage = badgeCount
            )
        }
        // Only DISABLED changes the label colour; every other state uses the enabled colour.
        Spacer(Modifier.height(DesignTokens.DpTokens.labelSpacing))

        val labelColor = when(state) {
            RemoteActionButtonState.DISABLED -> AppTheme.colors.disabledContent
            else -> AppTheme.colors.enabledContent
        }

        StyledText(
            text = actionTitle,
            color = labelColor,
            style = AppTheme.typography.buttonLabel,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * The JVM name is changed because this getter would otherwise have the same JVM signature as the
 * private getButtonSize function below.
 */
@get:JvmName("buttonSizeValue")
private var MutableFloatState.buttonSize: Float
    get() = this.floatValue
    set(value) { this.floatValue = value }

private fun MutableFloatState.updateButtonSize(newSize: IntSize) {
    // Only the width is stored, since size() makes the box square.
    buttonSize = newSize.width.toFloat()
}

private fun MutableFloatState.getButtonSize(): Float {
    return buttonSize
}

/**
 * Reads the current frame's angle during composition, so the caller recomposes each time it
 * changes.
 */
private fun State<Float>.getAnimatedValue(): Float {
    return this.value
}

/**
 * On entering or leaving ERROR: after LOADING, the error ring starts at the spinner's angle.
 */
private fun runFullProgressStart(
    loadingRotation: Float,
    fullProgressStartPosition: MutableFloatState,
    lastState: MutableState<RemoteActionButtonState>
) {
    // Entering ERROR from any other last state leaves the start position at the angle it last had
    // while DEFAULT was drawn.
    if (lastState.value == RemoteActionButtonState.LOADING) {
        fullProgressStartPosition.floatValue = loadingRotation
    }
}

/**
 * Once the loading arc has faded out after LOADING, COMPLETED becomes the drawn state.
 */
private suspend fun runCompletedStateSync(lastState: MutableState<RemoteActionButtonState>) {
    // The 1500 ms wait matches the complete-alpha tween. If the COMPLETED key flips back first,
    // the effect is cancelled and lastState stays LOADING.
    if (lastState.value == RemoteActionButtonState.LOADING) {
        delay(1500)
        lastState.value = RemoteActionButtonState.COMPLETED
    }
}

/**
 * A press shows the shadow for the length of its fade-in, then clears it and the press flag.
 */
private suspend fun runShadowClickReset(
    isClicked: MutableState<Boolean>,
    buttonState: MutableState<ButtonState>
) {
    // Relaunches caused by the flag going back to false find it cleared and do nothing.
    if (isClicked.value) {
        buttonState.value = ButtonState.Pressed
        delay(300)
        buttonState.value = ButtonState.Idle
        isClicked.value = false
    }
}

private suspend fun AwaitPointerEventScope.awaitShadowClickEvent(isClicked: MutableState<Boolean>) {
    // Unconsumed downs are not required, and nothing here consumes the event, so combinedClickable
    // still gets the same press.
    awaitFirstDown(requireUnconsumed = false)
    isClicked.value = true
}

private fun Modifier.drawRemoteActionStates(
    state: RemoteActionButtonState,
    loadingRotation: Float,
    arcSpacing: Float,
    loadingBrushColor: Brush,
    errorShadowColor: Brush
): Modifier {
    return this.composed {
        // Starts as the state from the first composition and is then written while drawing, not
        // while composing.
        val lastState = remember { mutableStateOf(state) }
        // Stays at 1 in every state but COMPLETED, then fades to 0 over 1500 ms; it drives the
        // spinner's alpha.
        val completeAnimationAlpha by animateFloatAsState(
            targetValue = if (state == RemoteActionButtonState.COMPLETED) 0f else 1f,
            animationSpec = tween(1500),
            label = "complete_alpha_animation"
        )
        val completeColor = AppTheme.colors.secondary
        // The fraction of a full circle the error ring sweeps: it grows to 1 on entering ERROR and
        // shrinks back to 0 on leaving it.
        val fullProgressAnimation = animateFloatAsState(
            targetValue = if (state == RemoteActionButtonState.ERROR) {
                1f
            } else 0f,
            animationSpec = tween(1500),
            label = "full_progress_anim"
        )
        val fullProgressStartPosition = remember { mutableFloatStateOf(0f) }

        // The key is a Boolean, so the effect runs both on entering and on leaving ERROR, with the
        // rotation captured at that recomposition.
        LaunchedEffect(state == RemoteActionButtonState.ERROR) {
            runFullProgressStart(loadingRotation, fullProgressStartPosition, lastState)
        }

        LaunchedEffect(state == RemoteActionButtonState.COMPLETED) {
            runCompletedStateSync(lastState)
        }

        // State is read from the closure, and lastState and the start position are updated from
        // here, so what is drawn depends on the frames already drawn.
        drawBehind {

            when(state) {
                RemoteActionButtonState.DISABLED -> {
                    lastState.value = RemoteActionButtonState.DISABLED
                }
                RemoteActionButtonState.DEFAULT -> {
                    // While DEFAULT is drawn, the error start angle follows the spinner every
                    // frame.
                    fullProgressStartPosition.floatValue = loadingRotation
                }
                RemoteActionButtonState.RUNNING -> {}
                RemoteActionButtonState.LOADING -> {
                    this.drawRotatingArc(
                        currentRotationDegrees = loadingRotation,
                        mainPaddingPx = arcSpacing,
                        alpha = completeAnimationAlpha,
                        loadingBrushColor = loadingBrushColor
                    )
                    // Set on every LOADING frame, so a later COMPLETED or ERROR sees LOADING as
                    // the previous state.
                    lastState.value = RemoteActionButtonState.LOADING
                }
                RemoteActionButtonState.COMPLETED -> {
                    // The arc keeps spinning while its alpha fades, until runCompletedStateSync
                    // sets lastState to COMPLETED.
                    if(lastState.value == RemoteActionButtonState.LOADING) {
                        this.drawRotatingArc(
                            currentRotationDegrees = loadingRotation,
                            mainPaddingPx = arcSpacing,
                            alpha = completeAnimationAlpha,
                            loadingBrushColor = loadingBrushColor
                        )
                    }
                }
                RemoteActionButtonState.ERROR  -> {
                    if(lastState.value == RemoteActionButtonState.LOADING) {
                        this.drawRotatingArc(
                            currentRotationDegrees = loadingRotation,
                            mainPaddingPx = arcSpacing,
                            alpha = completeAnimationAlpha,
                            loadingBrushColor = loadingBrushColor
                        )
                    }
                    // ERROR that comes straight after DEFAULT draws nothing at all.
                    if(lastState.value == RemoteActionButtonState.DEFAULT) {
                        return@drawBehind
                    }
                    // The radius is half the width, so the gradient disc fills the whole square
                    // box.
                    this.drawSolidCircle(this.size.width / 2, errorShadowColor)

                    // After LOADING the ring starts where the spinner was when ERROR began;
                    // otherwise it starts from 90, which drawArcStroke turns into 12 o'clock.
                    val startAngle = if(lastState.value == RemoteActionButtonState.LOADING) {
                        fullProgressStartPosition.floatValue
                    } else 90f

                    this.drawArcStroke(
                        color = completeColor,
                        completeLoading = fullProgressAnimation.value,
                        startAngle = startAngle,
                        mainPaddingPx = arcSpacing
                    )
                }
            }
        }
    }
}

private fun DrawScope.drawSolidCircle(radiusPx: Float, brushColors: Brush) {
    drawCircle(
        brush = brushColors,
        radius = radiusPx
    )
}

/**
 * drawArc counts 0 degrees at 3 o'clock and turns clockwise. A startAngle of 90 becomes -90, which
 * is 12 o'clock, and a completeLoading of 0.5 sweeps 180 degrees.
 */
private fun DrawScope.drawArcStroke(color: Color, completeLoading: Float, startAngle: Float, mainPaddingPx: Float) {
    drawArc(
        color = color,
        startAngle = startAngle - 180f,
        sweepAngle = 360 * completeLoading,
        useCenter = false,
        topLeft = Offset(mainPaddingPx/2, mainPaddingPx/2),
        size = Size(size.width - mainPaddingPx, size.height - mainPaddingPx),
        style = Stroke(width = 4.dp.toPx())
    )

}

/**
 * Draws a fixed half circle on a rotated canvas, so the turning comes from the canvas rotation,
 * not from the arc's angles.
 */
private fun DrawScope.drawRotatingArc(currentRotationDegrees : Float, mainPaddingPx: Float, loadingBrushColor: Brush, alpha : Float) {
    val canvasCenter = center
    val originalSize = drawContext.size
    drawContext.canvas.save()
    // At 90 degrees the half arc, which runs from 3 o'clock through 6 to 9, is drawn from 6
    // o'clock through 9 to 12.
    drawContext.transform.rotate(currentRotationDegrees, canvasCenter)

    // Insetting by half the spacing on each side puts the stroke's centre line at (width -
    // spacing) / 2.
    drawArc(
        brush = loadingBrushColor,
        startAngle = 0f,
        sweepAngle = 180f,
        useCenter = false,
        topLeft = Offset(mainPaddingPx/2, mainPaddingPx/2),
        size = Size(size.width - mainPaddingPx, size.height - mainPaddingPx),
        alpha = alpha,
        style = Stroke(width = 4.dp.toPx())
    )
    // The canvas state saved above is restored and the draw size is set back, so later layers are
    // not rotated.
    drawContext.canvas.restore()
    drawContext.size = originalSize
}

/**
 * Adds click and long-click handling with no system indication, plus a drawn circle that shows on
 * each pointer down.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.showShadowEffectOnClick(
    rippleColor: Color,
    radius: Float,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
): Modifier {
    return this.composed {
        val buttonState = remember { mutableStateOf(ButtonState.Idle) }
        // Rises linearly to 1 over 300 ms while Pressed and falls back once the state returns to
        // Idle.
        val alphaChanges by animateFloatAsState(
            targetValue = if (buttonState.value == ButtonState.Pressed) 1f else 0f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
            label = "remote_action_button_click_animation"
        )

        val isClicked = remember { mutableStateOf(false) }
        val interactionSource = remember { MutableInteractionSource() }

        // Each change of the flag restarts this effect; only the true value starts a pulse.
        LaunchedEffect(isClicked.value) {
            runShadowClickReset(isClicked, buttonState)
        }

        this
            .drawBehind {
                // When disabled no shadow is drawn, though a pointer down still sets and clears
                // the flag.
                if (enabled) {
                    drawCircle(
                        color = rippleColor,
                        radius = radius,
                        alpha = alphaChanges
                    )
                }
            }.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
                onLongClick = onLongClick
            ).pointerInput(isClicked.value) {
                awaitPointerEventScope {
                    awaitShadowClickEvent(isClicked)
                }
            }
    }
}
