/*
 * Creates Koin-backed ViewModels in a given ViewModelStore, under a store key built from an
 * optional qualifier and key. createViewModel builds a KoinViewModelFactory that resolves from the
 * container's root scope. It wraps that factory in a ViewModelProvider with the creation extras
 * and asks for the class, either under the combined key or under the provider's default key. The
 * scope-taking variant only passes scope.i() as the container and delegates, so resolution still
 * goes through the root scope.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.DependencyContainer
import org.koin.core.parameter.ParametersHolder
import app.keys.ValueHolder
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Builds the ViewModelProvider key: the qualifier value, followed by "_" and the key when both are present.
 */
fun getViewModelKey(qualifier: ValueHolder?, key: String?): String? =
    qualifier?.let { "${qualifier.value}${key?.let { "_$key" } ?: ""}" } ?: key

fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: ValueHolder?,
    koin: DependencyContainer,
    parameters: (() -> ParametersHolder)?
): T {
    val javaClass = vmClass.java
    val factory = KoinViewModelFactory(
        vmClass,
        koin.scopeRegistry.rootScope,
        qualifier,
        parameters
    )
    val provider = ViewModelProvider(
        viewModelStore, factory, extras
    )

    // Qualifier value "q" with key "k" gives "q_k"; qualifier alone gives "q"; key alone gives
    // "k"; neither gives null.
    val qualifiedKey = getViewModelKey(qualifier, key)
    // A request with the same key and class returns the instance already in the store. A null key
    // falls back to the provider's default key for the class, so two unkeyed requests share one
    // instance.
    return qualifiedKey?.let { provider[qualifiedKey, javaClass] } ?: provider[javaClass]
}

@Deprecated(message = "scope is not used for ViewModel creation")
fun <T : ViewModel> createViewModelWithScope(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    qualifier: ValueHolder? = null,
    scope: org.koin.core.scope.Scope,
    parameters: (() -> ParametersHolder)? = null
): T {
    // The defaults let callers omit the key, qualifier and parameters; the scope is used only to
    // reach its container.
    return createViewModel(
        vmClass = vmClass,
        viewModelStore = viewModelStore,
        key = key,
        extras = extras,
        qualifier = qualifier,
        koin = scope.i(),
        parameters = parameters
    )
}
