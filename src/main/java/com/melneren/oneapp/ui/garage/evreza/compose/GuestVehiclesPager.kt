/*
 * Shows a horizontally swipeable carousel of guest vehicle images, one page per vehicle, with a
 * row of dot indicators when there is more than one vehicle. GuestVehiclePager creates a single
 * PagerState, moves it once to the preselected vehicle and then reports each change of the current
 * page to onSelectedPage. Each page is drawn through pageTransform, which reads the same state to
 * fade and shrink pages that are away from the centre. The dots also read currentPage, so
 * selection, transform and indicators all follow one PagerState.
 */
package com.melneren.oneapp.ui.garage.evreza.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.util.lerp
import app.glideimage.GlideImage
import app.progress.ProgressImage
import app.progress.ProgressIndicator
import app.resources.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GuestVehiclePager(
    modifier: Modifier = Modifier,
    guestVehicles: List<EvreZaGuestVehicle>,
    preselectedVehicle: EvreZaGuestVehicle?,
    userScrollEnabled: Boolean = true,
    onSelectedPage: (Int) -> Unit = {}
) {
    // pageCount is a lambda, so the pager reads the count from guestVehicles each time it needs
    // it.
    val pagerState = rememberPagerState(pageCount = { guestVehicles.size })

    // Keyed only on pagerState, so this runs once for that state; a later change of
    // preselectedVehicle does not move the pager.
    LaunchedEffect(pagerState) {
        // indexOf compares with equals; a null or absent preselectedVehicle gives -1 and the pager
        // stays where it is.
        val index = guestVehicles.indexOf(preselectedVehicle)
        if (index != -1 && index != pagerState.currentPage) {
            pagerState.scrollToPage(index)
        }
        // The jump happens before collection starts, so the first page reported is already the
        // preselected one. snapshotFlow emits only when the value changes, and collect never
        // returns, so reporting lasts as long as the effect.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onSelectedPage(page)
        }
    }


    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(DesignTokens.DpTokens.height)
                .background(AppTheme.colors.background),
            contentPadding = PaddingValues(
                horizontal = DesignTokens.DpTokens.horizontalPadding,
                vertical = DesignTokens.DpTokens.verticalPadding
            ),
            beyondBoundsPageCount = 2,
            pageSpacing = DesignTokens.DpTokens.verticalPadding,
            userScrollEnabled = userScrollEnabled
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .pageTransform(page, pagerState),
                contentAlignment = Alignment.Center
            ) {
                // A null details or imageUrl becomes an empty string.
                val imageUrl = guestVehicles[page].details?.imageUrl.orEmpty()
                GlideImage(
                    imageUrl = imageUrl,
                    modifier = Modifier
                        .size(
                            width = DesignTokens.DpTokens.width,
                            height = DesignTokens.DpTokens.height
                        )
                        .background(AppTheme.colors.background),
                    progressIndicator = ProgressIndicator.ResourceIndicator(DrawableIds.image_not_found),
                    progressImage = ProgressImage.ResourceId(DrawableIds.image_not_found),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // With zero or one vehicle, no indicator row is drawn.
        if (guestVehicles.size > 1) {
            Row(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = DesignTokens.ButtonSizeTokens.bottomPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // There is one dot per page. currentPage changes during a swipe, so the
                // highlighted dot moves before the scroll settles.
                repeat(pagerState.pageCount) {
                    val color = if (pagerState.currentPage == it) AppTheme.colors.selectedIndicator else AppTheme.colors.unselectedIndicator
                    Box(
                        modifier = Modifier
                            .padding(horizontal = DesignTokens.DpTokens.indicatorPadding)
                            .clip(CircleShape)
                            .background(color)
                            .size(DesignTokens.DpTokens.indicatorSize)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(DesignTokens.ButtonSizeTokens.spacerHeight))
    }
}

// Fades and shrinks a page the further it is from the current scroll position.
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.pageTransform(page: Int, pagerState: PagerState): Modifier =
    graphicsLayer {
        // This is the distance from the visible scroll position, in pages. For example, with
        // currentPage 2, page 3 and offset fraction 0.4, the result is abs(2 - 3 + 0.4) = 0.6.
        val pageOffset = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
        // Clamping caps the effect at one page. A distance of 0.6 gives alpha 0.75 + 0.25 × 0.4 =
        // 0.85 and scale 0.8 + 0.2 × 0.4 = 0.88. Pages a full page or more away stay at 0.75 and
        // 0.8.
        val pageAlpha = lerp(0.75f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
        val pageScale = lerp(0.8f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
        // These values are set inside the graphicsLayer block, so scrolling updates the layer
        // without recomposing the page.
        alpha = pageAlpha
        scaleX = pageScale
        scaleY = pageScale
    }
