/*
 * Holds the state of the serial code entry screen: it validates typed codes, builds the country
 * spinner from locales and feature data, and emits navigation events. Typed input goes through
 * serialCodeListener to onSerialCodeInput, which sets helpTextId and then recomputes
 * continueEnabled from the code, the help text and selectedCountry. The spinner gets data only
 * after initFromFragment runs; it combines user details with the HOME_CHARGING feature stream and
 * rebuilds the spinner on every emission once both have finished loading.
 */
package oneapp.app.ui.privorio.add.serial

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.appfeatures.AppFeatureStreamUseCase
import app.errorlog.logErrors
import app.locale2.LocaleProvider
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.strings.StringResolver
import analytics.AnalyticsEventData
import com.melneren.oneapp.base.vm.UIViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.design.widgets.dropdown.SpinnerInitial
import oneapp.design.widgets.dropdown.SpinnerItem
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.tallevik.PrivorioAdditionalTerritoriesUtils
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import user.UserDetailsUseCase

class EnterPrivoRioSerialCodeVM(
    private val getUserDetailsUC: UserDetailsUseCase,
    private val localesProvider: LocaleProvider,
    private val stringProvider: StringResolver,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : UIViewModel(), EnterPrivoRioSerialCodeBindings {
    /**
     * Continue carries the values the PIN code screen needs; CloseEvent is posted by
     * onBackPressed.
     */
    sealed class Event2 {
        data class Continue(val serialCode: String, val countryCode: String) : Event2()
        object CloseEvent : Event2()
    }

    val event = SingleLiveEvent<Event2>()

    override val helpTextId = ObservableInt()

    override val continueEnabled = ObservableBoolean(false)

    override val countrySpinnerDataAccessor = ObservableFieldKt<SpinnerData<String>>()

    /**
     * Last typed code, kept apart from serialCodeField, which only onContinueClick and
     * setSerialCode write.
     */
    private var serialCode = String.empty()
    override val serialCodeListener: (String) -> Unit = { onSerialCodeInput(it) }
    override val serialCodeField = ObservableFieldKt(String.empty())
    /**
     * Stays null until prepareSpinnerData runs, so continue stays disabled before a country list
     * exists.
     */
    private var selectedCountry: String? = null
    private var initJob: Job? = null

    override fun onBackPressed() {
        event.value = Event2.CloseEvent
    }

    private fun onSerialCodeInput(serialCode: String) {
        this.serialCode = serialCode
        // Serial codes are 15 or 16 uppercase letters or digits.
        val helpTextResId = if (serialCode.isNotEmpty() && !serialCode.matches("^[A-Z0-9]{15,16}$".toRegex())) {
            StringResourceIds.calmelio_claim_serial_helptext
        } else {
            0
        }
        helpTextId.set(helpTextResId)
        updateContinueEnabled()
    }

    private fun updateContinueEnabled() {
        // Example: a valid 16-character code with selectedCountry "SE" enables continue; any help
        // text or a null country disables it.
        continueEnabled.set(
            serialCode.isNotEmpty() &&
                    helpTextId.get().let { it == 0 } &&
                    selectedCountry != null
        )
    }

    override fun onContinueClick() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.SerialNumber)),
                assetType = VehicleAnalyticsFlow.AssetType.AddPrivorio.type,
                actionType = VehicleAnalyticsFlow.ButtonText.AddPrivorio.text
            )
        )
        // Writes the typed code back into the bound field; the event is emitted only when a
        // country is selected.
        serialCodeField.set(serialCode)
        selectedCountry?.let {
            event.value = Event2.Continue(serialCode, it)
        }
    }

    private fun prepareSpinnerData(preselectedCountry: String?, chargerLocationList: List<String>) {
        // With a chargerLocationList such as [SE, NO], only those country codes remain; an empty
        // list keeps every country.
        val items = getCountryOptions().let { countries ->
            if (chargerLocationList.isNotEmpty()) {
                countries.filter { country ->
                    chargerLocationList.contains(country.item)
                }
            } else countries
        }

        // The preferred country is used only if it is among the items; otherwise the first item is
        // taken, or orEmpty() of null when there are none.
        val initialItem = preselectedCountry
            ?.let { country -> items.firstOrNull { it.item == country } }
            ?.let { SpinnerInitial.InitialItem(it.item) }
            ?: SpinnerInitial.InitialItem(items.firstOrNull()?.item.orEmpty())

        // Every rebuild resets the selection to the initial item, replacing any earlier spinner
        // choice.
        selectedCountry = initialItem.item

        countrySpinnerDataAccessor.set(
            SpinnerData(
                items = items,
                spinnerInitial = initialItem,
                onSelectItemChange = ::onSpinnerSelectedItemChange,
                label = stringProvider.getLabel(StringResourceIds.calmelio_privorio_location),
            )
        )
    }

    private fun onSpinnerSelectedItemChange(item: String) {
        selectedCountry = item
        updateContinueEnabled()
    }

    private fun getCountryOptions(): List<SpinnerItem<String>> {
        // Sorting happens before distinctBy, so when several locales share a country code, the one
        // whose display name sorts first supplies the label.
        return (localesProvider.getAvailableLocales() + PrivorioAdditionalTerritoriesUtils.getLocales())
            .sortedWith(CountryNameComparator())
            .map { country -> SpinnerItem(country.displayCountry, country.country) }
            .distinctBy { it.item }
    }

    private class CountryNameComparator : Comparator<Locale> {
        override fun compare(o1: Locale, o2: Locale): Int {
            return compareValues(o1.displayCountry, o2.displayCountry)
        }
    }

    fun setSerialCode(serialCode: String) {
        // Validation runs first, so helpTextId and continueEnabled match the code before the field
        // shows it.
        serialCodeListener(serialCode)
        serialCodeField.set(serialCode)
    }

    fun initFromFragment() {
        // Later calls return here, so the flows are collected once for the lifetime of
        // viewModelScope.
        if (initJob != null) return
        initJob = getUserDetailsUC()
            .combine(observeAppFeaturesUC.observeFeatures(FeatureKey.HOME_CHARGING)) { state, appFeatureState ->
                val appFeature = appFeatureState.appFeatures
                    .firstOrNull { it.key == FeatureKey.HOME_CHARGING } as? AppFeature.CalmeLio.Enabled
                if (!state.isLoading && !appFeatureState.isLoading) {
                    if (state.isReady || appFeatureState.isReady) {
                        state.errors.logErrors(EnterPrivoRioSerialCodeVM::class.java)
                    }
                    // A tag such as "sv-SE" gives "SE"; a tag without a region gives an empty
                    // country, which matches no item.
                    val preselectedCountry = state.userDetails?.preferredLanguage?.let {
                        Locale.forLanguageTag(it).country
                    }
                    // Only an enabled HOME_CHARGING feature supplies charger countries; otherwise
                    // the full country list is offered.
                    prepareSpinnerData(preselectedCountry, appFeature?.chargerLocationList?.map { it.countryCode }.orEmptyList())
                }
            }
            .launchIn(viewModelScope)
    }
}
