package org.forgerock.android.auth.ui;

public final class R {
    private R() {}

    public static final class attr {
        public static int loadOnStartup = 2130969435;
        public static int met_accentTypeface = 2130969645;
        public static int met_autoValidate = 2130969646;
        public static int met_baseColor = 2130969647;
        public static int met_bottomTextSize = 2130969648;
        public static int met_checkCharactersCountAtBeginning = 2130969649;
        public static int met_clearButton = 2130969650;
        public static int met_errorColor = 2130969651;
        public static int met_floatingLabel = 2130969652;
        public static int met_floatingLabelAlwaysShown = 2130969653;
        public static int met_floatingLabelAnimating = 2130969654;
        public static int met_floatingLabelPadding = 2130969655;
        public static int met_floatingLabelText = 2130969656;
        public static int met_floatingLabelTextColor = 2130969657;
        public static int met_floatingLabelTextSize = 2130969658;
        public static int met_helperText = 2130969659;
        public static int met_helperTextAlwaysShown = 2130969660;
        public static int met_helperTextColor = 2130969661;
        public static int met_hideUnderline = 2130969662;
        public static int met_iconLeft = 2130969663;
        public static int met_iconPadding = 2130969664;
        public static int met_iconRight = 2130969665;
        public static int met_maxCharacters = 2130969666;
        public static int met_minBottomTextLines = 2130969667;
        public static int met_minCharacters = 2130969668;
        public static int met_primaryColor = 2130969669;
        public static int met_singleLineEllipsis = 2130969670;
        public static int met_textColor = 2130969671;
        public static int met_textColorHint = 2130969672;
        public static int met_typeface = 2130969673;
        public static int met_underlineColor = 2130969674;
        public static int met_validateOnFocusLost = 2130969675;

        private attr() {}
    }

    public static final class color {
        public static int Black = 2131099648;
        public static int Green = 2131099649;
        public static int White = 2131099679;
        public static int fr_activation_code_without = 2131099839;
        public static int fr_bg_toolbar = 2131099840;
        public static int fr_black = 2131099841;
        public static int fr_button_back_color_disable = 2131099842;
        public static int fr_button_back_color_enable = 2131099843;
        public static int fr_button_enable_click = 2131099844;
        public static int fr_cardaction_tint = 2131099845;
        public static int fr_primary = 2131099846;
        public static int fr_silver = 2131099847;
        public static int fr_social_facebook = 2131099848;
        public static int fr_text_black = 2131099849;
        public static int fr_text_white = 2131099850;
        public static int fr_toolbar_title_color = 2131099851;

        private color() {}
    }

    public static final class dimen {
        public static int bottom_ellipsis_height = 2131165274;
        public static int bottom_text_line_spacing = 2131165276;
        public static int default_padding_top = 2131165310;
        public static int fr_dp_10 = 2131165512;
        public static int fr_dp_14 = 2131165513;
        public static int fr_dp_15 = 2131165514;
        public static int fr_dp_16 = 2131165515;
        public static int fr_dp_18 = 2131165516;
        public static int fr_dp_19 = 2131165517;
        public static int fr_dp_20 = 2131165518;
        public static int fr_dp_22 = 2131165519;
        public static int fr_dp_24 = 2131165520;
        public static int fr_dp_25 = 2131165521;
        public static int fr_dp_30 = 2131165522;
        public static int fr_dp_38 = 2131165523;
        public static int fr_dp_4 = 2131165524;
        public static int fr_dp_40 = 2131165525;
        public static int fr_dp_42 = 2131165526;
        public static int fr_dp_50 = 2131165527;
        public static int fr_dp_52 = 2131165528;
        public static int fr_dp_60 = 2131165529;
        public static int fr_dp_70 = 2131165530;
        public static int fr_sp_14 = 2131165531;
        public static int fr_sp_16 = 2131165532;
        public static int fr_sp_24 = 2131165533;
        public static int inner_components_spacing = 2131165542;

        private dimen() {}
    }

    public static final class drawable {
        public static int fr_menu_back = 2131230898;
        public static int ic_arrow_down = 2131230908;
        public static int ic_cardaction_hide = 2131230921;
        public static int ic_cardaction_unhide = 2131230922;
        public static int ic_cover = 2131230929;
        public static int ic_facebook_button = 2131230939;
        public static int ic_fr_apple_logo = 2131230945;
        public static int ic_fr_back = 2131230946;
        public static int ic_fr_facebook_logo = 2131230947;
        public static int ic_fr_google_logo = 2131230948;
        public static int ic_google_button = 2131230950;
        public static int shape_fr_google_back = 2131231489;
        public static int toolbar_dropshadow = 2131231502;

        private drawable() {}
    }

