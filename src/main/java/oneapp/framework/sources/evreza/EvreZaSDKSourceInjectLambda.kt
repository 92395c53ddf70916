package oneapp.framework.sources.evreza

import org.koin.core.component.KoinComponent as DependencyComponent
import component.ResolvableComponent
import evreza.EvreZaRepository
import app.keys.ValueHolder

/**
 * Provider for EvreZaRepository; each invoke() repeats the scope lookup and resolve, and
 * nothing is cached here.
 */
class EvreZaSDKSourceInjectLambda(
    private val thisInject: DependencyComponent,
    private val qualifier: ValueHolder?,
    private val parameters: (() -> Any?)?,
) : () -> EvreZaRepository {
    override fun invoke(): EvreZaRepository {
        // Components with their own scope resolve from it, all others from the root scope.
        val dependencyComponent = if (thisInject is ResolvableComponent) {
            thisInject.scope()
        } else {
            thisInject.container().registry().rootScope()
        }
        // qualifier and parameters are forwarded as given and may be null.
        return dependencyComponent.resolve(EvreZaRepository::class, qualifier, parameters)
    }
}
