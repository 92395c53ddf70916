/*
 * Supplies an empty composable that TopBar uses as its default actions, plus a TopBar preset with
 * a fixed title and back icon.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.res.DrawableIds

internal object AppBarComposables {


    val navigationIcon: @Composable RowScope.() -> Unit = {}
    val titleContent: @Composable () -> Unit = {
        TopBar(
            title = "Title",
            navigationIconRes = DrawableIds.oa_ic_back,
        )
    }
}
