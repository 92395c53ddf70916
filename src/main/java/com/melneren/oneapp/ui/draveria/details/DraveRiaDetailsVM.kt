/*
 * Holds the observable UI state for one warning and turns its CTA buttons into navigation events.
 * setDetails fills in the title, description text, date header and the first two CTAs from a
 * Warning. After that, the back and contact clicks run the secondary and primary CTA. Contacting a
 * dealer looks up the selected dealer asynchronously and posts ContactDealer with that dealer, or
 * with null on any error, while switching the loading screen on and off.
 */
package com.melneren.oneapp.ui.draveria.details

import android.text.SpannableStringBuilder
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.context.CoroutineDispatchers
import app.datetime.DateFormatter
import app.dealers.DealerFlowUseCase
import app.dealers.SelectedDealerUseCase
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.htmlToSpanned
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import vehicle.health.VehicleHealthStatus.Warning

class DraveRiaDetailsVM(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter,
    private val contextProvider: CoroutineDispatchers,
    private val getSelriVexUC: DealerFlowUseCase,
) : UIViewModel(),
    DraveRiaDetailVM {
    /**
     * Only bindDetails sets these, from the first and second cta names. They are null when a name
     * is missing or matches no CTAType, and then the matching click does nothing. A later warning
     * without a cta list keeps the earlier values.
     */
    private var primaryCta: CTAType? = null
    private var secondaryCta: CTAType? = null
    override val title: ObservableField<String> = ObservableField(String.empty())
    override val description: ObservableField<String> = ObservableField(String.empty())
    override val detailText: ObservableField<SpannableStringBuilder> = ObservableField()
    override val header: ObservableField<String> = ObservableField(String.empty())
    override val detailsVisible: ObservableBoolean = ObservableBoolean(false)
    override val visible: ObservableBoolean = ObservableBoolean(false)
    override val colorRes2: ObservableInt = ObservableInt(0)
    override val titleRes2: ObservableInt = ObservableInt(0)
    override val descriptionRes2: ObservableInt = ObservableInt(0)
    override val severityIcon: ObservableInt = ObservableInt(0)
    override val severityColor: ObservableInt = ObservableInt(0)
    /**
     * These are one-shot events that the fragment observes. They are sent with postValue so the
     * dealer callbacks can emit them off the main thread.
     */
    val events: SingleLiveEvent<DraveRiaDetailVM.DetailsAction> = SingleLiveEvent()

    override fun onBackClicked() {
        secondaryCta?.let(::handleCtaClick)
    }

    override fun onContactClicked() {
        primaryCta?.let(::handleCtaClick)
    }

    /** Opens the next screen available to contact the dealer. */
    @VisibleForTesting
    internal fun requestDealerContact() {
        // Runs the dealer use case on the given dispatchers. A service error and a state that
        // reports an error both post ContactDealer with a null dealer, which the fragment handles
        // by opening help.
        launchSubscribeState(
            function = { getSelriVexUC() },
            config =
                SubscribeStateConfig(
                    contextProvider,
                ),
            errorHandler =
                object : ServiceErrorHandler<SelectedDealerUseCase>(serviceCallback) {
                    override fun onError(
                        errors: List<Resource.Error<*>>,
                        state: SelectedDealerUseCase?,
                    ) {
                        events.postValue(
                            DraveRiaDetailVM.DetailsAction.ContactDealer(
                                dealer = null,
                            ),
                        )
                    }
                },
            onStateUpdate = {
                if (!it.hasError()) {
                    events.postValue(DraveRiaDetailVM.DetailsAction.ContactDealer(dealer = it.getDealer()))
                } else {
                    events.postValue(DraveRiaDetailVM.DetailsAction.ContactDealer(dealer = null))
                }
            },
            onStateLoading = { isLoading, _ ->
                loadingScreenEvent.postValue(
                    isLoading,
                )
            },
        )
    }

    /**
     * Executes the action depending on the CTA the warning has available.
     *
     * @param type The CTA selected.
     */
    @VisibleForTesting
    internal fun handleCtaClick(type: CTAType) {
        // BOOK_SERVICE maps to the Back action and CONTACT_RSA maps to Close. The fragment turns
        // these into the intro screen and the welcome screen.
        when (type) {
            CTAType.CONTACT_DEALER -> requestDealerContact()
            CTAType.BOOK_SERVICE -> events.postValue(DraveRiaDetailVM.DetailsAction.Back)
            CTAType.CONTACT_RSA -> events.postValue(DraveRiaDetailVM.DetailsAction.Close)
        }
    }

    /**
     * Maps the details entity with the UI.
     *
     * @param data The details entity.
     */
    fun setDetails(data: Warning?) {
        // A null warning leaves every field at its current value.
        data?.let(::bindDetails)
    }

    /**
     * Maps the details entity with the UI.
     *
     * @param data The details entity.
     */
    @VisibleForTesting
    internal fun bindDetails(data: Warning) {
        description.set(data.mobileIconUrl)
        // The key is built from the code and then lowercased. For example, code "AB12" gives
        // "vhr_warning_content_title_ab12", and a null code gives a key ending in "_null".
        title.set(
            stringProvider.getByKey("vhr_warning_content_title_${data.code}".lowercase()),
        )
        bindDescription(data.code)
        // Severity is applied only when it parses as an integer. For example, "2" sets 2, while
        // "high" leaves the icon unchanged.
        data.severity?.toIntOrNull()?.let(severityIcon::set)

        // Only the first two names count. For example, ["bookService", "x", "contactRsa"] gives
        // primary BOOK_SERVICE and secondary null. When the list exists, the CTA resource ids, or
        // 0, then overwrite severityIcon and severityColor.
        data.cta?.take(2)?.let { ctaTypes ->
            primaryCta = ctaTypes.getOrNull(0).findCtaType()
            secondaryCta = ctaTypes.getOrNull(1).findCtaType()

            severityIcon.set(primaryCta?.resId ?: 0)
            severityColor.set(secondaryCta?.resId ?: 0)
        }

        // The date header is shown only when dcmtime is present.
        data.dcmtime?.let {
            header.set(dateTimeManager.getLongDate(it))
            detailsVisible.set(true)
        } ?: detailsVisible.set(false)
    }

    /**
     * Retrieves the description from the localisation associated with the warning code and sets it as spanned.
     *
     * @param code The warning code.
     */
    @VisibleForTesting
    internal fun bindDescription(code: String?) {
        // Uses the same lowercased key scheme as the title. The localized text is parsed as HTML
        // and wrapped in a SpannableStringBuilder for the binding.
        detailText.set(
            SpannableStringBuilder.valueOf(
                stringProvider.getByKey("vhr_warning_content_description_${code}".lowercase()).htmlToSpanned(),
            ),
        )
    }

    /**
     * Finds the CTA by comparing the name.
     *
     * @return The CTA or null.
     */
    private fun String?.findCtaType(): CTAType? = CTAType.entries.find { it.backendName == this }

    /** Types of CTAs available. */
    enum class CTAType(
        val backendName: String,
        val resId: Int,
    ) {
        /**
         * backendName must match the warning's cta string exactly, including case. resId is the
         * string used for the button label.
         */
        CONTACT_DEALER("contactDealer", StringResourceIds.vhr_warning_detail_cta_dealer),
        BOOK_SERVICE("bookService", StringResourceIds.vhr_warning_detail_cta_appointment),
        CONTACT_RSA("contactRsa", StringResourceIds.vhr_warning_detail_cta_rsa),
    }
}
