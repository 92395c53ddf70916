/*
 * Shows a bottom sheet for choosing a trip category and reports each choice back to its host. The
 * host calls setCategory before showing it, and onCreateView then binds TallaTraFilterVM, seeds it
 * with that category and starts collecting its category state. Each state the flow emits is handed
 * to categoryListener half a second later, and the sheet closes itself when that state asks for
 * dismissal.
 */
package com.melneren.oneapp.ui.tallatra.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import categoryfilter.CategoryListener
import categoryfilter.CategoryState
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.FragmentTallaTraFilterBinding
import app.res.DrawableIds
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.runDelayedOnMainThread
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

public class TallaTraFilterFragment : UIBottomSheetDialogFragment<FragmentTallaTraFilterBinding>(ViewModelConfig(TallaTraFilterVM::class)) {

    public var categoryListener: CategoryListener? = null
    private var selectedCategory: TripCategory? = null
    override fun getLayoutRes(): Int {
        return LayoutIds.fragment_driving_analytics_filter
    }

    /**
     * Throws NoSuchElementException if no TallaTraFilterVM is in the list. The view model is
     * seeded before collection starts, so the first state the listener receives repeats the preset
     * category with dismiss false and leaves the sheet open.
     */
    public fun bindData(dataBinding: FragmentTallaTraFilterBinding) {
        val viewModel = getViewModelList().first {
            return@first it is TallaTraFilterVM
        } as TallaTraFilterVM
        viewModel.setCategory(selectedCategory)
        dataBinding.setPosition(viewModel)
        observeFilterResults()
    }

    private fun observeFilterResults() {
        val viewModel = getViewModelList().first {
            return@first it is TallaTraFilterVM
        } as TallaTraFilterVM
        collectFlow(viewModel.categoryState) { state ->
            // give the selection a moment to show before reporting and closing
            runDelayedOnMainThread(500L) { state.notifyAndDismiss() }
        }
    }

    /**
     * The listener is told first, then the sheet closes only when the state's dismiss flag is set;
     * a state with dismiss false is reported without closing anything.
     */
    private fun CategoryState?.notifyAndDismiss() {
        categoryListener?.onCategoryChanged(this)
        if (this?.dismiss.isTrue()) dismiss()
    }

    /**
     * Must be called before the sheet is shown, because bindData reads this value only once, while
     * the view is being created.
     */
    public fun setCategory(category: TripCategory?) {
        selectedCategory = category
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // Lets the layout's bindings follow the view model's observable flags for as long as the
        // view lives.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        bindData(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    override fun getToolbarConfig(): ToolbarController.ToolbarConfig =
        ToolbarController.ToolbarConfig(
            null,
            StringResourceIds.drivepulse_trips_filter,
            String.empty,
            DrawableIds.oa_ic_close,
            false,
            null,
            null,
            null) { dismiss() }

    /**
     * Reported as not cancelable, which leaves the toolbar close action and dismissing selections
     * as the ways the sheet is closed.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    public companion object {
        public fun newInstance(): TallaTraFilterFragment {
            return TallaTraFilterFragment()
        }
    }
}
