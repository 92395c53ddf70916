/*
 * Turns the CONTACT_US and HOME_CHARGING feature flags into an ordered list of contact sections
 * and turns taps on those entries into one-shot events. The screen first calls initFromFragment
 * with a map of string overrides, which stores the map and starts observing the two features.
 * Every feature update rebuilds the whole list through toItemsVisibility and buildItems and writes
 * it into state. Text for each entry comes from getString, which prefers a non-empty override to
 * the string resolver. Email and phone taps pass through handleContactOption, which logs an
 * analytics click before emitting, while cost-and-terms taps emit without logging.
 */
package oneapp.app.ui.contactus.countrycontent

import analytics.AnalyticsEventData
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.domainoneapp.account.helpandfeedback.ContactMode
import com.melneren.oneapp.domainoneapp.account.helpandfeedback.ContactOption
import app.context.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.contactus.countrycontent.ContactUsCountryContentActions.ContactUsCountryContentEvent
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.emitInScope
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import app.progress.ValueHolder
import app.resources.AppDefaults
import app.resources3.StringResourceIds
import app.strings.StringResolver

class ContactUsCountryContentVM(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val stringProvider: StringResolver,
    private val contextProvider: CoroutineDispatchers,
) : UIViewModel(),
    ContactUsCountryContentActions {

    /**
     * Read once, when the VM is created; it decides whether cost-and-terms labels are upper-cased.
     */
    private val isLexusApp = AppDefaults.DEFAULT_BRAND.isLexusApp
    /**
     * Keyed by string resource id and replaced whole by each non-null initFromFragment call;
     * getString reads it on every rebuild.
     */
    private var stringOverrides: Map<Int, String> = emptyMap()

    /**
     * Starts with an empty item list, which the screen keeps until the first feature update
     * arrives, or for good if initFromFragment only ever gets null.
     */
    private val mutableState =
        MutableStateFlow(
            ContactUsCountryContentState(
                items = ValueHolder(emptyList())
            )
        )
    override val state: StateFlow<ContactUsCountryContentState> = mutableState
    /**
     * A null map returns at once, so the overrides stay as they were and no feature subscription
     * is started. Each non-null call stores the new map and calls launchSubscribeState again.
     */
    override fun initFromFragment(data: Map<Int, String>?) {
        if (data == null) return
        // Stored before subscribing so that the first rebuild already sees these overrides.
        stringOverrides = data
        launchSubscribeState(
            function = {
                observeAppFeaturesUC.observeFeatures(
                    FeatureKey.CONTACT_US,
                    FeatureKey.HOME_CHARGING
                )
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = this::handleFeaturesState
        )
    }

    /**
     * Created with default settings, so there is no replay and no buffer, and an event emitted
     * while nothing collects is dropped rather than kept for a later collector.
     */
    private val mutableEvents =
        MutableSharedFlow<ContactUsCountryContentEvent>()
    override val events: SharedFlow<ContactUsCountryContentEvent> = mutableEvents

    private fun getString(@StringRes resId: Int): String {
        val override = stringOverrides[resId]
        // An override that is null or empty is skipped, and the text then comes from
        // getSecondaryString for the same id.
        return if (!override.isNullOrEmpty()) override else stringProvider.getSecondaryString(resId)
    }

    /**
     * Replaces the state wholesale on each update and keeps nothing from the previous list, so a
     * feature that turns off loses its section on the next emission.
     */
    private fun handleFeaturesState(
        featuresState: AppFeatureUseCase
    ) {
        val itemsVisibility = featuresState.appFeatures.toItemsVisibility()
        val items = buildItems(itemsVisibility)
        mutableState.update {
            ContactUsCountryContentState(
                items = ValueHolder(items)
            )
        }
    }

    /**
     * A feature missing from the set reads as false for all of its flags, so an empty set gives
     * four false flags and buildItems then returns an empty list.
     */
    private fun Set<AppFeature>.toItemsVisibility(): ContactUsItemsVisibility {
        // Features are instances of subclasses of the feature types, so they are matched by superclass
        val contactUs = this.firstOrNull { it.javaClass.superclass == AppFeature.ContactUs::class.java } as? AppFeature.ContactUs
        val calmeLio = this.firstOrNull { it.javaClass.superclass == AppFeature.CalmeLio::class.java } as? AppFeature.CalmeLio
        // privoRioEnabled comes from the CalmeLio feature; the other three flags come from
        // ContactUs.
        val privoRioEnabled = calmeLio?.isEnabled ?: false
        val tfsVisible = contactUs?.isTfsEnabled ?: false
        val myToyotaVisible = contactUs?.isMyAppEnabled ?: false
        val generalVisible = contactUs?.isGeneralEnabled ?: false

        return ContactUsItemsVisibility(
            tfsVisible = tfsVisible,
            privoRioEnabled = privoRioEnabled,
            myToyotaVisible = myToyotaVisible,
            generalVisible = generalVisible
        )
    }

    /**
     * Sections are added in a fixed order: MyT, Finance, General, then privorio. Each section is
     * added whole or not at all. If every flag is false, the list is empty.
     */
    private fun buildItems(itemsVisibility: ContactUsItemsVisibility): List<ContactUsItem> = buildList {
        if (itemsVisibility.myToyotaVisible) {
            add(ContactUsItem.Head(getString(StringResourceIds.ContactUs_MyT_Head)))
            add(ContactUsItem.Text(getString(StringResourceIds.ContactUs_MyT_Text)))
            // The MyT section is the only one with an Email entry; the other sections offer phone
            // contact only.
            add(ContactUsItem.Email(getString(StringResourceIds.ContactUs_MyT_Email)))
            add(
                ContactUsItem.ContactUsItemCallWithHours(
                    getString(StringResourceIds.ContactUs_MyT_Number),
                    getString(StringResourceIds.ContactUs_MyT_Hours)
                )
            )
            // Only the label goes through uppercaseIfLexus; the cost-and-terms text that is later
            // passed to the click event keeps its case.
            add(
                ContactUsItem.ContactUsItemCostAndTerms(
                    uppercaseIfLexus(getString(StringResourceIds.ContactUs_MyT_CostandTerms_Label))
                ,getString(StringResourceIds.ContactUs_MyT_CostandTerms_Text)
                )
            )
        }
        if (itemsVisibility.tfsVisible) {
            add(ContactUsItem.Head(getString(StringResourceIds.ContactUs_Finance_Head)))
            add(ContactUsItem.Text(getString(StringResourceIds.ContactUs_Finance_Text)))
            // Finance has two phone sub-sections, general and complaints, and each has its own
            // small heading before its number and hours.
            add(ContactUsItem.SmallHead(getString(StringResourceIds.ContactUs_Finance_General_Head)))
            add(
                ContactUsItem.ContactUsItemCallWithHours(
                    getString(StringResourceIds.ContactUs_Finance_General_Number),
                    getString(StringResourceIds.ContactUs_Finance_General_Hours)
                )
            )
            add(ContactUsItem.SmallHead(getString(StringResourceIds.ContactUs_Finance_Complaints_Head)))
            add(
                ContactUsItem.ContactUsItemCallWithHours(
                    getString(StringResourceIds.ContactUs_Finance_Complaints_Number),
                    getString(StringResourceIds.ContactUs_Finance_Complaints_Hours)
                )
            )
            add(
                ContactUsItem.ContactUsItemCostAndTerms(
                    uppercaseIfLexus(getString(StringResourceIds.ContactUs_Finance_CostandTerms_Label)),
                    getString(StringResourceIds.ContactUs_Finance_CostandTerms_Text)
                )
            )
        }
        if (itemsVisibility.generalVisible) {
            add(ContactUsItem.Head(getString(StringResourceIds.ContactUs_General_Head)))
            add(ContactUsItem.Text(getString(StringResourceIds.ContactUs_General_Text)))
            add(
                ContactUsItem.ContactUsItemCallWithHours(
                    getString(StringResourceIds.ContactUs_General_Number),
                    getString(StringResourceIds.ContactUs_General_Hours)
                )
            )
            add(
                ContactUsItem.ContactUsItemCostAndTerms(
                    uppercaseIfLexus(getString(StringResourceIds.ContactUs_General_CostandTerms_Label)),
                    getString(StringResourceIds.ContactUs_General_CostandTerms_Text)
                )
            )
        }
        if (itemsVisibility.privoRioEnabled) {
            add(ContactUsItem.Head(getString(StringResourceIds.contactus_privorio_head)))
            add(ContactUsItem.Text(getString(StringResourceIds.contactus_privorio_text)))
            add(
                ContactUsItem.ContactUsItemCallWithHours(
                    getString(StringResourceIds.contactus_privorio_number),
                    getString(StringResourceIds.contactus_privorio_hours)
                )
            )
            add(
                ContactUsItem.ContactUsItemCostAndTerms(
                    uppercaseIfLexus(getString(StringResourceIds.contactus_privorio_costandterms_label)),
                    getString(StringResourceIds.contactus_privorio_costandterms_text)
                )
            )
        }
    }

    /**
     * Wraps the text as an EMAIL ContactOption so it takes the same log-then-emit path in
     * handleContactOption; the other ContactOption arguments are left null.
     */
    override fun onEmailClicked(emailText: String) {
        val contactOption = ContactOption(null, null, ContactMode.EMAIL, emailText, null)
        handleContactOption(contactOption)
    }

    override fun onPhoneClicked(phoneText: String) {
        val contactOption = ContactOption(null, null, ContactMode.PHONE, phoneText, null)
        handleContactOption(contactOption)
    }

    /**
     * Emits straight away with no analytics log, unlike the email and phone taps.
     */
    override fun onCostAndTermsClicked(contentText: String) {
        mutableEvents.emitInScope(
            ContactUsCountryContentEvent.CostAndTermsClicked(contentText),
            viewModelScope,
            contextProvider
        )
    }

    /**
     * Sends the asset type's type value with the ClickContactLink event.
     */
    private fun logContactClick(assetType: SupportAnalyticsFlow.AssetType) {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickContactLink,
                assetType = assetType.type
            )
        )
    }

    /**
     * uppercase() uses invariant locale rules, so the result does not depend on the device
     * language.
     */
    private fun uppercaseIfLexus(value: String): String =
        if (isLexusApp) {
            value.uppercase()
        } else {
            value
        }

    /**
     * Public so tests can drive it directly with any ContactOption, including one whose
     * targetValue is null.
     */
    @VisibleForTesting
    fun handleContactOption(
        contactOption: ContactOption
    ) {
        // In both branches the click is logged first and the event is emitted after.
        when (contactOption.type) {
            ContactMode.PHONE -> {
                logContactClick(SupportAnalyticsFlow.AssetType.PhoneContact)
                mutableEvents.emitInScope(
                    ContactUsCountryContentEvent.PhoneClicked(contactOption.targetValue ?: String.empty()),
                    viewModelScope,
                    contextProvider
                )
            }
            ContactMode.EMAIL -> {
                logContactClick(SupportAnalyticsFlow.AssetType.EmailContact)
                mutableEvents.emitInScope(
                    ContactUsCountryContentEvent.EmailClicked(contactOption.targetValue ?: String.empty()),
                    viewModelScope,
                    contextProvider
                )
            }
        }
    }
}
