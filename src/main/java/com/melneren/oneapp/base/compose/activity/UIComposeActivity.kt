/*
 * Adds no behavior and forwards its compose view-model configurations to BaseUIComposeActivity.
 */
package com.melneren.oneapp.base.compose.activity

import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import app.viewmodel2.ComposeViewModelConfig

abstract class UIComposeActivity(
    vararg viewModelsData: ComposeViewModelConfig<out ComposeUIViewModel>
) : BaseUIComposeActivity(*viewModelsData)
