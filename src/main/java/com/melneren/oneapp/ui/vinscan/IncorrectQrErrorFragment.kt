/*
 * Shows the error panel for a rejected QR code and routes its action to the next screen. It binds
 * the first view model as the layout's InfoPanel, configures the panel from the activity's
 * "error_type" extra, then listens for panel events.
 */
package com.melneren.oneapp.ui.vinscan

import androidx.lifecycle.Observer
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentIncorrectQrTypeBinding
import com.melneren.oneapp.util.RegistrationErrorType
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class IncorrectQrErrorFragment : UIDataBindingFragment<FragmentIncorrectQrTypeBinding>(ViewModelConfig(IncorrectQrErrorVM::class)) {

    override fun getLayoutResId(): Int = LayoutIds.fragment_incorrect_qr_type

    override fun onBindingReady(dataBinding: FragmentIncorrectQrTypeBinding) {
        val vm = viewModels.first { it is IncorrectQrErrorVM } as IncorrectQrErrorVM
        dataBinding.setViewModel(viewModels.first { it is Any } as InfoPanel)

        // A missing or non-RegistrationErrorType "error_type" value becomes UNKNOWN, which the
        // view model leaves unhandled.
        activity?.intent?.extras?.let { bundle ->
            vm.applyErrorType((bundle.getSerializable("error_type") as? RegistrationErrorType) ?: RegistrationErrorType.UNKNOWN)
        }

        // Each event opens the next screen and then finishes the host activity, so this error
        // screen does not stay behind it.
        vm.events.observe(this, Observer {
            when (it) {
                InfoPanel.PanelEvent.Expand -> {
                    context?.let { startActivity(navigator.showQRScanIntent(it)) }
                    activity?.finish()
                }
                InfoPanel.PanelEvent.Dismiss -> {
                    context?.let { startActivity(navigator.showAddVehicleIntent(it)) }
                    activity?.finish()
                }
            }
        })
    }

}
