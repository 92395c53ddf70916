/*
 * Mapper that returns every event unchanged, as the same instance.
 */
package sdk.events

import analytics.AnalyticsEvent2

public class IdentityEventMapper : AnalyticsEventMapper {
    override fun map(event: AnalyticsEvent2): AnalyticsEvent2 {
        return event
    }
}
