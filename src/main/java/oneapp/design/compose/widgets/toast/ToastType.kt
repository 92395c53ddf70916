/*
 * Defines toast kinds, each pairing a drawable resource id with a theme colour.
 */
package oneapp.design.compose.widgets.toast

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.res.DrawableIds
import app.theme.AppTheme

interface ToastType {

    val id : Int
        @DrawableRes get

    /**
     * Composable because it reads AppTheme colours, so tint can only be read during composition.
     */
    val tint : Color
        @Composable
        get

    object CheckToastType : ToastType {
        override val id : Int = DrawableIds.oa_ic_check
        override val tint : Color
            @Composable get() = AppTheme.colors.success

    }

    object WarningToastType : ToastType {
        override val id : Int = DrawableIds.oa_ic_toast_warning
        override val tint : Color
@Composable get() = AppTheme.colors.warning
    }
}
