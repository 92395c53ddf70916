/*
 * Shows the static pressure information content for a hydrogen station through a data-bound layout
 * and records an analytics event once its binding is ready.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.pressure

import app.util4.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentHydrogenDetailsPressureInfoFragmentBinding
import app.resources.LayoutIds

class HydrogenStationPressureInfoFragment :
    UIDataBindingFragment<FragmentHydrogenDetailsPressureInfoFragmentBinding>() {
    override fun getLayoutResId(): Int =
        LayoutIds.fragment_hydrogen_details_pressure_info_fragment

    override fun onBindingReady(dataBinding: FragmentHydrogenDetailsPressureInfoFragmentBinding) {
        // The tracking call takes no screen or event arguments.
        AnalyticsTracker.track()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves it to the fragment manager to add the returned
        // view to the container.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Using viewLifecycleOwner rather than the fragment stops binding observers when the view
        // is destroyed, even if the fragment lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    companion object
}
