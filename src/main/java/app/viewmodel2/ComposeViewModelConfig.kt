/*
 * Carries a compose view model class and optional name, plus a private scope id and sharing flag.
 */
package app.viewmodel2

import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import kotlin.reflect.KClass

class ComposeViewModelConfig<T : ComposeUIViewModel>(
    val viewModelClass: KClass<T>,
    val name: String? = null,
    private var scopeId: String? = null,
    private var sharedViewModel: Boolean = false
)
