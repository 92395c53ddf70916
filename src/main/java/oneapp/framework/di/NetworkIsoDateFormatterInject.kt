/*
 * Wraps a Koin lookup of IsoDateFormatter in a Function0, so code can take a provider instead of
 * resolving the formatter when it is built.
 */
package oneapp.framework.di

import org.koin.core.qualifier.Qualifier as ValueHolder
import oneapp.framework.network.gson.IsoDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkIsoDateFormatterInject(
	private val scope: Scope,
	private val qualifier: ValueHolder?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Any?> {
	override operator fun invoke(): Any? {
		// Nothing is cached here, so every invoke asks the scope again.
		return scope.get(
			IsoDateFormatter::class,
			qualifier,
			parameters
		)
	}
}
