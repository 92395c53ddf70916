/*
 * Suspending source of the FAQ aggregator, so callers must invoke it from a coroutine.
 */
package faq

interface FaqRepository {
    suspend fun fetchAggregator(): FAQAggregator
}
