/*
 * Links a scrollable child to the sheet through nested scrolling. Drags move the sheet before or
 * after the child scrolls, and flings go to the caller's onFling instead of being animated here.
 * Both paths act on the anchoredState of a BottomSheetState2 made by rememberBottomSheetState, so
 * anchors must exist before a fling reads offset.
 */
package oneapp.design.compose.widgets.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.Drag
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalFoundationApi::class)
fun sheetNestedScrollConnection(
    sheetState: BottomSheetState2,
    orientation: Orientation,
    onFling: (velocity: Float) -> Unit
): NestedScrollConnection {
    val nestedScrollConnection = object : NestedScrollConnection {
        // The Offset and Velocity extensions share the name toFloat, so distinct JVM names keep
        // their signatures apart.
        @JvmName("offsetToFloat")
        private fun Offset.toFloat(): Float {
            return if (orientation == Orientation.Horizontal) this.x else this.y
        }
        private fun Float.toOffset(): Offset {
            return Offset(
                if (orientation == Orientation.Horizontal) this else 0f,
                if (orientation == Orientation.Vertical) this else 0f
            )
        }

        @JvmName("velocityToFloat")
        private fun Velocity.toFloat(): Float {
            return if (orientation == Orientation.Horizontal) this.x else this.y
        }
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val delta = available.toFloat()
            // An upward drag raises the sheet first. dispatchRawDelta returns only what the sheet
            // used, so once it reaches its top anchor the rest passes to the child.
            return if (delta < 0 && source == Drag) {
                sheetState.anchoredState.dispatchRawDelta(delta).toOffset()
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // Leftover drag, such as pulling down after the child has reached its top, lowers the
            // sheet.
            return if (source == Drag) {
                sheetState.anchoredState.dispatchRawDelta(
                    available.toFloat()
                ).toOffset()
            } else {
                Offset.Zero
            }
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            val toFling = available.toFloat()
            val currentOffset = sheetState.offset
            val minAnchor = sheetState.anchoredState.anchors.minAnchor()
            // With Expanded at 360 and the sheet at 460, an upward fling of -800 goes to onFling
            // and is fully consumed, so the child does not fling.
            return if (toFling < 0 && currentOffset > minAnchor) {
                onFling.invoke(toFling)
                available
            } else Velocity.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            onFling.invoke(available.toFloat())
            return available
        }
    }
    return nestedScrollConnection
}

@Composable
fun rememberBottomSheetState(
    initialValue: ComposeBottomSheetValues,
    positionalThreshold: ((totalDistance: Float) -> Float) = { it * 0.1f },
    velocityThreshold: (() -> Float) = { 50f },
    animationSpec: AnimationSpec<Float> = tween()
): BottomSheetState2 {
    // There are no keys, so later argument changes are ignored. The default threshold settles
    // after 10 percent of the drag distance, for example 50 of 500.
    return remember {
        BottomSheetState2(
            initialValue = initialValue,
            animationSpec = animationSpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold
        )
    }
}
