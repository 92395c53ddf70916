/*
 * Abstract Compose fragment base that passes its UIViewModel configs straight to
 * BaseDialogControlComposeFragment.
 */
package com.melneren.oneapp.base.fragment.compose

import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.ViewModelConfig

abstract class UIComposeFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>,
) : BaseDialogControlComposeFragment(*viewModelsData)
