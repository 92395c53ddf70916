/*
 * Narrows the generic mapper to AnalyticsEvent2 for transforming analytics events.
 */
package sdk.events

import analytics.AnalyticsEvent2

public interface AnalyticsEventMapper : EventMapper<AnalyticsEvent2> {
    public override fun map(event: AnalyticsEvent2): AnalyticsEvent2
}
