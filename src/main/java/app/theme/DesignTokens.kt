/*
 * Gathers fixed Compose dimensions in one singleton: a dp scale in DpTokens, plus many named
 * groups that hand out steps of that scale, mostly by reading Spacing, Sizes or DpTokens again.
 * Each group is a nested object initialized on first use. Plain vals are computed once at that
 * point, while get() properties and functions look the value up on every call. MarginTokens,
 * IconSizeTokens and PaddingTokens also copy spacings from colorScheme when they first load. Many
 * members are aliases, so changing one source value, such as Spacing.medium, moves every alias
 * that reads it.
 */
package app.theme

import androidx.compose.ui.unit.dp
import ui.theme.SpacingTokens

object DesignTokens {
    /**
     * The full package name picks the imported ui.theme.SpacingTokens class; an unqualified
     * SpacingTokens here would name the nested DesignTokens.SpacingTokens object instead. The
     * private setter means only code inside DesignTokens can replace the instance.
     */
    var colorScheme = ui.theme.SpacingTokens()
        private set

    /**
     * Remote action images: the size of the main and support image, and how far the support
     * image overlaps the main image's top-end corner.
     */
    fun defaultImageSize() = Sizes.iconSize
    /**
     * Both come from the shared scale: the image side is Sizes.iconSize (24 dp) and the overlap is
     * 8 dp.
     */
    fun supportOffset() = DpTokens.dp8

    object DpTokens {
        /**
         * Steps marked private are visible only inside DpTokens, not even in the other
         * DesignTokens objects. A step must be made public before Spacing, Sizes or any caller can
         * use it, as dp56 is for SizeTokens and Widths.
         */
        val dp0 = 0.dp
        val dp1 = 1.dp
        val dp2 = 2.dp
        val dp2_5 = 2.5.dp
        private val dp3 = 3.dp
        val dp4 = 4.dp
        private val dp5 = 5.dp
        val dp6 = 6.dp
        val dp7 = 7.dp
        val dp8 = 8.dp
        private val dp9 = 9.dp
        private val dp10 = 10.dp
        private val dp11 = 11.dp
        val dp12 = 12.dp
        private val dp13 = 13.dp
        private val dp14 = 14.dp
        private val dp15 = 15.dp
        val dp16 = 16.dp
        private val dp17 = 17.dp
        val dp18 = 18.dp
        private val dp19 = 19.dp
        val dp20 = 20.dp
        private val dp22 = 22.dp
        val dp24 = 24.dp
        private val dp25 = 25.dp
        private val dp26 = 26.dp
        private val dp28 = 28.dp
        private val dp29 = 29.dp
        private val dp30 = 30.dp
        val dp32 = 32.dp
        private val dp33 = 33.dp
        private val dp34 = 34.dp
        val dp35 = 35.dp
        private val dp36 = 36.dp
        private val dp38 = 38.dp
        val dp40 = 40.dp
        private val dp41 = 41.dp
        private val dp42 = 42.dp
        private val dp43 = 43.dp
        val dp44 = 44.dp
        val dp46 = 46.dp
        val dp48 = 48.dp
        private val dp50 = 50.dp
        private val dp52 = 52.dp
        private val dp53 = 53.dp
        private val dp54 = 54.dp
        private val dp55 = 55.dp
        val dp56 = 56.dp
        private val dp57 = 57.dp
        private val dp58 = 58.dp
        private val dp59 = 59.dp
        private val dp60 = 60.dp
        private val dp62 = 62.dp
        val dp64 = 64.dp
        private val dp65 = 65.dp
        private val dp66 = 66.dp
        private val dp67 = 67.dp
        private val dp68 = 68.dp
        private val dp70 = 70.dp
        private val dp72 = 72.dp
        private val dp73 = 73.dp
        private val dp74 = 74.dp
        private val dp76 = 76.dp
        private val dp78 = 78.dp
        private val dp80 = 80.dp
        private val dp84 = 84.dp
        private val dp86 = 86.dp
        private val dp88 = 88.dp
        private val dp90 = 90.dp
        val dp92 = 92.dp
        private val dp93 = 93.dp
        private val dp94 = 94.dp
        val dp96 = 96.dp
        private val dp98 = 98.dp
        private val dp99 = 99.dp
        private val dp100 = 100.dp
        private val dp102 = 102.dp
        private val dp104 = 104.dp
        private val dp108 = 108.dp
        private val dp110 = 110.dp
        private val dp112 = 112.dp
        val dp120 = 120.dp
        private val dp124 = 124.dp
        private val dp128 = 128.dp
        private val dp132 = 132.dp
        private val dp136 = 136.dp
        private val dp141 = 141.dp
        private val dp143 = 143.dp
        val dp144 = 144.dp
        private val dp150 = 150.dp
        private val dp152 = 152.dp
        private val dp157 = 157.dp
        private val dp160 = 160.dp
        private val dp162 = 162.dp
        private val dp165 = 165.dp
        private val dp168 = 168.dp
        private val dp170 = 170.dp
        private val dp174 = 174.dp
        private val dp180 = 180.dp
        private val dp182 = 182.dp
        private val dp190 = 190.dp
        private val dp192 = 192.dp
        private val dp196 = 196.dp
        val dp200 = 200.dp
        private val dp212 = 212.dp
        private val dp215 = 215.dp
        private val dp220 = 220.dp
        private val dp230 = 230.dp
        private val dp235 = 235.dp
        private val dp236 = 236.dp
        private val dp240 = 240.dp
        private val dp246 = 246.dp
        private val dp250 = 250.dp
        private val dp262 = 262.dp
        private val dp274 = 274.dp
        private val dp280 = 280.dp
        private val dp294 = 294.dp
        val dp300 = 300.dp
        private val dp305 = 305.dp
        private val dp312 = 312.dp
        private val dp316 = 316.dp
        private val dp320 = 320.dp
        private val dp328 = 328.dp
        private val dp336 = 336.dp
        private val dp340 = 340.dp
        private val dp344 = 344.dp
        private val dp362 = 362.dp
        private val dp368 = 368.dp
        private val dp375 = 375.dp
        private val dp380 = 380.dp

