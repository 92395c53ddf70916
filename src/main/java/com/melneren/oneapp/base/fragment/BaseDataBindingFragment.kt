package com.melneren.oneapp.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.vm.UIViewModel
import dialogs.DialogHelper
import oneapp.utils.bases.binding.AutoClearedBinding
import oneapp.utils.extensions.inflateBinding
import app.viewmodel2.ViewModelConfig

/**
 * Base Fragment class to handle basic DataBinding functionality and subscribes to the provided
 * view model configuration.
 *
 * This fragment inflates it's layout using the [layoutResId] property to automatically create a
 * databinding instance. It manages the binding instance within the lifecycle of the Fragment.
 */
@Suppress("unused", "DialogMethodMissuse")
@StabilityInferred(parameters = 0)
abstract class BaseDataBindingFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseDialogControlFragment(*viewModelsData) {

    /* Helpers
        ------------------------------------------------------------------------------------------ */
    private val dataBindingDelegate = AutoClearedBinding<B>()
    protected var dataBinding: B by dataBindingDelegate

    /**
     * Override this method to setup the ViewModel and Data binding
     * for your fragment
     */
    abstract fun onBindingReady(dataBinding: B)

    /* Lifecycle
        ------------------------------------------------------------------------------------------ */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate databinding instance
        dataBinding = requireContext().inflateBinding<B>(getLayoutResId(), inflater, container, false).apply {
            // Binds LiveData updates to the view lifecycle, so the binding never outlives the view
            // it drives.
            setLifecycleOwner(viewLifecycleOwner)
        }

        // Subclass setup
        onBindingReady(dataBinding)

        // With no activityHelper the options-menu flag is left unchanged.
        getActivityHelper()?.let { setHasOptionsMenu(it.isRedirectToLogin()) }

        // Instantiate progress dialog
        setDialog(DialogHelper.createProgressDialog(activity))

        // The dialog field is assigned only after onBindingReady returns, so subclass setup there
        // cannot rely on the progress dialog.
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Reattached on every start because onStop clears it.
        dataBinding.setLifecycleOwner(this.viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        // Detaching stops the binding from reacting to LiveData while the fragment isn't visible.
        dataBinding.setLifecycleOwner(null)
    }
}
