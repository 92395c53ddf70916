package app.resources3;

// String resource IDs for FAQ answers and questions, fingerprint prompts, and general UI strings.
public final class StringResourceIds {

  /**
   * Every value here is one more than the one before it, in the order of the field names sorted as
   * plain text. Gaps in the numbers appear only further down, among the fingerprint, flex-card,
   * free and general entries. Because the fields are static but not final, Java does not treat
   * them as compile-time constants. They cannot be used as switch case labels, and any code can
   * reassign them at run time.
   */
  public static int faq_answer_3_25_answer = 2132019020;
  public static int faq_answer_3_26_answer = 2132019021;
  /**
   * Names sort character by character, not by number, so 3_2 comes right after 3_26. That is why
   * it gets 2132019022, one past 3_26's 2132019021, and not a value near the start of section 3.
   */
  public static int faq_answer_3_2_answer = 2132019022;
  public static int faq_answer_3_31_answer = 2132019023;
  public static int faq_answer_3_32_answer = 2132019024;
  public static int faq_answer_3_33_answer = 2132019025;
  public static int faq_answer_3_34_answer = 2132019026;
  public static int faq_answer_3_35_answer = 2132019027;
  public static int faq_answer_3_36_answer = 2132019028;
  public static int faq_answer_3_37_answer = 2132019029;
  public static int faq_answer_3_38_answer = 2132019030;
  public static int faq_answer_3_39_answer = 2132019031;
  /**
   * Same text ordering as above: 3_3 (2132019032) follows 3_39 (2132019031), and 3_4 later follows
   * 3_44.
   */
  public static int faq_answer_3_3_answer = 2132019032;
  public static int faq_answer_3_40_answer = 2132019033;
  public static int faq_answer_3_41_answer = 2132019034;
  public static int faq_answer_3_42_answer = 2132019035;
  public static int faq_answer_3_43_answer = 2132019036;
  public static int faq_answer_3_44_answer = 2132019037;
  public static int faq_answer_3_4_answer = 2132019038;
  public static int faq_answer_3_5_answer = 2132019039;
  public static int faq_answer_3_6_answer = 2132019040;
  public static int faq_answer_3_7_answer = 2132019041;
  public static int faq_answer_3_8_answer = 2132019042;
  public static int faq_answer_3_9_answer = 2132019043;
  public static int faq_answer_4_10_answer = 2132019044;
  public static int faq_answer_4_11_answer = 2132019045;
  public static int faq_answer_4_12_answer = 2132019046;
  public static int faq_answer_4_13_answer = 2132019047;
  /**
   * Section 4 answers run 10 to 13 and then 1 to 9, so 4_1 is 2132019048 even though 4_10 is
   * 2132019044.
   */
  public static int faq_answer_4_1_answer = 2132019048;
  public static int faq_answer_4_2_answer = 2132019049;
  public static int faq_answer_4_3_answer = 2132019050;
  public static int faq_answer_4_4_answer = 2132019051;
  public static int faq_answer_4_5_answer = 2132019052;
  public static int faq_answer_4_6_answer = 2132019053;
  public static int faq_answer_4_7_answer = 2132019054;
  public static int faq_answer_4_8_answer = 2132019055;
  public static int faq_answer_4_9_answer = 2132019056;
  /**
   * Section 5 has a single answer here. Its ID sits directly between 4_9 (2132019056) and 6_10
   * (2132019058).
   */
  public static int faq_answer_5_1_answer = 2132019057;
  public static int faq_answer_6_10_answer = 2132019058;
  public static int faq_answer_6_11_answer = 2132019059;
  public static int faq_answer_6_12_answer = 2132019060;
  public static int faq_answer_6_13_answer = 2132019061;
  public static int faq_answer_6_14_answer = 2132019062;
  public static int faq_answer_6_15_answer = 2132019063;
  public static int faq_answer_6_16_answer = 2132019064;
  public static int faq_answer_6_17_answer = 2132019065;
  public static int faq_answer_6_18_answer = 2132019066;
  public static int faq_answer_6_19_answer = 2132019067;
  public static int faq_answer_6_1_answer = 2132019068;
  public static int faq_answer_6_20_answer = 2132019069;
  public static int faq_answer_6_21_answer = 2132019070;
  public static int faq_answer_6_22_answer = 2132019071;
  public static int faq_answer_6_23_answer = 2132019072;
  public static int faq_answer_6_24_answer = 2132019073;
  public static int faq_answer_6_25_answer = 2132019074;
  public static int faq_answer_6_26_answer = 2132019075;
  public static int faq_answer_6_27_answer = 2132019076;
  public static int faq_answer_6_2_answer = 2132019077;
  /**
   * Answer numbering jumps from 6_27 to 6_31 while the IDs stay consecutive (2132019076,
   * 2132019077 for 6_2, 2132019078 for 6_31). The same happens between 3_26 and 3_31. An ID
   * therefore can't be worked out from a section and item number by arithmetic; look it up by
   * name.
   */
  public static int faq_answer_6_31_answer = 2132019078;
  public static int faq_answer_6_3_answer = 2132019079;
  public static int faq_answer_6_4_answer = 2132019080;
  public static int faq_answer_6_5_answer = 2132019081;
  public static int faq_answer_6_6_answer = 2132019082;
  public static int faq_answer_6_7_answer = 2132019083;
  public static int faq_answer_6_8_answer = 2132019084;
  public static int faq_answer_6_9_answer = 2132019085;
  public static int faq_answer_7_10_answer = 2132019086;
  public static int faq_answer_7_11_answer = 2132019087;
  public static int faq_answer_7_12_answer = 2132019088;
  public static int faq_answer_7_13_answer = 2132019089;
  public static int faq_answer_7_14_answer = 2132019090;
  public static int faq_answer_7_15_answer = 2132019091;
  public static int faq_answer_7_16_answer = 2132019092;
  public static int faq_answer_7_17_answer = 2132019093;
  public static int faq_answer_7_18_answer = 2132019094;
  public static int faq_answer_7_19_answer = 2132019095;
  public static int faq_answer_7_1_answer = 2132019096;
  public static int faq_answer_7_20_answer = 2132019097;
  public static int faq_answer_7_21_answer = 2132019098;
  public static int faq_answer_7_22_answer = 2132019099;
  public static int faq_answer_7_23_answer = 2132019100;
  public static int faq_answer_7_24_answer = 2132019101;
  public static int faq_answer_7_25_answer = 2132019102;
  public static int faq_answer_7_2_answer = 2132019103;
  public static int faq_answer_7_3_answer = 2132019104;
  public static int faq_answer_7_4_answer = 2132019105;
  public static int faq_answer_7_5_answer = 2132019106;
  public static int faq_answer_7_6_answer = 2132019107;
  public static int faq_answer_7_7_answer = 2132019108;
  public static int faq_answer_7_8_answer = 2132019109;
  public static int faq_answer_7_9_answer = 2132019110;
  public static int faq_answer_8_10_answer = 2132019111;
  public static int faq_answer_8_11_answer = 2132019112;
  public static int faq_answer_8_12_answer = 2132019113;
  public static int faq_answer_8_1_answer = 2132019114;
  public static int faq_answer_8_2_answer = 2132019115;
  public static int faq_answer_8_3_answer = 2132019116;
  public static int faq_answer_8_4_answer = 2132019117;
  public static int faq_answer_8_5_answer = 2132019118;
  public static int faq_answer_8_6_answer = 2132019119;
  public static int faq_answer_8_7_answer = 2132019120;
  public static int faq_answer_8_8_answer = 2132019121;
  public static int faq_answer_8_9_answer = 2132019122;
  public static int faq_answer_9_1_answer = 2132019123;
  public static int faq_answer_9_2_answer = 2132019124;
  public static int faq_answer_9_3_answer = 2132019125;
  public static int faq_answer_9_4_answer = 2132019126;
  public static int faq_answer_9_5_answer = 2132019127;
  public static int faq_answer_9_6_answer = 2132019128;
  /**
   * Question IDs continue the answer range without a break: 9_6's answer is 2132019128 and 10_10's
   * question is 2132019129. Answers for section 10 onward and questions for the same key are not a
   * fixed distance apart either.
   */
  public static int faq_question_10_10_question = 2132019129;
  public static int faq_question_10_11_question = 2132019130;
  public static int faq_question_10_12_question = 2132019131;
  public static int faq_question_10_13_question = 2132019132;
  public static int faq_question_10_14_question = 2132019133;
  /**
   * As with answers, 10_1 sorts after 10_14, so it gets 2132019134, five past 10_10.
   */
  public static int faq_question_10_1_question = 2132019134;
  public static int faq_question_10_2_question = 2132019135;
  public static int faq_question_10_3_question = 2132019136;
  public static int faq_question_10_4_question = 2132019137;
  public static int faq_question_10_5_question = 2132019138;
  public static int faq_question_10_6_question = 2132019139;
  public static int faq_question_10_7_question = 2132019140;
  public static int faq_question_10_8_question = 2132019141;
  public static int faq_question_10_9_question = 2132019142;
  /**
   * Each section's _topic entry sorts after all its numbered questions, because "t" follows every
   * digit and "_". Here 10_topic (2132019143) comes right after 10_9 (2132019142).
   */
  public static int faq_question_10_topic = 2132019143;
  public static int faq_question_11_1_question = 2132019144;
  public static int faq_question_11_topic = 2132019145;
  public static int faq_question_12_10_question = 2132019146;
  public static int faq_question_12_11_question = 2132019147;
  public static int faq_question_12_12_question = 2132019148;
  public static int faq_question_12_13_question = 2132019149;
  public static int faq_question_12_14_question = 2132019150;
  public static int faq_question_12_15_question = 2132019151;
  public static int faq_question_12_16_question = 2132019152;
  public static int faq_question_12_1_question = 2132019153;
  public static int faq_question_12_2_question = 2132019154;
  public static int faq_question_12_3_question = 2132019155;
  public static int faq_question_12_4_question = 2132019156;
  public static int faq_question_12_5_question = 2132019157;
  public static int faq_question_12_6_question = 2132019158;
  public static int faq_question_12_7_question = 2132019159;
  public static int faq_question_12_8_question = 2132019160;
  public static int faq_question_12_9_question = 2132019161;
  public static int faq_question_12_topic = 2132019162;
  public static int faq_question_13_10_question = 2132019163;
  public static int faq_question_13_11_question = 2132019164;
  public static int faq_question_13_12_question = 2132019165;
  public static int faq_question_13_13_question = 2132019166;
  public static int faq_question_13_14_question = 2132019167;
  public static int faq_question_13_15_question = 2132019168;
  public static int faq_question_13_16_question = 2132019169;
  public static int faq_question_13_17_question = 2132019170;
  public static int faq_question_13_18_question = 2132019171;
  public static int faq_question_13_19_question = 2132019172;
  public static int faq_question_13_1_question = 2132019173;
  public static int faq_question_13_20_question = 2132019174;
  public static int faq_question_13_2_question = 2132019175;
  public static int faq_question_13_3_question = 2132019176;
  public static int faq_question_13_4_question = 2132019177;
  public static int faq_question_13_5_question = 2132019178;
  public static int faq_question_13_6_question = 2132019179;
  public static int faq_question_13_7_question = 2132019180;
  public static int faq_question_13_8_question = 2132019181;
  public static int faq_question_13_9_question = 2132019182;
  /**
   * Section 1 questions come after section 13, because "_" sorts after every digit, so "1_"
   * follows "13". That places 1_1 at 2132019183, after 13_9 at 2132019182.
   */
  public static int faq_question_1_1_question = 2132019183;
  public static int faq_question_1_2_question = 2132019184;
  public static int faq_question_1_3_question = 2132019185;
  public static int faq_question_1_4_question = 2132019186;
  public static int faq_question_1_5_question = 2132019187;
  public static int faq_question_1_6_question = 2132019188;
  public static int faq_question_1_7_question = 2132019189;
  public static int faq_question_1_topic = 2132019190;
  public static int faq_question_2_10_question = 2132019191;
  public static int faq_question_2_11_question = 2132019192;
  public static int faq_question_2_12_question = 2132019193;
  public static int faq_question_2_13_question = 2132019194;
  public static int faq_question_2_1_question = 2132019195;
  public static int faq_question_2_2_question = 2132019196;
  public static int faq_question_2_3_question = 2132019197;
  public static int faq_question_2_4_question = 2132019198;
  public static int faq_question_2_5_question = 2132019199;
  public static int faq_question_2_6_question = 2132019200;
  public static int faq_question_2_7_question = 2132019201;
  public static int faq_question_2_8_question = 2132019202;
  public static int faq_question_2_9_question = 2132019203;
  public static int faq_question_2_topic = 2132019204;
  public static int faq_question_3_10_question = 2132019205;
  public static int faq_question_3_11_question = 2132019206;
  public static int faq_question_3_12_question = 2132019207;
  public static int faq_question_3_13_question = 2132019208;
  public static int faq_question_3_14_question = 2132019209;
  public static int faq_question_3_15_question = 2132019210;
  public static int faq_question_3_16_question = 2132019211;
  public static int faq_question_3_17_question = 2132019212;
  public static int faq_question_3_18_question = 2132019213;
  public static int faq_question_3_19_question = 2132019214;
  public static int faq_question_3_1_question = 2132019215;
  public static int faq_question_3_20_question = 2132019216;
  public static int faq_question_3_21_question = 2132019217;
  public static int faq_question_3_22_question = 2132019218;
  public static int faq_question_3_23_question = 2132019219;
  public static int faq_question_3_24_question = 2132019220;
  /**
   * Answer and question IDs for the same key are not a fixed distance apart. For 3_25 the question
   * (2132019221) is 201 past the answer (2132019020). For 4_1 the gap is 202 (2132019048 to
   * 2132019250), because 3_topic sits between them in the question block.
   */
  public static int faq_question_3_25_question = 2132019221;
  public static int faq_question_3_26_question = 2132019222;
  public static int faq_question_3_2_question = 2132019223;
  /**
   * The question list has the same jump from 3_26 to 3_31 as the answers, again with no gap in IDs
   * (2132019222 for 3_26, 2132019223 for 3_2, 2132019224 for 3_31).
   */
  public static int faq_question_3_31_question = 2132019224;
  public static int faq_question_3_32_question = 2132019225;
  public static int faq_question_3_33_question = 2132019226;
  public static int faq_question_3_34_question = 2132019227;
  public static int faq_question_3_35_question = 2132019228;
  public static int faq_question_3_36_question = 2132019229;
  public static int faq_question_3_37_question = 2132019230;
  public static int faq_question_3_38_question = 2132019231;
  public static int faq_question_3_39_question = 2132019232;
  public static int faq_question_3_3_question = 2132019233;
  public static int faq_question_3_40_question = 2132019234;
  public static int faq_question_3_41_question = 2132019235;
  public static int faq_question_3_42_question = 2132019236;
  public static int faq_question_3_43_question = 2132019237;
  public static int faq_question_3_44_question = 2132019238;
  public static int faq_question_3_4_question = 2132019239;
  public static int faq_question_3_5_question = 2132019240;
  public static int faq_question_3_6_question = 2132019241;
  public static int faq_question_3_7_question = 2132019242;
  public static int faq_question_3_8_question = 2132019243;
  public static int faq_question_3_9_question = 2132019244;
  public static int faq_question_3_topic = 2132019245;
  public static int faq_question_4_10_question = 2132019246;
  public static int faq_question_4_11_question = 2132019247;
  public static int faq_question_4_12_question = 2132019248;
  public static int faq_question_4_13_question = 2132019249;
  /**
   * Question 4_1 is 2132019250. Its answer is 2132019048, 202 lower, which shows again why the two
   * must be looked up separately.
   */
  public static int faq_question_4_1_question = 2132019250;
  public static int faq_question_4_2_question = 2132019251;
  public static int faq_question_4_3_question = 2132019252;
  public static int faq_question_4_4_question = 2132019253;
  public static int faq_question_4_5_question = 2132019254;
  public static int faq_question_4_6_question = 2132019255;
  public static int faq_question_4_7_question = 2132019256;
  public static int faq_question_4_8_question = 2132019257;
  public static int faq_question_4_9_question = 2132019258;
  public static int faq_question_4_topic = 2132019259;
  /**
   * Section 5, like its answer list, has one question plus its topic entry.
   */
  public static int faq_question_5_1_question = 2132019260;
  public static int faq_question_5_topic = 2132019261;
  public static int faq_question_6_10_question = 2132019262;
  public static int faq_question_6_11_question = 2132019263;
  public static int faq_question_6_12_question = 2132019264;
  public static int faq_question_6_13_question = 2132019265;
  public static int faq_question_6_14_question = 2132019266;
  public static int faq_question_6_15_question = 2132019267;
  public static int faq_question_6_16_question = 2132019268;
  public static int faq_question_6_17_question = 2132019269;
  public static int faq_question_6_18_question = 2132019270;
  public static int faq_question_6_19_question = 2132019271;
  public static int faq_question_6_1_question = 2132019272;
  public static int faq_question_6_20_question = 2132019273;
  public static int faq_question_6_21_question = 2132019274;
  public static int faq_question_6_22_question = 2132019275;
  public static int faq_question_6_23_question = 2132019276;
  public static int faq_question_6_24_question = 2132019277;
  public static int faq_question_6_25_question = 2132019278;
  public static int faq_question_6_26_question = 2132019279;
  public static int faq_question_6_27_question = 2132019280;
  public static int faq_question_6_2_question = 2132019281;
  /**
   * Question numbering in section 6 also jumps from 6_27 to 6_31, matching the answers.
   */
  public static int faq_question_6_31_question = 2132019282;
  public static int faq_question_6_3_question = 2132019283;
  public static int faq_question_6_4_question = 2132019284;
  public static int faq_question_6_5_question = 2132019285;
  public static int faq_question_6_6_question = 2132019286;
  public static int faq_question_6_7_question = 2132019287;
  public static int faq_question_6_8_question = 2132019288;
  public static int faq_question_6_9_question = 2132019289;
  public static int faq_question_6_topic = 2132019290;
  public static int faq_question_7_10_question = 2132019291;
  public static int faq_question_7_11_question = 2132019292;
  public static int faq_question_7_12_question = 2132019293;
  public static int faq_question_7_13_question = 2132019294;
  public static int faq_question_7_14_question = 2132019295;
  public static int faq_question_7_15_question = 2132019296;
  public static int faq_question_7_16_question = 2132019297;
  public static int faq_question_7_17_question = 2132019298;
  public static int faq_question_7_18_question = 2132019299;
  public static int faq_question_7_19_question = 2132019300;
  public static int faq_question_7_1_question = 2132019301;
  public static int faq_question_7_20_question = 2132019302;
  public static int faq_question_7_21_question = 2132019303;
  public static int faq_question_7_22_question = 2132019304;
  public static int faq_question_7_23_question = 2132019305;
  public static int faq_question_7_24_question = 2132019306;
  public static int faq_question_7_25_question = 2132019307;
  public static int faq_question_7_2_question = 2132019308;
  public static int faq_question_7_3_question = 2132019309;
  public static int faq_question_7_4_question = 2132019310;
  public static int faq_question_7_5_question = 2132019311;
  public static int faq_question_7_6_question = 2132019312;
  public static int faq_question_7_7_question = 2132019313;
  public static int faq_question_7_8_question = 2132019314;
  public static int faq_question_7_9_question = 2132019315;
  public static int faq_question_7_topic = 2132019316;
  public static int faq_question_8_10_question = 2132019317;
  public static int faq_question_8_11_question = 2132019318;
  public static int faq_question_8_12_question = 2132019319;
  public static int faq_question_8_1_question = 2132019320;
  public static int faq_question_8_2_question = 2132019321;
  public static int faq_question_8_3_question = 2132019322;
  public static int faq_question_8_4_question = 2132019323;
  public static int faq_question_8_5_question = 2132019324;
  public static int faq_question_8_6_question = 2132019325;
  public static int faq_question_8_7_question = 2132019326;
  public static int faq_question_8_8_question = 2132019327;
  public static int faq_question_8_9_question = 2132019328;
  public static int faq_question_8_topic = 2132019329;
  public static int faq_question_9_1_question = 2132019330;
  public static int faq_question_9_2_question = 2132019331;
  public static int faq_question_9_3_question = 2132019332;
  public static int faq_question_9_4_question = 2132019333;
  public static int faq_question_9_5_question = 2132019334;
  public static int faq_question_9_6_question = 2132019335;
  public static int faq_question_9_topic = 2132019336;
  /**
   * The FAQ titles sort after every faq_question entry, because "t" follows "q". They take the
   * next two IDs after 9_topic (2132019336).
   */
  public static int faq_title_faq = 2132019337;
  public static int faq_title_faq_details = 2132019338;
  public static int faqs = 2132019339;
  /**
   * The first break in the sequence: faqs is 2132019339 and this is 2132019341, so 2132019340 has
   * no field in this class.
   */
  public static int fingerprint_description = 2132019341;
  /**
   * Six values (2132019342 to 2132019347) between the fingerprint description and hint have no
   * field here. Hint and not_recognized are consecutive again.
   */
  public static int fingerprint_hint = 2132019348;
  public static int fingerprint_not_recognized = 2132019349;
  /**
   * 2132019350 is skipped between the fingerprint entries and flex_card_actions.
   */
  public static int flex_card_actions = 2132019351;
  public static int for_help_with_reservations_refunds_and_any_other_parking_concerns_contact_parkopedia_below = 2132019352;
  /**
   * The largest break: 2132019353 to 2132019429, 77 values in all, lie between the long
   * help-contact entry (2132019352) and free_ (2132019430). Code must not assume an ID near one
   * entry belongs to a neighbouring name.
   */
  public static int free_ = 2132019430;
  /**
   * The trailing underscore on free_ makes it sort before free_10_yr, so free_ gets the lower ID.
   */
  public static int free_10_yr = 2132019431;
  public static int friday = 2132019432;
  public static int front_driver = 2132019433;
  public static int front_pass = 2132019434;
  public static int garage_no_car_text = 2132019435;
  public static int garage_owners_manuals_error_browser = 2132019436;
  public static int garage_owners_manuals_option = 2132019437;
  public static int garage_vehicle_remove = 2132019438;
  /**
   * 2132019439 is skipped between garage_vehicle_remove and general_accept. From here on the
   * general entries are consecutive up to general_transfer.
   */
  public static int general_accept = 2132019440;
  public static int general_add = 2132019441;
  public static int general_address = 2132019442;
  public static int general_apply = 2132019443;
  public static int general_apply_filters = 2132019444;
  public static int general_args_placeholder = 2132019445;
  public static int general_back = 2132019446;
  public static int general_biometrics_permissions_dialog_description = 2132019447;
  public static int general_bluetooth_permissions_dialog_description = 2132019448;
  public static int general_camera_permissions_dialog_description = 2132019449;
  public static int general_cancel = 2132019450;
  public static int general_close = 2132019451;
  public static int general_closed = 2132019452;
  /**
   * Mixed-case names sort with the rest as text. "come" follows "closed" because "m" comes after
   * "l", giving 2132019453.
   */
  public static int general_comeBackLater = 2132019453;
  public static int general_confirm = 2132019454;
  public static int general_confirm_and_continue = 2132019455;
  public static int general_connection_lost = 2132019456;
  public static int general_continue = 2132019457;
  public static int general_decline = 2132019458;
  public static int general_defaultError = 2132019459;
  public static int general_delete = 2132019460;
  public static int general_disable = 2132019461;
  public static int general_discard_changes = 2132019462;
  public static int general_discard_changes_description = 2132019463;
  public static int general_done = 2132019464;
  public static int general_dont_save = 2132019465;
  public static int general_edit = 2132019466;
  public static int general_enable = 2132019467;
  public static int general_exit = 2132019468;
  public static int general_filters = 2132019469;
  public static int general_find_out_more = 2132019470;
  public static int general_help = 2132019471;
  public static int general_last_updated = 2132019472;
  /**
   * general_last_updated_at follows general_last_updated because a name that is a prefix of
   * another sorts first.
   */
  public static int general_last_updated_at = 2132019473;
  public static int general_loading = 2132019474;
  public static int general_location_permissions_dialog_description = 2132019475;
  public static int general_month = 2132019476;
  public static int general_months = 2132019477;
  public static int general_moreInfo = 2132019478;
  public static int general_navigate = 2132019479;
  public static int general_navigate_description = 2132019480;
  public static int general_navigate_title = 2132019481;
  public static int general_next = 2132019482;
  public static int general_no = 2132019483;
  public static int general_not_known = 2132019484;
  public static int general_off = 2132019485;
  public static int general_ok = 2132019486;
  public static int general_on = 2132019487;
  public static int general_open = 2132019488;
  /**
   * general_open247 sorts after general_open (prefix first) and before general_open_with, because
   * digits come before "_". That gives 2132019489 between 2132019488 and 2132019490.
   */
  public static int general_open247 = 2132019489;
  public static int general_open_with = 2132019490;
  public static int general_or = 2132019491;
  public static int general_prev = 2132019492;
  public static int general_privacy_notice = 2132019493;
  public static int general_read_contacts_permissions_dialog_description = 2132019494;
  public static int general_read_phone_permissions_dialog_description = 2132019495;
  public static int general_reject = 2132019496;
  public static int general_remove = 2132019497;
  public static int general_reset = 2132019498;
  public static int general_reset_filters = 2132019499;
  public static int general_retry = 2132019500;
  public static int general_save = 2132019501;
  public static int general_save_and_continue = 2132019502;
  public static int general_save_default_filters = 2132019503;
  public static int general_saved = 2132019504;
  public static int general_saving = 2132019505;
  public static int general_search = 2132019506;
  public static int general_select = 2132019507;
  public static int general_send = 2132019508;
  public static int general_sending = 2132019509;
  public static int general_settings = 2132019510;
  public static int general_share = 2132019511;
  public static int general_skip = 2132019512;
  /**
   * general_skip_for_now is one past general_skip for the same prefix-first reason. The same holds
   * for general_save and general_save_and_continue.
   */
  public static int general_skip_for_now = 2132019513;
  public static int general_submit = 2132019514;
  public static int general_success = 2132019515;
  public static int general_terms_of_use = 2132019516;
  public static int general_time_interval_disclaimer = 2132019517;
  public static int general_transfer = 2132019518;

}
