/*
 * Hosts caller content in a Material 3 modal sheet with rounded top corners, theme surface and
 * scrim colours, no drag handle and a top bar with a close icon. The sheet's window insets are
 * zeroed and the navigation-bar inset is re-applied as bottom padding on the column. This keeps
 * the content above the navigation bar while the sheet itself reaches the bottom edge.
 */
package oneapp.design.compose.widgets.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import oneapp.utilsnative.extensions.empty
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.topbar.TopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetContent(
    modifier: Modifier = Modifier,
    bottomSheetState: SheetState,
    onDismissRequest: () -> Unit,
    onNavigationIconClick: () -> Unit,
    title: String = String.empty(),
    navigationIcon: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val navigationBarPaddingValue =
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val containerColor = AppTheme.colors.surface
    val shape = RoundedCornerShape(
        topStart = DesignTokens.PaddingTokens.corner(),
        topEnd = DesignTokens.PaddingTokens.corner()
    )
    val scrimColor = AppTheme.colors.scrim
    ModalBottomSheet(
        modifier = modifier,
        sheetState = bottomSheetState,
        shape = shape,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = {},
        windowInsets = WindowInsets(0, 0, 0, 0),
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier.padding(bottom = navigationBarPaddingValue),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close icon calls onNavigationIconClick, which is separate from the
            // onDismissRequest raised by outside taps or swipes. navigationIcon fills the bar's
            // trailing actions slot, and the bar's insets are also zeroed.
            TopBar(
                modifier = Modifier,
                title = title,
                navigationIconRes = DrawableIds.oa_ic_close,
                onNavigationClick = onNavigationIconClick,
                actions = navigationIcon,
                windowInsets = WindowInsets(0, 0, 0, 0),
            )
            // Content runs in this Column's scope, so it stacks under the top bar and sits within
            // the navigation padding.
            content.invoke(this)
        }
    }
}