        /**
         * The only negative step, below dp0. It is private, so only DpTokens itself can use it.
         */
        private val dpMinus12 = (-12).dp

        /**
         * The guest vehicle pager's image box and its page dots.
         */
        val height = dp200
        /**
         * The pager box is 300 by 200 dp, a 3:2 width-to-height ratio.
         */
        val width = dp300
        val indicatorPadding = dp4
        val indicatorSize = dp8

        /**
         * From here DpTokens mostly forwards to Spacing and Sizes through functions and get()
         * properties, so it reads them only when called. Spacing and Sizes already read DpTokens
         * while they initialize, and plain vals here would make the two initializations depend on
         * each other.
         */
        fun innerTopPadding() = Spacing.supportingTextTop
        fun titleSpacing() = Spacing.extraSmall
        fun mapHeight() = dp144
        fun spacerWidth() = dp0
        fun spacerTopHeight() = Spacing.large
        fun spacerMediumHeight() = Spacing.medium
        fun spacerLargeHeight() = Spacing.large
        fun smallSpacing() = Spacing.small
        /**
         * iconSize() and iconSize both return Sizes.iconSize, 24 dp. Function and property forms
         * exist side by side for several members here, such as contentPadding and
         * horizontalPadding, and each pair returns the same Dp.
         */
        fun iconSize() = Sizes.iconSize
        val iconSize get() = Sizes.iconSize
        fun contentPadding() = Spacing.contentPadding
        val contentPadding get() = Spacing.contentPadding
        fun cornerRadius() = Sizes.cornerRadius
        fun itemSpacing() = Spacing.inlineGap
        fun horizontalPadding() = Spacing.horizontalPadding
        val horizontalPadding get() = Spacing.horizontalPadding
        val verticalPadding get() = Spacing.verticalPadding
        fun elevation() = Sizes.elevation
        fun itemVerticalPadding() = Spacing.verticalPadding
        fun iconSpacing() = Spacing.iconPadding
        fun defaultTopPadding() = Spacing.medium
        fun slideOffset() = dp120
        fun dividerHeight() = dp1
        fun titleTopPadding() = Spacing.large
        fun subtitleTopPadding() = Spacing.small
        /**
         * Unlike iconSize() (Sizes.iconSize, 24 dp), this returns Spacing.iconSize, 64 dp.
         */
        fun stateIconSize() = Spacing.iconSize
        fun labelStartPadding() = Spacing.small
        fun labelVerticalPadding() = Spacing.textPadding
        fun thumbPadding() = dp2
        fun thumbSize() = dp20
        /**
         * The accident details sheet's drag handle bar (32 x 4 dp, as ACNDetailsScreen draws it).
         */
        fun boxWidth() = dp32
        fun boxHeight() = dp4
        val spaceMedium get() = Spacing.medium
        val spaceLarge get() = Spacing.large
        /**
         * spaceXLarge is a fixed 32 dp rather than a Spacing entry, so it does not follow changes
         * to Spacing.
         */
        val spaceXLarge get() = dp32
        /**
         * Remote action button: the circle, the gap the loading arc keeps inside it, the faint
         * outer ring's extra radius, the error gradient's radius and the gap above the label.
         */
        val buttonSize get() = dp64
        val arcSpacing get() = dp8
        /**
         * With these values the circle is 64 dp across (radius 32), the outer ring reaches 32 + 4
         * = 36 dp from the center, and gradientRadius equals the circle's 32 dp radius.
         */
        val mainPadding get() = dp4
        val gradientRadius get() = dp32
        val labelSpacing get() = dp8
    }

