/*
 * Copies R.styleable entries into public static fields when the class initializes, in six groups.
 * Each int[] is an attribute set handed to obtainStyledAttributes. Each int in its group is an
 * index into that set, used to read the resulting TypedArray, not an attribute ID. An index only
 * means something against its own array: PinEntryEditText_pinLineStroke used with the CodeEditText
 * array reads an unrelated slot or runs past the end. The array fields hold the same array objects
 * as R, so writing an element changes R's set too. None of the fields are final, so none can label
 * a switch case.
 */
package app.ui.resources;

public final class StyleableIds {

    /**
     * Seven ExpandableTextView indexes pair with the ExpandableTextView array; e.g. a TypedArray
     * obtained with that array is read with getInt(ExpandableTextView_trimLength, fallback).
     */
    public static int ExpandableTextView_colorClickableText = R.styleable.ExpandableTextView_colorClickableText;
    public static int ExpandableTextView_showTrimExpandedText = R.styleable.ExpandableTextView_showTrimExpandedText;
    public static int ExpandableTextView_trimCollapsedText = R.styleable.ExpandableTextView_trimCollapsedText;
    public static int ExpandableTextView_trimExpandedText = R.styleable.ExpandableTextView_trimExpandedText;
    public static int ExpandableTextView_trimLength = R.styleable.ExpandableTextView_trimLength;
    public static int ExpandableTextView_trimLines = R.styleable.ExpandableTextView_trimLines;
    public static int ExpandableTextView_trimMode = R.styleable.ExpandableTextView_trimMode;
    /**
     * This array is the set passed to obtainStyledAttributes, and its length bounds every index
     * above.
     */
    public static int[] ExpandableTextView = R.styleable.ExpandableTextView;

    /**
     * These six indexes belong to the array named pickerview, not "pickerview_wheelview"; the text
     * after the array name is the attribute, such as wheelview_textSize.
     */
    public static int pickerview_wheelview_textSize = R.styleable.pickerview_wheelview_textSize;
    public static int pickerview_wheelview_gravity = R.styleable.pickerview_wheelview_gravity;
    public static int pickerview_wheelview_lineSpacingMultiplier = R.styleable.pickerview_wheelview_lineSpacingMultiplier;
    public static int pickerview_wheelview_textColorCenter = R.styleable.pickerview_wheelview_textColorCenter;
    public static int pickerview_wheelview_textColorOut = R.styleable.pickerview_wheelview_textColorOut;
    public static int pickerview_wheelview_dividerColor = R.styleable.pickerview_wheelview_dividerColor;
    public static int[] pickerview = R.styleable.pickerview;

    /**
     * Thirteen StyleableToast indexes. Their order in this class has no effect on their values,
     * which come from R.
     */
    public static int StyleableToast_font = R.styleable.StyleableToast_font;
    public static int StyleableToast_gravity = R.styleable.StyleableToast_gravity;
    public static int StyleableToast_iconEnd = R.styleable.StyleableToast_iconEnd;
    public static int StyleableToast_iconStart = R.styleable.StyleableToast_iconStart;
    public static int StyleableToast_length = R.styleable.StyleableToast_length;
    public static int StyleableToast_radius = R.styleable.StyleableToast_radius;
    public static int StyleableToast_solidBackground = R.styleable.StyleableToast_solidBackground;
    public static int StyleableToast_strokeColor = R.styleable.StyleableToast_strokeColor;
    public static int StyleableToast_strokeWidth = R.styleable.StyleableToast_strokeWidth;
    public static int StyleableToast_textBold = R.styleable.StyleableToast_textBold;
    public static int StyleableToast_textColor = R.styleable.StyleableToast_textColor;
    public static int StyleableToast_textSize = R.styleable.StyleableToast_textSize;
    public static int StyleableToast_colorBackground = R.styleable.StyleableToast_colorBackground;
    public static int[] StyleableToast = R.styleable.StyleableToast;

