package analytics3

import analytics.AnalyticsScreenData

/**
 *  Analytics just for deprecated screens. Do not use for UIFragment
 */
@Deprecated(message = "Analytics just for deprecated screens. Do not use for UIFragment")
interface ScreenAnalytics {

    /**
     * Screen data is passed as a lambda, built only when invoked.
     */
    fun reportScreen(owner: Any, analyticsScreenData: () -> AnalyticsScreenData)
}