    object MarginTokens {
        /**
         * These read colorScheme once, when MarginTokens is first used, and keep the result, so a
         * later change of colorScheme would not reach them. The same holds for IconSizeTokens.icon
         * and PaddingTokens.padding.
         */
        val margin = DesignTokens.colorScheme.extraLargeSpacing
        val smallMargin = DesignTokens.colorScheme.smallSpacing
    }

    object SizeTokens {
        val extraLargeSize = DpTokens.dp200
        val largeMedium = DpTokens.dp56
        val smallLarge = DpTokens.dp48
        val largeScaled = DpTokens.dp40
        val mediumSize = DpTokens.dp32
        val smallSize = DpTokens.dp24
        val touchTarget = DpTokens.dp16
        fun cornerRadius() = Sizes.cornerRadius
        fun elevation() = Sizes.elevation
    }

    object BorderTokens {
        /**
         * borderWidth is 48 dp, and SpacingTokens.borderWidth() returns this same value.
         */
        val borderWidth = DpTokens.dp48
    }

    object TypographyTokens {
        /**
         * These are Dp lengths from the dp scale, not sp text units: 1 dp, 35 dp, a 1 dp stroke
         * and a 48 dp minimum height.
         */
        val small = DpTokens.dp1
        val large = DpTokens.dp35
        val strokeWidth = DpTokens.dp1
        val minHeight = DpTokens.dp48
    }

    object ShapeTokens {
        val shape = DpTokens.dp32
        fun ratingItemSize() = DpTokens.dp40
    }

    object IconSizeTokens {
        /**
         * Copied once from colorScheme.mediumSpacing on first use; iconSize returns this stored
         * copy.
         */
        val icon = DesignTokens.colorScheme.mediumSpacing
        val smallIcon = DpTokens.dp1
        val iconSize get() = icon
        fun spacing() = Sizes.gap
        fun small() = smallIcon
        fun large() = DpTokens.dp40
        fun buttonMinHeight() = ButtonSizeTokens.smallSize
        fun ratingSpacing() = Spacing.large
    }

    object ButtonSizeTokens {
        /**
         * largeSize and mediumSize are private, so outside this object only the 48 dp and smaller
         * sizes can be reached.
         */
        private val largeSize = DpTokens.dp56
        val smallSize = DpTokens.dp48
        private val mediumSize = DpTokens.dp40
        val compactSize = DpTokens.dp32
        val spacerHeight = DpTokens.dp16
        val quaternarySize = DpTokens.dp20
        val standardSize = DpTokens.dp24
        val tertiarySize = DpTokens.dp16
        val xsScale = DpTokens.dp12
        val xsMinusScale = DpTokens.dp8
        val xSmallScale = DpTokens.dp4
        /**
         * The rest of this object only aliases Spacing and ListPadding, often twice, as a function
         * and as a property. Both forms return the same Dp; for example, spaceSmall() and
         * spaceSmall are both Spacing.small, 8 dp.
         */
        fun contentPadding() = Spacing.contentPadding
        fun horizontalPadding() = Spacing.horizontalPadding
        val horizontalPadding get() = Spacing.horizontalPadding
        fun verticalPadding() = Spacing.verticalPadding
        fun innerVerticalPadding() = Spacing.small
        fun sectionSpacing() = Spacing.medium
        val spacing get() = Spacing.medium
        val largeSpacing get() = Spacing.large
        fun itemSpacing() = Spacing.inlineGap
        fun contentSpacing() = Spacing.contentPadding
        val itemSpacing get() = Spacing.inlineGap
        val contentPadding get() = Spacing.contentPadding
        fun paddingSmall() = Spacing.small
        val paddingSmall get() = Spacing.small
        fun paddingMedium() = Spacing.medium
        fun paddingLarge() = Spacing.large
        fun spaceSmall() = Spacing.small
        val spaceSmall get() = Spacing.small
        val spaceMedium get() = Spacing.medium
        fun spaceLarge() = Spacing.large
        val spaceLarge get() = Spacing.large
        val iconSpacing get() = Spacing.iconPadding
        val textSpacing get() = Spacing.textPadding
        fun iconGap() = Spacing.small
        fun textSpacing() = Spacing.textPadding
        /**
         * bottomPadding comes from ListPadding (8 dp), not from Spacing.
         */
        val bottomPadding get() = ListPadding.bottomPadding
        fun bottomPadding() = ListPadding.bottomPadding
        val horizontal get() = Spacing.horizontalPadding
        val vertical get() = Spacing.verticalPadding
    }

