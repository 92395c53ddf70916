/*
 * Hosts the mileage screen as a Compose fragment whose base is configured for MVMileageVM. When
 * the view is created, it decodes the JSON navigation arguments with Gson and passes them to the
 * view model's initialize, then requests subscription activation, before the base class builds the
 * view. Content then renders MelraNixScreen inside the app theme, driven by the same view model
 * instance. Incorrect-mileage errors are forwarded unchanged to that view model.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MVBaseComposeFragment
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.MileageCounterDestination
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import subscription.SubmitSubscriptionData
import app.theme.AppThemeProvider
import app.viewmodel2.ViewModelConfig

internal class MVMileageFragment :
    MVBaseComposeFragment(ViewModelConfig(MVMileageVM::class)) {
    /**
     * The view model is looked up on first use, which happens in onCreateView, so viewModels must
     * be filled by then. If no MVMileageVM is in the list, first throws NoSuchElementException.
     */
    private val viewModelLazy by lazy(::findViewModel)

    private val args: MVMileageFragmentArgs by navArgs()

    override val verificationViewModel: MVMileageContract
        get() = viewModelLazy

    override val isDeepLink: Boolean
        get() = args.isDeepLink

    // Picks the mileage view model out of the view models registered on the base fragment.
    private fun findViewModel(): MVMileageVM =
        viewModels.first { it is MVMileageVM } as MVMileageVM

    @Composable
    override fun Content() {
        AppThemeProvider {
            MelraNixScreen(verificationViewModel)
        }
    }

    /**
     * Each JSON argument is parsed only when present. A null argument reaches initialize as null,
     * and malformed JSON makes fromJson throw before initialize runs.
     */
    private fun initScreenData() {
        verificationViewModel.initialize(
            args.melraNixCountDown?.let {
                gsonDomain.gson.fromJson(
                    it,
                    MelraNixCountDown::class.java
                )
            },
            args.melraNixStatus?.let {
                gsonDomain.gson.fromJson(
                    it,
                    MelraNixStatus::class.java
                )
            },
            args.submitSubscriptionData?.let {
                gsonDomain.gson.fromJson(
                    it,
                    SubmitSubscriptionData::class.java
                )
            },
            isDeepLink
        )
        // Activation is requested only after initialize has received the parsed arguments.
        verificationViewModel.activateSubscription(vin, activationType)
    }

    /**
     * showIncorrectMileageError is not declared in MVMileageContract itself, so it comes from
     * MVViewModelContract.
     */
    override fun showIncorrectMileageError(mileageCounterMessage: MileageCounterDestination) {
        verificationViewModel.showIncorrectMileageError(mileageCounterMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onCreateView runs again whenever the view is recreated, for example on return from the
        // back stack. Each time, the arguments are re-parsed and activateSubscription is called
        // again.
        initScreenData()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
