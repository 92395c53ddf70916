/*
 * Launches the alert activity with the alerts, the subscription names and the vin as intent
 * extras, then maps the result code back to a sealed outcome.
 */
package com.melneren.oneapp.ui.dataconsent

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class VehicleSubscriptionAlertsContract : ActivityResultContract<VehicleSubscriptionAlertsArguments, VehicleSubscriptionAlertsResult>() {
    override fun createIntent(context: Context, input: VehicleSubscriptionAlertsArguments): Intent {
        return Intent(context, VehicleSubscriptionAlertActivity::class.java).apply {
            putParcelableArrayListExtra("vehicleAlerts", input.vehicleAlerts)
            putExtra("selectedSubscriptionNames",input.subscriptions)
            putExtra("vin", input.vin)
        }
    }

    /**
     * Only RESULT_OK counts as Accepted; a back press or the dialog's Back (RESULT_CANCELED) both
     * give Declined.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): VehicleSubscriptionAlertsResult {
        return if (resultCode == Activity.RESULT_OK) {
            VehicleSubscriptionAlertsResult.Accepted
        } else {
            VehicleSubscriptionAlertsResult.Declined
        }
    }
}
