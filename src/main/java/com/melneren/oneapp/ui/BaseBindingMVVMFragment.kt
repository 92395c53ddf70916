/*
 * Fragment base that keeps its binding in an AutoClearedBinding delegate and gives the binding the
 * view lifecycle owner only between onStart and onStop. LiveData-bound views therefore update only
 * while the fragment is started.
 */
package com.melneren.oneapp.ui

import androidx.databinding.ViewDataBinding
import oneapp.utils.bases.binding.AutoClearedBinding
import oneapp.utils.bases.views.DialogHost

@Deprecated("Use UIFragment chain instead for new / refactored screens")
abstract class BaseBindingMVVMFragment<VM : BaseFragmentViewModel, B : ViewDataBinding> :
    BaseMvvmFragment<VM>(), DialogHost {
    private val dataBindingDelegate = AutoClearedBinding<B>()
    protected var dataBinding: B by dataBindingDelegate

    override fun onStart() {
        super.onStart()
        dataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onStop() {
        super.onStop()
        dataBinding.lifecycleOwner = null
    }
}
