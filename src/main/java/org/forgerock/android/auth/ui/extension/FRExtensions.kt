/*
 * Small extension helpers for the auth UI that share no state: a themed progress dialog the user
 * cannot cancel, a language-country tag built from a Locale, string resource lookup by name, a
 * case-insensitive list search, a build-flavor-gated uppercase HTML text override, and a URI
 * rewrite that sets one query parameter.
 */
package org.forgerock.android.auth.ui.extension

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.net.Uri
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.TextUtils
import android.widget.TextView
import java.util.Locale
import org.forgerock.android.auth.ui.BuildConfig
import org.forgerock.android.auth.ui.FRBaseActivity
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.page.FRBaseFragmentViewModel

internal fun FRBaseActivity.createFRProgressDialog(): Dialog {
    val dialog: Dialog = ProgressDialog(this, R.style.FR_progress_dialog_theme)
    // Because it is not cancelable, the back button and outside taps cannot dismiss it, so the
    // caller must dismiss it itself.
    dialog.setCancelable(false)
    return dialog
}

/**
 * Builds a tag such as "en-US": the language is lowercased and the country uppercased, both with
 * English casing rules so the device locale cannot change the letters; a Locale with language "fr"
 * and no country gives "fr-US".
 */
internal val Locale.string: String
    get() {
        var localCountry = country
        if (TextUtils.isEmpty(localCountry)) {
            localCountry = "US" //default to US when no country is set
        }
        return language.lowercase(Locale.ENGLISH) + "-" +
                localCountry.uppercase(Locale.ENGLISH)
    }

@SuppressLint("DiscouragedApi")
internal fun FRBaseFragmentViewModel.getStringIdentifier(resName: String?): Int {
    // Resolves a string resource ID from its name within the app's own package;
    // Resources.getIdentifier returns 0 when no such resource exists.
    return context.resources.getIdentifier(resName, "string", context.packageName)
}

// Returns the index of the last matching element (strings compared ignoring case), or 0 if none matches
internal fun <T> List<T>.indexOfIgnoreCase(t: T): Int {
    // A miss returns 0, the same as a match at index 0; for example, ["a","B","b"] searched for
    // "b" returns 2, because later matches overwrite earlier ones.
    var index = 0
    this.forEachIndexed { i, item ->
        val matches = if (t is String && item is String) item.equals(t, true) else item == t
        if (matches) {
            index = i
        }
    }
    return index
}

internal fun TextView.shouldDisplayAllCaps(content: String?) {
    // Only one build flavor, matched ignoring case, rewrites the text; any other flavor leaves the
    // TextView unchanged. Content is uppercased with the default locale and then parsed as legacy
    // HTML.
    if (BuildConfig.FLAVOR.equals("subaruOneSwitchOff", true)) {
        text = Html.fromHtml(content?.uppercase(Locale.getDefault()), FROM_HTML_MODE_LEGACY)
    }
}

internal fun Uri.updateUriParameter(key: String, newValue: String): Uri {
    // Rebuilds the query from scratch, re-adding each existing name in order and swapping in
    // newValue for key; an absent key is appended last. For example, ?a=1&b=2 with key b and value
    // 9 gives ?a=1&b=9, and key c gives ?a=1&b=2&c=9. A repeated name keeps only its first value,
    // since getQueryParameter returns the first.
    val originalQueryParams = this.queryParameterNames
    val builder = this.buildUpon().clearQuery()
    var updatedKey = false
    for (param in originalQueryParams) {
        val value = when (param) {
            key -> {
                updatedKey = true
                newValue
            }
            else -> {
                this.getQueryParameter(param)
            }
        }

        builder.appendQueryParameter(param, value)
    }
    if (!updatedKey) {
        builder.appendQueryParameter(key, newValue)
    }
    return builder.build()
}
