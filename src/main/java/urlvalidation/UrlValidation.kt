package urlvalidation

import android.util.Patterns

/**
 * True for a non-blank text that matches the web URL pattern; null or blank gives false.
 */
fun isValidUrl(url: String?): Boolean =
    !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()
