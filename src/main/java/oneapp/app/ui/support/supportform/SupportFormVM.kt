/*
 * Drives a support contact form: one state flow starts with localized labels and empty user
 * fields, and is then filled with the user's name, email and vehicles from a vehicle stream
 * subscribed at construction. The UI picks a topic and a vehicle, edits a message capped at 1024
 * characters and calls submit. Submit logs a click event, shows a loading dialog and sends the
 * feedback. When the send ends, it logs a screen action with vehicle and topic properties and
 * switches the dialog to success or error. Dismissing any dialog returns it to Idle.
 */
package oneapp.app.ui.support.supportform

import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import app.info.NameSource
import app.context.CoroutineDispatchers
import ui.dropdown.OADropdownItem
import ui.dropdown.OAHintDropdownItem
import app.errorlog.logErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import app.analytics2.TrackingProperty
import uistate.Error
import uistate.Loading
import uistate.Success
import uistate.UiState
import domain.usecase.FeedbackUseCase
import domain.usecase.UserProfileUseCase
import domain.usecase.ValidatedUseCase
import domain.usecase.VehicleStreamUseCase
import app.support.SupportFormVehicle
import oneapp.app.ui.support.supportform.SupportFormViewModel.SupportFormState

/**
 * Every method writes to the same state flow, including both launchSubscribeState callbacks.
 * Analytics are sent by assigning logEventAction and logScreenAction, and errors go through
 * serviceCallback; these members come from the supertypes, not from this class.
 */
