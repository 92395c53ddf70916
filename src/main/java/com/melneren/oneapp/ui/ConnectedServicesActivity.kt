/*
 * Lists the connected services available for a vehicle passed in the launching intent, then sends
 * the user on according to what ConnectedServicesViewModel reports. onCreate binds the layout to
 * the view model, asks it to load subscriptions for the VehicleDetail, and turns each
 * SubscriptionUiState into one action: fill the list, show a dialog, or leave for the
 * added-vehicles screen. The continue button opens a billing-address screen for result, and a
 * successful reply leads to the waive request. Tapping a list item opens the detail screen with
 * the list kept by showServices.
 */
package com.melneren.oneapp.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tallevik.TalleVikProvider
import app.datetime.DateFormatter
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.util.ActivityHelper
import com.melneren.oneapp.adapter.SubscriptionItemAdapter
import com.melneren.oneapp.databinding.ActivityConnectedServicesBinding
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionUIItem
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesActivity
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.dataconsent.PackageInfoActivity
import com.melneren.oneapp.ui.garage.BillingAddressActivity
import com.melneren.oneapp.ui.garage.ServiceDetailActivity
import com.melneren.oneapp.ui.garage.paidsubscriptions.ManagePaidSubscriptionsActivity
import com.melneren.oneapp.ui.garage.paidsubscriptions.PaidSubscriptionData
import com.melneren.oneapp.util.CommonUtils
import dialogs.DialogActionListener
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class ConnectedServicesActivity : UiBaseActivity(), SubscriptionItemAdapter.OnItemClickListener {

    /**
     * The three by-injections are lazy and resolve on first use, while the DateFormatter is
     * resolved with get() when the activity is constructed; it is only handed on to the list
     * adapter.
     */
    private val preferences by inject<PreferenceHolder>()
    private val subscriptionService by inject<TalleVikProvider>()
    private val tracking: DateFormatter = get()
    private val viewModel by viewModel<ConnectedServicesViewModel>()

    companion object {}

    /**
     * vehicleDetail is set from the intent in onCreate, while services and adapter are set only
     * when showServices gets a non-empty list; otherwise all three stay null.
     */
    private var adapter: SubscriptionItemAdapter? = null
    private var vehicleDetail: VehicleDetail? = null
    private var services: ArrayList<SubscriptionUIItem>? = null

    /**
     * These getters run findViewById on every access instead of caching the view, so they only
     * work after setContentView has run in onCreate.
     */
    private val submitButton: View
        get() = findViewById(ViewIds.btn_submit)

    private val toolbarNoThanks: View
        get() = findViewById(ViewIds.toolbar_no_thanks)

    private val servicesRecyclerView: RecyclerView
        get() = findViewById(ViewIds.rv_services_list)

    /**
     * Sends the tapped item and the whole list to the detail screen with purchasing hidden; the
     * item is cast to Parcelable, so a non-Parcelable item fails here with a ClassCastException.
     */
    override fun onItemClick(service: SubscriptionUIItem, position: Int) {
        val intent = Intent(this, ServiceDetailActivity::class.java)
        intent.putExtra("SubscriptionUIItem", service as Parcelable)
        intent.putExtra("HidePurchase", true)
        intent.putParcelableArrayListExtra("Services", services)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The billing address (request 1002) given, the trials are taken up (the waive request).
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            viewModel.waiveSubscription()
        }
    }

    /**
     * Order matters: the content view must be set before any findViewById getter is used, and
     * vehicleDetail must be read before showTrialInfo, which picks its brand text from it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = DataBindingUtil.setContentView<ActivityConnectedServicesBinding>(this, LayoutIds.activity_connected_services)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        setToolbar(binding.toolbar)

        observeViewModel(viewModel)
        // With no extra, vehicleDetail stays null: no load is requested, the header and
        // description keep their layout text, and the brand checks below take their non-true
        // branch.
        vehicleDetail = intent.getParcelableExtra<VehicleDetail>("KEY_VEHICLE_DETAILS")

        vehicleDetail?.let {
            viewModel.loadSubscriptions(it)
            headerView.setText(
                if (it.isToyotaBrand == true) {
                    StringResourceIds.Subscription_available_services_header
                } else {
                    StringResourceIds.Subscription_available_services_lexus_header
                }
            )
            descView.setText(StringResourceIds.Subscription_nice_ride_subline)
        }
        toolbarNoThanks.isEnabled = true
        toolbarNoThanks.alpha = 1.0f
        showTrialInfo()
        // Each state triggers exactly one action; Empty leaves for the added-vehicles screen and
        // finishes this one, and the paid-only state passes its price list to the purchase dialog.
        viewModel.uiStateEvent.observe(this@ConnectedServicesActivity, Observer {
            when (it) {
                is SubscriptionUiState.ShowSubscriptionItems -> showServices(it.list)
                is SubscriptionUiState.Loading -> showNoSubscriptionsDialog()
                is SubscriptionUiState.Empty -> openAddedVehicles()
                is SubscriptionUiState.NoTrailSubscriptionsOnlyPaidSubscriptions -> {
                    showPurchaseDialog(it.subscriptionPrices)
                }
            }
        })
        // For a vehicle that CommonUtils.is17CY rejects, this click does nothing; see
        // openBillingAddress.
        binding.continueButton.setOnClickListener {
            openBillingAddress()
        }
        binding.trialInfoText.setOnClickListener {
            val intent = Intent(this, PackageInfoActivity::class.java)
            // The brand flag is sent as a Boolean that is false when vehicleDetail is null, and
            // the vehicle extra itself may be null.
            startActivity(intent.putExtra("IsToyota", vehicleDetail?.isToyotaBrand == true).putExtra("Vehicle", vehicleDetail))
        }
    }

    /**
     * Disables submit before asking; confirming dials a number, cancelling goes to the
     * added-vehicles screen and finishes this activity.
     */
    private fun showNoSubscriptionsDialog() {
        submitButton.isEnabled = false
        DialogHelper.showConfirmDialog(
            this@ConnectedServicesActivity, null,
            DialogTextModel(
                StringResourceIds.TrialSubscriptionPage_No_Subscriptions_Available
            ),
            DialogTextModel(
                StringResourceIds.Common_call
            ),
            DialogTextModel(
                StringResourceIds.general_cancel
            ),
            object: DialogActionListener {
                override fun onCancelClick() {
                    navigateToAddedVehicles()
                }

                override fun onConfirmClick() {
                    // The number comes from the provider's entry for the vehicle's region, passed
                    // through CommonUtils.getTargetUrl; the region is null when no vehicle was
                    // passed.
                    ActivityHelper.dialPhoneNumber(
                        this@ConnectedServicesActivity,
                        CommonUtils.getTargetUrl(subscriptionService.getByCountryCode(vehicleDetail?.region))
                    )
                }
            }, false)
    }

    private val descView: TextView
        get() = findViewById<TextView>(ViewIds.tv_desc)

    private val headerView: TextView
        get() = findViewById<TextView>(ViewIds.tv_header)

    private val trialInfoView: TextView
        get() = findViewById<TextView>(ViewIds.tv_connected_services_trial_info)

    /**
     * The text is set to the plain prompt first, then the brand-specific service name is appended
     * with bold and highlight spans over its whole length. The spans run from 0 to string.length
     * of the SpannableString, so for a 10-character name they cover 0 to 10 of that piece; append
     * keeps them on the appended part only, leaving the prompt unstyled.
     */
    private fun showTrialInfo() {
        trialInfoView.text =
            getString(StringResourceIds.Subscription_trial_package_information_prompt_part1)
        val string = SpannableString(if (vehicleDetail?.isToyotaBrand == true) getString(StringResourceIds.Subscription_available_services_toyota) else getString(
            StringResourceIds.Subscription_available_services_lexus))
        string.setSpan(
            StyleSpan(BOLD), 0, string.length, SPAN_INCLUSIVE_INCLUSIVE)
        string.setSpan(
            ForegroundColorSpan(this.getColor(ColorIds.high_light)),
            0,
            string.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        trialInfoView.append(string)
    }

    /**
     * finish follows so Back from the added-vehicles screen does not return here.
     */
    private fun navigateToAddedVehicles() {
        startActivity(
            AddedVehiclesActivity.createIntent(
                this,
                true,
                false,
                false
            )
        )
        finish()
    }

    /**
     * The dialog appears only when the preferences hold a stored vehicle; if getVehicleInfo
     * returns null, nothing is shown and the user stays on this screen.
     */
    private fun showPurchaseDialog(subscriptionPrices: ArrayList<SubscriptionPrices>) {
        preferences.getVehicleInfo()?.let { vehicle ->
            DialogHelper.showConfirmDialog(
                this@ConnectedServicesActivity, null,
                DialogTextModel(
                    StringResourceIds.TrialSubscriptionPage_No_Subscriptions_Available_Purchase
                ),
                DialogTextModel(
                    StringResourceIds.general_continue
                ),
                DialogTextModel(
                    StringResourceIds.general_cancel
                ),
                object: DialogActionListener {
                    override fun onCancelClick() {
                        navigateToAddedVehicles()
                    }

                    override fun onConfirmClick() {
                        // One viewModel.subscriptionPayload supplies the access token and both
                        // payload fields; if it is null, the token is null and isAzure falls back
                        // to false.
                        startActivity(
                            PaidSubscriptionData.newBuilder()
                                .accessToken(viewModel.subscriptionPayload?.accessToken)
                                .purchaseList(subscriptionPrices)
                                .subscriptionGetPayload(viewModel.subscriptionPayload)
                                .subscriptionPayload(viewModel.subscriptionPayload)
                                .selectedVehicle(vehicle)
                                .isAzure(viewModel.subscriptionPayload?.isAzure ?: false)
                                .build().toIntent(
                                    this@ConnectedServicesActivity,
                                    ManagePaidSubscriptionsActivity::class.java
                                )
                        )
                        this@ConnectedServicesActivity.finish()
                    }
                }, false)
        }
    }

    /**
     * Request code 1002 is the one onActivityResult checks before asking the view model to waive.
     */
    private fun openBillingAddress() {
        if (CommonUtils.is17CY(vehicleDetail?.generation)) {
            startActivityForResult(Intent(this, BillingAddressActivity::class.java), 1002)
        }
    }

    private fun openAddedVehicles() {
        val intent = Intent(this, AddedVehiclesActivity::class.java)
        intent.putExtra("IsWaiveFirstConsent", true)
        intent.putExtra("NoThanks", true)
        // A null vehicleDetail gives the "L" brand code and a null VIN extra.
        intent.putExtra("Brand", if (vehicleDetail?.isToyotaBrand == true) "T" else "L")
        intent.putExtra("VIN", vehicleDetail?.vin)
        startActivity(intent)
        finish()
    }

    /**
     * An empty list is ignored, leaving any earlier list and adapter in place; a non-empty one
     * replaces both, with this activity as the click listener, so onItemClick later sees the same
     * list.
     */
    private fun showServices(services: ArrayList<SubscriptionUIItem>) {
        if (!services.isEmpty()) {
            this.services = services
            servicesRecyclerView.layoutManager = LinearLayoutManager(this)
            this.adapter =
                SubscriptionItemAdapter(
                    this,
                    services,
                    this,
                    true,
                    true,
                    tracking
                )
            servicesRecyclerView.adapter = this.adapter
        }
    }

    /**
     * The up arrow behaves like Back; returning true for every item means no item selection falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
}
