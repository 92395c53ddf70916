/*
 * Pairs a UIViewModel subclass with an optional name, plus a private scope id and sharing flag.
 */
package app.viewmodel2

import com.melneren.oneapp.base.vm.UIViewModel
import kotlin.reflect.KClass

class ViewModelConfig<T : UIViewModel>(
    val viewModelClass: KClass<T>,
    val name: String? = null,
    private var scopeId: String? = null,
    private var sharedViewModel: Boolean = false
)
