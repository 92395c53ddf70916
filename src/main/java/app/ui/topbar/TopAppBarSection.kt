/*
 * Draws the app's standard top bar: a Material 3 TopAppBar with a themed title and an optional
 * navigation button, stacked in a column above coloredBox(). The caller gives the title text and
 * may give an icon resource with a click handler. Actions and window insets are passed straight
 * through to TopAppBar.
 */
package app.ui.topbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.ui.IconButtonItem
import app.ui.text.StyledText
import ui.coloredBox

/**
 * The title is cut to maxLines lines, one by default, and trimmed with overflow. With no actions
 * given, the empty default leaves the bar without action icons. An icon given without
 * onNavigationClick still shows but does nothing on click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes navigationIconRes: Int? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = AppBarComposables.navigationIcon,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) {
    // The modifier is set on this outer column, so sizing and padding cover both the bar and the
    // box below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                StyledText(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.appBarTitle,
                    overflow = overflow,
                    maxLines = maxLines,
                )
            },
            navigationIcon = {
                // The navigation button is only shown when an icon is given
                navigationIconRes?.let { iconRes ->
                    IconButtonItem(
                        iconRes = iconRes,
                        onClick = { onNavigationClick?.invoke() }
                    )
                }
            },
            actions = actions,
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppTheme.colors.appBarBackground,
            ),

            )
        // This comes after TopAppBar in the column, so it is placed directly beneath the bar.
        coloredBox()
    }
}
