/*
 * Shows the vehicle groups from SelectServiceViewModel and moves to the payments screen when a
 * selection event arrives. Taps go from the adapter straight to the view model, and the fragment
 * observes the view model's selection LiveData to navigate.
 */
package com.melneren.oneapp.ui.payment.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.resources.ColorIds
import app.resources2.DimenResources
import com.melneren.oneapp.databinding.FragmentSelectServiceBinding
import com.melneren.oneapp.ui.BaseViewModelFragment
import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectServiceFragment : BaseViewModelFragment() {

    private val viewModel: SelectServiceViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSelectServiceBinding.inflate(inflater, container, false)
        binding.recyclerView.let {
            // The method reference forwards each tapped row to the view model without the fragment
            // inspecting it.
            it.adapter = SelectServiceAdapter(
                    viewModel::selectServiceItem
            )
            it.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                            .margins(it.resources.getDimensionPixelSize(DimenResources.margin_24_dp), 0)
                            .color(ColorIds.silver)
                            .lastDivider()
                            .build()
            )
        }
        // This is observed with the view lifecycle, so the observer goes away with the view, and
        // every emission triggers one navigation.
        viewModel.selection.observe(viewLifecycleOwner) {
            findNavController().navigate(
                    SelectServiceFragmentDirections.toPayments()
            )
        }
        binding.setViewModel(viewModel)
        // This is needed so that LiveData used in the layout's binding expressions updates with
        // this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
