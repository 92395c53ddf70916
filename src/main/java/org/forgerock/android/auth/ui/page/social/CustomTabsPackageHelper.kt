package org.forgerock.android.auth.ui.page.social

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that opens Custom Tabs.
 */
object CustomTabsPackageHelper {

    // The package of the default browser if it supports Custom Tabs, else of another one that does; null if none.
    fun getPackageNameToUse(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
