/*
 * Implements AnalyticsLogger by writing each event or screen record into an observable holder
 * instead of reporting it directly. Whoever observes logEventAction and logScreenAction does the
 * actual reporting. The overloads that take loose arguments build an AnalyticsEventData or
 * AnalyticsScreenData and pass it through logEvent or logScreen. Those two methods delegate to the
 * shared helpers in LoggableDefaults.
 */
package oneapp.utils.bases.binding.vm

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.AnalyticsLogger
import app.analytics2.TrackingProperty
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.utils.bases.binding.SingleQueueLiveEvent
import app.screen.FailureReason

interface AnalyticsLoggable : AnalyticsLogger {

    /**
     * Implementers supply these two holders; the default helpers only ever assign to them and
     * never read them back.
     */
    val logEventAction: SingleQueueLiveEvent<AnalyticsEventData>
    val logScreenAction: SingleQueueLiveEvent<AnalyticsScreenData>

    /**
     * If an implementer overrides one of these, that kind of record skips its holder, and the
     * loose-argument overloads below follow the override too, because they end in these calls.
     */
    override fun logEvent(event: AnalyticsEventData) = LoggableDefaults.postLogEvent(this, event)
    override fun logScreen(screen: AnalyticsScreenData) = LoggableDefaults.postLogScreen(this, screen)

    /**
     * Arguments are passed by position to logEventWithProperties, whose parameter names differ
     * from these. analyticsEvent becomes actionType, failureReason ends up in the event's
     * baseErrorId, and assetType ends up in its assetType.
     */
    fun logEvent(
        eventName: String,
        analyticsEvent: String,
        analyticsScreen: AnalyticsScreen,
        eventLocation: String,
        failureReason: FailureReason,
        assetType: String,
        properties: List<TrackingProperty>
    ) = LoggableDefaults.logEventWithProperties(
        this, eventName, eventLocation, analyticsScreen, analyticsEvent, failureReason, assetType, properties
    )

    fun logScreen(
        screenName: String,
        analyticsScreen: AnalyticsScreen,
        tmeModelId: String,
        modelName: String,
        properties: List<TrackingProperty>
    ) = LoggableDefaults.logScreenWithProperties(this, screenName, analyticsScreen, tmeModelId, modelName, properties)

    object LoggableDefaults {
        // Each call replaces the holder's value with the new event; how observers see successive
        // values depends on SingleQueueLiveEvent.
        fun postLogEvent(loggable: AnalyticsLoggable, event: AnalyticsEventData) {
            loggable.logEventAction.value = event
        }

        fun logEventWithProperties(
            loggable: AnalyticsLoggable,
            eventName: String,
            eventLocation: String?,
            analyticsScreen: AnalyticsScreen?,
            actionType: String?,
            assetType: FailureReason?,
            baseErrorId: String?,
            properties: List<TrackingProperty>
        ) {
            // Calls loggable.logEvent rather than postLogEvent, so an implementer's override of
            // logEvent also receives records built here.
            loggable.logEvent(
                AnalyticsEventData(
                    eventName = eventName,
                    eventLocation = eventLocation,
                    analyticsScreen = analyticsScreen,
                    actionType = actionType,
                    baseErrorId = assetType,
                    assetType = baseErrorId,
                    properties = properties
                )
            )
        }

        fun postLogScreen(loggable: AnalyticsLoggable, screen: AnalyticsScreenData) {
            loggable.logScreenAction.value = screen
        }

        fun logScreenWithProperties(
            loggable: AnalyticsLoggable,
            screenName: String?,
            analyticsScreen: AnalyticsScreen?,
            modelId: String?,
            modelName: String?,
            properties: List<TrackingProperty>
        ) {
            // Like the event helper, this goes through loggable.logScreen so overrides apply;
            // modelId fills the tmeModelId field.
            loggable.logScreen(
                AnalyticsScreenData(
                    screenName = screenName,
                    analyticsScreen = analyticsScreen,
                    tmeModelId = modelId,
                    modelName = modelName,
                    properties = properties
                )
            )
        }
    }
}
