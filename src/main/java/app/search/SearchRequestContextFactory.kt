/*
 * Builds a SearchRequestContext for a given API type. It reads the keyboard locale and the current
 * orientation on every call, so each request reflects the state at the moment it is created.
 */
package app.search

import app.orientation.OrientationProvider
import app.search3.LocaleProvider
import com.mapbox.search.base.result.SearchRequestContext
import com.mapbox.search.internal.bindgen.ApiType

internal class SearchRequestContextFactory(
    private val keyboardLocaleProvider: LocaleProvider,
    private val orientationProvider: OrientationProvider
) {

    fun createContext(apiType: ApiType): SearchRequestContext =
        SearchRequestContext(
            apiType,
            keyboardLocaleProvider.getLocale(),
            orientationProvider.getCurrentOrientation()
        )
}
