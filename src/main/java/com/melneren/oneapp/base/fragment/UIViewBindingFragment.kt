/*
 * View-binding fragment base that forwards its view-model configs to BaseViewBindingFragment
 * unchanged.
 */
package com.melneren.oneapp.base.fragment

import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.ViewModelConfig

abstract class UIViewBindingFragment(
        vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseViewBindingFragment(*viewModelsData)