    /**
     * Ten PinEntryEditText indexes pair with the PinEntryEditText array declared just below them.
     */
    public static int PinEntryEditText_pinBackgroundDrawable = R.styleable.PinEntryEditText_pinBackgroundDrawable;
    public static int PinEntryEditText_pinBackgroundIsSquare = R.styleable.PinEntryEditText_pinBackgroundIsSquare;
    public static int PinEntryEditText_pinCharacterSpacing = R.styleable.PinEntryEditText_pinCharacterSpacing;
    public static int PinEntryEditText_pinLineStrokeSelected = R.styleable.PinEntryEditText_pinLineStrokeSelected;
    public static int PinEntryEditText_pinRepeatedHint = R.styleable.PinEntryEditText_pinRepeatedHint;
    public static int PinEntryEditText_pinTextBottomPadding = R.styleable.PinEntryEditText_pinTextBottomPadding;
    public static int PinEntryEditText_pinLineColors = R.styleable.PinEntryEditText_pinLineColors;
    public static int PinEntryEditText_pinLineStroke = R.styleable.PinEntryEditText_pinLineStroke;
    public static int PinEntryEditText_pinCharacterMask = R.styleable.PinEntryEditText_pinCharacterMask;
    public static int PinEntryEditText_pinAnimationType = R.styleable.PinEntryEditText_pinAnimationType;
    public static int[] PinEntryEditText = R.styleable.PinEntryEditText;

    /**
     * Twelve VerCodeEditText indexes, each read from a TypedArray built with the VerCodeEditText
     * array.
     */
    public static int VerCodeEditText_bottomLineHeight = R.styleable.VerCodeEditText_bottomLineHeight;
    public static int VerCodeEditText_bottomLineNormalColor = R.styleable.VerCodeEditText_bottomLineNormalColor;
    public static int VerCodeEditText_bottomLineSelectedColor = R.styleable.VerCodeEditText_bottomLineSelectedColor;
    public static int VerCodeEditText_cursorColor = R.styleable.VerCodeEditText_cursorColor;
    public static int VerCodeEditText_cursorDuration = R.styleable.VerCodeEditText_cursorDuration;
    public static int VerCodeEditText_cursorWidth = R.styleable.VerCodeEditText_cursorWidth;
    public static int VerCodeEditText_figures = R.styleable.VerCodeEditText_figures;
    public static int VerCodeEditText_middleLineHeight = R.styleable.VerCodeEditText_middleLineHeight;
    public static int VerCodeEditText_middleLineNormalColor = R.styleable.VerCodeEditText_middleLineNormalColor;
    public static int VerCodeEditText_middleLineWidth = R.styleable.VerCodeEditText_middleLineWidth;
    public static int VerCodeEditText_selectedBackgroundColor = R.styleable.VerCodeEditText_selectedBackgroundColor;
    public static int VerCodeEditText_verCodeMargin = R.styleable.VerCodeEditText_verCodeMargin;
    public static int[] VerCodeEditText = R.styleable.VerCodeEditText;

    /**
     * Six CodeEditText indexes. The android_ ones index framework attributes such as
     * android:inputType inside this set, while the cet_ ones index attributes outside the android
     * namespace.
     */
    public static int CodeEditText_android_inputType = R.styleable.CodeEditText_android_inputType;
    public static int CodeEditText_cet_codeMaskChar = R.styleable.CodeEditText_cet_codeMaskChar;
    public static int CodeEditText_cet_maskTheCode = R.styleable.CodeEditText_cet_maskTheCode;
    public static int CodeEditText_cet_scrollDurationInMillis = R.styleable.CodeEditText_cet_scrollDurationInMillis;
    public static int CodeEditText_android_maxLength = R.styleable.CodeEditText_android_maxLength;
    public static int CodeEditText_android_text = R.styleable.CodeEditText_android_text;
    public static int[] CodeEditText = R.styleable.CodeEditText;
}
