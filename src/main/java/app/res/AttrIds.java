/*
 * Holds named integer values as public static fields that other code reads by name; there are no
 * methods. The fields fall into three runs: five general ones, a block prefixed OA_, and a long
 * block sorted by name. None is final, so the values are shared, assignable state rather than
 * constants.
 */
package app.res;

public final class AttrIds {

    /**
     * These five sit outside the sorted block below, yet their values fall into its gaps. For
     * example, progress 2130969894 lies between primaryLinkText 2130969893 and radioButtonSubtitle
     * 2130969904.
     */
    public static int progress = 2130969894;
    /**
     * max, maxValue and max_value are three separate fields with different values (2130969628,
     * 2130969636, 2130969640), so one cannot stand in for another.
     */
    public static int max = 2130969628;

    public static int maxValue = 2130969636;
    /**
     * minValue 2130969686 likewise differs from min_value 2130969689 in the sorted block.
     */
    public static int minValue = 2130969686;
    /**
     * showTime 2130969989 falls between showShimmer 2130969987 and smallIcon 2130970000.
     */
    public static int showTime = 2130969989;

    /**
     * The OA_ fields use each value from 2130968576 to 2130968606 exactly once, 31 fields in all.
     * They are declared by widget group rather than in value order, so this first one sits mid-run
     * at 2130968580.
     */
    public static int OA_chipsSelectedBackgroundColor = 2130968580;

    public static int OA_buttonCornerRadius = 2130968579;
    /**
     * OA_barHeight 2130968578 differs from both barHeight 2130968714 and bar_height 2130968722
     * further down.
     */
    public static int OA_barHeight = 2130968578;
    /**
     * The four range selector fields take 2130968597 to 2130968600. The label pair is declared in
     * reverse value order: LabelSelectedColor 2130968600 comes before LabelColor 2130968599.
     */
    public static int OA_rangeSelectorBarColor = 2130968597;
    public static int OA_rangeSelectorBarHighlightedColor = 2130968598;
    public static int OA_rangeSelectorLabelSelectedColor = 2130968600;
    public static int OA_rangeSelectorLabelColor = 2130968599;

    /**
     * The primary button fields run from 2130968591 to 2130968596: three background states
     * (Default, Disabled, Pressed), then the same three text states.
     */
    public static int OA_primaryButtonBackgroundColorDefault = 2130968591;
    public static int OA_primaryButtonBackgroundColorDisabled = 2130968592;
    public static int OA_primaryButtonBackgroundColorPressed = 2130968593;
    public static int OA_primaryButtonTextColorDefault = 2130968594;
    public static int OA_primaryButtonTextColorDisabled = 2130968595;
    public static int OA_primaryButtonTextColorPressed = 2130968596;

    /**
     * The secondary button fields follow at 2130968601 to 2130968606, keeping the Default,
     * Disabled, Pressed order for border and then text.
     */
    public static int OA_secondaryButtonBorderColorDefault = 2130968601;
    public static int OA_secondaryButtonBorderColorDisabled = 2130968602;
    public static int OA_secondaryButtonBorderColorPressed = 2130968603;
    public static int OA_secondaryButtonTextColorDefault = 2130968604;
    public static int OA_secondaryButtonTextColorDisabled = 2130968605;
    public static int OA_secondaryButtonTextColorPressed = 2130968606;

    /**
     * The list button fields take 2130968581 to 2130968590, but not in declaration order. The end
     * arrow pair, declared last, holds the lowest two values, 2130968581 and 2130968582.
     */
    public static int OA_listButtonLargeIconTintColorDefault = 2130968583;
    public static int OA_listButtonLargeIconTintColorDisabled = 2130968584;
    public static int OA_listButtonSmallIconTintColorDefault = 2130968589;
    public static int OA_listButtonSmallIconTintColorDisabled = 2130968590;
    public static int OA_listButtonPrimaryTextColorDefault = 2130968585;
    public static int OA_listButtonPrimaryTextColorDisabled = 2130968586;
    public static int OA_listButtonSecondaryTextColorDefault = 2130968587;
    public static int OA_listButtonSecondaryTextColorDisabled = 2130968588;
    public static int OA_listButtonEndArrowColorDefault = 2130968581;
    public static int OA_listButtonEndArrowColorDisabled = 2130968582;

