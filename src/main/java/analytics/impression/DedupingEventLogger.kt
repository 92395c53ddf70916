/*
 * Forwards events to a compressor, letting campaign-activation impressions for experiments and
 * feature tests through only once per visitor, rule key and variation key. dispatchEvent
 * classifies each non-null event with isCampaignActivation, builds an ImpressionKey for
 * activations and checks it against a set shared across calls, recording a new key before
 * dispatching; all other events pass straight through. The set is never cleared, so suppression
 * lasts for the lifetime of the instance.
 */
package analytics.impression

import android.content.Context
import com.optimizely.ab.event.LogEvent
import compression.EventCompressor
import com.optimizely.ab.event.EventHandler
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty

class DedupingEventLogger(
        appContext: Context,
        eventDispatchRetryIntervalInMs: Long = -1
) : EventHandler {

    private val logger = EventCompressor.create(appContext).apply {
        setRetryInterval(eventDispatchRetryIntervalInMs)
    }
    private val impressions = LinkedHashSet<ImpressionKey>()

    // True for a campaign activation event that belongs to a feature test or an experiment
    private fun isCampaignActivation(logEvent: LogEvent): Boolean {
        // Only the first visitor's first snapshot is read; if any link in that chain is missing,
        // the event is treated as not an activation.
        val snapshot = logEvent.eventBatch
                ?.visitors
                ?.firstOrNull()
                ?.snapshots
                ?.firstOrNull()
                ?: return false
        val isActivation = snapshot.events
                ?.firstOrNull()
                ?.key.equalsIgnoreCase("campaign_activated")
        val ruleType = snapshot.decisions
                ?.firstOrNull()
                ?.metadata?.ruleType
        // Example: an event keyed campaign_activated with rule type Experiment, in any case, gives
        // true; the same event with rule type rollout gives false.
        val isExperiment = ruleType.equalsIgnoreCase("feature-test")
                || ruleType.equalsIgnoreCase("experiment")
        return isActivation && isExperiment
    }

    /**
     * Keeps the contains-then-add check on the shared set atomic, so two concurrent identical
     * impressions cannot both be dispatched.
     */
    @Synchronized
    override fun dispatchEvent(logEvent: LogEvent?) {
        // Null events are dropped without being forwarded.
        if (logEvent != null) {
            if (isCampaignActivation(logEvent)) {
                val impressionKey = ImpressionKey.fromLogEvent(logEvent)

                when (!impressions.contains(impressionKey)) {
                    true -> {
                        impressions.add(impressionKey)
                        logger.dispatch(logEvent)
                    }
                    else -> {
                        // ignored as it's a duplicated impression
                    }
                }
            } else {
                logger.dispatch(logEvent)
            }
        }
    }

    private data class ImpressionKey(
            val uuid: String,
            val experiment: String,
            val variation: String,
    ) {
        companion object {
            fun fromLogEvent(logEvent: LogEvent): ImpressionKey {
                // Reads the same first visitor and first decision that isCampaignActivation
                // checked, so the key describes the decision that was classified.
                val visitor = logEvent.eventBatch.visitors.firstOrNull()
                val metadata =
                        visitor
                                ?.snapshots
                                ?.firstOrNull()
                                ?.decisions
                                ?.firstOrNull()
                                ?.metadata

                return ImpressionKey(
                        uuid = visitor?.visitorId.orEmpty(),
                        experiment = metadata?.ruleKey.orEmpty(),
                        variation = metadata?.variationKey.orEmpty(),
                )
            }
        }
    }
}
