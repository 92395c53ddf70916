/*
 * Supplies the support form's display strings by resolving resource ids through the injected
 * StringResolver. Every getter asks the resolver again on each read, so nothing is cached. Topic
 * names come from each topic's own translationKey, and the character-limit text is formatted from
 * live counts.
 */
package oneapp.app.ui.support.supportform

import app.resources3.StringResourceIds
import app.strings.StringResolver

/**
 * Resource-backed implementation of [SupportFormStrings].
 */
class SupportFormStringsImpl(
    private val stringProvider: StringResolver,
) : SupportFormStrings {
    /**
     * Each property is a getter, not a stored value, so text is looked up again whenever the UI
     * reads it.
     */
    override val title: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_title)
    override val inputInfo: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_info)
    override val topicLabel: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_topic_label)
    override val topicPlaceholder: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_topic_placeholder)
    override val vehicleLabel: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_vehicle_label)
    override val vehiclePlaceholder: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_vehicle_placeholder)
    override val messageLabel: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_message_label)
    override val messagePlaceholder: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_message_placeholder)
    override val sendText: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_input_send)
    override val successTitle: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_success_title)
    override val sendingText: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_progress_sending)
    override val failureTitle: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_failure_title)
    override val successContinueText: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_success_continue)
    override val failureContinueText: String
        get() = stringProvider.getLabel(StringResourceIds.supportform_failure_continue)
    /**
     * Unlike the form-specific labels above, the error, default error and OK texts come from
     * shared error and general resource ids.
     */
    override val errorText: String
        get() = stringProvider.getLabel(StringResourceIds.error_error)
    override val defaultErrorText: String
        get() = stringProvider.getLabel(StringResourceIds.general_defaultError)
    override val okText: String
        get() = stringProvider.getLabel(StringResourceIds.general_ok)

    /**
     * The resource id comes from the topic itself, so a new topic needs only its own
     * translationKey and no change here.
     */
    override fun getTopicText(topic: SupportFormTopic): String =
        stringProvider.getLabel(topic.translationKey)

    /**
     * The arguments go to the formatter in this order, current count then maximum; for example 120
     * and 500 fill the resource's placeholders in that order.
     */
    override fun getCharacterLimitText(
        currentCharacters: Int,
        maxCharacters: Int,
    ): String =
        stringProvider.getFormattedString(
            StringResourceIds.supportform_input_message_character_limit,
            currentCharacters,
            maxCharacters,
        )
}
