/*
 * Resolves OptimizelyApi from the captured Koin scope each time it is invoked, so whoever holds
 * this Function0 puts off the lookup until it is needed.
 */
package oneapp.framework.di

import app.network.api.OptimizelyApi
import org.koin.core.qualifier.Qualifier as ValueHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FrameworkOptimizelyApiInject(
	private val scope: Scope,
	private val qualifier: ValueHolder?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Any?> {
	override operator fun invoke(): Any? {
		// Qualifier and parameters pass through unchanged, so a null qualifier picks the type's
		// default definition.
		return scope.get(
			OptimizelyApi::class,
			qualifier,
			parameters
		)
	}
}