    public static final class id {
        public static int FR_web_progressbar = 2131361832;
        public static int FR_webview = 2131361833;
        public static int btApple = 2131362483;
        public static int btBackToLogin = 2131362484;
        public static int btCodeSignIn = 2131362485;
        public static int btContinue = 2131362486;
        public static int btFacebook = 2131362487;
        public static int btGoogle = 2131362488;
        public static int btRegister = 2131362489;
        public static int btSignIn = 2131362490;
        public static int btUpdatePassword = 2131362491;
        public static int countrySpinner = 2131362636;
        public static int etCode = 2131362857;
        public static int etCountryCode = 2131362858;
        public static int etEmail = 2131362859;
        public static int etFirstName = 2131362860;
        public static int etMobileNumber = 2131362861;
        public static int etName = 2131362862;
        public static int etPassword = 2131362863;
        public static int etPhone = 2131362864;
        public static int highlight = 2131363000;
        public static int include = 2131363031;
        public static int ivActivation = 2131363088;
        public static int ivBack = 2131363089;
        public static int ivFacebook = 2131363090;
        public static int ivGoogle = 2131363091;
        public static int ivVisible = 2131363092;
        public static int languageSpinner = 2131363129;
        public static int layout_cover_image = 2131363135;
        public static int llSignInSection = 2131363176;
        public static int loginFragment = 2131363194;
        public static int mfaCheckbox = 2131363309;
        public static int none = 2131363473;
        public static int normal = 2131363474;
        public static int privacy_policy_txt = 2131363572;
        public static int rvRegisterType = 2131363798;
        public static int swipeRefreshLayout = 2131364028;
        public static int terms_and_conditions_txt = 2131364058;
        public static int tvAccessTitle = 2131364183;
        public static int tvCreateHint = 2131364186;
        public static int tvCreateTitle = 2131364187;
        public static int tvDetail = 2131364188;
        public static int tvEnterPassword = 2131364189;
        public static int tvExistingName = 2131364190;
        public static int tvExistingTitle = 2131364191;
        public static int tvHint = 2131364192;
        public static int tvHintDetail = 2131364193;
        public static int tvInputPassword = 2131364194;
        public static int tvLexusReset = 2131364195;
        public static int tvLockedDue = 2131364196;
        public static int tvLoginNote = 2131364197;
        public static int tvMissingTitle = 2131364198;
        public static int tvNameDetail = 2131364199;
        public static int tvPasswordTitle = 2131364200;
        public static int tvRegister = 2131364201;
        public static int tvRegisterBottomHint = 2131364202;
        public static int tvRegisterBottomSignIn = 2131364203;
        public static int tvRegisterHint = 2131364204;
        public static int tvRegisterTitle = 2131364205;
        public static int tvReset = 2131364206;
        public static int tvResetHint = 2131364207;
        public static int tvResetPassword = 2131364208;
        public static int tvResetTitle = 2131364209;
        public static int tvReturnLogin = 2131364210;
        public static int tvTitle = 2131364211;
        public static int tvWelcomeTitle = 2131364212;
        public static int tvWithoutHint = 2131364213;
        public static int webContainer = 2131364509;

        private id() {}
    }

    public static final class layout {
        public static int activity_fr_main = 2131558445;
        public static int content_fr_main = 2131558513;
        public static int fragment_account_unlock = 2131558549;
        public static int fragment_activation_code = 2131558550;
        public static int fragment_existing_account = 2131558580;
        public static int fragment_fr_main = 2131558586;
        public static int fragment_input_password = 2131558592;
        public static int fragment_input_username = 2131558593;
        public static int fragment_mfa_otp = 2131558597;
        public static int fragment_missing_info = 2131558598;
        public static int fragment_register_account = 2131558619;
        public static int fragment_social_link = 2131558627;
        public static int fragment_social_redirect = 2131558628;
        public static int fragment_update_password = 2131558635;
        public static int item_register_common_type = 2131558758;
        public static int item_register_country_selector_type = 2131558759;
        public static int item_register_mobile_type = 2131558760;
        public static int item_register_password_type = 2131558761;
        public static int layout_fr_cover_image = 2131558841;

        private layout() {}
    }

