/*
 * Shows credit card and bank account payment options in two RecyclerViews, replacing each list's
 * adapter whenever the view model posts new state. Both an edit event from a row and a successful
 * web payment end in navigateNext. There the screen either returns a PaymentCY17PlusResult to its
 * caller and finishes, or opens ReviewOrderActivity with the incoming extras plus the token.
 * onCreate sets the flags and wrappers before observeViewModel runs, because the observers capture
 * them.
 */
package com.melneren.oneapp.ui.garage.paymentoptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.R.layout
import com.melneren.oneapp.databinding.ActivitySubscriptionPaymentBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import com.melneren.oneapp.ui.garage.ReviewOrderActivity
import com.melneren.oneapp.ui.garage.activity.WebPaymentContract
import com.melneren.oneapp.ui.garage.activity.WebPaymentResult
import com.melneren.oneapp.ui.garage.paidsubscriptions.PaidSubscriptionData
import com.melneren.oneapp.ui.garage.paymentoptions.model.PaymentCY17PlusResult
import dialogs2.DialogPresenter
import dialogs2.DialogPresenterImpl
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen - Manage payment options.
 */
class ManagePaymentOptionsActivity : UiBaseActivity() {
    private val viewModel: ManagePaymentOptionsViewModel by viewModel()
    /**
     * Copied into the adapter Parameters once in observeViewModel, so it must be set before that
     * call.
     */
    private var hasSubscriptions: Boolean = false
    /**
     * Chooses between returning a result and opening the review screen in navigateNext.
     */
    private var isResultMode = false

    private val dialogPresenter: DialogPresenter = DialogPresenterImpl()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Any result other than Success is ignored and the user
     * stays on this screen.
     */
    private val webPaymentLauncher =
        registerForActivityResult(WebPaymentContract()) { webPaymentResult ->
            if (webPaymentResult is WebPaymentResult.Success) {
                navigateNext(
                    ManagePaymentOptionsViewModel.NextActivityData(
                        token = webPaymentResult.token,
                        defaultPayment = webPaymentResult.setAsDefault,
                    ),
                )
            }
        }

    private fun navigateNext(nextActivityData: ManagePaymentOptionsViewModel.NextActivityData) {
        if (isResultMode) {
            val result = PaymentCY17PlusResult(
                nextActivityData.token,
                nextActivityData.defaultPayment,
                nextActivityData.paymentRecord,
            )
            val resultIntent = Intent()
            resultIntent.putExtra(
                "EXTRA_RESULT",
                result,
            )
            // RESULT_OK followed by finish hands the selected token, default flag and record back
            // to the activity that started this one.
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            val intent = Intent(this, ReviewOrderActivity::class.java).apply {
                // Forwards all of this screen's own extras, including the subscription payload, so
                // the review screen gets the same input.
                putExtras(getIntent())
                putExtra("paymentMethodsAvailable", viewModel.hasRecords.get())
                putExtra("paymentToken", nextActivityData.token)
                putExtra("defaultPayment", nextActivityData.defaultPayment)
            }
            startActivity(intent)
        }
    }

    private fun observeViewModel() {
        // Lets the presenter show dialogs that the view model requests, for the lifetime of this
        // activity.
        dialogPresenter.showDialogs(this, viewModel)

        viewModel.editClickEvents.observe(this) {
            navigateNext(it)
        }

        // Each navigation event starts the web payment flow, and its result comes back in
        // webPaymentLauncher.
        viewModel.navigationEvent.observe(this) {
            webPaymentLauncher.launch(it)
        }

        val inflater = layoutInflater
        // Built once, so every later list emission uses the hasSubscriptions value and inflater
        // captured here.
        val adapterParameters = PaymentOptionsAdapter.Parameters(hasSubscriptions, inflater, viewModel)
        viewModel.creditCardState.observe(this) {
            creditCardWrapper.bindAdapter(adapterParameters, it)
        }
        viewModel.bankAccountState.observe(this) {
            bankAccountWrapper.bindAdapter(adapterParameters, it)
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val binding = DataBindingUtil.setContentView<ActivitySubscriptionPaymentBinding>(
            this,
            layout.activity_subscription_payment,
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        setToolbar(binding.toolbar)
        // Resolves to false when the payload or its subscription list is missing, as well as when
        // the list is empty.
        hasSubscriptions = PaidSubscriptionData.fromIntent(intent).subscriptionGetPayload?.subscriptions?.isNotEmpty() ?: false
        isResultMode = getIntent().getBooleanExtra("IS_GET_SELECTED_PAYMENT_INFORMATION_AS_RESULT", false)
        creditCardWrapper = RecyclerViewWrapper(binding.creditCardRecyclerview, this)
        bankAccountWrapper = RecyclerViewWrapper(binding.paymentList, this)
        observeViewModel()
        observeViewModel(viewModel)
        // Loading starts only after all observers are attached.
        viewModel.loadPaymentOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the adapter each wrapper currently holds is asked to destroy its holders.
        creditCardWrapper.release()
        bankAccountWrapper.release()
    }

    private lateinit var creditCardWrapper: RecyclerViewWrapper
    private lateinit var bankAccountWrapper: RecyclerViewWrapper

    /**
     * Sets up a vertical linear layout once and tracks the adapter most recently bound to the
     * list.
     */
    private class RecyclerViewWrapper(private val recyclerView: RecyclerView, context: Context) {
        private var adapter: PaymentOptionsAdapter? = null

        init {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so this list does not scroll on its own inside its
            // scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
        }
        fun release() {
            adapter?.destroyHolders()
        }

        fun bindAdapter(
            parameters: PaymentOptionsAdapter.Parameters,
            paymentRecords: ManagePaymentOptionsViewModel.OptionListData,
        ) {
            // Each emission builds a fresh adapter from the full list data instead of updating the
            // existing one.
            adapter = PaymentOptionsAdapter(parameters, paymentRecords)
            recyclerView.adapter = adapter
        }
    }

    companion object
}
