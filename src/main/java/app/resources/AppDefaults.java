/*
 * Holds fixed app-wide Boolean flags and a default brand, and returns that brand's sign-in realm
 * from getIdpRealm.
 */
package app.resources;

import oneapp.domain.internal.AppBrand;

public final class AppDefaults {
    public static final Boolean TRUE_FLAG = Boolean.TRUE;
    public static final AppBrand DEFAULT_BRAND = AppBrand.SUBARU;
    /**
     * Static fields initialise in textual order, so TRUE_FLAG is already set here; if it were
     * declared below its readers, javac would reject it as an illegal forward reference.
     */
    public static final Boolean ENABLED_FLAG = TRUE_FLAG;
    public static final Boolean VISIBLE_FLAG = ENABLED_FLAG;
    public static final Boolean FALSE_FLAG = Boolean.FALSE;

    /**
     * The sign-in realm of the app's brand.
     */
    public static String getIdpRealm() {
        return DEFAULT_BRAND.getIdpRealm();
    }
}
