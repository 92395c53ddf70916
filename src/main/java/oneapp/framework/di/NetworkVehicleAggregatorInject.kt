package oneapp.framework.di

import vehicle.aggregator.VehicleAggregatorRepository
import org.koin.core.qualifier.Qualifier as ValueHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkVehicleAggregatorInject(
	private val scope: Scope,
	private val qualifier: ValueHolder?,
	private val parameters: Function0<ParametersHolder>?
) : Function0<Any?> {
	/**
	 * The parameters factory is handed to scope.get uncalled; this class never invokes it itself.
	 */
	override operator fun invoke(): Any? {
		return scope.get(
			VehicleAggregatorRepository::class,
			qualifier,
			parameters
		)
	}
}
