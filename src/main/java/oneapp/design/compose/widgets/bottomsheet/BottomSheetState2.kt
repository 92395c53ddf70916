/*
 * Wraps an AnchoredDraggableState so a sheet snaps to one anchor per ComposeBottomSheetValues
 * entry. Callers must call updateAnchors with measured sizes before reading offset, then move the
 * sheet by gestures or animateTo.
 */
package oneapp.design.compose.widgets.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
class BottomSheetState2(
    initialValue: ComposeBottomSheetValues,
    positionalThreshold: (totalDistance: Float) -> Float,
    velocityThreshold: () -> Float,
    animationSpec: AnimationSpec<Float>
) {
    val anchoredState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = positionalThreshold,
        velocityThreshold = velocityThreshold,
        animationSpec = animationSpec
    )

    /**
     * Defaults to the last drag velocity, so a programmatic snap carries on the momentum of the
     * preceding gesture.
     */
    suspend fun animateTo(
        targetValues: ComposeBottomSheetValues,
        velocity: Float = anchoredState.lastVelocity
    ) {
        anchoredState.animateTo(targetValues, velocity)
    }

    private fun createAnchors(
        layoutHeight: Int,
        sheetHeight: Int,
        handleHeight: Int
    ): DraggableAnchors<ComposeBottomSheetValues> =
        DraggableAnchors {
            // Each anchor is a top offset. With layout 1000, sheet 600 and handle 40, Hidden gives
            // 960, HalfExpanded 460 and Expanded 360, because the sheet height caps the peek.
            ComposeBottomSheetValues.entries.forEach { mode ->
                mode at layoutHeight - min(
                    mode.calculateMaxPeekHeight(layoutHeight),
                    sheetHeight.toFloat(),
                ) - handleHeight.toFloat()
            }
        }

    fun updateAnchors(layoutHeight: Int, sheetHeight: Int, handleHeight: Int) {
        anchoredState.updateAnchors(createAnchors(layoutHeight, sheetHeight, handleHeight))
    }

    /**
     * Throws until anchors have been set.
     */
    val offset: Float get() = anchoredState.requireOffset()
}
