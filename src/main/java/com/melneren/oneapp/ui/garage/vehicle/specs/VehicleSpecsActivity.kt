/*
 * Hosts the vehicle specs screen: it inflates the data-bound layout, hands the "specs" parcelable
 * from the launching intent to the view model, and sets up the spec list with a divider decoration
 * and a VehicleSpecsAdapter.
 */
package com.melneren.oneapp.ui.garage.vehicle.specs

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.databinding.ActivityVehicleSpecBinding
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.DimenIds
import app.resources.LayoutIds

/**
 * Activity that shows the vehicle specs section
 */

class VehicleSpecsActivity : UiBaseActivity() {
    private val viewModel : VehicleSpecsViewModel by viewModel()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val binding = DataBindingUtil.setContentView<ActivityVehicleSpecBinding>(this, LayoutIds.activity_vehicle_spec)
        val toolbar = binding.toolbar
        setToolbar(toolbar = toolbar)
        //sets viewModel
        viewModel.setSpecs(intent.extras?.getParcelable("specs"))
        //add items decorator
        val divider = HorizontalDividerItemDecoration.Builder(this)
                .margin(resources.getDimensionPixelSize(DimenIds.default_margin), 0)
                .positionFilter { i, view ->
                    view.adapter.let { adapter -> adapter == null || adapter.getItemViewType(i) == TYPE_HEADER }
                }
                .build()

        // The divider filter is true when the list has no adapter or the position's view type is
        // 1, which is the adapter's header type, so TYPE_HEADER below must stay equal to the
        // adapter's own constant.
        binding.specsList.addItemDecoration(divider)
        binding.specsList.adapter = VehicleSpecsAdapter()
        // Without a lifecycle owner, the binding would not observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.setVehicleSpecs(viewModel)
    }

    companion object {
        private const val TYPE_HEADER = 1
    }
}
