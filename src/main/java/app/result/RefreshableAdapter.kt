/*
 * A DataAdapter that adds a suspend refresh, which must be called from a coroutine.
 */
package app.result

import app.counter.CountableIdentifiable

interface RefreshableAdapter<D : CountableIdentifiable> : DataAdapter<D> {
    suspend fun refreshAsync()
}
