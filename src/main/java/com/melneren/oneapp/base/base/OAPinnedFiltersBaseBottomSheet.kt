package com.melneren.oneapp.base.base

import android.content.DialogInterface
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import oneapp.design.widgets.dialogs.bottomsheet.pinnedfilters.OAPinnedFiltersBottomSheetDialogFragment
import oneapp.design.widgets.toolbar.OAToolbar
import oneapp.utils.bases.ToolbarController
import org.koin.android.ext.android.inject
import app.res.StyleIds
import app.res.ViewIds
import app.viewmodel2.ViewModelConfig
import viewmodelresolver.ViewModelResolver

/**
 * Bottom sheet base for pinned-filter sheets. It resolves the configured view models and picks its
 * theme from isCancelable.
 */
abstract class OAPinnedFiltersBaseBottomSheet<B : ViewDataBinding>(
    private vararg var viewModelsData: ViewModelConfig<out UIViewModel>
) : OAPinnedFiltersBottomSheetDialogFragment(), ToolbarController {

    private var dismissListener: DismissListener? = null

    /**
     * Get the layout resource ID for the bottom sheet.
     * Subclasses must provide their binding's layout ID.
     *
     * @return Layout resource ID (e.g., R.layout.fragment_custom_bottom_sheet)
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * DataBinding instance
     */
    protected lateinit var dataBinding: B

    /**
     * Lazy initialization of ViewModels from configuration
     */
    private val viewModelList: List<UIViewModel> by lazy {
        // Resolution is deferred until viewModels is first read. The list keeps the order of the
        // configs passed in.
        createViewModels()
    }

    /**
     * Dependency injection for CoroutineDispatchers
     */
    private val dependency: CoroutineDispatchers by inject()

    /**
     * ViewModels resolved from the configuration
     */
    val viewModels: List<UIViewModel>
        get() = viewModelList

    // ==============================================
    // Toolbar Controller Implementation
    // ==============================================

    /**
     * Get the toolbar associated with this bottom sheet
     *
     * Default implementation finds OAToolbar by ID.
     * Override if using different toolbar or ID.
     */
    override fun getToolbar(): OAToolbar? {
        // This is null before the view is created and after it is destroyed, and also when no view
        // has that ID.
        return view?.findViewById(ViewIds.OA_Toolbar)
    }

    // ==============================================
    // Abstract Methods
    // ==============================================

    /**
     * Called when binding is ready.
     */
    abstract fun onBindingReady(dataBinding: B)

    private fun createViewModels(): List<UIViewModel> {
        return viewModelsData.map { config ->
            ViewModelResolver.resolveInFragment<UIViewModel>(this, config, null)
        }
    }

    /**
     * isCancelable is read when the theme is requested, so set it before the dialog is built.
     */
    override fun getTheme(): Int {
        return if (isCancelable) StyleIds.OABottomSheetDialogTheme_Cancelable
        else StyleIds.OABottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The fragment's own dismiss handling runs first, then the listener. With no listener set,
        // nothing more happens.
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }


}
