/*
 * Lets callers launch WebPaymentActivity through the Activity Result API with a
 * WebPaymentArguments and receive a WebPaymentResult. createIntent writes each argument into an
 * extra whose key onCreate reads back. parseResult maps the finished activity's result code and
 * extras into the sealed result.
 */
package com.melneren.oneapp.ui.garage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import oneapp.utilsnative.extensions.orEmpty

class WebPaymentContract : ActivityResultContract<WebPaymentArguments, WebPaymentResult>() {
    override fun createIntent(context: Context, input: WebPaymentArguments): Intent =
        Intent(context, WebPaymentActivity::class.java).apply {
            putExtra("paymentMethodsAvailable", input.hasPaymentMethods)
            putExtra("payment_type", input.type)
            putExtra("account_id", input.accountId)
            putExtra("vehicle_brand", input.vehicleBrand)
            putExtra("vehicle_region", input.vehicleRegion)
            putExtra("vehicle_generation", input.vehicleGeneration)
        }

    /**
     * Only RESULT_OK with an Intent yields Success, with the token taken from the paymentToken
     * extra through orEmpty. RESULT_OK without an Intent, RESULT_CANCELED from the failure dialog,
     * or a back press all give CancelledResult.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WebPaymentResult =
        if (resultCode == Activity.RESULT_OK) {
            intent?.let {
                WebPaymentResult.Success(
                    it.getStringExtra("paymentToken").orEmpty(),
                    it.getBooleanExtra("paymentMethodsAvailable", false)
                )
            }
                ?: WebPaymentResult.CancelledResult
        }else{
            WebPaymentResult.CancelledResult
        }
}
