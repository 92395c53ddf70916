/*
 * Wraps the given content in a Box whose nested scroll feeds a Material3 pull-to-refresh state,
 * and draws the refresh indicator over it at top center. When a pull puts the state into
 * refreshing, onPullToRefresh is called; the caller's isRefreshing flag then starts or ends the
 * indicator, so the caller must set it false when loading is done.
 */
package oneapp.design.compose.widgets.pulltorefreshlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Desc: OA list for vertical pull to refresh
 *
 * @param onPullToRefresh will be invoked when start refresh
 * @param isRefreshing control start/stop refresh in client side
 */
@ExperimentalMaterial3Api
@Composable
fun OAPullToRefreshList(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onPullToRefresh: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    val refreshState = rememberPullToRefreshState()
    // The effect exists only while the state is refreshing, so it fires once per refresh and runs
    // again on the next one, including a refresh started by isRefreshing becoming true.
    if (refreshState.isRefreshing) {
        LaunchedEffect(true) {
            onPullToRefresh()
        }
    }
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            refreshState.startRefresh()
        } else {
            refreshState.endRefresh()
        }
    }
    Box(
        modifier = modifier
            .nestedScroll(refreshState.nestedScrollConnection),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        // Declared after content so the indicator draws above it.
        PullToRefreshContainer(
            modifier = Modifier.align(Alignment.TopCenter),
            state = refreshState,
        )
    }
}
