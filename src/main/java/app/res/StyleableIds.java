/*
 * Pairs each custom view's styleable with an int[] of attribute ids and one int per entry giving
 * that entry's position, so a view reading its attributes can fetch each value by index instead of
 * by id. An index is meaningful only against the array whose name it extends: the same id can sit
 * at different positions in different arrays. In every group here the highest index is one less
 * than the array's length, so adding or removing an id means renumbering the fields after it.
 * Entries named with android_ come first wherever they appear, because their ids are the smaller
 * numbers and the arrays ascend.
 */
package app.res;

/** Attribute arrays of the custom views and the indices into them. */
@SuppressWarnings("unused")
public final class StyleableIds {
    /**
     * Each int[] lists attribute ids in ascending numeric order, as the resource table has them. Each
     * companion int is a position in that array, not an attribute id.
     */
    public static int[] AnchorBottomSheetBehavior_Layout = {2130968734, 2130968735, 2130968738, 2130968747};
    /**
     * No initializer, so Java's default for a static int makes this 0, the first position; every
     * group below gives its first index this way.
     */
    public static int AnchorBottomSheetBehavior_Layout_behavior_anchorHeight;
    /**
     * Position 1 holds 2130968735; the index names only the slot, and the value read there is
     * whatever the view supplied for that attribute.
     */
    public static int AnchorBottomSheetBehavior_Layout_behavior_anchorHeightPercentage = 1;
    public static int AnchorBottomSheetBehavior_Layout_behavior_defaultState = 2;
    public static int AnchorBottomSheetBehavior_Layout_behavior_skipAnchored = 3;

    /**
     * Positions 0 and 1 hold the same two ids as OACardButton, OAPrimaryButton and several other
     * button arrays, so all of them use 0 for enabled and 1 for text; the two arrow flags follow
     * at 2 and 3.
     */
    public static int[] OAArrowsCardButton = {16842766, 16843087, 2130969094, 2130970024};
    public static int OAArrowsCardButton_android_enabled;
    public static int OAArrowsCardButton_android_text = 1;
    public static int OAArrowsCardButton_endArrowEnabled = 2;
    public static int OAArrowsCardButton_startArrowEnabled = 3;

    /**
     * The one android_ entry takes 0, pushing every chart attribute up by one; 28 ids give indices
     * 0 to 27. None of these fields is final, so none is a compile-time constant and none can be a
     * switch case label; compare against them with if.
     */
    public static int[] OABarChart = {16843692, 2130968684, 2130968685, 2130968727, 2130968728, 2130968729, 2130968730, 2130969027, 2130969029, 2130969030, 2130969031, 2130969059, 2130969065, 2130969271, 2130969410, 2130969737, 2130969738, 2130969940, 2130970340, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397};
    public static int OABarChart_android_fontFamily;
    public static int OABarChart_average_label_text_size = 1;
    public static int OABarChart_average_line_fontFamily = 2;
    public static int OABarChart_bar_radius = 3;
    public static int OABarChart_bar_shadow_enabled = 4;
    public static int OABarChart_bar_space = 5;
    public static int OABarChart_bar_width = 6;
    public static int OABarChart_description = 7;
    public static int OABarChart_description_enabled = 8;
    public static int OABarChart_description_text_color = 9;
    public static int OABarChart_description_text_size = 10;
    public static int OABarChart_double_tap_zoom_enabled = 11;
    public static int OABarChart_draw_grid_background = 12;
    public static int OABarChart_inverse_selection_tint = 13;
    public static int OABarChart_legend_enabled = 14;
    public static int OABarChart_no_data_set_text = 15;
    public static int OABarChart_no_data_set_text_color = 16;
    public static int OABarChart_scaling_enabled = 17;
    public static int OABarChart_two_axis_pinch_zoom_enabled = 18;
    public static int OABarChart_x_axis_line_enabled = 19;
    public static int OABarChart_x_grid_enabled = 20;
    public static int OABarChart_x_label = 21;
    public static int OABarChart_x_label_text_size = 22;
    public static int OABarChart_y_axis_line_enabled = 23;
    public static int OABarChart_y_grid_enabled = 24;
    public static int OABarChart_y_label = 25;
    public static int OABarChart_y_label_text_size = 26;
    public static int OABarChart_y_zero_line_enabled = 27;

