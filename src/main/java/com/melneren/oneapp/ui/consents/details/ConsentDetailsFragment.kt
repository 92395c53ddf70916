/*
 * Fragment for the consent purposes details screen. It declares ConsentDetailsVM through
 * ViewModelConfig and, when the view model is created, hands it the ConsentTracker from the
 * hosting scope activity. Once binding is ready, the view model is initialised from the fragment's
 * own getters and bound to the layout. After the view is created, showMoreEvent opens a single
 * info dialog, and destinationEvent2 is routed to BaseConsentDestinationHandler to leave the
 * screen.
 */
package com.melneren.oneapp.ui.consents.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.databinding.FragmentConsentsDetailsBinding
import com.melneren.oneapp.ui.consents.base.BaseConsentDestinationHandler
import com.melneren.oneapp.ui.consents.base.BaseConsentFragment
import com.melneren.oneapp.ui.consents.details.adapter.ConsentItemsAdapter
import com.melneren.oneapp.ui.consents.detailsinfo.ConsentDetailsInfoFragment
import consent.ConsentTracker
import kotlin.reflect.KClass
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class ConsentDetailsFragment :
    BaseConsentFragment<FragmentConsentsDetailsBinding>(
        ViewModelConfig(
            ConsentDetailsVM::class,
        ),
    ) {

    /**
     * The view model is looked up on first access; first throws if viewModels holds no
     * ConsentDetailsVM, so this must not be read before the view models exist.
     */
    private val consentDetailsVmLazy = lazy {
        viewModels.first { it is ConsentDetailsVM } as ConsentDetailsVM
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_consents_details

    override fun getMessageResId() = StringResourceIds.consentManagement_purposes_screen_title

    private val consentDetailsVm
        get() = consentDetailsVmLazy.value

    override fun onBindingReady(dataBinding: FragmentConsentsDetailsBinding) {
        // showDetailsOnly (opened from settings) and initFromSubscriptions (onboarding) are always
        // opposites, both taken from isInitFromSubscriptions.
        consentDetailsVm.init(
            adapter = ConsentItemsAdapter(),
            consentDomain = getConsentDomain(),
            consentDataSubject = getConsentDataSubject(),
            vin = getVin(),
            showDetailsOnly = !isInitFromSubscriptions(),
            initFromSubscriptions = isInitFromSubscriptions(),
            subscriptionActivationType = getActivationType(),
        )
        dataBinding.setViewModel(consentDetailsVm)
    }

    // Hands the consent tracker of the hosting scope activity to the details view model.
    override fun createViewModelParams(clazz: KClass<out UIViewModel>): (() -> ParametersHolder)? {
        // If the activity is not a ScopeActivity, the tracker parameter is null; any other class
        // gets no parameter factory.
        if (clazz == ConsentDetailsVM::class) {
            return {
                parametersOf(
                    (activity as? ScopeActivity)?.scope?.get<ConsentTracker>(ConsentTracker::class, null, null),
                )
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again with the next view.
        registerObservers()
        (viewModels.first { it is ConsentDetailsVM } as ConsentDetailsVM).destinationEvent2.observe(
            viewLifecycleOwner,
            BaseConsentDestinationHandler(this),
        )
    }

    private fun registerObservers() {
        consentDetailsVm.showMoreEvent.observe(
            viewLifecycleOwner,
            Observer(::handleDestination),
        )
    }

    private fun showConsentDetailsInfo(showMoreData: ConsentDetailsVM.DetailsEvent.ShowMore) {
        // Dismisses any dialog already shown under this tag before showing the new one, so at most
        // one info dialog stays open; the cast assumes only ConsentDetailsInfoFragment uses this
        // tag.
        parentFragmentManager.findFragmentByTag("CONSENT_DETAILS_INFO")?.let {
            (it as ConsentDetailsInfoFragment).dismiss()
        }
        ConsentDetailsInfoFragment
            .newInstance(
                data = showMoreData.content,
                title = showMoreData.title,
            ).show(parentFragmentManager, "CONSENT_DETAILS_INFO")
    }

    private fun handleDestination(event: ConsentDetailsVM.DetailsEvent) {
        // ShowMore is the only DetailsEvent handled here; it opens the info dialog with its title
        // and content.
        return when (event) {
            is ConsentDetailsVM.DetailsEvent.ShowMore -> showConsentDetailsInfo(event)
        }
    }
}
