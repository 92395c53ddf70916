/*
 * Runs a setup block on a manager and returns that manager.
 */
package oneapp.framework.btmanager

fun initFlow(manager: BluetoothCommandManager, initializer: BluetoothCommandManager.() -> Unit): BluetoothCommandManager {
	manager.initializer()
	return manager
}
