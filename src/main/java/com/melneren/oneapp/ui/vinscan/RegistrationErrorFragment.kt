/*
 * Shows the registration error screen. When the binding is ready, it reads an error type from the
 * activity extras and hands it to RegistrationErrorVM, which fills the bound texts. It also
 * observes the view model's one-shot events and either closes the activity or relaunches the error
 * screen. The multimedia_login extra is read in onCreate and later decides whether the toolbar is
 * hidden.
 */
package com.melneren.oneapp.ui.vinscan

import android.os.Bundle
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenRegistrationErrorBinding
import com.melneren.oneapp.util.RegistrationErrorType
import oneapp.utils.extensions.getExtra
import oneapp.utilsnative.extensions.empty

class RegistrationErrorFragment : UIDataBindingFragment<ScreenRegistrationErrorBinding>(
    ViewModelConfig(RegistrationErrorVM::class)
) {
    private var multimediaLogin: Boolean = false

    override fun getLayoutResId() = LayoutIds.screen_registration_error

    override fun onBindingReady(dataBinding: ScreenRegistrationErrorBinding) {
        // The first registered view model is bound as the layout's VinScanViewState.
        dataBinding.setViewModel(viewModels.first { it is Any } as VinScanViewState)
        // The error type is passed as a JSON string in the activity extras
        val type = activity?.getExtra("error_type", String.empty())?.let {
            gsonDomain.gson.fromJson(it, RegistrationErrorType::class.java)
        }
        (viewModels.first { it is RegistrationErrorVM } as RegistrationErrorVM).applyErrorType(type)
        if (multimediaLogin) hideToolbar()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        multimediaLogin = activity?.getExtra("multimedia_login", false) ?: false
        val viewModel = viewModels.first { it is RegistrationErrorVM } as RegistrationErrorVM
        return viewModel.events.observe(this) { handleEvent(it) }
    }

    private fun handleEvent(event: VinScanViewState.StateChange) {
        when (event) {
            // Hidden, sent by onRefresh, just closes the activity. Visible, sent by onDismiss,
            // opens a fresh error screen for INCORRECT_QR_CODE and then closes this one.
            VinScanViewState.StateChange.Hidden -> activity?.finish()
            VinScanViewState.StateChange.Visible -> {
                context?.let {
                    startActivity(
                        navigator.showRegistrationError(it, RegistrationErrorType.INCORRECT_QR_CODE)
                    )
                }
                activity?.finish()
            }
        }
    }
}
