/*
 * Dialog fragment base that builds its view models from the configs passed to the constructor,
 * resolving each one through ViewModelResolver for this fragment.
 */
package com.melneren.oneapp.base.fragment

import androidx.databinding.ViewDataBinding
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.vm.UIViewModel
import viewmodelresolver.ViewModelResolver
import oneapp.utils.bases.binding.UtilsBindingDialogFragment

abstract class BaseBindingDialogFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : UtilsBindingDialogFragment<B>() {

    // ViewModels

    private var viewModelsData = viewModelsData

    /**
     * Lazy, so resolution runs on first access rather than during construction; the list keeps the
     * order of the configs.
     */
    val viewModels: List<UIViewModel> by lazy {
        createViewModels()
    }

    private fun createViewModels(): List<UIViewModel> = viewModelsData.map { config ->
        ViewModelResolver.resolveInFragment<UIViewModel>(this, config, null)
    }
}
