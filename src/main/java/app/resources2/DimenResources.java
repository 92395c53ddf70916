/*
 * Holds int identifiers as public static fields, declared in name order and grouped by prefix. No
 * method reads, checks or derives them, so each value is exactly the literal written beside it.
 * The fields are static but not final, so they are not compile-time constants: they cannot serve
 * as switch case labels or annotation values, and an assignment from any code changes the value
 * every later reader sees. The number inside a name is not the field's value: dimen_100 holds
 * 2131165362, not 100.
 */
package app.resources2;

public final class DimenResources {
    /**
     * constraint_0_dp holds 2131165296 and the next field, dimen_0, holds 2131165359. Neighbouring
     * fields can be far apart, so no identifier can be reached by adding an offset to another.
     */
    public static int constraint_0_dp = 2131165296;
    /**
     * Names sort as text, not as numbers, so dimen_10 comes before dimen_100, and dimen_2 comes
     * after dimen_196. The values follow that text order: dimen_10 is 2131165361 and dimen_100 is
     * 2131165362.
     */
    public static int dimen_0 = 2131165359;
    public static int dimen_1 = 2131165360;
    public static int dimen_10 = 2131165361;
    public static int dimen_100 = 2131165362;
    public static int dimen_102 = 2131165363;
    public static int dimen_104 = 2131165364;
    public static int dimen_108 = 2131165365;
    public static int dimen_11 = 2131165366;
    public static int dimen_110 = 2131165367;
    public static int dimen_112 = 2131165368;
    public static int dimen_12 = 2131165369;
    public static int dimen_120 = 2131165370;
    public static int dimen_124 = 2131165371;
    public static int dimen_128 = 2131165372;
    public static int dimen_13 = 2131165373;
    public static int dimen_132 = 2131165374;
    public static int dimen_136 = 2131165375;
    public static int dimen_14 = 2131165376;
    public static int dimen_141 = 2131165377;
    public static int dimen_143 = 2131165378;
    public static int dimen_144 = 2131165379;
    public static int dimen_15 = 2131165380;
    public static int dimen_150 = 2131165381;
    public static int dimen_152 = 2131165382;
    public static int dimen_157 = 2131165383;
    public static int dimen_16 = 2131165384;
    public static int dimen_160 = 2131165385;
    public static int dimen_162 = 2131165386;
    public static int dimen_165 = 2131165387;
    public static int dimen_168 = 2131165388;
    public static int dimen_17 = 2131165389;
    public static int dimen_170 = 2131165390;
    public static int dimen_174 = 2131165391;
    public static int dimen_18 = 2131165392;
    public static int dimen_180 = 2131165393;
    public static int dimen_182 = 2131165394;
    public static int dimen_19 = 2131165395;
    public static int dimen_190 = 2131165396;
    public static int dimen_192 = 2131165397;
    public static int dimen_196 = 2131165398;
    public static int dimen_2 = 2131165399;
    public static int dimen_20 = 2131165400;
    public static int dimen_200 = 2131165401;
    public static int dimen_212 = 2131165402;
    public static int dimen_215 = 2131165403;
    public static int dimen_22 = 2131165404;
    public static int dimen_220 = 2131165405;
    public static int dimen_230 = 2131165406;
    public static int dimen_235 = 2131165407;
    public static int dimen_236 = 2131165408;
    public static int dimen_24 = 2131165409;
    public static int dimen_240 = 2131165410;
    public static int dimen_242 = 2131165411;
    public static int dimen_246 = 2131165412;
    public static int dimen_25 = 2131165413;
    public static int dimen_250 = 2131165414;
    public static int dimen_26 = 2131165415;
    public static int dimen_262 = 2131165416;
    public static int dimen_274 = 2131165417;
    public static int dimen_28 = 2131165418;
    public static int dimen_280 = 2131165419;
    public static int dimen_29 = 2131165420;
    public static int dimen_294 = 2131165421;
    /**
     * dimen_2_5 sorts after dimen_294 because the underscore character ranks above every digit.
     * Its value, 2131165422, is one more than dimen_294.
     */
    public static int dimen_2_5 = 2131165422;
    public static int dimen_3 = 2131165423;
    public static int dimen_30 = 2131165424;
    public static int dimen_300 = 2131165425;
    public static int dimen_305 = 2131165426;
    public static int dimen_312 = 2131165427;
    public static int dimen_316 = 2131165428;
    public static int dimen_32 = 2131165429;
    public static int dimen_320 = 2131165430;
    public static int dimen_328 = 2131165431;
    public static int dimen_33 = 2131165432;
    public static int dimen_336 = 2131165433;
    public static int dimen_34 = 2131165434;
    public static int dimen_340 = 2131165435;
    public static int dimen_344 = 2131165436;
    public static int dimen_35 = 2131165437;
    public static int dimen_36 = 2131165438;
    public static int dimen_362 = 2131165439;
    public static int dimen_368 = 2131165440;
    public static int dimen_375 = 2131165441;
    public static int dimen_38 = 2131165442;
    public static int dimen_380 = 2131165443;
    public static int dimen_4 = 2131165444;
    public static int dimen_40 = 2131165445;
    public static int dimen_41 = 2131165446;
    public static int dimen_42 = 2131165447;
    public static int dimen_43 = 2131165448;
    public static int dimen_44 = 2131165449;
    public static int dimen_46 = 2131165450;
    public static int dimen_48 = 2131165451;
    public static int dimen_5 = 2131165452;
    public static int dimen_50 = 2131165453;
    public static int dimen_52 = 2131165454;
    public static int dimen_53 = 2131165455;
    public static int dimen_54 = 2131165456;
    public static int dimen_55 = 2131165457;
    public static int dimen_56 = 2131165458;
    public static int dimen_57 = 2131165459;
    public static int dimen_58 = 2131165460;
    public static int dimen_59 = 2131165461;
    public static int dimen_6 = 2131165462;
    public static int dimen_60 = 2131165463;
    public static int dimen_62 = 2131165464;
    public static int dimen_64 = 2131165465;
    public static int dimen_65 = 2131165466;
    public static int dimen_66 = 2131165467;
    public static int dimen_67 = 2131165468;
    public static int dimen_68 = 2131165469;
    public static int dimen_7 = 2131165470;
    public static int dimen_70 = 2131165471;
    public static int dimen_72 = 2131165472;
    public static int dimen_73 = 2131165473;
    public static int dimen_74 = 2131165474;
    public static int dimen_76 = 2131165475;
    public static int dimen_78 = 2131165476;
    public static int dimen_8 = 2131165477;
    public static int dimen_80 = 2131165478;
    public static int dimen_84 = 2131165479;
    public static int dimen_86 = 2131165480;
    public static int dimen_88 = 2131165481;
    public static int dimen_9 = 2131165482;
    public static int dimen_90 = 2131165483;
    public static int dimen_92 = 2131165484;
    public static int dimen_93 = 2131165485;
    public static int dimen_94 = 2131165486;
    /**
     * The 129 fields from dimen_0 at 2131165359 to dimen_96 at 2131165487 rise by one each. The
     * run breaks after this line, where dimen_98 holds 2131165489.
     */
    public static int dimen_96 = 2131165487;
    public static int dimen_98 = 2131165489;
    public static int dimen_99 = 2131165490;
    /**
     * dimen_minus_12 sorts last in its group because a letter ranks above every digit. Its value,
     * 2131165491, follows dimen_99 at 2131165490.
     */
    public static int dimen_minus_12 = 2131165491;
    /**
     * The margin fields start at 2131165727, far above dimen_minus_12, and rise in name order with
     * several skips. Single skips include margin_14_dp at 2131165731 followed by margin_150_dp at
     * 2131165733. Wider ones include margin_180_dp at 2131165736 followed by margin_1_dp at
     * 2131165739.
     */
    public static int margin_100_dp = 2131165727;
    public static int margin_10_dp = 2131165728;
    public static int margin_120_dp = 2131165729;
    public static int margin_12_dp = 2131165730;
    public static int margin_14_dp = 2131165731;
    public static int margin_150_dp = 2131165733;
    public static int margin_15_dp = 2131165734;
    public static int margin_16_dp = 2131165735;
    public static int margin_180_dp = 2131165736;
    /**
     * margin_1_dp follows margin_180_dp because the underscore after the 1 ranks above the digit
     * 8.
     */
    public static int margin_1_dp = 2131165739;
    public static int margin_20_dp = 2131165740;
    public static int margin_24_dp = 2131165742;
    public static int margin_25_dp = 2131165744;
    public static int margin_300_dp = 2131165746;
    public static int margin_30_dp = 2131165747;
    public static int margin_32_dp = 2131165748;
    public static int margin_400_dp = 2131165750;
    public static int margin_40_dp = 2131165751;
    public static int margin_45_dp = 2131165752;
    public static int margin_4_dp = 2131165754;
    public static int margin_52_dp = 2131165756;
    public static int margin_55_dp = 2131165758;
    public static int margin_60_dp = 2131165761;
    public static int margin_6_dp = 2131165762;
    public static int margin_75_dp = 2131165763;
    public static int margin_8_dp = 2131165764;
    public static int margin_90_dp = 2131165766;
    /**
     * The mdtp fields rise in name order from 2131165885, with skips such as mdtp_day_number_size
     * at 2131165906 followed by mdtp_done_button_height at 2131165908.
     */
    public static int mdtp_ampm_label_size = 2131165885;
    public static int mdtp_ampm_left_padding = 2131165886;
    public static int mdtp_date_picker_component_width = 2131165887;
    /**
     * Fields ending in _v2 are separate identifiers with their own values.
     * mdtp_date_picker_component_width holds 2131165887 and its _v2 form holds 2131165888, and
     * neither is derived from the other.
     */
    public static int mdtp_date_picker_component_width_v2 = 2131165888;
    public static int mdtp_date_picker_header_height = 2131165889;
    public static int mdtp_date_picker_header_text_size = 2131165890;
    public static int mdtp_date_picker_header_width = 2131165891;
    public static int mdtp_date_picker_title_height = 2131165892;
    public static int mdtp_date_picker_title_padding = 2131165893;
    public static int mdtp_date_picker_view_animator_height = 2131165894;
    public static int mdtp_date_picker_view_animator_height_v2 = 2131165895;
    public static int mdtp_date_picker_view_animator_month_header_margin_v2 = 2131165896;
    public static int mdtp_date_picker_view_animator_padding = 2131165897;
    public static int mdtp_date_picker_view_animator_padding_bottom_v2 = 2131165898;
    public static int mdtp_date_picker_view_animator_padding_v2 = 2131165899;
    public static int mdtp_datepicker_selection_text_size = 2131165900;
    public static int mdtp_datepicker_year_selection_text_size = 2131165901;
    public static int mdtp_day_highlight_circle_margin = 2131165902;
    public static int mdtp_day_highlight_circle_radius = 2131165903;
    public static int mdtp_day_number_select_circle_radius = 2131165904;
    public static int mdtp_day_number_select_circle_radius_v2 = 2131165905;
    public static int mdtp_day_number_size = 2131165906;
    public static int mdtp_done_button_height = 2131165908;
    public static int mdtp_done_label_size = 2131165909;
    public static int mdtp_extra_time_label_margin = 2131165910;
    public static int mdtp_footer_height = 2131165911;
    public static int mdtp_header_height = 2131165912;
    public static int mdtp_material_button_height = 2131165914;
    public static int mdtp_material_button_minwidth = 2131165915;
    public static int mdtp_material_button_textpadding_horizontal = 2131165916;
    public static int mdtp_material_button_textsize = 2131165917;
    public static int mdtp_minimum_margin_sides = 2131165918;
    public static int mdtp_minimum_margin_top_bottom = 2131165919;
    public static int mdtp_month_day_label_text_size = 2131165920;
    public static int mdtp_month_label_size = 2131165921;
    public static int mdtp_month_list_item_header_height = 2131165922;
    public static int mdtp_month_list_item_header_height_v2 = 2131165923;
    /**
     * mdtp_month_select_circle_radius holds 2131165926, three above
     * mdtp_month_list_item_header_height_v2 at 2131165923. This is the widest step inside the mdtp
     * group.
     */
    public static int mdtp_month_select_circle_radius = 2131165926;
    public static int mdtp_picker_dimen = 2131165927;
    public static int mdtp_selected_calendar_layout_height = 2131165928;
    public static int mdtp_selected_date_day_size = 2131165929;
    public static int mdtp_selected_date_height = 2131165930;
    public static int mdtp_selected_date_month_size = 2131165931;
    public static int mdtp_selected_date_year_size = 2131165932;
    public static int mdtp_separator_padding = 2131165933;
    public static int mdtp_time_label_shift = 2131165935;
    public static int mdtp_time_label_size = 2131165936;
    public static int mdtp_time_label_subscript_size = 2131165937;
    public static int mdtp_time_picker_header_text_size = 2131165938;
    public static int mdtp_time_picker_height = 2131165939;
    public static int mdtp_year_label_height = 2131165940;
    public static int mdtp_year_label_text_size = 2131165941;
    /**
     * my_destinations_circle_button_size, at 2131166138, sits between the mdtp group, which ends
     * at 2131165941, and the oa group, which starts at 2131166159.
     */
    public static int my_destinations_circle_button_size = 2131166138;
    /**
     * The oa fields climb by one from 2131166159 to 2131166208. The only exception is the step
     * from oa_large_margin at 2131166171 to oa_large_spinner at 2131166173.
     */
    public static int oa_card_view_corner_radius = 2131166159;
    public static int oa_chart_average_bg_radius = 2131166160;
    public static int oa_chart_bar_radius = 2131166161;
    public static int oa_default_corner_radius = 2131166162;
    public static int oa_default_image_corner_radius = 2131166163;
    public static int oa_elevation = 2131166164;
    public static int oa_ev_text_padding = 2131166165;
    public static int oa_footnote_shift = 2131166166;
    public static int oa_garage_vehicle_height = 2131166167;
    public static int oa_garage_vehicle_width = 2131166168;
    public static int oa_item_size = 2131166169;
    public static int oa_large_item_size = 2131166170;
    public static int oa_large_margin = 2131166171;
    public static int oa_large_spinner = 2131166173;
    public static int oa_login_logo_margin = 2131166174;
    public static int oa_margin = 2131166175;
    public static int oa_margin_half = 2131166176;
    /**
     * oa_margin_minus_half holds the positive value 2131166177, like every other field. The minus
     * in its name has no effect on the stored number, and the same holds for dimen_minus_12.
     */
    public static int oa_margin_minus_half = 2131166177;
    public static int oa_medium_item_size = 2131166178;
    public static int oa_medium_margin = 2131166179;
    public static int oa_progress_radius = 2131166180;
    public static int oa_range_item_height = 2131166181;
    public static int oa_scale_min_horizontal_padding = 2131166182;
    public static int oa_scrollview_fading_edge_length = 2131166183;
    public static int oa_search_field_corner_radius = 2131166184;
    public static int oa_severity_frame_corner_radius = 2131166185;
    public static int oa_small_margin = 2131166186;
    public static int oa_small_margin_half = 2131166187;
    public static int oa_step_indicator_bar_radius = 2131166188;
    public static int oa_text_size_12 = 2131166189;
    public static int oa_text_size_14 = 2131166190;
    /**
     * oa_text_size_14_no_scalable is its own identifier, 2131166191, one above oa_text_size_14.
     * Nothing here ties the two together.
     */
    public static int oa_text_size_14_no_scalable = 2131166191;
    public static int oa_text_size_16 = 2131166192;
    public static int oa_text_size_16_no_scalable = 2131166193;
    public static int oa_text_size_18 = 2131166194;
    public static int oa_text_size_20 = 2131166195;
    public static int oa_text_size_24 = 2131166196;
    public static int oa_text_size_30 = 2131166197;
    public static int oa_text_size_38 = 2131166198;
    public static int oa_text_size_64 = 2131166199;
    public static int oa_text_size_72 = 2131166200;
    public static int oa_xlarge_item_size = 2131166201;
    public static int oa_xlarge_margin = 2131166202;
    /**
     * oa_xlarge_margin_half, at 2131166203, is a separate value from oa_xlarge_margin at
     * 2131166202. Nothing here computes one from the other.
     */
    public static int oa_xlarge_margin_half = 2131166203;
    public static int oa_xxlarge_item_size = 2131166204;
    public static int oa_xxlarge_margin = 2131166205;
    public static int oa_xxxlarge_item_size = 2131166206;
    public static int oa_xxxlarge_margin = 2131166207;
    public static int oa_xxxxlarge_item_size = 2131166208;
    /**
     * pickerview_textsize, ratingbar_max_height and ratingbar_min_height hold 2131166221 to
     * 2131166223 in a row. The value then jumps to 2131166246 for size_32_dp.
     */
    public static int pickerview_textsize = 2131166221;
    public static int ratingbar_max_height = 2131166222;
    public static int ratingbar_min_height = 2131166223;
    public static int size_32_dp = 2131166246;
    public static int space_1x = 2131166252;
    /**
     * step_indicator_spacing holds 2131166314, which is larger than all five text_ fields declared
     * after it; those start at 2131166287. At this point declaration order does not give value
     * order, so code must not assume the values rise through the file.
     */
    public static int step_indicator_spacing = 2131166314;
    /**
     * The text_ fields step by one or two: text_12_sp is 2131166287, text_14_sp is 2131166288,
     * text_16_sp is 2131166290, text_18_sp is 2131166292 and text_1_sp is 2131166294.
     */
    public static int text_12_sp = 2131166287;
    public static int text_14_sp = 2131166288;
    public static int text_16_sp = 2131166290;
    public static int text_18_sp = 2131166292;
    public static int text_1_sp = 2131166294;
}
