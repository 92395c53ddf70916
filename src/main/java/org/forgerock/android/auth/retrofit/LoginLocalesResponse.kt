/*
 * Writes locale values into a sign-in node's name callbacks, choosing each one by marker text in
 * the callback's content, and returns the same node with its callback list replaced. The marker
 * constants are also read by CallbackFragmentFactory, which drops Country Code callbacks before it
 * picks a page.
 */
package org.forgerock.android.auth.retrofit

import java.util.Locale
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.callback.AbstractCallback
import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.NameCallback

object LoginLocalesResponse {
    const val UI_LOCALES = "UI Locales"
    const val INTERNATIONALIZATION = "Internationalization"
    const val COUNTRY_CODE = "Country Code"
    const val MARKET_LOCALE = "Market Locale"

    fun enchantResponseWithLocales(node: Node, locale: Locale): Node {
        val arrayList = ArrayList<Callback>()
        for (cb in node.callbacks) {
            if (cb is NameCallback) {
                val content = cb.getContent()
                val nameCb: AbstractCallback = cb
                // The checks run in this order, so content holding several markers takes the first
                // match. For Locale en-US this sets en, en-US or US.
                if (content.contains(UI_LOCALES)) {
                    nameCb.setValue(locale.language)
                } else if (content.contains(INTERNATIONALIZATION)) {
                    nameCb.setValue(locale.toLanguageTag())
                } else if (content.contains(MARKET_LOCALE)) {
                    nameCb.setValue(locale.country)
                }
                arrayList.add(nameCb)
            } else {
                arrayList.add(cb)
            }
        }
        node.setCallbacksList(arrayList)
        return node

    }
}
