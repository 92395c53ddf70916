/*
 * Lets callers initialize with a config, update the context and unregister, and also receive
 * consent callbacks.
 */
package app.datadog

import consent.ConsentCallback

interface DatadogCore : ConsentCallback {
    fun initialize(config: DatadogConfig)
    fun updateContext(context: DatadogContext)
    fun unregister()
}
