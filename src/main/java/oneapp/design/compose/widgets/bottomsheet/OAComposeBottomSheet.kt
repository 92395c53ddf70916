/*
 * Lays out caller content with a draggable bottom sheet over it, and keeps the sheet's drag
 * anchors in step with measured sizes. Three remembered int states hold the layout, handle and
 * sheet heights. Each onSizeChanged callback writes its own height, then rebuilds the anchors on
 * the state once all three are known. The sheet column is moved by the state's offset, dragged
 * through anchoredDraggable, and also driven by nested scroll from its inner scrolling content.
 * Tapping the handle switches between half and full expansion, and each placement reports the
 * visible sheet height through onSheetContentOffset.
 */
package oneapp.design.compose.widgets.bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset

import app.theme.AppTheme
import app.theme.DesignTokens

import kotlinx.coroutines.launch

import kotlin.math.min
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OAComposeBottomSheet(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.surface,
    shape: Shape = RoundedCornerShape(
        topStart = DesignTokens.PaddingTokens.cornerRadius(),
        topEnd = DesignTokens.PaddingTokens.cornerRadius(),
    ),
    values: ComposeBottomSheetValues = ComposeBottomSheetValues.Hidden,
    state: BottomSheetState2 = rememberBottomSheetState(values),
    handle: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    onSheetContentOffset: (offset: Int) -> Unit,
) {
    // All three heights start at zero, so no anchors are built until every one of them has been
    // measured at least once.
    val sheetHeight = remember { mutableIntStateOf(0) }
    val handleHeight = remember { mutableIntStateOf(0) }
    val layoutHeight = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged {
                layoutHeight.setLayoutHeight(it.height)
                // Anchors need all three heights to be positive. Whichever of the three size
                // callbacks fires last with every size known does the update, so the order in
                // which the parts are measured does not matter.
                if (layoutHeight.getLayoutHeight() > 0 && sheetHeight.getSheetHeight() > 0 && handleHeight.getHandleHeight() > 0) {
                    state.updateAnchors(
                        layoutHeight = layoutHeight.getLayoutHeight(),
                        sheetHeight = sheetHeight.getSheetHeight(),
                        handleHeight = handleHeight.getHandleHeight(),
                    )
                }
            },
    ) {
        // The caller's content is emitted before the sheet column, so the sheet is drawn on top of
        // it.
        content()
        // The offset lambda runs at placement, so it reports a fresh value on each drag frame. For
        // example, with a sheet height of 800, an offset of 500, a peek cap of 400 and a handle
        // height of 40, the callback receives min(300, 400) + 40 = 340.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .offset { IntOffset(x = 0, y = state.offset.roundToInt()).also {
                    // Visible sheet height is capped at the half-expanded peek height
                    onSheetContentOffset(
                        min(
                            sheetHeight.getSheetHeight() - it.y,
                            ComposeBottomSheetValues.HalfExpanded
                                .calculateMaxPeekHeight(layoutHeight.getLayoutHeight())
                                .roundToInt(),
                        ) + handleHeight.getHandleHeight(),
                    )
                } }
                .nestedScroll(
                    remember(state.anchoredState) {
                        // The connection is keyed on anchoredState, so it is rebuilt only when
                        // that instance changes. Its callback launches settle with the value it
                        // receives, because settle suspends and the callback does not.
                        sheetNestedScrollConnection(
                            state,
                            Orientation.Vertical,
                        ) {
                            scope.launch { state.anchoredState.settle(it) }
                        }
                    },
                )
                .anchoredDraggable(
                    state = state.anchoredState,
                    orientation = Orientation.Vertical,
                )
                .background(color = color, shape = shape),
        ) {
            // The handle row is clickable without a ripple, and its own measured height feeds the
            // anchor calculation.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Only HalfExpanded moves to Expanded. Any other current value, Expanded
                        // or Hidden alike, goes to HalfExpanded, so a tap on a hidden sheet only
                        // brings it to the peek position.
                        val target =
                            when (state.anchoredState.currentValue) {
                                ComposeBottomSheetValues.HalfExpanded -> {
                                    ComposeBottomSheetValues.Expanded
                                }

                                else -> {
                                    ComposeBottomSheetValues.HalfExpanded
                                }
                            }

                        // The click handler is not a coroutine, so the animation runs in the
                        // composition's scope and is cancelled if the sheet leaves composition.
                        scope.launch { state.animateTo(target) }
                    }
                    .onSizeChanged {
                        // This records the handle height alone. The sheet height below is measured
                        // separately and excludes the handle.
                        handleHeight.setHandleHeight(it.height)
                        if (layoutHeight.getLayoutHeight() > 0 && sheetHeight.getSheetHeight() > 0 && handleHeight.getHandleHeight() > 0) {
                            state.updateAnchors(
                                layoutHeight = layoutHeight.getLayoutHeight(),
                                sheetHeight = sheetHeight.getSheetHeight(),
                                handleHeight = handleHeight.getHandleHeight(),
                            )
                        }
                    },
            ) {
                handle()
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // This is the content box's full height, including content beyond the
                        // visible area, since the scroll sits inside this box.
                        sheetHeight.setSheetHeight(it.height)
                        if (layoutHeight.getLayoutHeight() > 0 && sheetHeight.getSheetHeight() > 0 && handleHeight.getHandleHeight() > 0) {
                            state.updateAnchors(
                                layoutHeight = layoutHeight.getLayoutHeight(),
                                sheetHeight = sheetHeight.getSheetHeight(),
                                handleHeight = handleHeight.getHandleHeight(),
                            )
                        }
                    },
            ) {
                // Content longer than the box scrolls here. Its scroll deltas pass through the
                // nested scroll connection on the outer column, which lets the sheet move before
                // or after the list scrolls.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    sheetContent()
                }
            }
        }
    }
}

/**
 * The three getter and setter pairs each read or write the same intValue and differ only in name.
 * Nothing ties a pair to the matching state, so the call sites must pair them correctly.
 */
private fun MutableIntState.getLayoutHeight(): Int = this.intValue
private fun MutableIntState.setLayoutHeight(height: Int) {
    this.intValue = height
}

private fun MutableIntState.getSheetHeight(): Int = this.intValue
private fun MutableIntState.setSheetHeight(height: Int) {
    this.intValue = height
}

private fun MutableIntState.getHandleHeight(): Int = this.intValue
private fun MutableIntState.setHandleHeight(height: Int) {
    this.intValue = height
}
