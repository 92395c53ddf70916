package com.melneren.oneapp.base.base

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.vm.UIViewModel
import design.DesignViewIds
import navigator.intents.ActivityNavigator
import oneapp.design.widgets.dialogs.bottomsheet.base.OABaseBottomSheetFragment
import oneapp.design.widgets.toolbar.OAToolbar
import oneapp.utils.bases.ToolbarController
import org.koin.android.ext.android.get
import viewmodelresolver.ViewModelResolver
import app.viewmodel2.ViewModelConfig

/**
 * Abstract base class for bottom sheet dialog fragments with data binding and ViewModel integration.
 *
 * Implements [ToolbarController] to provide standardized toolbar management functionality.
 *
 * ## Automatic ViewModel Setup
 * - Creates ViewModels from provided `ViewModelConfig` instances
 * - Provides access through lazy `viewModelList`
 *
 * @param viewModelsData Variable number of [ViewModelConfig] instances for the ViewModels to create
 *
 */
abstract class BaseBottomSheetBindingDialogFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : OABaseBottomSheetFragment<B>(),
    ToolbarController {

    /**
     * Internal callback for dismiss listener.
     * Null if no listener is set.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Array of ViewModel configurations provided at construction.
     */
    private val viewModelsData = viewModelsData

    /**
     * Resolved via Koin dependency injection at construction.
     */
    private val resourceProvider: ActivityNavigator = get()


    /**
     * Lazily initialized ViewModel list created from configurations.
     */
    @get:JvmName("viewModelListLazy")
    private val viewModelList: List<UIViewModel> by lazy {
        // ViewModels are built on first access rather than at construction. The same list is
        // returned on every later call.
        createViewModelList()
    }

    /**
     * Creates ViewModels from the provided configurations.
     *
     * Iterates through [viewModelsData] and creates each ViewModel instance
     * using [createViewModel].
     *
     * @return List of instantiated ViewModels in the same order as configurations
     */
    private fun createViewModelList(): List<UIViewModel> = buildList {
        // One ViewModel is made per config, in config order. No configs give an empty list.
        viewModelsData.forEach { viewModelConfig ->
            add(ViewModelResolver.resolveInFragment<UIViewModel>(this@BaseBottomSheetBindingDialogFragment, viewModelConfig, null))
        }
    }

    /**
     * Returns the list of created ViewModels.
     *
     * @return List of ViewModels in configuration order
     */
    fun getViewModelList(): List<UIViewModel> {
        return viewModelList
    }

    /**
     * Returns the resource provider for this fragment.
     *
     * @return Resource provider instance
     */
    fun getResourceProvider() = resourceProvider

    /**
     * Returns the toolbar inside this fragment's view, or null if there is no view.
     */
    override fun getToolbar(): OAToolbar? {
        // This is also null when the inflated layout holds no view with that id.
        return view?.findViewById(DesignViewIds.OA_Toolbar)
    }

    // ==================== Dismiss Listener ====================

    /**
     * Sets a dismiss listener to be notified when the dialog is dismissed.
     *
     * @param listener Listener to set, or null to remove existing listener
     */
    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    // ==================== Fragment Lifecycle ====================

    /**
     * Dialog dismissal callback.
     *
     * Notifies the dismiss listener if one is set.
     *
     * @param dialog Dialog instance being dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the superclass handles the dismissal. It is never cleared here,
        // so it fires on every dismissal while it is set.
        dismissListener?.onDismiss()
    }

}