    object PaddingTokens {
        val padding = DesignTokens.colorScheme.largeSpacing
        fun cornerRadius() = Sizes.cornerRadius
        fun corner() = Sizes.cornerRadius
    }

    /**
     * Spacing between and around content, as steps of the dp scale.
     */
    object Spacing {
        /**
         * The steps are 4, 8, 16 and 24 dp. inlineGap, iconPadding and headerBottomPadding also
         * equal small (8 dp), but they are separate fields, so they can diverge.
         */
        val extraSmall = DpTokens.dp4
        val small = DpTokens.dp8
        val medium = DpTokens.dp16
        val regular = DpTokens.dp16
        val large = DpTokens.dp24
        val inlineGap = DpTokens.dp8
        val contentPadding = DpTokens.dp16
        val horizontalPadding = DpTokens.dp16
        val verticalPadding = DpTokens.dp16
        val headerBottomPadding = DpTokens.dp8
        val textPadding = DpTokens.dp12
        val supportingTextTop = DpTokens.dp4
        val iconPadding = DpTokens.dp8
        /**
         * Callers pad the icon's bottom inside this size, so the drawn icon is
         * iconSize - iconBottomPadding.
         */
        val iconSize = DpTokens.dp64
        /**
         * With these values the drawn icon is 64 - 16 = 48 dp.
         */
        val iconBottomPadding = DpTokens.dp16
    }

    /**
     * Paddings of form content and of the action text in a sheet's top bar.
     */
    object Paddings {
        fun horizontal() = Spacing.horizontalPadding
        fun vertical() = Spacing.verticalPadding
        /**
         * action() is Spacing.medium, 16 dp, the same as horizontal() and vertical().
         */
        fun action() = Spacing.medium
    }

    /**
     * Vertical gap between the sections of a form.
     */
    object Spacings {
        fun section() = Spacing.medium
    }

    object SpacingTokens {
        fun borderWidth() = BorderTokens.borderWidth
        fun cornerRadius() = Sizes.cornerRadius
    }

    object Sizes {
        /**
         * cornerRadius is read by DpTokens, SizeTokens, PaddingTokens (twice) and SpacingTokens,
         * so changing it here changes every corner those return.
         */
        val cornerRadius = DpTokens.dp4
        val iconSize = DpTokens.dp24
        val elevation = DpTokens.dp8
        val gap = DpTokens.dp8
    }

    object ListPadding {
        val horizontalPadding = DpTokens.dp16
        val verticalPadding = DpTokens.dp16
        val bottomPadding = DpTokens.dp8
    }

    /**
     * Widths of the manage-dashboard card row: the head that holds the add/remove icon and the
     * separator line beside it.
     */
    object Widths {
        val headWidth = DpTokens.dp56
        /**
         * The separator line is 1 by 48 dp; its height matches the 48 dp icon box in Heights.
         */
        val lineWidth = DpTokens.dp1
    }

    /**
     * Heights of the manage-dashboard card row: the icon box and the separator line.
     */
    object Heights {
        val iconSize = DpTokens.dp48
        val lineHeight = DpTokens.dp48
    }

    /**
     * Corner radius of the rewards task cards.
     */
    object Radius {
        val medium = DpTokens.dp8
    }

    /**
     * Size of the icon in a rewards task card.
     */
    object IconSize {
        val medium = DpTokens.dp24
    }

    /**
     * Margins around a pair of stacked buttons, in 4 dp steps.
     */
    object BtnDouble {
        /**
         * Four 4 dp steps give 4 x 4 = 16 dp.
         */
        val MARGIN_4X = DpTokens.dp16
    }

    object Indicator {
        fun size() = DpTokens.dp48
    }
}