    /**
     * The nine ids are consecutive numbers, and here id order and name order agree, so
     * dots_gravity (7) and dots_orientation (8) close the list after the dot_ entries.
     */
    public static int[] OABaseIndicator = {2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058};
    public static int OABaseIndicator_dot_bottom_padding;
    public static int OABaseIndicator_dot_end_padding = 1;
    public static int OABaseIndicator_dot_height = 2;
    public static int OABaseIndicator_dot_margin = 3;
    public static int OABaseIndicator_dot_start_padding = 4;
    public static int OABaseIndicator_dot_top_padding = 5;
    public static int OABaseIndicator_dot_width = 6;
    public static int OABaseIndicator_dots_gravity = 7;
    public static int OABaseIndicator_dots_orientation = 8;

    public static int[] OABigGauge = {2130968860, 2130968995, 2130969028, 2130969262, 2130969263, 2130969460, 2130969747, 2130969832, 2130969833, 2130969969, 2130970047, 2130970059, 2130970060, 2130970301, 2130970343};
    public static int OABigGauge_circleBackgroundColor;
    public static int OABigGauge_currentTemperatureIndicatorColor = 1;
    public static int OABigGauge_descriptionStyle = 2;
    /**
     * indicatorMaxValue takes 3 and indicatorMinValue 4 because max has the id one lower; read
     * each bound by its own index rather than assuming min comes first.
     */
    public static int OABigGauge_indicatorMaxValue = 3;
    public static int OABigGauge_indicatorMinValue = 4;
    public static int OABigGauge_lowerValueStyle = 5;
    public static int OABigGauge_numbersStyle = 6;
    public static int OABigGauge_outlineWidth = 7;
    public static int OABigGauge_outlineWidthDivider = 8;
    public static int OABigGauge_shadowColor = 9;
    public static int OABigGauge_step = 10;
    public static int OABigGauge_subscriptUnit = 11;
    public static int OABigGauge_subscriptUnitStyle = 12;
    public static int OABigGauge_tolerance = 13;
    public static int OABigGauge_upperValueStyle = 14;

    /**
     * endButtonType takes 0 and startButtonType 1, following the ascending ids.
     */
    public static int[] OAButtonContainer = {2130969095, 2130970025};
    public static int OAButtonContainer_endButtonType;
    public static int OAButtonContainer_startButtonType = 1;

    /**
     * Same two ids as OAPrimaryButton and OASecondaryButton, but each initializer creates its own
     * array, so code must pass the array of the view it styles even though the indices coincide.
     */
    public static int[] OACardButton = {16842766, 16843087};
    public static int OACardButton_android_enabled;
    public static int OACardButton_android_text = 1;

    /**
     * One entry, so 0 is the only valid index.
     */
    public static int[] OACardShimmer = {2130969981};
    public static int OACardShimmer_showCardShimmer;

    public static int[] OACheckboxNew = {16842766, 16843087, 2130968820, 2130969749};
    public static int OACheckboxNew_android_enabled;
    public static int OACheckboxNew_android_text = 1;
    public static int OACheckboxNew_checked = 2;
    public static int OACheckboxNew_oaCheckboxStyle = 3;

    public static int[] OAChip = {16843660};
    public static int OAChip_android_textAllCaps;

    /**
     * progress sits at 3 here but at 2 in OASliderView, although both arrays hold the same id
     * 2130969894; this is why an index works only with the array it is paired with.
     */
    public static int[] OACircleProgress = {2130968660, 2130969154, 2130969628, 2130969894, 2130970052, 2130970341};
    public static int OACircleProgress_angle;
    public static int OACircleProgress_finishedColor = 1;
    public static int OACircleProgress_max = 2;
    public static int OACircleProgress_progress = 3;
    public static int OACircleProgress_strokeWidth = 4;
    public static int OACircleProgress_unfinishedColor = 5;

