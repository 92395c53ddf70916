/*
 * Builds a device connector from serial number, pin and status listener, then hands it to the
 * holder.
 */
package oneapp.framework.btmanager

internal class ConnectionStarter(
    private val commandManager:BluetoothCommandManager,
    private val connectionManager:ConnectionHolder
) {
    fun connect (serialNumber:String, pin:String, onNewStatus:(ConnectionStep) -> Unit):Connection{
      val connector = PrivorioConnector.Builder()
        .manager(commandManager)
        .serialNumber(serialNumber)
        .pin(pin)
        .onStatusChange(onNewStatus)
        .build()

      // Registered with the holder before the caller receives it.
      connectionManager.setConnection(connector)
      return connector
  }
}
