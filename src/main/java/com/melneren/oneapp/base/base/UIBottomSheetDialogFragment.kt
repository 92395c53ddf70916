/*
 * Adds no behavior and only passes its view-model configurations straight through to
 * BaseBottomSheetAnalyticsDialogFragment.
 */
package com.melneren.oneapp.base.base

import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.ViewModelConfig

abstract class UIBottomSheetDialogFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseBottomSheetAnalyticsDialogFragment<B>(*viewModelsData)
