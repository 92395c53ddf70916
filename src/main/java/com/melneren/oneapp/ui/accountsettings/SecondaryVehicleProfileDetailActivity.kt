/*
 * Shows one secondary vehicle profile passed in the starting intent and lets the user ask to
 * remove it. The remove button opens a confirmation dialog. Confirming returns the profile's VIN
 * to the caller as RESULT_OK and closes the screen, while cancelling leaves it open.
 */
package com.melneren.oneapp.ui.accountsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityVehicleProfileDetailBinding
import com.melneren.oneapp.domainoneapp.vehicle.SecondaryVehicleProfilePayload
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

class SecondaryVehicleProfileDetailActivity : UiBaseActivity() {
    private var vehicleProfile: SecondaryVehicleProfilePayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityVehicleProfileDetailBinding>(
            this, LayoutIds.activity_vehicle_profile_detail
        ).apply {
            setSupportActionBar(findViewById<View>(ViewIds.vehicle_profile_toolbar) as Toolbar)
            // Inside apply, intent is the activity's intent. A missing extra, or one of another
            // type, leaves vehicleProfile null, so the returned VIN is null and the list screen's
            // removeVehicle ignores it.
            this@SecondaryVehicleProfileDetailActivity.vehicleProfile =
                intent.getParcelableExtra<Parcelable>("vehicleProfile") as? SecondaryVehicleProfilePayload
            setVehicleProfile(this@SecondaryVehicleProfileDetailActivity.vehicleProfile)
            removeVehicleButton.setOnClickListener { onRemoveClick() }

        }
    }

    /**
     * Declared on the binding so it can be called inside the binding's apply block in onCreate; it
     * only opens the dialog.
     */
    private fun ActivityVehicleProfileDetailBinding.onRemoveClick() {
        showRemoveDialog()
    }

    private fun showRemoveDialog() {
        DialogHelper.showConfirmDialog(
            activity = this@SecondaryVehicleProfileDetailActivity,
            titleText = DialogTextModel(StringResourceIds.remove_profile_vehicle),
            messageText = DialogTextModel(StringResourceIds.remove_profile_vehicle_message),
            positiveText = DialogTextModel(StringResourceIds.general_remove),
            negativeText = DialogTextModel(StringResourceIds.general_cancel),
            dialogAction = object : DialogActionListener {
                override fun onCancelClick() {}

                override fun onConfirmClick() {
                    returnSelectedVehicle()
                }
            },
            false
        )
    }

    private fun returnSelectedVehicle() {
        val returnIntent = Intent().apply {
            // The key must match the one the list screen reads in its result handler.
            putExtra("selectedVehicle", vehicleProfile?.vin)
        }
        // The result must be set before finish so that it reaches the caller's launcher.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
