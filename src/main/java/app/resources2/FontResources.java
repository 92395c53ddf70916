/*
 * Holds four non-final static int identifiers, valued 2131296258, 2131296259, 2131296261 and
 * 2131296262 in declaration order.
 */
package app.resources2;

public final class FontResources {
    public static int oa_subarufont_book = 2131296258;
    public static int oa_subarufont_regular = 2131296259;
    public static int subarutype_bold = 2131296261;
    public static int subarutype_regular = 2131296262;
}
