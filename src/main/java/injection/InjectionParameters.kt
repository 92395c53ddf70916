package injection

import org.koin.core.parameter.ParametersHolder

/**
 * The parameters a Koin definition receives, as the framework module's definition functions name them.
 */
typealias InjectionParameters = ParametersHolder
