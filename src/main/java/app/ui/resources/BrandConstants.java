/*
 * Holds the one fixed AppBrand value as a public static final field.
 */
package app.ui.resources;

import oneapp.domain.internal.AppBrand;

public final class BrandConstants {

    public static final AppBrand brand = AppBrand.SUBARU;
}
