/*
 * Pairs a banner asset type string with a nested set of banner action types. DkPromotionalBanner
 * is the only subclass given here.
 */
package oneapp.analytics.utils

sealed class PromotionalBannerAnalyticsScreenType(val assetType: String) {
    /**
     * Inside this class, the name ActionType refers to this nested enum, not to the package-level
     * ActionType.
     */
    enum class ActionType(val type: String) {
        Show("show"),
        SeeMarketingPage("see-marketing-page"),
    }

    object DkPromotionalBanner : PromotionalBannerAnalyticsScreenType(assetType = "dk-promotional-banner")
}
