/*
 * Shows the user's payment methods and turns events from PaymentsViewModel into navigation, web
 * payment screens and an empty-list dialog. Taps in the list go to the view model, which emits
 * selectedRecord, paymentForm or achForm. The fragment observes these and either navigates to
 * details or launches the web payment contract. A web payment result or a "refresh" fragment
 * result sends control back into the view model to save a default or reload. Observers are bound
 * to viewLifecycleOwner, so they are added again each time the view is rebuilt.
 */
package com.melneren.oneapp.ui.payment.select

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melneren.oneapp.databinding.FragmentPaymentsBinding
import com.melneren.oneapp.ui.BaseViewModelFragment
import com.melneren.oneapp.ui.garage.activity.WebPaymentArguments
import com.melneren.oneapp.ui.garage.activity.WebPaymentContract
import com.melneren.oneapp.ui.garage.activity.WebPaymentResult

import app.resources.DimenIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import navigator.intents.ActivityNavigator

import oneapp.utilsnative.extensions.orEmpty

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentsFragment : BaseViewModelFragment() {

    private val viewModel: PaymentsViewModel by viewModel()
    /**
     * Used here only to build the subscription services intent from the empty-payments dialog.
     */
    private val paymentRepository: ActivityNavigator by inject()

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment reaches STARTED. The paymentForm and achForm observers both
     * launch through this one launcher.
     */
    private val webPaymentLauncher: ActivityResultLauncher<WebPaymentArguments> = this.registerForActivityResult(WebPaymentContract()){
        onWebPaymentResult(it)
    }

    /**
     * Only a Success result acts. A null or non-success result leaves the list unchanged. When
     * setAsDefault is true, the token goes to saveDefaultPayment instead of triggering a plain
     * reload.
     */
    private fun onWebPaymentResult(result: WebPaymentResult?) {
        if (result is WebPaymentResult.Success) {
            if (result.setAsDefault) {
                viewModel.saveDefaultPayment(result.token)
            }
            else {
                viewModel.loadPayments()
            }
        }
    }
    /**
     * requestKey is not read. If the bundle has no "refresh" entry, getBoolean returns false and
     * nothing reloads.
     */
    private fun onRefreshResult(requestKey: String, bundle: Bundle) {
        val refresh = bundle.getBoolean("refresh")
        when {
            refresh -> viewModel.loadPayments()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel(viewModel)
        // Registered in onCreate so the listener follows the fragment's lifecycle rather than the
        // view's. It receives results that another destination sets under "result_payments".
        setFragmentResultListener(
            requestKey = "result_payments",
            listener = this::onRefreshResult
        )
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {

        // Inflate the fragment layout using data binding
        val binding = FragmentPaymentsBinding.inflate(inflater, container, false)

        // Item selection and opening a new payment form are handed straight to the view model,
        // which decides what to emit.
        binding.primaryList.adapter = PaymentsAdapter(viewModel::selectPaymentRecord, viewModel::openPaymentForm)

        binding.secondaryList.run {
            layoutManager = LinearLayoutManager(binding.primaryList.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Position 0 gets margin_32_dp at the start and default_margin_end at the end.
                    // Every other position gets default_margin_end on both sides. Vertical offsets
                    // are always 0.
                    val position = parent.getChildAdapterPosition(view)
                    // Wider start margin for the first item
                    if (position == 0) {
                        outRect.set(this@run.resources.getDimensionPixelSize(DimenResources.margin_32_dp), 0, this@run.resources.getDimensionPixelSize(DimenIds.default_margin_end), 0)
                    } else if (position == parent.childCount - 1) {
                        outRect.set(this@run.resources.getDimensionPixelSize(DimenIds.default_margin_end), 0, this@run.resources.getDimensionPixelSize(DimenIds.default_margin_end), 0)
                    } else {
                        outRect.set(this@run.resources.getDimensionPixelSize(DimenIds.default_margin_end), 0, this@run.resources.getDimensionPixelSize(DimenIds.default_margin_end), 0)
                    }
                }
            })
        }

        viewModel.run {
            // The record is force-unwrapped, so a null emission throws. The details destination
            // gets the chosen record plus the full record array from the view model.
            selectedRecord.observe(viewLifecycleOwner) { record ->
                this@PaymentsFragment.findNavController().navigate(PaymentSelectDirections.actionDetails(record!!, viewModel.getPaymentRecordArray()))
            }
            paymentForm.observe(viewLifecycleOwner) { arguments ->
                webPaymentLauncher.launch(arguments)
            }
            achForm.observe(viewLifecycleOwner) { arguments ->
                webPaymentLauncher.launch(arguments)
            }
            // A null or empty list opens a dialog that cannot be cancelled, so the user must pick
            // a button. Manage subscription opens subscription services for the selected vehicle's
            // VIN, or an empty string if the VIN is null, and then navigates up. If no vehicle is
            // selected, that button only dismisses the dialog. Cancel always navigates up.
            items.observe(viewLifecycleOwner) { payments ->
                if (payments.isNullOrEmpty()) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(StringResourceIds.PaymentPage_empty_payments)
                        .setCancelable(false)
                        .setPositiveButton(StringResourceIds.Subscription_manage_subscription){_: DialogInterface, _: Int ->
                            viewModel.selectedVehicle?.let { selectedVehicle ->
                                startActivity(paymentRepository.subscriptionServicesIntent(requireContext(), selectedVehicle.vin.orEmpty()))
                                this@PaymentsFragment.findNavController().navigateUp()
                            }
                        }
                        .setNegativeButton(StringResourceIds.general_cancel){_: DialogInterface, _: Int ->
                            this@PaymentsFragment.findNavController().navigateUp()
                        }.show()
                }
            }
        }

        // Giving the binding the view lifecycle owner lets layout expressions observe the view
        // model's LiveData only while this view exists.
        binding.run {
            setViewModel(this@PaymentsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    companion object

} // class PaymentsFragment
