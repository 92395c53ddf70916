/*
 * Puts off resolving AppInfoSource from a Koin scope until invoke is called, using the qualifier
 * and parameters captured at construction.
 */
package oneapp.framework.di

import app.info.AppInfoSource
import org.koin.core.qualifier.Qualifier as ValueHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkAppInfoSourceInject(
	private val scope: Scope,
	private val qualifier: ValueHolder?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Any?> {
	override operator fun invoke(): Any? {
		// Whether repeated calls return the same instance depends on how AppInfoSource is defined
		// in Koin, not on this class.
		return scope.get(
			AppInfoSource::class,
			qualifier,
			parameters
		)
	}
}
