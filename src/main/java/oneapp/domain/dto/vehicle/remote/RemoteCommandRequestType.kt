/*
 * Gives remote request kinds fixed integer values, and the companion adds an extension that flags
 * six of them as auxiliary.
 */
package oneapp.domain.dto.vehicle.remote

enum class RemoteCommandRequestType(val value: Int) {
    NO_REQUEST(0),
    START_REQUEST(1),
    STOP_REQUEST(2),
    LOCK_REQUEST(3),
    UNLOCK_REQUEST(4),
    HAZARD_LIGHTS_ON_REQUEST(5),
    HAZARD_LIGHTS_OFF_REQUEST(6),
    HORNS_REQUEST(7),
    /**
     * The values skip 8, so value no longer equals ordinal from here on: LIGHTS_ONLY_REQUEST has
     * ordinal 8 but value 9.
     */
    LIGHTS_ONLY_REQUEST(9),
    BUZZER_WARNING_REQUEST(10),
    TRUNK_LOCK_REQUEST(11),
    TRUNK_UNLOCK_REQUEST(12),
    POWER_WINDOWS(13)

    ;

    companion object {
        /**
         * This builds a list on every call and checks membership, so HORNS_REQUEST gives true and
         * START_REQUEST gives false. Callers outside need the companion in scope.
         */
        fun RemoteCommandRequestType.isAuxiliaryRequest(): Boolean {
            return listOf(
                HORNS_REQUEST,
                LIGHTS_ONLY_REQUEST,
                BUZZER_WARNING_REQUEST,
                TRUNK_LOCK_REQUEST,
                TRUNK_UNLOCK_REQUEST,
                POWER_WINDOWS
            ).contains(this)
        }
    }
}
