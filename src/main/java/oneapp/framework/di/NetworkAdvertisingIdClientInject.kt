/*
 * Each invoke fetches the AppEnvironment binding from the captured Koin scope, applying the stored
 * qualifier and parameter factory.
 */
package oneapp.framework.di

import app.env.AppEnvironment
import org.koin.core.qualifier.Qualifier as ValueHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkAdvertisingIdClientInject(
	private val scope: Scope,
	private val qualifier: ValueHolder?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Any?> {
	override operator fun invoke(): Any? {
		// Because the return type is Any?, the type check happens at the caller's cast and not
		// here.
		return scope.get(
			AppEnvironment::class,
			qualifier,
			parameters
		)
	}
}
