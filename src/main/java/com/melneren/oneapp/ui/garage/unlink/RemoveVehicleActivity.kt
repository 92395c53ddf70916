/*
 * Hosts the vehicle removal screen: it binds the layout to RemoveVehicleViewModel and turns the
 * view model's one-off events into image loading, address submission or a successful finish. A
 * prefilled address arrives through addressEvents, which reveals the address form. The edited
 * address goes back to the view model when it posts SubmitAddress. Callers launch the screen
 * through the nested Contract and get true only after a successful finish.
 */
package com.melneren.oneapp.ui.garage.unlink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.MaterialToolbar
import com.melneren.oneapp.databinding.ActivityRemoveVehicleBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.widget.AddressView
import com.melneren.oneapp.util.ImageLoadUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.DrawableIds
import app.resources.LayoutIds

class RemoveVehicleActivity : UiBaseActivity() {

    private val viewModel by viewModel<RemoveVehicleViewModel>()

    /**
     * Runs only when the view model posts a prefilled billing address, which it does once a refund
     * turns out to be possible.
     */
    private fun showAddress(binding: ActivityRemoveVehicleBinding, address: AddressView.AddressModel) {
        binding.address.visibility = View.VISIBLE
        binding.address.setAddress(address)
    }

    private fun handleEvent(activity: RemoveVehicleActivity, binding: ActivityRemoveVehicleBinding, event: RemoveVehicleEvent) {
        // SubmitAddress reads whatever the user typed into the form and hands it back; the view
        // model then decides whether to update the payment or finish at once.
        when (event) {
            is RemoveVehicleEvent.LoadVehicleImage -> ImageLoadUtils.loadTransformed(activity, event.vehicleImage, ImageLoadUtils.CropTransparentTransform(), DrawableIds.image_not_found, binding.image)
            is RemoveVehicleEvent.SubmitAddress -> activity.viewModel.updatePaymentAddress(binding.address.getAddress())
            is RemoveVehicleEvent.Finished -> finishWithSuccess()
        }
    }

    private fun finishWithSuccess() {
        // Contract.parseResult turns RESULT_OK into true, so leaving any other way, such as
        // pressing back, reports false.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val binding: ActivityRemoveVehicleBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_remove_vehicle)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        val toolbar: MaterialToolbar = binding.toolbar
        setToolbar(toolbar)
        observeViewModel(viewModel)
        viewModel.events.observe(this) {
            handleEvent(this, binding, it)
        }
        viewModel.addressEvents.observe(this) {
            showAddress(binding, it)
        }
        binding.address.setOnValidListener(object : AddressView.ValidityListener {
            override fun onValidityChanged(isValid: Boolean) {
                // The form's validity gates the remove button only when a refund is possible;
                // otherwise the button's enabled state is not touched here.
                if (viewModel.refundEligible.get()) {
                    binding.removeButton.isEnabled = isValid
                }
            }
        })

    }

    class Contract : ActivityResultContract<Unit, Boolean>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, RemoveVehicleActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == RESULT_OK
        }
    }
}
