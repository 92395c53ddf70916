/*
 * Shows one payment method's screen, with a view model built from the selected record and the full
 * record list passed as navigation arguments. The toolbar edit item asks the view model for an
 * edit state, and that state opens an options dialog whose buttons call back into the view model
 * to make the card default, remove it or request an edit. The view model's events then drive the
 * fragment: an edit record opens the edit screen, a delete event posts a refresh result and goes
 * back, a set-default event posts only the refresh result, and a delete warning shows a dialog.
 * Observers are registered in onCreateView, so they follow the view's lifecycle rather than the
 * fragment's.
 */
package com.melneren.oneapp.ui.payment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melneren.oneapp.databinding.FragmentPaymentMethodBinding
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord
import com.melneren.oneapp.ui.BaseViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources.MenuIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

class PaymentMethodFragment : BaseViewModelFragment() {

    private val navArgs: PaymentMethodFragmentArgs by navArgs()
    /**
     * Created lazily with both navigation arguments as Koin parameters, so the first access reads
     * navArgs and needs the arguments bundle to be present.
     */
    private val viewModel: PaymentMethodViewModel by viewModel {
        parametersOf(navArgs.paymentRecord, navArgs.paymentRecords)
    }

    private fun navigateToRecord(record: PaymentRecord) {
        findNavController().navigate(
            PaymentMethodDirections.actionEdit(record)
        )
    }

    /**
     * The only button is OK, and its handler does nothing, so this dialog just informs the user
     * and does not delete anything.
     */
    private fun showDeleteDialog(ignored: Unit) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(StringResourceIds.manage_payment_card_options_delete_default_title))
            setMessage(getString(StringResourceIds.manage_payment_card_options_delete_default_message))
            setCancelable(true)
            setPositiveButton(StringResourceIds.general_ok, ::onDialogOk)
        }.show()
    }

    private fun onDialogOk(@Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface, ignored: Int) {
        // No-op
    }

    /**
     * The result is set before navigating up so that the previous screen receives "refresh" = true
     * under "result_payments" when it returns; notifyRefreshed uses the same key but stays on this
     * screen.
     */
    private fun finishWithRefresh(ignored: Unit) {
        setFragmentResult("result_payments", bundleOf("refresh" to true))
        findNavController().navigateUp()
    }

    private fun notifyRefreshed(ignored: Unit) {
        setFragmentResult("result_payments", bundleOf("refresh" to true))
    }

    /**
     * The buttons depend on the state: "make default" appears only when the card is not already
     * the default, "edit" only for credit cards, and "remove" always. For example, a default
     * credit card gets remove and edit, and a non-default non-card method gets make default and
     * remove.
     */
    private fun showCardOptions(editState: PaymentMethodViewModel.EditState) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(StringResourceIds.manage_payment_card_options)
            setCancelable(true)
            if (!editState.isDefaultPayment) {
                setNegativeButton(StringResourceIds.make_default, ::onMakeDefaultClicked)
            }
            setNeutralButton(StringResourceIds.general_remove, ::onRemoveClicked)
            if (editState.isCreditCard) {
                setPositiveButton(StringResourceIds.edit_card, ::onEditClicked)
            }
        }.show()
    }

    private fun onMakeDefaultClicked(dialogInterface: DialogInterface, ignored: Int) {
        viewModel.setDefault()
    }

    private fun onRemoveClicked(dialogInterface: DialogInterface, ignored: Int) {
        viewModel.deletePayment()
    }

    private fun onEditClicked(dialogInterface: DialogInterface, ignored: Int) {
        viewModel.requestEdit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel(viewModel)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and the edit
        // item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuIds.payment_method, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPaymentMethodBinding.inflate(inflater, container, false)
        val vm = viewModel
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so
        // recreating the view does not stack duplicate handlers on the same LiveData.
        vm.editRecordLiveData.observe(viewLifecycleOwner, ::navigateToRecord)
        vm.deleteEventLiveData.observe(viewLifecycleOwner, ::finishWithRefresh)
        vm.setDefaultEventLiveData.observe(viewLifecycleOwner, ::notifyRefreshed)
        vm.editStateLiveData.observe(viewLifecycleOwner, ::showCardOptions)
        vm.deleteWarningLiveData.observe(viewLifecycleOwner, ::showDeleteDialog)

        binding.setViewModel(vm)
        // The binding needs a lifecycle owner for LiveData used in the layout to refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val consumed: Boolean

        // Only the edit item is handled here; any other item falls through to the superclass
        // result.
        when (item.itemId) {
            ViewIds.edit -> {
                viewModel.emitEditState()
                consumed = true
            }
            else -> consumed = super.onOptionsItemSelected(item)
        }

        return consumed
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The edit item is forced visible each time the menu is prepared, regardless of the record
        // shown.
        menu.findItem(ViewIds.edit).isVisible = true
    }
}
