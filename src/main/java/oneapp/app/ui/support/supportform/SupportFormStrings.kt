/*
 * Gives the support form its texts as ready strings; only the topic name and the character counter
 * depend on values passed in.
 */
package oneapp.app.ui.support.supportform

/**
 * Texts of the support form screen, implemented by [SupportFormStringsImpl].
 */
interface SupportFormStrings {
    val title: String
    val inputInfo: String
    val topicLabel: String
    val topicPlaceholder: String
    val vehicleLabel: String
    val vehiclePlaceholder: String
    val messageLabel: String
    val messagePlaceholder: String
    val sendText: String
    val successTitle: String
    val sendingText: String
    val failureTitle: String
    val successContinueText: String
    val failureContinueText: String
    val errorText: String
    val defaultErrorText: String
    val okText: String

    fun getTopicText(topic: SupportFormTopic): String

    /**
     * Builds the counter from both numbers, for example currentCharacters 120 and maxCharacters
     * 500; the wording is left to the implementation.
     */
    fun getCharacterLimitText(
        currentCharacters: Int,
        maxCharacters: Int,
    ): String
}
