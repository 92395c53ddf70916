/*
 * Builds a UserActivityReporter by passing the access token, the user agent (defaulting to the
 * search SDK version) and an optional events URL to UserActivityReporter.getOrCreate.
 */
package app.activityreporter

import app.search3.SearchSdkInfo
import com.mapbox.search.internal.bindgen.UserActivityReporter
import com.mapbox.search.internal.bindgen.UserActivityReporterOptions

fun createActivityReporter(
    accessToken: String,
    userAgent: String = SearchSdkInfo.getVersion(),
    eventsUrl: String? = null,
): UserActivityReporter = UserActivityReporter.getOrCreate(
    UserActivityReporterOptions(
        accessToken,
        userAgent,
        eventsUrl,
    ),
)
