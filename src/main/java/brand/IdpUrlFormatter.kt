/*
 * Inserts the brand's idpDomain into the searchUrl format pattern through String.format and
 * returns the result.
 */
@file:JvmName("IdpUrlFormatter")

package brand

import app.env.ServerUrls
import oneapp.domain.internal.AppBrand

fun AppBrand.formatIdpUrl(properties: ServerUrls): String {
    return String.format(properties.searchUrl, idpDomain)
}
