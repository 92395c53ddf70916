package oneapp.app.ui.privorio.add.bluetoothconnect

/**
 * Marker interface for the privorio Bluetooth connect flow.
 */
interface PrivoRioLoadingMarker
