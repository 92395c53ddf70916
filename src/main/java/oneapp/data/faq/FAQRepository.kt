package oneapp.data.faq

import faq.FaqAggregator
import faq.FaqRepository
import source.UsersSource

class FAQRepository constructor(private val source: UsersSource) : FaqRepository {

	/**
	 * Each call queries the source anew; the result is wrapped unchanged.
	 */
	override suspend fun getFAQTopicsAndQuestions(): FaqAggregator {
		return FaqAggregator(result = source.getFAQTopicsAndQuestions())
	}

}
