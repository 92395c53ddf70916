/*
 * Lets the user edit a saved payment record's card and billing address through a bound view model,
 * then returns to the payments destination. The record arrives as a navigation argument and is
 * handed to the view model that Koin creates. The save menu item checks both form views before
 * asking the view model to update. When the view model's close event fires, the fragment posts a
 * refresh result and pops back.
 */
package com.melneren.oneapp.ui.payment.edit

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
import com.melneren.oneapp.databinding.FragmentPaymentMethodEditBinding
import com.melneren.oneapp.ui.BaseViewModelFragment
import app.menu.MenuInflateQueue
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.MenuIds
import app.resources.ViewIds
import org.koin.core.parameter.parametersOf

class EditPaymentMethodFragment : BaseViewModelFragment() {

    private val args: EditPaymentMethodFragmentArgs by navArgs()
    /**
     * The record from the navigation arguments is passed to the view model's constructor as a Koin
     * parameter, so each view model instance edits exactly that record.
     */
    private val editViewModel: EditPaymentMethodViewModel by viewModel { parametersOf(args.paymentRecord) }
    private lateinit var binding: FragmentPaymentMethodEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        bindViewModel(editViewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        MenuInflateQueue(menu, inflater).inflate(MenuIds.payment_method_edit, context = requireContext()).runPending()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.save) {
            // `and` is used rather than `&&`, so both isValid calls always run even when the card
            // check already fails. The update is requested only when both return true.
            if (binding.creditCardView.isValid() and binding.addressView.isValid()) {
                editViewModel.updatePayment()
            }
            // Returns true whether or not validation passed, so the save click is consumed in
            // either case.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //make binding for the fragment
        binding = FragmentPaymentMethodEditBinding.inflate(inflater, container, false)
        //make action when update is done
        editViewModel.closeEvent.observe(viewLifecycleOwner) {
            // Posts a result under "result_payments" with refresh set to true before popping back,
            // so a listener registered for that key receives it.
            setFragmentResult("result_payments", bundleOf("refresh" to true))
            //close this fragment
            findNavController().popBackStack(ViewIds.payments, false)
        }
        //bind data to fragment
        binding.apply {
            setViewModel(editViewModel)
            // Gives the layout's LiveData bindings the view's lifecycle, so they stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