class SupportFormVM(
    private val supportFormUC: VehicleStreamUseCase,
    private val sendSupportFormUC: FeedbackUseCase,
    private val stringFactory: SupportFormStrings,
    private val deviceInfo: NameSource,
    private val contextProvider: CoroutineDispatchers,
) : ComposeUIViewModel(), SupportFormViewModel {
    companion object {
        /**
         * Initial character count, so the limit text starts as zero out of MAX_CHARACTERS.
         */
        private const val NONE = 0
        /**
         * Hard cap applied by updateMessage and shown in the character limit text; the last kept
         * index is MAX_CHARACTERS - 1.
         */
        private const val MAX_CHARACTERS = 1024
    }

    /**
     * Topics are built once from every SupportFormTopic entry. The vehicle hint has an empty label
     * until the first stream emission replaces it with the placeholder or the only vehicle.
     */
    override val state: MutableStateFlow<SupportFormState> = MutableStateFlow(
        value = SupportFormState(
            title = stringFactory.title,
            inputInfo = stringFactory.inputInfo,
            topicLabel = stringFactory.topicLabel,
            vehicleLabel = stringFactory.vehicleLabel,
            messageLabel = stringFactory.messageLabel,
            messagePlaceholder = stringFactory.messagePlaceholder,
            messageCharacterLimit = stringFactory.getCharacterLimitText(currentCharacters = NONE, maxCharacters = MAX_CHARACTERS),
            buttonLabel = stringFactory.sendText,
            userName = String.empty(),
            userEmail = String.empty(),
            topics = SupportFormTopic.entries.map { OADropdownItem(stringFactory.getTopicText(it), it) },
            selectedTopic = OAHintDropdownItem(label = stringFactory.topicPlaceholder),
            vehicles = emptyList(),
            selectedVehicle = OAHintDropdownItem(label = String.empty()),
            messageContent = String.empty(),
            dialog = UiState.Hidden,
        ))

    init {
        // Each emission from the vehicle stream overwrites the user fields and the vehicle list
        // and resets selectedVehicle. A vehicle picked before a later emission is therefore
        // replaced.
        launchSubscribeState(
            function = { supportFormUC() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<UserProfileUseCase>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    useCase: UserProfileUseCase?
                ) {
                    // On a stream failure, the errors are logged and an alert with a single OK
                    // button replaces the current dialog.
                    logErrors(errors, this::class.java)
                    state.update { state ->
                        state.copy(
                            dialog = UiState.Alert(
                                title = stringFactory.errorText,
                                message = stringFactory.defaultErrorText,
                                positiveText = stringFactory.okText,
                            )
                        )
                    }
                }
            },
            onStateUpdate = { useCase ->
                val vehicles = useCase.vehicles.map {
                    OADropdownItem(it.carlineName, it)
                }
                // Preselects the vehicle when it is the only one available
                val singleVehicle = vehicles.takeIf { it.size == 1 }
                state.update { state ->
                    state.copy(
                        userName = useCase.userId,
                        userEmail = useCase.email?.emailAddress ?: String.empty(),
                        vehicles = vehicles,
                        selectedVehicle = singleVehicle?.first() ?: OAHintDropdownItem(stringFactory.vehiclePlaceholder),
                        dialog = UiState.Idle,
                    )
                }
            }
        )
    }

    /**
     * Replaces the whole selection, including its label and item.
     */
    override fun selectVehicle(vehicle: OADropdownItem<SupportFormVehicle>) =
        state.update { state ->
            state.copy(selectedVehicle = vehicle)
        }

    /**
     * Same pattern as selectVehicle. The chosen item's label is what submit later sends as the
     * topic.
     */
    override fun selectTopic(topic: OADropdownItem<SupportFormTopic>) =
        state.update { state ->
            state.copy(selectedTopic = topic)
        }

    /**
     * Builds an analytics-friendly list of properties for the selected vehicle.
     *
     * Returns:
     * - A list containing:
     *   - TmeModelId Property built from [SupportFormVehicle.modelCode]
     *   - ModelName Property built from [SupportFormVehicle.modelDescription]
     *   - EngineType Property derived from [SupportFormVehicle.engineType] (nullable)
     *
     * Only properties with valid values are included.
     */
    private fun buildVehicleProperties(selectedVehicle: SupportFormVehicle?): List<TrackingProperty> {
        if (selectedVehicle == null) return emptyList()

        val modelCode = selectedVehicle.modelCode
        val modelDescription = selectedVehicle.modelDescription
        // backendKey is read only when engineType is present, so a vehicle without an engine type
        // simply omits that property.
        val engineType = selectedVehicle.engineType?.backendKey

        return buildList {
            // Adds the model code as a non-dynamic property if not blank
            if (modelCode.isNotBlank()) {
                add(TrackingProperty.TmeModelIdProperty(modelCode))
            }

            // Adds the model description as a non-dynamic property if not blank
            if (modelDescription.isNotBlank()) {
                add(TrackingProperty.ModelNameProperty(modelDescription))
            }

            // Adds backend powertrain code as a property if the engine type exists and is not blank
            engineType?.takeIf { it.isNotBlank() }?.let {
                add(TrackingProperty.EngineTypeProperty(it))
            }
        }
    }

    /**
     * Builds a list of dynamic analytics properties based on the selected support topic.
     *
     * Returns:
     * - A list containing:
     *   - `form_name` = "support-contact"
     *   - `form_variant` determined by the selected topic
     */
    private fun buildTopicProperties(selectedTopic: SupportFormTopic?): List<TrackingProperty> {
        // An empty list is returned whenever the selected topic carries no item, so topic
        // analytics are skipped entirely.
        if (selectedTopic == null) return emptyList()

        return buildList {
            add(TrackingProperty.DynamicProperty("support-contact", "form_name"))
            add(TrackingProperty.DynamicProperty(selectedTopic.analyticsTitle(), "form_variant"))
        }
    }

    /**
     * Tracks a Support Form submission analytics event.
     *
     * This helper method:
     * - Builds a screen-level analytics event that includes:
     *   - The `FormSubmitRoute` submit status
     *   - A flag to exclude automatically injected vehicle properties (since we pass them manually in this event)
     *   - A list of analytics properties containing contact details specificated on [buildVehicleProperties] and [buildTopicProperties]
     *
     */
    private fun logSubmitAnalytics(status: SupportAnalyticsFlow.SubmitStatus, extraProperties: List<TrackingProperty>){
        logScreenAction.value = AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.SupportScreen(SupportAnalyticsFlow.SupportRoute.FormSubmit(status)),
            excludeVehicleModelData = true,
            properties = extraProperties
        )
    }

    override fun submit() {
        // Both property lists are computed once from the state at submit time and captured by the
        // callbacks below. Selection changes made while sending do not alter what is logged.
        val vehicleProperties = buildVehicleProperties(state.value.selectedVehicle.item)
        val topicProperties = buildTopicProperties(state.value.selectedTopic.item)
        // The click event carries only the vehicle properties. The topic properties are added only
        // to the result screen action.
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.SupportScreen(SupportAnalyticsFlow.SupportRoute.ContactForm),
            assetType = SupportAnalyticsFlow.AssetType.SupportContact.type,
            actionType = ActionType.FormSubmit.id,
            properties = vehicleProperties // Here we pass the vehicle properties as we have them as a parameter
        )
        // The loading dialog is shown before the call starts, so progress is visible even before
        // onStateLoading reports.
        state.update { state -> state.copy(dialog = Loading(title = stringFactory.sendingText)) }
        launchSubscribeState(
            function = {
                sendSupportFormUC.submitFeedback(
                    vin = state.value.selectedVehicle.item?.vin ?: String.empty(),
                    topic = state.value.selectedTopic.label,
                    feedbackMessage = state.value.messageContent,
                    osVersion = deviceInfo.getDisplayName(),
                    deviceModel = deviceInfo.getShortName()
                )
            },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<ValidatedUseCase>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    useCase: ValidatedUseCase?
                ) {
                    logErrors(errors, this::class.java)
                    // The failure screen action gets the combined vehicle and topic properties,
                    // the same ones used on success.
                    logSubmitAnalytics(SupportAnalyticsFlow.SubmitStatus.Error, vehicleProperties + topicProperties)
                    state.update { state ->
                        state.copy(
                            dialog = Error(
                                title = stringFactory.failureTitle,
                                buttonText = stringFactory.failureContinueText,
                            )
                        )
                    }
                }
            },
            onStateUpdate = { _ ->
                state.update { state ->
                    logSubmitAnalytics(SupportAnalyticsFlow.SubmitStatus.Success, vehicleProperties + topicProperties)
                    // The success dialog replaces whatever dialog is showing; its button text
                    // comes from the string factory.
                    state.copy(
                        dialog = Success(
                            title = stringFactory.successTitle,
                            buttonText = stringFactory.successContinueText,
                        )
                    )
                }
            },
            onStateLoading = { isActive, _ ->
                val dialog = if (isActive) Loading(title = stringFactory.sendingText) else UiState.Hidden

                state.update { currentState ->
                    currentState.copy(dialog = dialog)
                }
            }
        )
    }

    override fun updateMessage(messageContent: String) {
        // Truncates to at most MAX_CHARACTERS. A 1500-character input has lastIndex 1499, so min
        // gives 1023 and 1024 characters are kept. An empty input has lastIndex -1, the range
        // 0..-1 is empty, and substring returns an empty string.
        val lastIndex = minOf(messageContent.lastIndex, MAX_CHARACTERS - 1)
        val newContent = messageContent.substring(0..lastIndex)

        state.update { state ->
            state.copy(
                messageContent = newContent,
                messageCharacterLimit = stringFactory.getCharacterLimitText(newContent.length, MAX_CHARACTERS),
            )
        }
    }

    /**
     * Resets to Idle rather than Hidden, the same value the stream sets after loading data.
     */
    override fun dismissDialog() = state.update { state ->
        state.copy(dialog = UiState.Idle)
    }
}
