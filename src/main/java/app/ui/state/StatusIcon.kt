/*
 * Defines the fixed set of states a status block can show, each pairing a drawable resource with
 * an optional tint. The tint getter is composable, so it may read theme colors and must be read
 * during composition, as showStateContent does. Of the five states, only Warning returns a
 * non-null tint, so the other icons keep their own colors.
 */
package app.ui.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.res.DrawableIds
import app.theme.AppTheme

/**
 * Because the interface is sealed, a when over StatusIcon can be exhaustive without an else
 * branch.
 */
public sealed interface StatusIcon {
    @get:DrawableRes
    public val iconRes: Int

    @get:Composable
    public val tint: Color?

    public data object Loading : StatusIcon {
        override val iconRes: Int
            get() = DrawableIds.oa_ic_big_spinner

        override val tint: Color?
            @Composable
            get() = null
    }

    public data object Success : StatusIcon {
        override val iconRes: Int
            get() = DrawableIds.oa_ic_success_check_mark

        override val tint: Color?
            @Composable
            get() = null
    }

    public data object Error : StatusIcon {
        override val iconRes: Int
            get() = DrawableIds.oa_ic_error

        override val tint: Color?
            @Composable
            get() = null
    }

    public data object NoData : StatusIcon {
        override val iconRes: Int
            get() = DrawableIds.oa_ic_no_data

        override val tint: Color?
            @Composable
            get() = null
    }

    /**
     * A warning status, shown with a tinted warning icon.
     */
    public data object Warning : StatusIcon {
        override val iconRes: Int
            get() = DrawableIds.oa_ic_warning_circle

        /**
         * Narrowing Color? to non-null Color is allowed for a val override, and the theme color is
         * read on each composition, so the tint follows theme changes.
         */
        override val tint: Color
            @Composable
            get() = AppTheme.colors.warning
    }
}
