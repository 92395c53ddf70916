/*
 * Looks up OptimizelyClientProvider in the held Koin scope whenever invoked and returns it as
 * Any?, so it fits a generic Function0 slot.
 */
package oneapp.framework.di

import org.koin.core.qualifier.Qualifier as ValueHolder
import oneapp.framework.optimizely.client.OptimizelyClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FrameworkOptimizelyClientInject(
	private val scope: Scope,
	private val qualifier: ValueHolder?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Any?> {
	override operator fun invoke(): Any? {
		// The result comes back untyped, so callers must cast it to OptimizelyClientProvider
		// themselves.
		return scope.get(
			OptimizelyClientProvider::class,
			qualifier,
			parameters
		)
	}
}