    /**
     * text, the only android_ entry and the lowest id, takes 0 and moves the four banner
     * attributes to 1 through 4.
     */
    public static int[] OAContentInfoBanner = {16843087, 2130968697, 2130969265, 2130969893, 2130969950};
    public static int OAContentInfoBanner_android_text;
    public static int OAContentInfoBanner_backgroundColor = 1;
    public static int OAContentInfoBanner_infoImageSrc = 2;
    public static int OAContentInfoBanner_primaryLinkText = 3;
    public static int OAContentInfoBanner_secondaryLinkText = 4;

    /**
     * elevation is the only android_ entry here and takes 0; the switcher's own three flags fill 1
     * to 3.
     */
    public static int[] OAContentSwitcher = {16843840, 2130968790, 2130968843, 2130970388};
    public static int OAContentSwitcher_android_elevation;
    public static int OAContentSwitcher_canDeselectSelected = 1;
    public static int OAContentSwitcher_chipSpacingHorizontal = 2;
    public static int OAContentSwitcher_withHorizontalMargins = 3;

    /**
     * Shares enabled at 0 and text at 1 with the other buttons; the divider color adds a third
     * slot at 2.
     */
    public static int[] OADateTimePickerListButton = {16842766, 16843087, 2130968789};
    public static int OADateTimePickerListButton_android_enabled;
    public static int OADateTimePickerListButton_android_text = 1;
    public static int OADateTimePickerListButton_button_dividerColor = 2;

    /**
     * autoMirrored here is index 0 but names id 2130968675, not the android_autoMirrored id that
     * OAImageView holds at its 0.
     */
    public static int[] OAImageButton = {2130968675};
    public static int OAImageButton_autoMirrored;

    /**
     * Holds the platform autoMirrored at 0 and the custom autoMirroredBackground at 1, so the two
     * mirroring settings are read from separate slots.
     */
    public static int[] OAImageView = {16843754, 2130968676};
    public static int OAImageView_android_autoMirrored;
    public static int OAImageView_autoMirroredBackground = 1;

    public static int[] OALabelValueListButton = {16842766, 16843087, 2130970347, 2130970348};
    public static int OALabelValueListButton_android_enabled;
    public static int OALabelValueListButton_android_text = 1;
    public static int OALabelValueListButton_valueColor = 2;
    public static int OALabelValueListButton_valueText = 3;

    /**
     * icon is id 2130969234 at index 2, the same id and position as in OARemoteActionButton, so
     * either view reads its icon from slot 2 of its own array.
     */
    public static int[] OALargeRemoteActionButton = {16842766, 16843087, 2130969234, 2130969266};
    public static int OALargeRemoteActionButton_android_enabled;
    public static int OALargeRemoteActionButton_android_text = 1;
    public static int OALargeRemoteActionButton_icon = 2;
    public static int OALargeRemoteActionButton_infoVisible = 3;

