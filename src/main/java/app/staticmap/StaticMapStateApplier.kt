/*
 * Contract for applying a complete StaticMapState, with a Context available for the work.
 */
package app.staticmap

import android.content.Context

interface StaticMapStateApplier {
    fun applyState(state: StaticMapState, context: Context)
}