    /**
     * The radio button pair holds the lowest values in the OA_ run, 2130968576 and 2130968577.
     */
    public static int OA_RadioButtonSelectedColor = 2130968576;
    public static int OA_RadioButtonUnSelectedColor = 2130968577;

    /**
     * Sorted by name in character-code order, where uppercase letters come before the underscore
     * and the underscore before lowercase letters. So barHeight precedes bar_color, and seekValue
     * precedes seek_bar_touch_enabled. Values rise in the same order, from 2130968659 here to
     * 2130970397 at the end, skipping numbers along the way. A field added by name needs a value
     * between its neighbours to keep both orders aligned.
     */
    public static int alwaysUseParentWidth = 2130968659;
    public static int angle = 2130968660;
    public static int animated = 2130968663;
    public static int animationToLabel = 2130968665;
    public static int autoMirrored = 2130968675;
    public static int autoMirroredBackground = 2130968676;
    public static int average_label_text_size = 2130968684;
    public static int average_line_fontFamily = 2130968685;
    public static int backgroundColor = 2130968697;
    public static int barCornerRadius = 2130968713;
    /**
     * barHeight 2130968714 and bar_height 2130968722 are distinct fields; barMargin,
     * barPaddingHorizontal and the bar_color fields fall between them.
     */
    public static int barHeight = 2130968714;
    public static int barMargin = 2130968716;
    public static int barPaddingHorizontal = 2130968717;
    public static int bar_color = 2130968718;
    public static int bar_color_mode = 2130968719;
    public static int bar_gradient_end = 2130968720;
    public static int bar_gradient_start = 2130968721;
    public static int bar_height = 2130968722;
    public static int bar_highlight_color = 2130968723;
    public static int bar_highlight_color_mode = 2130968724;
    public static int bar_highlight_gradient_end = 2130968725;
    public static int bar_highlight_gradient_start = 2130968726;
    public static int bar_radius = 2130968727;
    public static int bar_shadow_enabled = 2130968728;
    public static int bar_space = 2130968729;
    public static int bar_width = 2130968730;
    /**
     * The four behavior_ fields are not consecutive: 2130968734, 2130968735, 2130968738 and
     * 2130968747.
     */
    public static int behavior_anchorHeight = 2130968734;
    public static int behavior_anchorHeightPercentage = 2130968735;
    public static int behavior_defaultState = 2130968738;
    public static int behavior_skipAnchored = 2130968747;
    public static int bottomText = 2130968762;
    public static int button_dividerColor = 2130968789;
    public static int canDeselectSelected = 2130968790;
    public static int captionText = 2130968791;
    public static int captionTextTint = 2130968792;
    public static int cardBackgroundColor = 2130968793;
    public static int checked = 2130968820;
    public static int chipSpacingHorizontal = 2130968843;
    public static int circleBackgroundColor = 2130968860;
    public static int clusterMaxZoom = 2130968888;
    public static int clusterRadius = 2130968889;
    public static int collapsableHeight = 2130968890;
    public static int contentInfoBannerText = 2130968955;
    public static int corner_radius = 2130968985;
    public static int currentStep = 2130968994;
    public static int currentTemperatureIndicatorColor = 2130968995;
    public static int data_type = 2130969012;
    public static int defaultRouteColor = 2130969020;
    public static int departureIcon = 2130969024;
    public static int departureText = 2130969025;
    public static int description = 2130969027;
    public static int descriptionStyle = 2130969028;
    public static int description_enabled = 2130969029;
    public static int description_text_color = 2130969030;
    public static int description_text_size = 2130969031;
    public static int destinationIcon = 2130969033;
    public static int destinationText = 2130969034;
    public static int disabledIcon = 2130969038;
    public static int displayValues = 2130969040;
    public static int dividerEnabled = 2130969043;
    /**
     * The seven dot_ fields take 2130969050 to 2130969056. dots_gravity and dots_orientation
     * follow at 2130969057 and 2130969058, because dot_ sorts before dots.
     */
    public static int dot_bottom_padding = 2130969050;
    public static int dot_end_padding = 2130969051;
    public static int dot_height = 2130969052;
    public static int dot_margin = 2130969053;
    public static int dot_start_padding = 2130969054;
    public static int dot_top_padding = 2130969055;
    public static int dot_width = 2130969056;
    public static int dots_gravity = 2130969057;
    public static int dots_orientation = 2130969058;
    public static int double_tap_zoom_enabled = 2130969059;
    public static int drawLabels = 2130969063;
    public static int draw_grid_background = 2130969065;
    public static int enableEndAction = 2130969092;
    public static int endActionText = 2130969093;
    public static int endArrowEnabled = 2130969094;
    public static int endButtonType = 2130969095;
    public static int endColor = 2130969096;
    public static int endIconDrawableRes = 2130969100;
    public static int endIconTintRes = 2130969104;
    public static int endImage = 2130969105;
    public static int endText = 2130969106;
    public static int errorIcon = 2130969113;
    public static int evRouteColor = 2130969119;
    public static int finishedColor = 2130969154;
    public static int fix_gap = 2130969156;
    public static int fontBook = 2130969187;
    public static int fontRegular = 2130969196;
    public static int fontSemibold = 2130969197;
    public static int gap = 2130969205;
    public static int icon = 2130969234;
    public static int iconSize = 2130969239;
    public static int imageId = 2130969250;
    public static int indicatorMaxValue = 2130969262;
    public static int indicatorMinValue = 2130969263;
    public static int infoImageSrc = 2130969265;
    public static int infoVisible = 2130969266;
    public static int instantToggleTransition = 2130969269;
    public static int instantTransition = 2130969270;
    public static int inverse_selection_tint = 2130969271;
    public static int isChipStyle = 2130969272;
    public static int isSelected = 2130969276;
    public static int labelColor = 2130969311;
    public static int labelFont = 2130969312;
    public static int labelHighlightedColor = 2130969313;
    public static int labelPadding = 2130969314;
    /**
     * labelPaddingBottom to labelPaddingTop take 2130969315 to 2130969318 in name order (Bottom,
     * End, Start, Top). The same order is used by textPadding at 2130970247 to 2130970250.
     */
    public static int labelPaddingBottom = 2130969315;
    public static int labelPaddingEnd = 2130969316;
    public static int labelPaddingStart = 2130969317;
    public static int labelPaddingTop = 2130969318;
    public static int labelText = 2130969320;
    public static int labelTextAppearance = 2130969321;
    public static int labelTextSize = 2130969322;
    public static int labelToFormat = 2130969323;
    public static int leadingItemType = 2130969401;
    public static int leftIcon = 2130969402;
    public static int leftIconBackground = 2130969403;
    public static int leftSectionCentered = 2130969404;
    /**
     * The left_thumb_ fields (2130969406 to 2130969409) use the same four suffixes, in the same
     * order, as the right_thumb_ fields (2130969927 to 2130969930).
     */
    public static int left_thumb_color = 2130969406;
    public static int left_thumb_color_pressed = 2130969407;
    public static int left_thumb_image = 2130969408;
    public static int left_thumb_image_pressed = 2130969409;
    public static int legend_enabled = 2130969410;
    public static int loading_imageview_state = 2130969436;
    public static int lockGap = 2130969437;
    public static int lowerValueStyle = 2130969460;
    /**
     * The seven mask fields are consecutive, 2130969584 to 2130969590.
     */
    public static int maskCornerRadius = 2130969584;
    public static int maskEndColor = 2130969585;
    public static int maskFadeInDuration = 2130969586;
    public static int maskFadeInEnabled = 2130969587;
    public static int maskFadeOutDuration = 2130969588;
    public static int maskFadeOutEnabled = 2130969589;
    public static int maskStartColor = 2130969590;
    /**
     * max_start_value and max_value (2130969639, 2130969640) pair with min_start_value and
     * min_value (2130969688, 2130969689).
     */
    public static int max_start_value = 2130969639;
    public static int max_value = 2130969640;
    public static int minMaxValueSymbol = 2130969683;
    public static int min_start_value = 2130969688;
    public static int min_value = 2130969689;
    public static int minusDimensionForCallbackLinear = 2130969690;
    public static int no_data_set_text = 2130969737;
    public static int no_data_set_text_color = 2130969738;
    public static int notificationActionImageSrc = 2130969739;
    public static int notificationBackgroundColor = 2130969740;
    public static int notificationDescription = 2130969741;
    public static int notificationImageSrc = 2130969742;
    public static int notificationTitle = 2130969743;
    public static int numberOfSteps = 2130969746;
    public static int numbersStyle = 2130969747;
    public static int oaCheckboxStyle = 2130969749;
    public static int onCheckboxClick = 2130969750;
    public static int onlyTopRoundedCorners = 2130969831;
    public static int outlineWidth = 2130969832;
    public static int outlineWidthDivider = 2130969833;
    public static int position = 2130969885;
    public static int primaryLinkText = 2130969893;
    public static int radioButtonSubtitle = 2130969904;
    public static int requiresFadingEdgeBottom = 2130969919;
    public static int requiresFadingEdgeTop = 2130969920;
    public static int rightIcon = 2130969923;
    public static int rightIconBackground = 2130969924;
    public static int rightSectionCentered = 2130969925;
    public static int right_thumb_color = 2130969927;
    public static int right_thumb_color_pressed = 2130969928;
    public static int right_thumb_image = 2130969929;
    public static int right_thumb_image_pressed = 2130969930;
    public static int roundedCorners = 2130969935;
    public static int scaling_enabled = 2130969940;
    public static int secondaryLinkText = 2130969950;
    /**
     * seekBackground is 2130969951, and the other seek fields run from 2130969953 to 2130969958.
     * seek_bar_touch_enabled is last because the underscore sorts after uppercase V.
     */
    public static int seekBackground = 2130969951;
    public static int seekEnabled = 2130969953;
    public static int seekFrozen = 2130969954;
    public static int seekShouldHideOnMinMax = 2130969955;
    public static int seekStep = 2130969956;
    public static int seekValue = 2130969957;
    public static int seek_bar_touch_enabled = 2130969958;
    public static int segmentedButtonsStyle = 2130969959;
    public static int separateToggleAction = 2130969965;
    public static int separateToggleClickable = 2130969966;
    public static int setMinimumHeightAtAnchor = 2130969967;
    public static int shadowColor = 2130969969;
    public static int shimmerColor = 2130969975;
    public static int shimmerDelayInMillis = 2130969976;
    public static int shimmerDurationInMillis = 2130969977;
    public static int showCardShimmer = 2130969981;
    public static int showShimmer = 2130969987;
    public static int smallIcon = 2130970000;
    public static int smallIconTint = 2130970001;
    public static int startArrowEnabled = 2130970024;
    public static int startButtonType = 2130970025;
    public static int startColor = 2130970026;
    public static int startImage = 2130970033;
    public static int startImageSrc = 2130970034;
    public static int startLargeImageSrc = 2130970035;
    public static int startSmallImageSrc = 2130970036;
    public static int startText = 2130970037;
    public static int step = 2130970047;
    public static int stepDescription = 2130970049;
    public static int steps = 2130970050;
    public static int strokeWidth = 2130970052;
    public static int subscriptUnit = 2130970059;
    public static int subscriptUnitStyle = 2130970060;
    public static int successIcon = 2130970066;
    public static int textPaddingBottom = 2130970247;
    public static int textPaddingEnd = 2130970248;
    public static int textPaddingStart = 2130970249;
    public static int textPaddingTop = 2130970250;
    public static int thumbColoringEnabled = 2130970263;
    public static int thumbDrawable = 2130970264;
    public static int thumbOffset = 2130970266;
    public static int thumbStaticTextColor = 2130970268;
    public static int thumbTextAppearance = 2130970271;
    public static int thumb_diameter = 2130970275;
    public static int tintableLargeIcon = 2130970285;
    public static int titleLinesCapEnabled = 2130970290;
    public static int tolerance = 2130970301;
    public static int topText = 2130970311;
    public static int trailingItemType = 2130970324;
    public static int two_axis_pinch_zoom_enabled = 2130970340;
    public static int unfinishedColor = 2130970341;
    public static int upperValueStyle = 2130970343;
    public static int valueColor = 2130970347;
    public static int valueText = 2130970348;
    public static int withHorizontalMargins = 2130970388;
    /**
     * The x_ and y_ axis fields take 2130970389 to 2130970397 consecutively; y_zero_line_enabled
     * holds the largest value in this class.
     */
    public static int x_axis_line_enabled = 2130970389;
    public static int x_grid_enabled = 2130970390;
    public static int x_label = 2130970391;
    public static int x_label_text_size = 2130970392;
    public static int y_axis_line_enabled = 2130970393;
    public static int y_grid_enabled = 2130970394;
    public static int y_label = 2130970395;
    public static int y_label_text_size = 2130970396;
    public static int y_zero_line_enabled = 2130970397;
}
