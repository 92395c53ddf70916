/*
 * Supplies the view model for the placeholder row shown while trip pages load: it inflates a fixed
 * loading layout through data binding, keeps the resulting binding, and leaves the settings flag
 * off.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemTallaTraTripLoadingBinding
import app.resources.LayoutIds
import app.units.UnitValueFormatter

class CommonTripLoadingItemVM(
    numberFormatter: UnitValueFormatter
) : CommonTripsItemBaseVM() {

    override val numberFormatter: UnitValueFormatter = numberFormatter

    override val layoutId: Int = LayoutIds.item_driving_analytics_trip_loading
    override val showSettings = ObservableBoolean(false)
    lateinit var binding: ItemTallaTraTripLoadingBinding

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val inflater = LayoutInflater.from(pParent.context)
        // Inflated with attachToRoot false so the RecyclerView attaches the view itself; reading
        // binding before this runs throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, layoutId, pParent, false)
        return binding
    }
}
