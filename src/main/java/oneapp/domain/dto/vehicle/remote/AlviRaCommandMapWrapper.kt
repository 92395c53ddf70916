/*
 * Keeps remote-command state per vehicle in a HashMap, whose keys the helper methods treat as
 * VINs. The helpers give null-safe shortcuts to single fields of the stored
 * RemoteCommandVehicleStateDetails. Every helper goes through get(vin), so a VIN with no entry
 * yields null or false rather than a default state object.
 */
package oneapp.domain.dto.vehicle.remote

class AlviRaCommandMapWrapper() : HashMap<String, RemoteCommandVehicleStateDetails>() {
    /**
     * These overrides only forward to HashMap, so lookup, removal and the key, value and entry
     * views behave exactly as in a plain HashMap.
     */
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: RemoteCommandVehicleStateDetails): Boolean {
        return super.containsValue(value)
    }

    override fun get(key: String): RemoteCommandVehicleStateDetails? {
        return super.get(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, RemoteCommandVehicleStateDetails>>
        get() = super.entries

    override fun getOrDefault(key: String, defaultValue: RemoteCommandVehicleStateDetails): RemoteCommandVehicleStateDetails {
        return super.getOrDefault(key, defaultValue)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override fun remove(key: String): RemoteCommandVehicleStateDetails? {
        return super.remove(key)
    }

    override fun remove(key: String, value: RemoteCommandVehicleStateDetails): Boolean {
        return super.remove(key, value)
    }

    override val size: Int
        get() = super.size
    override val values: MutableCollection<RemoteCommandVehicleStateDetails>
        get() = super.values

    /**
     * Null here means the VIN has no entry; a stored entry whose popup id was never set still
     * returns its default of -1.
     */
    fun getAutofixPopupId(vin: String): Int? = get(vin)?.autofixPopupId
    fun getClimateState(vin: String): RemoteCommandVehicleStateDetails.ClimateState? = get(vin)?.climateState
    fun getHazardOnState(vin: String): RemoteCommandVehicleStateDetails.State? = get(vin)?.hazardOnState
    fun getLastPushMessage(vin: String): String? = get(vin)?.lastPushMessage
    fun getRemoteLockState(vin: String): RemoteCommandVehicleStateDetails.State? = get(vin)?.remoteLockState
    fun getRemoteUnlockState(vin: String): RemoteCommandVehicleStateDetails.State? = get(vin)?.remoteUnlockState

    /**
     * An absent VIN gives null, which never equals the non-null requestStatus argument, so the
     * result is false.
     */
    fun hasRequestInStatus(vin: String, requestStatus: RemoteCommandRequestType): Boolean {
        val vehicleDetails = get(vin)
        return vehicleDetails?.requestStatus == requestStatus
    }

    fun isClimateRuning(vin: String): Boolean {
        val vehicleDetails = get(vin)
        return vehicleDetails?.isClimateRunning ?: false
    }
}
