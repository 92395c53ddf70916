/*
 * Data-binding fragment base that passes its view-model configs straight to
 * BaseDataBindingFragment.
 */
package com.melneren.oneapp.base.fragment

import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.ViewModelConfig

abstract class UIDataBindingFragment<B : ViewDataBinding>(
        vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseDataBindingFragment<B>(*viewModelsData)