    public static final class string {
        public static int fr_contact_phone_no = 2132019393;
        public static int fr_exising_label_accountsignintips = 2132019394;
        public static int fr_exising_label_signintips = 2132019395;
        public static int fr_existing_label_existingaccount = 2132019396;
        public static int fr_login_button_register = 2132019397;
        public static int fr_login_button_requestanewcode = 2132019398;
        public static int fr_login_button_resetit = 2132019399;
        public static int fr_login_button_returnToLoginPage = 2132019400;
        public static int fr_login_button_signinwithpassword = 2132019401;
        public static int fr_login_button_signup = 2132019402;
        public static int fr_login_button_verifyaccount = 2132019403;
        public static int fr_login_errorstring_activatincodeerror = 2132019404;
        public static int fr_login_errorstring_emailpassworderror = 2132019405;
        public static int fr_login_label_access = 2132019406;
        public static int fr_login_label_authenticationincorrect = 2132019407;
        public static int fr_login_label_dontrememberyourpassword = 2132019408;
        public static int fr_login_label_haventreceivedthecode = 2132019409;
        public static int fr_login_label_pleaseenteritbelow = 2132019410;
        public static int fr_login_label_temporaryactivationcode = 2132019411;
        public static int fr_login_laebl_temporaryactivationcodetips = 2132019412;
        public static int fr_login_textfield_activationcode = 2132019413;
        public static int fr_login_textfield_password = 2132019414;
        public static int fr_login_tips_title = 2132019415;
        public static int fr_login_tips_value = 2132019416;
        public static int fr_mfa_dialog_message = 2132019417;
        public static int fr_mfa_remember_device = 2132019418;
        public static int fr_privacy_url = 2132019419;
        public static int fr_register_button_apple = 2132019420;
        public static int fr_register_button_facebook = 2132019421;
        public static int fr_register_button_google = 2132019422;
        public static int fr_register_button_signin = 2132019423;
        public static int fr_register_label_bottomtips = 2132019424;
        public static int fr_register_label_bottomtipslegalterms = 2132019425;
        public static int fr_reset_label_emailtemporaryactivationcode = 2132019426;
        public static int fr_social_link_label_tips = 2132019427;
        public static int fr_terms_url = 2132019428;
        public static int fr_verify_label_verifyyouraccount = 2132019429;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132082698;
        public static int FRAppTheme = 2132082998;
        public static int FRAppTheme_Light = 2132082999;
        public static int FRFontBold = 2132083000;
        public static int FRFontBoldChangeBook = 2132083001;
        public static int FRFontBoldChangeRegular = 2132083002;
        public static int FRFontChangeBook = 2132083003;
        public static int FR_CustomAlertDialogStyle = 2132083004;
        public static int FR_progress_dialog_theme = 2132083005;
        public static int Widget_Toyota_Toolbar = 2132084053;

        private style() {}
    }

    public static final class styleable {
        public static int FRMainFragment_loadOnStartup;
        public static int MaterialEditText_met_accentTypeface;
        public static int MaterialEditText_met_autoValidate = 1;
        public static int MaterialEditText_met_baseColor = 2;
        public static int MaterialEditText_met_bottomTextSize = 3;
        public static int MaterialEditText_met_checkCharactersCountAtBeginning = 4;
        public static int MaterialEditText_met_clearButton = 5;
        public static int MaterialEditText_met_errorColor = 6;
        public static int MaterialEditText_met_floatingLabel = 7;
        public static int MaterialEditText_met_floatingLabelAlwaysShown = 8;
        public static int MaterialEditText_met_floatingLabelAnimating = 9;
        public static int MaterialEditText_met_floatingLabelPadding = 10;
        public static int MaterialEditText_met_floatingLabelText = 11;
        public static int MaterialEditText_met_floatingLabelTextColor = 12;
        public static int MaterialEditText_met_floatingLabelTextSize = 13;
        public static int MaterialEditText_met_helperText = 14;
        public static int MaterialEditText_met_helperTextAlwaysShown = 15;
        public static int MaterialEditText_met_helperTextColor = 16;
        public static int MaterialEditText_met_hideUnderline = 17;
        public static int MaterialEditText_met_iconLeft = 18;
        public static int MaterialEditText_met_iconPadding = 19;
        public static int MaterialEditText_met_iconRight = 20;
        public static int MaterialEditText_met_maxCharacters = 21;
        public static int MaterialEditText_met_minBottomTextLines = 22;
        public static int MaterialEditText_met_minCharacters = 23;
        public static int MaterialEditText_met_primaryColor = 24;
        public static int MaterialEditText_met_singleLineEllipsis = 25;
        public static int MaterialEditText_met_textColor = 26;
        public static int MaterialEditText_met_textColorHint = 27;
        public static int MaterialEditText_met_typeface = 28;
        public static int MaterialEditText_met_underlineColor = 29;
        public static int MaterialEditText_met_validateOnFocusLost = 30;
        public static int[] FRMainFragment = {2130969435};
        public static int[] MaterialEditText = {2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650,
                2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658,
                2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666,
                2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674,
                2130969675};

        private styleable() {}
    }

    public static final class xml {
        public static int provider_paths = 2132213773;

        private xml() {}
    }
}
