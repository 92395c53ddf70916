/*
 * Base for the map's filter bottom sheets. It inflates a data binding, gives it the view's
 * lifecycle owner and hands it to onBindingReady, then after view creation applies the default
 * config and lets the subclass register observers. It also builds a toolbar with a close icon and
 * a filters title, and labels the two buttons as reset and apply filters.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.koin.android.ext.android.inject
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.BasePinnedFiltersBottomSheetBindingDialogFragment
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.empty

abstract class BaseUnifiedMapFiltersBottomFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BasePinnedFiltersBottomSheetBindingDialogFragment<B>(*viewModelsData) {

    companion object {}

    /**
     * When the fragment has no context the title falls back to an empty string; tapping the
     * navigation icon dismisses the sheet.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig {
        return ToolbarController.ToolbarConfig(
            stringTitle = context?.getContextString(StringResourceIds.general_filters) ?: String.empty,
            navigationIcon = DrawableIds.oa_ic_close,
            navigationClickListener =  { dismiss() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the container only supplies layout params, and the fragment
        // framework attaches the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        onBindingReady(dataBinding)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar config is applied before observers are registered.
        applyDefaultConfig()
        registerObservers()
    }

    abstract fun registerObservers()

    abstract fun applyEntryData(entryDataJson: String)

    override fun getFirstButtonText() = stringProvider.getLabel(StringResourceIds.general_reset_filters)

    override fun getSecondButtonText() = stringProvider.getLabel(StringResourceIds.general_apply_filters)

    /**
     * Resolved lazily by Koin on first use, which is when a button label is first requested.
     */
    private val stringProvider: StringResolver by inject()

    override fun getDialogFlags() = 0

    protected fun dismissBottomSheet() = dismiss()

    override fun isDismissable() = true
}
