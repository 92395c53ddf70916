/*
 * Each fetch asks the users source for its topics and hands them to a new FAQAggregator; nothing
 * is cached.
 */
package oneapp.data.faq

import faq.FAQAggregator
import faq.FaqRepository
import source.UsersSource

class FAQRepository constructor(private val source: UsersSource) : FaqRepository {

	override suspend fun fetchAggregator(): FAQAggregator {
		return FAQAggregator(source = source.getTopics())
	}

}
