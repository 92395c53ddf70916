package app.resources3;

/*
 * Public static int constants that give the resource IDs of UI strings, such as vehicle
 * verification, VHR warnings, vehicle order steps and general labels.
 */
public final class StringResourceIds {
    /**
     * Each value here is one more than the value above it. The IDs run from 2132021163 here to
     * 2132021497 at the end, which is 335 IDs with no gaps, and the names are in alphabetical
     * order. Adding, removing or renaming an entry shifts every value after it, and each value
     * must still match the resource it identifies.
     */
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_countdown_description = 2132021163;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_countdown_title = 2132021164;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_isMileageReceived_description = 2132021165;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_isMileageReceived_title = 2132021166;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_mileageNotReceived_description = 2132021167;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_mileageNotReceived_title = 2132021168;
    /**
     * Three numbered start-engine descriptions sit at consecutive IDs 2132021169 to 2132021171 and
     * share one title at 2132021172. The title comes after them only because the names sort that
     * way.
     */
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description1 = 2132021169;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description2 = 2132021170;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_description3 = 2132021171;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_startEngine_title = 2132021172;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_stopEngine_description = 2132021173;
    public static int verifyPhysicalAccessToVehicle_waitingCarMileage_stopEngine_title = 2132021174;
    /**
     * The device-activation group has plain, blocking and warning variants, each with its own
     * title and description. The plain pair sits between the blocking and warning pairs only
     * because of the alphabetical order.
     */
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_blocking_description = 2132021175;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_blocking_title = 2132021176;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_description = 2132021177;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_title = 2132021178;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_warning_description = 2132021179;
    public static int verifyPhysicalAccessToVehicle_waitingDeviceToBeActive_warning_title = 2132021180;
    public static int verify_account_title = 2132021181;
    public static int verify_email_temporaryActivationCode = 2132021182;
    public static int verify_mobile_description = 2132021183;
    public static int verify_mobile_screen_title = 2132021184;
    /**
     * This name is all lower case after "temporary", while the email field above uses camel case.
     * Any lookup by field name must match each spelling exactly as written.
     */
    public static int verify_mobile_temporaryactivationcode = 2132021185;
    public static int vhr_questions1 = 2132021186;
    public static int vhr_warning_card_button = 2132021187;
    public static int vhr_warning_card_content_no_warning = 2132021188;
    /**
     * The card has separate subtitles named for no warning, one warning and multiple warnings,
     * instead of one string that takes a count.
     */
    public static int vhr_warning_card_subtitle_1_warning = 2132021189;
    public static int vhr_warning_card_subtitle_multiple_warning = 2132021190;
    public static int vhr_warning_card_subtitle_no_warning = 2132021191;
    public static int vhr_warning_card_title = 2132021192;
    /**
     * The descriptions run from 2132021193 (abdw) to 2132021317 (wtpw). There is one per code, 125
     * in all, in the same order as the titles that follow.
     */
    public static int vhr_warning_content_description_abdw = 2132021193;
    public static int vhr_warning_content_description_ablw = 2132021194;
    public static int vhr_warning_content_description_abqw = 2132021195;
    public static int vhr_warning_content_description_absw = 2132021196;
    public static int vhr_warning_content_description_afsw = 2132021197;
    public static int vhr_warning_content_description_ahsw = 2132021198;
    public static int vhr_warning_content_description_arbw = 2132021199;
    public static int vhr_warning_content_description_aslw = 2132021200;
    public static int vhr_warning_content_description_assw = 2132021201;
    public static int vhr_warning_content_description_astw = 2132021202;
    public static int vhr_warning_content_description_atsw = 2132021203;
    public static int vhr_warning_content_description_azbw = 2132021204;
    public static int vhr_warning_content_description_bat1 = 2132021205;
    public static int vhr_warning_content_description_bat2 = 2132021206;
    public static int vhr_warning_content_description_bat3 = 2132021207;
    public static int vhr_warning_content_description_blvw = 2132021208;
    public static int vhr_warning_content_description_bosw = 2132021209;
    public static int vhr_warning_content_description_bpaw = 2132021210;
    public static int vhr_warning_content_description_brw = 2132021211;
    public static int vhr_warning_content_description_bsdw = 2132021212;
    public static int vhr_warning_content_description_c_cw = 2132021213;
    public static int vhr_warning_content_description_csow = 2132021214;
    public static int vhr_warning_content_description_dabw = 2132021215;
    public static int vhr_warning_content_description_dpfw = 2132021216;
    public static int vhr_warning_content_description_ecbw = 2132021217;
    public static int vhr_warning_content_description_eg1w = 2132021218;
    public static int vhr_warning_content_description_egpw = 2132021219;
    public static int vhr_warning_content_description_elsw = 2132021220;
    public static int vhr_warning_content_description_emew = 2132021221;
    public static int vhr_warning_content_description_engw = 2132021222;
    public static int vhr_warning_content_description_epbw = 2132021223;
    public static int vhr_warning_content_description_epsw = 2132021224;
    public static int vhr_warning_content_description_eslw = 2132021225;
    public static int vhr_warning_content_description_evhw = 2132021226;
    public static int vhr_warning_content_description_evsw = 2132021227;
    public static int vhr_warning_content_description_exsw = 2132021228;
    public static int vhr_warning_content_description_fasw = 2132021229;
    public static int vhr_warning_content_description_fchw = 2132021230;
    public static int vhr_warning_content_description_fctw = 2132021231;
    public static int vhr_warning_content_description_fcw1 = 2132021232;
    public static int vhr_warning_content_description_fcw2 = 2132021233;
    public static int vhr_warning_content_description_ffew = 2132021234;
    public static int vhr_warning_content_description_fhlw = 2132021235;
    public static int vhr_warning_content_description_fidw = 2132021236;
    public static int vhr_warning_content_description_fsrs = 2132021237;
    public static int vhr_warning_content_description_fwsw = 2132021238;
    public static int vhr_warning_content_description_fww = 2132021239;
    public static int vhr_warning_content_description_gosw = 2132021240;
    public static int vhr_warning_content_description_gpfw = 2132021241;
    public static int vhr_warning_content_description_gsw = 2132021242;
    public static int vhr_warning_content_description_h2sw = 2132021243;
    public static int vhr_warning_content_description_h2w1 = 2132021244;
    public static int vhr_warning_content_description_h2w2 = 2132021245;
    public static int vhr_warning_content_description_halw = 2132021246;
    public static int vhr_warning_content_description_hvbw = 2132021247;
    public static int vhr_warning_content_description_hvsw = 2132021248;
    /**
     * hvsw2 is an entry of its own, separate from hvsw, and sorts directly after it. Its title is
     * at 2132021374, one after the hvsw title at 2132021373.
     */
    public static int vhr_warning_content_description_hvsw2 = 2132021249;
    public static int vhr_warning_content_description_imtw = 2132021250;
    public static int vhr_warning_content_description_injw = 2132021251;
    public static int vhr_warning_content_description_ionm = 2132021252;
    /**
     * ipafail and ipaw are separate codes with separate entries, and met_ipaw further down is a
     * third. None of them stands in for another.
     */
    public static int vhr_warning_content_description_ipafail = 2132021253;
    public static int vhr_warning_content_description_ipaw = 2132021254;
    public static int vhr_warning_content_description_issw = 2132021255;
    public static int vhr_warning_content_description_itsw = 2132021256;
    public static int vhr_warning_content_description_kdsw = 2132021257;
    public static int vhr_warning_content_description_l_fw = 2132021258;
    public static int vhr_warning_content_description_lhlw = 2132021259;
    public static int vhr_warning_content_description_lkaw = 2132021260;
    public static int vhr_warning_content_description_lpdw = 2132021261;
    public static int vhr_warning_content_description_ltaw = 2132021262;
    public static int vhr_warning_content_description_lw = 2132021263;
    public static int vhr_warning_content_description_mcmw = 2132021264;
    public static int vhr_warning_content_description_met_ipaw = 2132021265;
    public static int vhr_warning_content_description_met_ldw = 2132021266;
    public static int vhr_warning_content_description_met_pcsw = 2132021267;
    public static int vhr_warning_content_description_mihw = 2132021268;
    public static int vhr_warning_content_description_mtpw = 2132021269;
    public static int vhr_warning_content_description_mtsw = 2132021270;
    public static int vhr_warning_content_description_mwlw = 2132021271;
    public static int vhr_warning_content_description_ndw = 2132021272;
    public static int vhr_warning_content_description_nvw = 2132021273;
    public static int vhr_warning_content_description_ocw = 2132021274;
    public static int vhr_warning_content_description_olw = 2132021275;
    public static int vhr_warning_content_description_omdw = 2132021276;
    public static int vhr_warning_content_description_ompw = 2132021277;
    public static int vhr_warning_content_description_omrw = 2132021278;
    public static int vhr_warning_content_description_opw = 2132021279;
    public static int vhr_warning_content_description_pedw = 2132021280;
    public static int vhr_warning_content_description_pmsw = 2132021281;
    public static int vhr_warning_content_description_prbw = 2132021282;
    public static int vhr_warning_content_description_puhw = 2132021283;
    public static int vhr_warning_content_description_pulw = 2132021284;
    public static int vhr_warning_content_description_rcdw = 2132021285;
    public static int vhr_warning_content_description_rctw = 2132021286;
    public static int vhr_warning_content_description_revww = 2132021287;
    public static int vhr_warning_content_description_rpdw = 2132021288;
    public static int vhr_warning_content_description_rrlw = 2132021289;
    public static int vhr_warning_content_description_rsaw = 2132021290;
    /**
     * The sbw codes run 1 to 6, then 8 and 9, then sbww. A name built from the number 7 matches no
     * field here, and the same holds for the sbw titles below.
     */
    public static int vhr_warning_content_description_sbw1 = 2132021291;
    public static int vhr_warning_content_description_sbw2 = 2132021292;
    public static int vhr_warning_content_description_sbw3 = 2132021293;
    public static int vhr_warning_content_description_sbw4 = 2132021294;
    public static int vhr_warning_content_description_sbw5 = 2132021295;
    public static int vhr_warning_content_description_sbw6 = 2132021296;
    public static int vhr_warning_content_description_sbw8 = 2132021297;
    public static int vhr_warning_content_description_sbw9 = 2132021298;
    public static int vhr_warning_content_description_sbww = 2132021299;
    public static int vhr_warning_content_description_sdmw = 2132021300;
    public static int vhr_warning_content_description_sedw = 2132021301;
    public static int vhr_warning_content_description_slmd = 2132021302;
    public static int vhr_warning_content_description_smbw = 2132021303;
    public static int vhr_warning_content_description_smtw = 2132021304;
    public static int vhr_warning_content_description_ssw = 2132021305;
    public static int vhr_warning_content_description_susw = 2132021306;
    public static int vhr_warning_content_description_tbcw = 2132021307;
    public static int vhr_warning_content_description_tilw = 2132021308;
    public static int vhr_warning_content_description_tipw = 2132021309;
    public static int vhr_warning_content_description_tirw = 2132021310;
    public static int vhr_warning_content_description_trcw = 2132021311;
    public static int vhr_warning_content_description_tvdw = 2132021312;
    public static int vhr_warning_content_description_vgrw = 2132021313;
    public static int vhr_warning_content_description_vpnw = 2132021314;
    public static int vhr_warning_content_description_vscw = 2132021315;
    public static int vhr_warning_content_description_wash = 2132021316;
    public static int vhr_warning_content_description_wtpw = 2132021317;
    /**
     * Each title ID is the description ID of the same code plus 125, because both lists hold the
     * same 125 codes in the same order. For example, abdw gives 2132021193 + 125 = 2132021318. Any
     * mapping from one to the other by offset rather than by name depends on both lists keeping
     * identical codes and order.
     */
    public static int vhr_warning_content_title_abdw = 2132021318;
    public static int vhr_warning_content_title_ablw = 2132021319;
    public static int vhr_warning_content_title_abqw = 2132021320;
    public static int vhr_warning_content_title_absw = 2132021321;
    public static int vhr_warning_content_title_afsw = 2132021322;
    public static int vhr_warning_content_title_ahsw = 2132021323;
    public static int vhr_warning_content_title_arbw = 2132021324;
    public static int vhr_warning_content_title_aslw = 2132021325;
    public static int vhr_warning_content_title_assw = 2132021326;
    public static int vhr_warning_content_title_astw = 2132021327;
    public static int vhr_warning_content_title_atsw = 2132021328;
    public static int vhr_warning_content_title_azbw = 2132021329;
    public static int vhr_warning_content_title_bat1 = 2132021330;
    public static int vhr_warning_content_title_bat2 = 2132021331;
    public static int vhr_warning_content_title_bat3 = 2132021332;
    public static int vhr_warning_content_title_blvw = 2132021333;
    public static int vhr_warning_content_title_bosw = 2132021334;
    public static int vhr_warning_content_title_bpaw = 2132021335;
    public static int vhr_warning_content_title_brw = 2132021336;
    public static int vhr_warning_content_title_bsdw = 2132021337;
    public static int vhr_warning_content_title_c_cw = 2132021338;
    public static int vhr_warning_content_title_csow = 2132021339;
    public static int vhr_warning_content_title_dabw = 2132021340;
    public static int vhr_warning_content_title_dpfw = 2132021341;
    public static int vhr_warning_content_title_ecbw = 2132021342;
    public static int vhr_warning_content_title_eg1w = 2132021343;
    public static int vhr_warning_content_title_egpw = 2132021344;
    public static int vhr_warning_content_title_elsw = 2132021345;
    public static int vhr_warning_content_title_emew = 2132021346;
    public static int vhr_warning_content_title_engw = 2132021347;
    public static int vhr_warning_content_title_epbw = 2132021348;
    public static int vhr_warning_content_title_epsw = 2132021349;
    public static int vhr_warning_content_title_eslw = 2132021350;
    public static int vhr_warning_content_title_evhw = 2132021351;
    public static int vhr_warning_content_title_evsw = 2132021352;
    public static int vhr_warning_content_title_exsw = 2132021353;
    public static int vhr_warning_content_title_fasw = 2132021354;
    public static int vhr_warning_content_title_fchw = 2132021355;
    public static int vhr_warning_content_title_fctw = 2132021356;
    public static int vhr_warning_content_title_fcw1 = 2132021357;
    public static int vhr_warning_content_title_fcw2 = 2132021358;
    public static int vhr_warning_content_title_ffew = 2132021359;
    public static int vhr_warning_content_title_fhlw = 2132021360;
    public static int vhr_warning_content_title_fidw = 2132021361;
    public static int vhr_warning_content_title_fsrs = 2132021362;
    public static int vhr_warning_content_title_fwsw = 2132021363;
    public static int vhr_warning_content_title_fww = 2132021364;
    public static int vhr_warning_content_title_gosw = 2132021365;
    public static int vhr_warning_content_title_gpfw = 2132021366;
    public static int vhr_warning_content_title_gsw = 2132021367;
    public static int vhr_warning_content_title_h2sw = 2132021368;
    public static int vhr_warning_content_title_h2w1 = 2132021369;
    public static int vhr_warning_content_title_h2w2 = 2132021370;
    public static int vhr_warning_content_title_halw = 2132021371;
    public static int vhr_warning_content_title_hvbw = 2132021372;
    public static int vhr_warning_content_title_hvsw = 2132021373;
    public static int vhr_warning_content_title_hvsw2 = 2132021374;
    public static int vhr_warning_content_title_imtw = 2132021375;
    public static int vhr_warning_content_title_injw = 2132021376;
    public static int vhr_warning_content_title_ionm = 2132021377;
    public static int vhr_warning_content_title_ipafail = 2132021378;
    public static int vhr_warning_content_title_ipaw = 2132021379;
    public static int vhr_warning_content_title_issw = 2132021380;
    public static int vhr_warning_content_title_itsw = 2132021381;
    public static int vhr_warning_content_title_kdsw = 2132021382;
    public static int vhr_warning_content_title_l_fw = 2132021383;
    public static int vhr_warning_content_title_lhlw = 2132021384;
    public static int vhr_warning_content_title_lkaw = 2132021385;
    public static int vhr_warning_content_title_lpdw = 2132021386;
    public static int vhr_warning_content_title_ltaw = 2132021387;
    public static int vhr_warning_content_title_lw = 2132021388;
    public static int vhr_warning_content_title_mcmw = 2132021389;
    public static int vhr_warning_content_title_met_ipaw = 2132021390;
    public static int vhr_warning_content_title_met_ldw = 2132021391;
    public static int vhr_warning_content_title_met_pcsw = 2132021392;
    public static int vhr_warning_content_title_mihw = 2132021393;
    public static int vhr_warning_content_title_mtpw = 2132021394;
    public static int vhr_warning_content_title_mtsw = 2132021395;
    public static int vhr_warning_content_title_mwlw = 2132021396;
    public static int vhr_warning_content_title_ndw = 2132021397;
    public static int vhr_warning_content_title_nvw = 2132021398;
    public static int vhr_warning_content_title_ocw = 2132021399;
    public static int vhr_warning_content_title_olw = 2132021400;
    public static int vhr_warning_content_title_omdw = 2132021401;
    public static int vhr_warning_content_title_ompw = 2132021402;
    public static int vhr_warning_content_title_omrw = 2132021403;
    public static int vhr_warning_content_title_opw = 2132021404;
    public static int vhr_warning_content_title_pedw = 2132021405;
    public static int vhr_warning_content_title_pmsw = 2132021406;
    public static int vhr_warning_content_title_prbw = 2132021407;
    public static int vhr_warning_content_title_puhw = 2132021408;
    public static int vhr_warning_content_title_pulw = 2132021409;
    public static int vhr_warning_content_title_rcdw = 2132021410;
    public static int vhr_warning_content_title_rctw = 2132021411;
    public static int vhr_warning_content_title_revww = 2132021412;
    public static int vhr_warning_content_title_rpdw = 2132021413;
    public static int vhr_warning_content_title_rrlw = 2132021414;
    public static int vhr_warning_content_title_rsaw = 2132021415;
    public static int vhr_warning_content_title_sbw1 = 2132021416;
    public static int vhr_warning_content_title_sbw2 = 2132021417;
    public static int vhr_warning_content_title_sbw3 = 2132021418;
    public static int vhr_warning_content_title_sbw4 = 2132021419;
    public static int vhr_warning_content_title_sbw5 = 2132021420;
    public static int vhr_warning_content_title_sbw6 = 2132021421;
    public static int vhr_warning_content_title_sbw8 = 2132021422;
    public static int vhr_warning_content_title_sbw9 = 2132021423;
    public static int vhr_warning_content_title_sbww = 2132021424;
    public static int vhr_warning_content_title_sdmw = 2132021425;
    public static int vhr_warning_content_title_sedw = 2132021426;
    public static int vhr_warning_content_title_slmd = 2132021427;
    public static int vhr_warning_content_title_smbw = 2132021428;
    public static int vhr_warning_content_title_smtw = 2132021429;
    public static int vhr_warning_content_title_ssw = 2132021430;
    public static int vhr_warning_content_title_susw = 2132021431;
    public static int vhr_warning_content_title_tbcw = 2132021432;
    public static int vhr_warning_content_title_tilw = 2132021433;
    public static int vhr_warning_content_title_tipw = 2132021434;
    public static int vhr_warning_content_title_tirw = 2132021435;
    public static int vhr_warning_content_title_trcw = 2132021436;
    public static int vhr_warning_content_title_tvdw = 2132021437;
    public static int vhr_warning_content_title_vgrw = 2132021438;
    public static int vhr_warning_content_title_vpnw = 2132021439;
    public static int vhr_warning_content_title_vscw = 2132021440;
    public static int vhr_warning_content_title_wash = 2132021441;
    public static int vhr_warning_content_title_wtpw = 2132021442;
    public static int vhr_warning_detail_cta_appointment = 2132021443;
    public static int vhr_warning_detail_cta_dealer = 2132021444;
    public static int vhr_warning_detail_cta_rsa = 2132021445;
    /**
     * Severity entries come in three levels numbered 1 to 3, and each title is its description
     * plus 3. For level 1 these are 2132021446 and 2132021449. A lookup by level has only these
     * three to choose from.
     */
    public static int vhr_warning_detail_severity_description_1 = 2132021446;
    public static int vhr_warning_detail_severity_description_2 = 2132021447;
    public static int vhr_warning_detail_severity_description_3 = 2132021448;
    public static int vhr_warning_detail_severity_title_1 = 2132021449;
    public static int vhr_warning_detail_severity_title_2 = 2132021450;
    public static int vhr_warning_detail_severity_title_3 = 2132021451;
    public static int vhr_warning_detail_title = 2132021452;
    public static int vhr_warning_list_title = 2132021453;
    public static int view_all_times = 2132021454;
    public static int view_details = 2132021455;
    public static int vin = 2132021456;
    public static int vin_change_ownership_desc = 2132021457;
    public static int vin_change_ownership_title = 2132021458;
    public static int vin_scan_barcode = 2132021459;
    public static int vin_scan_text = 2132021460;
    public static int virtual_assistant = 2132021461;
    public static int virtual_assistant_desc = 2132021462;
    public static int virtual_assistant_message = 2132021463;
    public static int virtual_assistant_subtext = 2132021464;
    public static int vot_addcar_text = 2132021465;
    public static int vot_car_spec = 2132021466;
    public static int vot_car_spec_color = 2132021467;
    public static int vot_car_spec_engine = 2132021468;
    public static int vot_car_spec_model = 2132021469;
    public static int vot_car_spec_trans = 2132021470;
    public static int vot_dealer_contact = 2132021471;
    public static int vot_no_owned_car_text = 2132021472;
    public static int vot_no_purchased_cars = 2132021473;
    public static int vot_order_number = 2132021474;
    public static int vot_owned_label = 2132021475;
    public static int vot_process_paused = 2132021476;
    public static int vot_process_paused_title = 2132021477;
    public static int vot_purchased_label = 2132021478;
    /**
     * The order steps are listed alphabetically (build, dealer, factory, process, transit), so ID
     * order is not step order. Anything that needs the sequence of steps cannot take it from these
     * values.
     */
    public static int vot_steps_build = 2132021479;
    public static int vot_steps_build_detail = 2132021480;
    public static int vot_steps_dealer = 2132021481;
    public static int vot_steps_dealer_detail = 2132021482;
    public static int vot_steps_factory = 2132021483;
    public static int vot_steps_factory_detail = 2132021484;
    public static int vot_steps_process = 2132021485;
    public static int vot_steps_process_detail = 2132021486;
    public static int vot_steps_transit = 2132021487;
    public static int vot_steps_transit_detail = 2132021488;
    public static int vot_title = 2132021489;
    public static int warning_light = 2132021490;
    public static int warning_light_title = 2132021491;
    public static int warning_no_results_found = 2132021492;
    public static int wednesday = 2132021493;
    public static int wehybrid_service_description = 2132021494;
    public static int welcome_back = 2132021495;
    public static int welcome_back_user = 2132021496;
    /**
     * This is the highest ID in the class, 2132021497. It is far below Integer.MAX_VALUE
     * (2147483647), so adding an offset such as 125 or 3 to any value here stays within int.
     */
    public static int year = 2132021497;
}
