/*
 * Supplies FAQ topics for the brand given at construction from fixed data held in code, with no
 * network call. Each private builder assembles FaqTopicData through FaqTopicBuilder, passing
 * question ids singly or as ranges. getTopics runs the matching builder inside executeRequest,
 * tagged as a local data source. The lists are rebuilt on every call, so nothing is cached or
 * shared between calls.
 */
package oneapp.framework.sources.faq

import faq.FaqTopicData
import faq.FaqTopicData.FaqTopicBuilder
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.DataSource2
import source.UsersSource

/**
 * Local implementation
 * */
internal class FAQLocalSourceHardcoded(
	private val brand: AppBrand
) : UsersSource {

	/**
	 * Each brand keeps its own list because counts differ, e.g. topic 13 uses withNumberRange(1, 15)
	 * for Subaru but (1, 20) here.
	 */
	private fun getLexusTopic(): List<FaqTopicData> {
		val topic1 = FaqTopicBuilder(1).apply { withNumberRange(1, 7) }.build()
		val topic2 = FaqTopicBuilder(2).apply {
			withNumber(1)
			// Lexus topic 2 adds 1 and 10 to 13 ahead of withNumberRange(2, 9), so those ids come
			// first in call order.
			withNumber(10)
			withNumber(11)
			withNumber(12)
			withNumber(13)
			withNumberRange(2, 9)
		}.build()
		// Lexus topic 3 takes id 1 and then the range 3 to 14, skipping id 2; Toyota and Subaru
		// use one range, 1 to 13.
		val topic3 = FaqTopicBuilder(3).apply {
			withNumber(1)
			withNumberRange(3, 14)
		}.build()
		val topic4 = FaqTopicBuilder(4).apply { withNumberRange(1, 13) }.build()
		val topic5 = FaqTopicBuilder(5).apply { withNumber(1) }.build()
		val topic6 = FaqTopicBuilder(6).apply { withNumber(1) }.build()
		val topic7 = FaqTopicBuilder(7).apply { withNumberRange(1, 25) }.build()
		val topic8 = FaqTopicBuilder(8).apply { withNumberRange(1, 12) }.build()
		// Lexus topic 9 is a single range ending at 6, while Toyota and Subaru add 6 and then 5
		// after a range ending at 4.
		val topic9 = FaqTopicBuilder(9).apply { withNumberRange(1, 6) }.build()
		//10
		//11
		val topic12 = FaqTopicBuilder(12).apply { withNumberRange(1, 16) }.build()
		val topic13 = FaqTopicBuilder(13).apply { withNumberRange(1, 20) }.build()
		// Topics 10 and 11 are never built, so the list holds 11 topics: ids 1 to 9, then 12 and
		// 13.
		return listOf(topic1, topic2, topic3, topic4, topic5, topic6, topic7, topic8, topic9,
			topic12, topic13
		)
	}

	/**
	 * Matches getToyotaTopic in every topic except 13, whose range here ends at 15 rather than 20,
	 * so a shared topic edited in one builder must be edited in the other too.
	 */
	private fun getSubaruTopic(): List<FaqTopicData> {
		val topic1 = FaqTopicBuilder(1).apply { withNumberRange(1, 7) }.build()
		val topic2 = FaqTopicBuilder(2).apply { withNumberRange(1, 13) }.build()
		val topic3 = FaqTopicBuilder(3).apply { withNumberRange(1, 13) }.build()
		val topic4 = FaqTopicBuilder(4).apply { withNumberRange(1, 13) }.build()
		val topic5 = FaqTopicBuilder(5).apply { withNumber(1) }.build()
		val topic6 = FaqTopicBuilder(6).apply { withNumber(1) }.build()
		val topic7 = FaqTopicBuilder(7).apply { withNumberRange(1, 25) }.build()
		val topic8 = FaqTopicBuilder(8).apply { withNumberRange(1, 12) }.build()
		val topic9 = FaqTopicBuilder(9).apply {
			withNumberRange(1, 4)
			// Id 6 is added before 5, so call order puts 6 ahead of 5 in this topic.
			withNumber(6)
			withNumber(5)
		}.build()
		//10
		//11
		val topic12 = FaqTopicBuilder(12).apply { withNumberRange(1, 16) }.build()
		val topic13 = FaqTopicBuilder(13).apply { withNumberRange(1, 15) }.build()
		return listOf(topic1, topic2, topic3, topic4, topic5, topic6, topic7, topic8, topic9,
			topic12, topic13
		)
	}

	private fun getToyotaTopic(): List<FaqTopicData> {
		val topic1 = FaqTopicBuilder(1).apply { withNumberRange(1, 7) }.build()
		val topic2 = FaqTopicBuilder(2).apply { withNumberRange(1, 13) }.build()
		val topic3 = FaqTopicBuilder(3).apply { withNumberRange(1, 13) }.build()
		val topic4 = FaqTopicBuilder(4).apply { withNumberRange(1, 13) }.build()
		val topic5 = FaqTopicBuilder(5).apply { withNumber(1) }.build()
		val topic6 = FaqTopicBuilder(6).apply { withNumber(1) }.build()
		val topic7 = FaqTopicBuilder(7).apply { withNumberRange(1, 25) }.build()
		val topic8 = FaqTopicBuilder(8).apply { withNumberRange(1, 12) }.build()
		val topic9 = FaqTopicBuilder(9).apply {
			withNumberRange(1, 4)
			withNumber(6)
			withNumber(5)
		}.build()
		//10
		//11
		val topic12 = FaqTopicBuilder(12).apply { withNumberRange(1, 16) }.build()
		val topic13 = FaqTopicBuilder(13).apply { withNumberRange(1, 20) }.build()
		return listOf(topic1, topic2, topic3, topic4, topic5, topic6, topic7, topic8, topic9,
			topic12, topic13
		)
	}

	/**
	 * The when has no else branch, so a new AppBrand value stops this from compiling until its
	 * builder is added here.
	 */
	override suspend fun getTopics() = executeRequest(DataSource2.Local()) {
		when (brand) {
			AppBrand.TOYOTA -> getToyotaTopic()
			AppBrand.LEXUS -> getLexusTopic()
			AppBrand.SUBARU -> getSubaruTopic()
		}
	}
}
