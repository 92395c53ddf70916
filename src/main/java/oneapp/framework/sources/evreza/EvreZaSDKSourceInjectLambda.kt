@file:OptIn(KoinInternalApi::class)

package oneapp.framework.sources.evreza

import org.koin.core.component.KoinComponent as DependencyComponent
import org.koin.core.component.KoinScopeComponent as ResolvableComponent
import app.evreza.EvreZaRepository2 as EvreZaRepository
import org.koin.core.qualifier.Qualifier as ValueHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

/**
 * Provider for EvreZaRepository; each invoke() repeats the scope lookup and resolve, and
 * nothing is cached here.
 */
class EvreZaSDKSourceInjectLambda(
    private val thisInject: DependencyComponent,
    private val qualifier: ValueHolder?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EvreZaRepository {
    override fun invoke(): EvreZaRepository {
        // Components with their own scope resolve from it, all others from the root scope.
        val dependencyComponent = if (thisInject is ResolvableComponent) {
            thisInject.scope
        } else {
            thisInject.getKoin().scopeRegistry.rootScope
        }
        // qualifier and parameters are forwarded as given and may be null.
        return dependencyComponent.get(EvreZaRepository::class, qualifier, parameters)
    }
}
