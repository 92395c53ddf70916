/*
 * Shows the consent intro screen and wires it to ConsentIntroVM, which the base class builds from
 * the ViewModelConfig. The view model is built with the ConsentTracker from the activity's Koin
 * scope as its constructor parameter. When the binding is ready, setup receives the screen's
 * arguments from the base class, and then the view model is bound to the layout. Two event streams
 * are observed: destinationEvent leads to the details screen, and destinationEvent2 goes to the
 * shared consent destination handler.
 */
package com.melneren.oneapp.ui.consents.intro

import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.databinding.FragmentConsentsIntroBinding
import com.melneren.oneapp.ui.consents.base.BaseConsentDestinationHandler
import com.melneren.oneapp.ui.consents.base.BaseConsentFragment
import consent.ConsentTracker
import kotlin.reflect.KClass
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ConsentIntroFragment : BaseConsentFragment<FragmentConsentsIntroBinding>(
    ViewModelConfig(ConsentIntroVM::class)
) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_consents_intro

    /**
     * When the flow was started from subscriptions, up navigation moves on to the next screen and
     * reports the event as handled. Otherwise the base class handles it.
     */
    override fun navigateUp(): Boolean {
        return if (isInitFromSubscriptions()) {
            launchNextScreen()
            true
        } else {
            super.navigateUp()
        }
    }

    /**
     * Resolved on first use from the view models the base class holds. first throws if none of
     * them is a ConsentIntroVM.
     */
    private val viewModel: ConsentIntroContract by lazy {
        viewModels.first { it is ConsentIntroVM } as ConsentIntroVM
    }

    // The view model receives the consent cache held in the activity's scope, if there is one
    private fun provideParams(): ParametersHolder {
        // If the activity is not a ScopeActivity, the holder carries a single null value.
        return parametersOf((activity as? ScopeActivity)?.scope?.get<ConsentTracker>(ConsentTracker::class, null, null))
    }

    override fun onBindingReady(dataBinding: FragmentConsentsIntroBinding) {
        // Runs on every binding, so each run stores the arguments again and restarts the vehicle
        // load and saveConsents.
        viewModel.setup(getConsentDomain(), getConsentDataSubject(), getVin(), getActivationType())
        dataBinding.setViewModel(viewModel)
    }

    /**
     * Only ConsentIntroVM gets the parameter factory. Every other view model class gets null
     * instead.
     */
    override fun createViewModelParams(clazz: KClass<out UIViewModel>): (() -> ParametersHolder)? {
        return if (clazz == ConsentIntroVM::class) {
            { provideParams() }
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar()
        registerObservers()
        (viewModels.first { it is ConsentIntroVM } as ConsentIntroVM).destinationEvent2.observe(viewLifecycleOwner, BaseConsentDestinationHandler(this))
    }

    private fun registerObservers() {
        viewModel.destinationEvent.observe(viewLifecycleOwner, ::onDestination)
    }

    private fun onDestination(destination: ConsentIntroVM.Destination) {
        when (destination) {
            ConsentIntroVM.Destination.NavigateToDetails -> navigateToDetails()
        }
    }

    private fun navigateToDetails() {
        navigateTo(directions = ConsentIntroDirections.navigateToDetails)
    }

}
