package oneapp.framework.btmanager

import app.dordatra.PrivorioDevice

/**
 * privorioDevice is null when the wanted unit was not found; hasFoundOthers then tells whether
 * other units were seen.
 */
data class PrivorioScanResult(val privorioDevice: PrivorioDevice?, val hasFoundOthers: Boolean)
