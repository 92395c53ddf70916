/*
 * Runs the screen for managing paid subscriptions and chains the steps after it: consents, billing
 * address, then payment. onCreate binds the view model to the layout, sets up the subscription
 * list and dialogs, and passes the intent's PaidSubscriptionData to viewModel.initialize.
 * resultLauncher takes a returned consent list. A non-empty list opens BillingAddressActivity with
 * request code 1001, and an empty list returns to the vehicle switcher. onActivityResult reads the
 * address from that result, and navigateToPayment forwards it to a payment screen chosen by the
 * vehicle type. The consents field is shared between these steps and must be set before
 * navigateToPayment runs.
 */
package com.melneren.oneapp.ui.garage.paidsubscriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melneren.oneapp.adapter.ServiceSubscriptionAdapter
import com.melneren.oneapp.databinding.ActivityManagePaidSubscriptionsBinding
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertsContract
import com.melneren.oneapp.ui.dataconsent.VehicleSubscriptionAlertsResult
import com.melneren.oneapp.ui.garage.BillingAddressActivity
import com.melneren.oneapp.ui.garage.SubscriptionPayment17CYActivity
import com.melneren.oneapp.ui.garage.paymentoptions.ManagePaymentOptionsActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import dialogs2.DialogPresenter
import dialogs2.DialogPresenterImpl
import app.locale3.LocaleProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.LayoutIds
import java.io.Serializable

class ManagePaidSubscriptionsActivity : UiBaseActivity() {

    companion object {}

    /**
     * Only resultLauncher assigns this, and only on a RESULT_OK result. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var consents: List<ConsentRequestItem>

    private val viewModel by viewModel<ManagePaidSubscriptionsViewModel>()

    private val repository: LocaleProvider by inject()

    /**
     * Created per activity instance. onCreate uses it to show dialogs from viewModel.eventSource.
     */
    private val helper: DialogPresenter = DialogPresenterImpl()

    // Publishes the subscription data once the alerts consent is accepted
    private val consentLauncher =
        registerForActivityResult(VehicleSubscriptionAlertsContract()) { result ->

            if (result is VehicleSubscriptionAlertsResult.Accepted) {
                // Any other result publishes nothing and leaves the screen as it is.
                viewModel.publishPaidSubscriptionData()
            }
        }

    // Receives the consents; asks for a billing address when there are any
    private var resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK) {

                // Stored in the field so navigateToPayment can forward it after the billing
                // address step.
                consents = result.data?.getSerializableExtra("CONSENTS") as List<ConsentRequestItem>

                if (consents.isNotEmpty()) {
                    val intent = Intent(this, BillingAddressActivity::class.java)
                    // onActivityResult matches request code 1001 to read the address that this
                    // screen returns.
                    startActivityForResult(intent, 1001)
                } else {

                    // With no consents, this returns to the vehicle switcher with MyGarageRefresh
                    // set. CLEAR_TOP clears any activities above an existing switcher.
                    startActivity(
                        Intent(this, VehicleSwitcherActivity::class.java)
                            .putExtra("MyGarageRefresh", true)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    )

                    finish()
                }
            } else {
                // A cancelled or other non-OK result simply closes this screen.
                finish()
            }
        }

    // Navigate to payment screen with the entered billing address
    private fun navigateToPayment(
        country: String,
        state: String,
        zipCode: String,
        city: String,
        address: String

    ) {
        // The vehicle type is read from this activity's launch intent, not from the view model. A
        // null selectedVehicle fails the == true check and goes to ManagePaymentOptionsActivity.
        val intent = if (PaidSubscriptionData.fromIntent(getIntent()).selectedVehicle?.isCY17 == true) {
            viewModel.paidSubscriptionData.toIntent(
                this,
                SubscriptionPayment17CYActivity::class.java
            ).apply {
                // Only the CY17 payment screen receives the access token from the launch intent.
                putExtra("accessToken", getIntent().getStringExtra("accessToken"))
            }
        } else {
            viewModel.paidSubscriptionData.toIntent(
                this,
                ManagePaymentOptionsActivity::class.java
            )
        }

        // The trail list is forwarded unchanged from the launch intent. If that intent has none, a
        // null extra is put.
        intent.putParcelableArrayListExtra(
            "trail_list",
            getIntent().getParcelableArrayListExtra<Parcelable>("trail_list")
        )

        intent.putExtra("country", country)
        intent.putExtra("city", city)
        intent.putExtra("zipcode", zipCode)
        intent.putExtra("streetAddress", address)
        intent.putExtra("state", state)
        // The cast selects the Serializable overload of putExtra. consents must already be set
        // here.
        intent.putExtra("CONSENTS", consents as Serializable)

        startActivity(intent)
        // The screen finishes so it is not left behind the payment screen.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, a non-OK result or null data is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {

            // Each address field is required and is checked in order. For example, with no state
            // extra, the check throws IllegalArgumentException before city is read, and navigation
            // never happens.
            val country = data.getStringExtra("country")
                ?: throw IllegalArgumentException("Country is mandatory")

            val state = data.getStringExtra("state")
                ?: throw IllegalArgumentException("State is mandatory")

            val zipCode = data.getStringExtra("zipcode")
                ?: throw IllegalArgumentException("ZipCode is mandatory")

            val city = data.getStringExtra("city")
                ?: throw IllegalArgumentException("City is mandatory")

            val streetAddress = data.getStringExtra("streetAddress")
                ?: throw IllegalArgumentException("StreetAddress is mandatory")

            navigateToPayment(country, state, zipCode, city, streetAddress)
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        val binding: ActivityManagePaidSubscriptionsBinding =
            DataBindingUtil.setContentView(this, LayoutIds.activity_manage_paid_subscriptions)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Flushes the bindings at once so the layout reflects the view model before the list is
        // set up.
        binding.executePendingBindings()

        val toolbar: Toolbar = binding.toolbar
        setToolbar(toolbar)

        binding.subscriptionList.layoutManager = LinearLayoutManager(this)

        // The adapter starts with an empty list and receives the view model and the locale
        // provider.
        binding.subscriptionList.adapter =
            ServiceSubscriptionAdapter(
                this,
                arrayListOf(),
                true,
                viewModel,
                repository
            )

        // Dialog events emitted on viewModel.eventSource are shown against this activity.
        helper.showDialogs(this, viewModel.eventSource)

        // Launch the alerts consent flow when the view model asks for it
        viewModel.showEmailConsentAlertDialogLiveData.observe(this) { alertArgs ->
            consentLauncher.launch(alertArgs)
        }

        // Runs last, after the binding, the dialog presenter and the consent observer are in
        // place.
        viewModel.initialize(PaidSubscriptionData.fromIntent(intent))
    }

}