    /**
     * Five android_ entries come first in id order, which is why enabled, clickable, checked, text
     * and maxLines take 0 to 4 out of alphabetical order; the custom entries that follow run from
     * 5 to 23, 24 ids in all.
     */
    public static int[] OAListButtonBase = {16842766, 16842981, 16843014, 16843087, 16843091, 2130968791, 2130968792, 2130968955, 2130969100, 2130969104, 2130969106, 2130969269, 2130969320, 2130969401, 2130969404, 2130969925, 2130969965, 2130969966, 2130970035, 2130970036, 2130970037, 2130970285, 2130970290, 2130970324};
    public static int OAListButtonBase_android_enabled;
    public static int OAListButtonBase_android_clickable = 1;
    /**
     * checked is 2 here but 1 in OASwitchButton, because clickable sits between enabled and
     * checked in this array only.
     */
    public static int OAListButtonBase_android_checked = 2;
    public static int OAListButtonBase_android_text = 3;
    public static int OAListButtonBase_android_maxLines = 4;
    public static int OAListButtonBase_captionText = 5;
    public static int OAListButtonBase_captionTextTint = 6;
    public static int OAListButtonBase_contentInfoBannerText = 7;
    public static int OAListButtonBase_endIconDrawableRes = 8;
    public static int OAListButtonBase_endIconTintRes = 9;
    public static int OAListButtonBase_endText = 10;
    public static int OAListButtonBase_instantToggleTransition = 11;
    public static int OAListButtonBase_labelText = 12;
    public static int OAListButtonBase_leadingItemType = 13;
    public static int OAListButtonBase_leftSectionCentered = 14;
    public static int OAListButtonBase_rightSectionCentered = 15;
    public static int OAListButtonBase_separateToggleAction = 16;
    public static int OAListButtonBase_separateToggleClickable = 17;
    public static int OAListButtonBase_startLargeImageSrc = 18;
    public static int OAListButtonBase_startSmallImageSrc = 19;
    public static int OAListButtonBase_startText = 20;
    public static int OAListButtonBase_tintableLargeIcon = 21;
    public static int OAListButtonBase_titleLinesCapEnabled = 22;
    public static int OAListButtonBase_trailingItemType = 23;

    /**
     * The three state icons and the state value take 0 to 3 in ascending id order.
     */
    public static int[] OALoadingImageStateView = {2130969038, 2130969113, 2130969436, 2130970066};
    public static int OALoadingImageStateView_disabledIcon;
    public static int OALoadingImageStateView_errorIcon = 1;
    public static int OALoadingImageStateView_loading_imageview_state = 2;
    public static int OALoadingImageStateView_successIcon = 3;

    /**
     * Button pattern again: enabled 0, text 1, then the start image at 2.
     */
    public static int[] OAMapButton = {16842766, 16843087, 2130970034};
    public static int OAMapButton_android_enabled;
    public static int OAMapButton_android_text = 1;
    public static int OAMapButton_startImageSrc = 2;

    /**
     * The two cluster settings have consecutive ids and take 0 and 1 ahead of the two corner
     * flags.
     */
    public static int[] OAMapView = {2130968888, 2130968889, 2130969831, 2130969935};
    public static int OAMapView_clusterMaxZoom;
    public static int OAMapView_clusterRadius = 1;
    public static int OAMapView_onlyTopRoundedCorners = 2;
    public static int OAMapView_roundedCorners = 3;

    /**
     * The four textPadding entries have consecutive ids 2130970247 to 2130970250, so they fill 7
     * to 10 in the order Bottom, End, Start, Top.
     */
    public static int[] OAMiniButton = {16842766, 16843087, 2130969105, 2130969239, 2130969272, 2130969276, 2130970033, 2130970247, 2130970248, 2130970249, 2130970250};
    public static int OAMiniButton_android_enabled;
    public static int OAMiniButton_android_text = 1;
    public static int OAMiniButton_endImage = 2;
    public static int OAMiniButton_iconSize = 3;
    public static int OAMiniButton_isChipStyle = 4;
    public static int OAMiniButton_isSelected = 5;
    public static int OAMiniButton_startImage = 6;
    public static int OAMiniButton_textPaddingBottom = 7;
    public static int OAMiniButton_textPaddingEnd = 8;
    public static int OAMiniButton_textPaddingStart = 9;
    public static int OAMiniButton_textPaddingTop = 10;

    /**
     * Five consecutive ids, so the notification entries take 0 to 4 in that order.
     */
    public static int[] OANotificationBanner = {2130969739, 2130969740, 2130969741, 2130969742, 2130969743};
    public static int OANotificationBanner_notificationActionImageSrc;
    public static int OANotificationBanner_notificationBackgroundColor = 1;
    public static int OANotificationBanner_notificationDescription = 2;
    public static int OANotificationBanner_notificationImageSrc = 3;
    public static int OANotificationBanner_notificationTitle = 4;

    public static int[] OAPrimaryButton = {16842766, 16843087};
    public static int OAPrimaryButton_android_enabled;
    public static int OAPrimaryButton_android_text = 1;

