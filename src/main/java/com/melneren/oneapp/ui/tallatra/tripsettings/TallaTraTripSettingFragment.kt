/*
 * Shows a non-cancelable bottom sheet where a trip's category is picked, and reports the pick
 * through categoryListener. A caller creates the sheet, calls setSelection with the trip id and
 * current category, and sets categoryListener. onCreateView then passes that category to
 * TallaTraTripSettingsVM through bindViewModel and starts collecting the view model's category
 * flow. When the flow emits a non-null category, the listener receives the stored trip id with it
 * after a short delay, and the sheet dismisses itself. The selection is held in AtomicReference
 * fields that are read when the view is built.
 */
package com.melneren.oneapp.ui.tallatra.tripsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentTallaTraTripSettingsBinding
import app.res.DrawableIds
import app.tallatra.TripCategoryCallback
import java.util.concurrent.atomic.AtomicReference
import app.resources.LayoutIds
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.runDelayedOnMainThread
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class TallaTraTripSettingFragment :
    UIBottomSheetDialogFragment<FragmentTallaTraTripSettingsBinding>(ViewModelConfig(TallaTraTripSettingsVM::class)) {

    /**
     * Read once in bindViewModel, so a setSelection call made after onCreateView does not reach
     * the view model's initial check states.
     */
    private val selectedCategory: AtomicReference<TripCategory?> = AtomicReference()
    val tripId = AtomicReference<String>()
    /**
     * Called from observeCategory; if it is null when a category arrives, the sheet still
     * dismisses without reporting anything.
     */
    var categoryListener: TripCategoryCallback? = null

    override fun isCancelable(): Boolean = false

    override fun getLayoutRes(): Int = LayoutIds.fragment_driving_analytics_trip_settings

    override fun getToolbarConfig() = ToolbarController.ToolbarConfig(
        resIdTitle = StringResourceIds.drivepulse_trip_settings,
        navigationIcon = DrawableIds.oa_ic_close,
        navigationClickListener = this::dismiss
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false) as FragmentTallaTraTripSettingsBinding
        // Kept in the base's field, which onDestroyView unbinds.
        this.dataBinding = dataBinding
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindViewModel(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    private fun observeCategory() {
        // first throws NoSuchElementException if the base holds no TallaTraTripSettingsVM.
        val vm = getViewModelList().first { it is TallaTraTripSettingsVM } as TallaTraTripSettingsVM
        collectFlow(this, vm.getCategoryFlow()) { category ->
            category?.apply {
                // Waits 500 ms on the main thread before reporting and dismissing; a different
                // pick inside that window schedules a second report.
                runDelayedOnMainThread(delay = 500) {
                    this@TallaTraTripSettingFragment.categoryListener?.onTripCategorySelected(tripId.get(), category)
                    dismiss()
                }
            }
        }
    }

    fun bindViewModel(dataBinding: FragmentTallaTraTripSettingsBinding) {
        val circleViewModel = getViewModelList().first { it is TallaTraTripSettingsVM } as TallaTraTripSettingsVM
        // Feeds the category stored by setSelection into the view model's check states; with null,
        // both flags end up true.
        circleViewModel.setInitialCategory(selectedCategory.get())

        dataBinding.setTripSettingsViewModel(circleViewModel)

        observeCategory()
    }

    /**
     * Must run before the view is created for category to reach the initial check states; id is
     * the value categoryListener later receives.
     */
    fun setSelection(id: String, category: TripCategory?) {
        this.selectedCategory.set(category)
        this.tripId.set(id)
    }

    companion object {
        fun create(): TallaTraTripSettingFragment {
            return TallaTraTripSettingFragment()
        }
    }


}
