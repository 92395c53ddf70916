/*
 * Carries the id of a newly added payment method back to the previous screen through navigation.
 * setResult stores the id under a private key, and fromNavigation reads it back on the receiving
 * side, giving null when getResult finds nothing. create turns a null id into an empty string.
 */
package oneapp.app.ui.connectedservices.payments.add

import androidx.navigation.NavHostController
import oneapp.utilsnative.extensions.orEmpty
import uistate.getResult
import uistate.setAllResults

data class AddPaymentMethodResult(val paymentMethodId: String) {
    fun setResult(navController: NavHostController) {
        navController.setAllResults(
            mapOf(KEY_ADD_PAYMENT_RESULT_PAYMENT_METHOD_ID to paymentMethodId)
        )
    }

    companion object Companion {
        private const val KEY_ADD_PAYMENT_RESULT_PAYMENT_METHOD_ID = "KEY_ADD_PAYMENT_RESULT_PAYMENT_METHOD_ID"

        fun fromNavigation(navController: NavHostController) =
            navController.getResult<String>(KEY_ADD_PAYMENT_RESULT_PAYMENT_METHOD_ID)?.let {
                AddPaymentMethodResult(it)
            }

        fun create(paymentMethodId: String?) =
            AddPaymentMethodResult(paymentMethodId.orEmpty())
    }
}
