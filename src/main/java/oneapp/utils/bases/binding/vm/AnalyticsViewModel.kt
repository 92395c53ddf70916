/*
 * View model base that creates its own SingleQueueLiveEvent queues for AnalyticsLoggable events
 * and screens, and forwards every logEvent and logScreen overload unchanged to the interface's
 * default implementations.
 */
package oneapp.utils.bases.binding.vm

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.TrackingProperty
import app.screen.FailureReason
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.utils.bases.binding.SingleQueueLiveEvent

abstract class AnalyticsViewModel : UtilsViewModel(), AnalyticsLoggable {
    /**
     * Each view model instance gets its own pair of queues, and the overloads below add no
     * behaviour to the AnalyticsLoggable defaults.
     */
    override val logEventAction = SingleQueueLiveEvent<AnalyticsEventData>()
    override val logScreenAction = SingleQueueLiveEvent<AnalyticsScreenData>()

    override fun logEvent(eventData: AnalyticsEventData) {
        super.logEvent(eventData)
    }

    override fun logScreen(screenData: AnalyticsScreenData) {
        super.logScreen(screenData)
    }

    /**
     * Screen, location, failure reason, asset type and extra tracking properties are passed
     * through in the same order they arrive.
     */
    override fun logEvent(
        eventName: String,
        analyticsEvent: String,
        analyticsScreen: AnalyticsScreen,
        eventLocation: String,
        failureReason: FailureReason,
        assetType: String,
        properties: List<TrackingProperty>
    ) {
        super.logEvent(
            eventName,
            analyticsEvent,
            analyticsScreen,
            eventLocation,
            failureReason,
            assetType,
            properties
        )
    }

    /**
     * Model identifiers and properties pass straight through to the default screen logging.
     */
    override fun logScreen(
        screenName: String,
        analyticsScreen: AnalyticsScreen,
        tmeModelId: String,
        modelName: String,
        properties: List<TrackingProperty>
    ) {
        super.logScreen(
            screenName,
            analyticsScreen,
            tmeModelId,
            modelName,
            properties
        )
    }
}
