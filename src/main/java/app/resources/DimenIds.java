/*
 * Lists dimension resource ids as mutable public static int fields in case-sensitive character
 * order of name, with ids rising down the list. Numbers inside names are sorted as text, not by
 * value. A field holds only an int id, not a size.
 */
package app.resources;

/**
 * Ids of the dimen resources.
 */
public final class DimenIds {

    /**
     * activity_horizontal_margin, 2131165266, is the smallest id here.
     */
    public static int activity_horizontal_margin = 2131165266;
    public static int activity_vertical_margin = 2131165267;
    public static int bottom_sheet_elevation = 2131165275;
    public static int button_radius = 2131165279;
    public static int checkmark_dimension = 2131165283;
    /**
     * The three collision_card_height ids run from 2131165285 to 2131165287, in the name order
     * large, medium, small.
     */
    public static int collision_card_height_large = 2131165285;
    public static int collision_card_height_medium = 2131165286;
    public static int collision_card_height_small = 2131165287;
    public static int dashboard_divider_height = 2131165297;
    public static int dashboard_divider_width = 2131165298;
    public static int default_button_height = 2131165300;
    public static int default_elevation = 2131165302;
    /**
     * default_margin comes before default_margin_end and default_margin_small because a name that
     * is a prefix of another sorts first.
     */
    public static int default_margin = 2131165303;
    public static int default_margin_end = 2131165304;
    public static int default_margin_small = 2131165305;
    public static int default_padding = 2131165307;
    public static int default_padding_large = 2131165308;
    public static int default_padding_small = 2131165309;
    /**
     * dimen_96dp jumps 179, from default_padding_small's 2131165309 to 2131165488.
     */
    public static int dimen_96dp = 2131165488;
    /**
     * Spelled-out sizes sort by their letters, so eight_dp, eighteen_dp and eleven_dp get
     * 2131165494, 2131165495 and 2131165499 whatever number the words name.
     */
    public static int eight_dp = 2131165494;
    public static int eighteen_dp = 2131165495;
    public static int elevation = 2131165496;
    public static int elevation_4_dp = 2131165497;
    public static int elevation_6_dp = 2131165498;
    public static int eleven_dp = 2131165499;
    public static int fifteen_dp = 2131165503;
    public static int fiftysix_dp = 2131165504;
    public static int fingerprint_margin = 2131165506;
    public static int fingerprint_margin_horizontal = 2131165507;
    public static int five_dp = 2131165508;
    public static int four_dp = 2131165509;
    public static int fourteen_dp = 2131165510;
    public static int fourtyeight_dp = 2131165511;
    public static int height_1dp = 2131165534;
    public static int lexus_login_icon_height = 2131165546;
    public static int lexus_login_icon_width = 2131165547;
    public static int lineSpace_big = 2131165548;
    public static int lineSpace_standard = 2131165549;
    public static int margin_14dp = 2131165732;
    /**
     * margin_18_dp, at 2131165737, comes before margin_18dp, at 2131165738, because underscore
     * sorts before d. The two names are distinct fields with distinct ids.
     */
    public static int margin_18_dp = 2131165737;
    public static int margin_18dp = 2131165738;
    public static int margin_22dp = 2131165741;
    public static int margin_24dp = 2131165743;
    /**
     * margin_2_dp follows margin_24dp because 4 sorts before underscore, so digits in names are
     * ordered character by character.
     */
    public static int margin_2_dp = 2131165745;
    public static int margin_34dp = 2131165749;
    public static int margin_48_dp = 2131165753;
    public static int margin_50dp = 2131165755;
    public static int margin_54dp = 2131165757;
    public static int margin_56dp = 2131165759;
    /**
     * margin_5_dp comes after margin_56dp for the same reason and takes 2131165760.
     */
    public static int margin_5_dp = 2131165760;
    public static int margin_left_common = 2131165767;
    public static int margin_top_common = 2131165768;
    /**
     * nine_dp jumps 371, from margin_top_common's 2131165768 to 2131166139.
     */
    public static int nine_dp = 2131166139;
    public static int nineteen_dp = 2131166140;
    public static int ninetysix_dp = 2131166141;
    public static int one_dp = 2131166209;
    public static int oneninetytwo_dp = 2131166215;
    public static int onetwentyeight_dp = 2131166216;
    public static int padding_12dp = 2131166219;
    public static int padding_8dp = 2131166220;
    public static int remove_21mm_vehicle_margin_bottom = 2131166224;
    public static int remove_21mm_vehicle_margin_start_end = 2131166225;
    public static int remove_21mm_vehicle_margin_top = 2131166226;
    public static int remove_vehicle_button_padding_start_end = 2131166227;
    public static int remove_vehicle_button_padding_top_bottom = 2131166228;
    public static int remove_vehicle_height = 2131166229;
    public static int remove_vehicle_margin = 2131166230;
    public static int scroll_view_fading_edge_length = 2131166232;
    public static int separator_height = 2131166233;
    public static int seven_dp = 2131166234;
    public static int seventeen_dp = 2131166235;
    public static int six_dp = 2131166236;
    public static int sixteen_dp = 2131166237;
    public static int sixtyfour_dp = 2131166238;
    public static int size_100dp = 2131166239;
    public static int size_102dp = 2131166240;
    public static int size_110dp = 2131166241;
    public static int size_184dp = 2131166242;
    /**
     * size_1dp, 2131166243, follows size_184dp because 8 sorts before d; in the same way size_2dp
     * follows size_250dp.
     */
    public static int size_1dp = 2131166243;
    public static int size_250dp = 2131166244;
    public static int size_2dp = 2131166245;
    public static int size_40dp = 2131166247;
    public static int size_55dp = 2131166249;
    public static int space_100_dp = 2131166251;
    public static int space_20_dp = 2131166253;
    public static int space_30_dp = 2131166254;
    public static int space_32_dp = 2131166255;
    public static int space_48_dp = 2131166256;
    public static int standard_tvTitle_padding = 2131166264;
    /**
     * standard_tvTitle_padding comes before standard_tv_padding because capital T sorts before
     * underscore.
     */
    public static int standard_tv_padding = 2131166265;
    public static int submit_feedback_success_image_size = 2131166267;
    public static int swipe_layout_padding = 2131166272;
    public static int ten_dp = 2131166273;
    /**
     * The four text_ ids, 2131166289 to 2131166295, step by two.
     */
    public static int text_14sp = 2131166289;
    public static int text_16sp = 2131166291;
    public static int text_18sp = 2131166293;
    public static int text_24sp = 2131166295;
    public static int thirteen_dp = 2131166296;
    public static int thirtysix_dp = 2131166297;
    public static int thirtytwo_dp = 2131166298;
    public static int three_dp = 2131166299;
    public static int twelve_dp = 2131166308;
    public static int twenty_dp = 2131166309;
    public static int twentyfour_dp = 2131166310;
    public static int two_dp = 2131166311;
    public static int twofiftysix_dp = 2131166312;
    /**
     * view_width_270_dp, 2131166313, is the largest id in the class.
     */
    public static int view_width_270_dp = 2131166313;
}
