/*
 * Holds two mutable static integer identifiers, one for a layout resource and one for a tag.
 */
package io.github.inflationx.viewpump;

public final class e {

    public static int viewpump_layout_res = 2131364447;
    public static int viewpump_tag_id = 2131364448;
}
