/*
 * Exposes the regular Subaru font resource as a top-level value.
 */
package app.progress

import app.resources2.FontResources

val regularFontRes: Int
    get() = FontResources.oa_subarufont_regular