    /**
     * Starts with text rather than enabled, since this array has no enabled entry; code that reads
     * text at 1 as in the button arrays would get dividerEnabled here.
     */
    public static int[] OARadioButton = {16843087, 2130969043, 2130969904};
    public static int OARadioButton_android_text;
    public static int OARadioButton_dividerEnabled = 1;
    public static int OARadioButton_radioButtonSubtitle = 2;

    /**
     * Five entries: the shared enabled and text, the icon at 2 as in OALargeRemoteActionButton,
     * then the small icon and its tint at 3 and 4.
     */
    public static int[] OARemoteActionButton = {16842766, 16843087, 2130969234, 2130970000, 2130970001};
    public static int OARemoteActionButton_android_enabled;
    public static int OARemoteActionButton_android_text = 1;
    public static int OARemoteActionButton_icon = 2;
    public static int OARemoteActionButton_smallIcon = 3;
    public static int OARemoteActionButton_smallIconTint = 4;

    public static int[] OARouteInfoView = {2130969989};
    public static int OARouteInfoView_showTime;

    /**
     * The two fading-edge flags, bottom at 0 and top at 1.
     */
    public static int[] OAScrollView = {2130969919, 2130969920};
    public static int OAScrollView_requiresFadingEdgeBottom;
    public static int OAScrollView_requiresFadingEdgeTop = 1;

    /**
     * Three android_ entries, text, hint and elevation, take 0 to 2, so the one custom attribute
     * lands at 3.
     */
    public static int[] OASearchField = {16843087, 16843088, 16843840, 2130968793};
    public static int OASearchField_android_text;
    public static int OASearchField_android_hint = 1;
    public static int OASearchField_android_elevation = 2;
    public static int OASearchField_cardBackgroundColor = 3;

    public static int[] OASecondaryButton = {16842766, 16843087};
    public static int OASecondaryButton_android_enabled;
    public static int OASecondaryButton_android_text = 1;

    /**
     * The android_ padding entries take 0 to 4 in id order, padding, paddingTop, paddingBottom,
     * paddingStart, paddingEnd, so custom attributes begin at 5 and thumbTextAppearance closes at
     * 30 of 31 entries.
     */
    public static int[] OASeekBar = {16842965, 16842967, 16842969, 16843699, 16843700, 2130968713, 2130968714, 2130968716, 2130968717, 2130969040, 2130969096, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969321, 2130969636, 2130969683, 2130969686, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130970026, 2130970263, 2130970264, 2130970266, 2130970268, 2130970271};
    public static int OASeekBar_android_padding;
    public static int OASeekBar_android_paddingTop = 1;
    public static int OASeekBar_android_paddingBottom = 2;
    public static int OASeekBar_android_paddingStart = 3;
    public static int OASeekBar_android_paddingEnd = 4;
    public static int OASeekBar_barCornerRadius = 5;
    public static int OASeekBar_barHeight = 6;
    public static int OASeekBar_barMargin = 7;
    public static int OASeekBar_barPaddingHorizontal = 8;
    public static int OASeekBar_displayValues = 9;
    public static int OASeekBar_endColor = 10;
    public static int OASeekBar_labelPadding = 11;
    public static int OASeekBar_labelPaddingBottom = 12;
    public static int OASeekBar_labelPaddingEnd = 13;
    public static int OASeekBar_labelPaddingStart = 14;
    public static int OASeekBar_labelPaddingTop = 15;
    public static int OASeekBar_labelTextAppearance = 16;
    public static int OASeekBar_maxValue = 17;
    public static int OASeekBar_minMaxValueSymbol = 18;
    public static int OASeekBar_minValue = 19;
    public static int OASeekBar_seekEnabled = 20;
    public static int OASeekBar_seekFrozen = 21;
    public static int OASeekBar_seekShouldHideOnMinMax = 22;
    public static int OASeekBar_seekStep = 23;
    public static int OASeekBar_seekValue = 24;
    public static int OASeekBar_startColor = 25;
    public static int OASeekBar_thumbColoringEnabled = 26;
    public static int OASeekBar_thumbDrawable = 27;
    public static int OASeekBar_thumbOffset = 28;
    public static int OASeekBar_thumbStaticTextColor = 29;
    public static int OASeekBar_thumbTextAppearance = 30;

