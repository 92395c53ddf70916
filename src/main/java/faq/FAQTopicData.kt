/*
 * Describes one FAQ topic as string resource keys: a topic key, question keys in order, and a map
 * from each question key to its answer key. FaqTopicBuilder collects question numbers through
 * withNumber or withNumberRange, then build turns each number into a question and answer key pair.
 */
package faq

import androidx.annotation.VisibleForTesting

data class FaqTopicData(
    val topic: String,
    val questionsSortedList: List<String>,
    val questionsAndAnswersMap: Map<String, String>
) {
    // Builds the string resource keys of one FAQ topic and its questions and answers.
    class FaqTopicBuilder(private val topic: Int) {
        /**
         * Kept in insertion order with duplicates skipped by addNumber, which fixes the order of
         * questionsSortedList.
         */
        private val numbers = ArrayList<Int>()

        private fun addNumber(number: Int) {
            if (!numbers.contains(number)) {
                numbers.add(number)
            }
        }

        /**
         * For topicNumber 3 and number 7 this gives faq_question_3_7_question.
         */
        @VisibleForTesting
        fun buildQuestionKey(
            topicNumber: Int,
            number: Int
        ) = "faq_question_%s1_%s2_question".replace(
            "%s1",
            topicNumber.toString()
        ).replace("%s2", number.toString())

        @VisibleForTesting
        fun buildAnswerKey(
            topicNumber: Int,
            number: Int
        ) = "faq_answer_%s1_%s2_answer".replace(
            "%s1",
            topicNumber.toString()
        ).replace("%s2", number.toString())

        @VisibleForTesting
        fun buildTopicKey(
            topicNumber: Int
        ) = "faq_question_%s1_topic".replace("%s1", topicNumber.toString())

        fun withNumber(number: Int) = apply {
            addNumber(number)
        }

        /**
         * Both ends are inclusive; 1 to 3 adds 1, 2 and 3, and a from greater than to adds
         * nothing.
         */
        fun withNumberRange(from: Int, to: Int) = apply {
            for (i in from..to) {
                addNumber(i)
            }
        }

        fun build(): FaqTopicData {
            val topicKey = buildTopicKey(topic)
            val questionsList = arrayListOf<String>()
            val questionsAndAnswersMap = mutableMapOf<String, String>()

            numbers.forEach {
                val question = buildQuestionKey(topic, it)
                val answer = buildAnswerKey(topic, it)
                questionsList.add(question)
                questionsAndAnswersMap[question] = answer
            }

            return FaqTopicData(
                topicKey,
                questionsList,
                questionsAndAnswersMap
            )
        }

        companion object
    }
}
