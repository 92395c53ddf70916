/*
 * Concrete provider that passes a null user profile service and forwards the key provider, event
 * handler and context.
 */
package oneapp.framework.optimizely.client

import android.content.Context
import m7.c_2
import oneapp.framework.optimizely.OptimizelySdkKeyProvider

class DefaultClientProvider(
    keyProvider: OptimizelySdkKeyProvider,
    context: Context,
    eventHandler: c_2
) : OptimizelyClientProvider(null, keyProvider, eventHandler, context) {
}