    /**
     * A separate array despite the OASeekBar prefix: its indices restart at 0 and must be read
     * against this array, never against OASeekBar.
     */
    public static int[] OASeekBar_WithIcons = {2130969402, 2130969403, 2130969923, 2130969924};
    public static int OASeekBar_WithIcons_leftIcon;
    public static int OASeekBar_WithIcons_leftIconBackground = 1;
    public static int OASeekBar_WithIcons_rightIcon = 2;
    public static int OASeekBar_WithIcons_rightIconBackground = 3;

    /**
     * alwaysUseParentWidth has the lowest id and takes 0; the seven mask entries have consecutive
     * ids and fill 1 to 7 before the shimmer settings at 8 to 11.
     */
    public static int[] OAShimmerMaskLayout = {2130968659, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969975, 2130969976, 2130969977, 2130969987};
    public static int OAShimmerMaskLayout_alwaysUseParentWidth;
    public static int OAShimmerMaskLayout_maskCornerRadius = 1;
    public static int OAShimmerMaskLayout_maskEndColor = 2;
    public static int OAShimmerMaskLayout_maskFadeInDuration = 3;
    public static int OAShimmerMaskLayout_maskFadeInEnabled = 4;
    public static int OAShimmerMaskLayout_maskFadeOutDuration = 5;
    public static int OAShimmerMaskLayout_maskFadeOutEnabled = 6;
    public static int OAShimmerMaskLayout_maskStartColor = 7;
    public static int OAShimmerMaskLayout_shimmerColor = 8;
    public static int OAShimmerMaskLayout_shimmerDelayInMillis = 9;
    public static int OAShimmerMaskLayout_shimmerDurationInMillis = 10;
    public static int OAShimmerMaskLayout_showShimmer = 11;

    /**
     * progress at 2 here shares its id with OACircleProgress_progress at 3; see that group.
     */
    public static int[] OASliderView = {2130968663, 2130968762, 2130969894, 2130970311};
    public static int OASliderView_animated;
    public static int OASliderView_bottomText = 1;
    public static int OASliderView_progress = 2;
    public static int OASliderView_topText = 3;

    /**
     * If an attribute whose id falls between currentStep's and labelToFormat's were added here,
     * labelToFormat, numberOfSteps and stepDescription would each move up by one, and their fields
     * would have to change with the array.
     */
    public static int[] OAStepIndicator = {2130968994, 2130969323, 2130969746, 2130970049};
    public static int OAStepIndicator_currentStep;
    public static int OAStepIndicator_labelToFormat = 1;
    public static int OAStepIndicator_numberOfSteps = 2;
    public static int OAStepIndicator_stepDescription = 3;

    /**
     * enabled and checked take 0 and 1; the custom instantTransition follows at 2.
     */
    public static int[] OASwitchButton = {16842766, 16843014, 2130969270};
    public static int OASwitchButton_android_enabled;
    public static int OASwitchButton_android_checked = 1;
    public static int OASwitchButton_instantTransition = 2;

    /**
     * One entry, the platform clickable, at 0.
     */
    public static int[] OATelemetryView = {16842981};
    public static int OATelemetryView_android_clickable;

    public static int[] OATextView = {2130969092, 2130969093};
    public static int OATextView_enableEndAction;
    public static int OATextView_endActionText = 1;

    /**
     * One entry, the platform layout_gravity, at 0.
     */
    public static int[] OAValueUnitInfo = {16842931};
    public static int OAValueUnitInfo_android_layout_gravity;

    /**
     * Same two ids in the same order as OAScrollView, so the fading-edge indices agree, though the
     * two arrays are separate objects.
     */
    public static int[] UniversalRecycler = {2130969919, 2130969920};
    public static int UniversalRecycler_requiresFadingEdgeBottom;
    public static int UniversalRecycler_requiresFadingEdgeTop = 1;
}
