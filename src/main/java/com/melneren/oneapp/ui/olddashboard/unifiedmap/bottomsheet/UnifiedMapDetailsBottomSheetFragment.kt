package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.viewmodel2.ViewModelConfig
import app.resources.LayoutIds
import app.ui.state2.ScreenStateHandler
import bottomSheet.BottomSheetMeasuredInfo
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.BottomSheetUnifiedmapDetailsBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetAdapter

/**
 *  Fragment displaying a sliding bottom sheet for the Unified Map,
 *  with details and related actions
 **/
class UnifiedMapDetailsBottomSheetFragment(): UIBottomSheetDialogFragment<BottomSheetUnifiedmapDetailsBinding>(
    ViewModelConfig(UnifiedMapBottomSheetVM::class)
) {

    companion object {

        /**
         * These setters run before the fragment is added, so each value is only stored here and
         * applied later in bindDataBinding.
         */
        fun newInstance(
            config: UnifiedMapConfig,
            state: BottomSheetView.DetailsState,
            onAction: (SheetEvent) -> Unit,
            externalSlideCallback: (BottomSheetMeasuredInfo) -> Unit
        ): UnifiedMapDetailsBottomSheetFragment =
            UnifiedMapDetailsBottomSheetFragment().apply {
                setConfig(config)
                setState(state)
                setActionCallback(onAction)
                this.slideCallback = externalSlideCallback
            }
    }

    private var slideCallback: ((BottomSheetMeasuredInfo) -> Unit)? = null
    private var actionCallback: ((SheetEvent) -> Unit)? = null
    private var config: UnifiedMapConfig? = null
    private var state: BottomSheetView.DetailsState? = null


    /**
     * Resolved on first use from the view model list. first throws if no UnifiedMapBottomSheetVM
     * is present.
     */
    private val viewModel: BottomSheetView by lazy {
        getViewModelList().first { it is UnifiedMapBottomSheetVM } as UnifiedMapBottomSheetVM
    }

    private val slideListener = object : ScreenStateHandler() {
        override fun handleInfo(info: BottomSheetMeasuredInfo) {
            slideCallback?.invoke(info)
        }
    }

    private val actionObserver = Observer<BottomSheetView.ViewAction> { action ->
        when (action) {
            is BottomSheetView.ViewAction.ItemAction -> this.actionCallback?.invoke(action.action)
        }
    }

    override fun getLayoutRes(): Int =
        LayoutIds.bottom_sheet_unifiedmap_details

   override fun bindDataBinding(dataBinding: BottomSheetUnifiedmapDetailsBinding) {
        dataBinding.details = viewModel
        // The adapter must be set before renderState, otherwise the stored state has no list to
        // fill.
        viewModel.setAdapter(UnifiedMapBottomSheetAdapter())
         config?.let { viewModel.setConfig(it) }
         state?.let { viewModel.renderState(it) }
       // Bound to viewLifecycleOwner, so the observer is removed with the view and re-registered
       // on each bindDataBinding.
       registerObservers()
    }

    /**
     * True only when the current list's action items include a Remove event.
     */
    fun isDetailsAvailable(): Boolean = viewModel.isExpanded

    private fun registerObservers() {
        this.viewModel.actions.observe(this.viewLifecycleOwner, this.actionObserver)
    }

    fun setConfig(config: UnifiedMapConfig?) {
        this.config = config
        // Once the fragment is added, the config is pushed straight to the view model. Before that
        // it waits in the field until bindDataBinding.
        if (isAdded && config != null) {
            this.viewModel.setConfig(config)
        }
    }

    fun setActionCallback(onItemAction: ((SheetEvent) -> Unit)?) {
        this.actionCallback = onItemAction
    }

    fun setState(state: BottomSheetView.DetailsState?) {
        this.state = state
        // Same rule as setConfig: a state set before the fragment is added is rendered later in
        // bindDataBinding.
        if (isAdded && state != null) {
            this.viewModel.renderState(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.dataBinding =
            DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                container,
                false
            )
        this.dataBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            bindDataBinding(this)
            this@UnifiedMapDetailsBottomSheetFragment.setCallback(slideListener)
        }

        return this.dataBinding.root
    }

    /**
     * Each time the fragment is destroyed, the action callback receives POIDetailsDismissed, if a
     * callback is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.actionCallback?.invoke(SheetEvent.POIDetailsDismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet starts hidden once its view exists.
        hideSheet()
    }
}
