/*
 * Holds at most one Connection. Setting a new connection or clearing the current one empties the
 * shared command queue before the old connection is disconnected.
 */
package oneapp.framework.btmanager

import oneapp.framework.btmanager.domain.commands.PacedCommand
import app.geo2.ObservableQueue

class ConnectionHolder(
	private val queue: ObservableQueue<PacedCommand>) {
	private var connection: Connection? = null

	fun setConnection(connection: Connection) {
		disconnectAndClear()
		this.connection = connection
	}

	fun disconnectAndClear() {
		queue.clear()
		connection?.disconnect()
		connection = null
	}
}
