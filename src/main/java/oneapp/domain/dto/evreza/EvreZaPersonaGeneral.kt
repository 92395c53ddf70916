/*
 * Links a persona id to a vehicle VIN with a lifecycle status, compared by all three fields.
 * isValid checks that both ids have content. Status.isOutOfDate marks the two terminal states,
 * REJECTED and REVOKED.
 */
package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.equalsIgnoreCase

class EvreZaPersonaGeneral(
    val personaId:String,
    val vehicleVin:String,
    val status: Status
) {
    /**
     * isNotBlank rejects strings made only of whitespace, so a personaId of three spaces makes
     * this false.
     */
    val isValid:Boolean
        get() = this.personaId.isNotBlank() && this.vehicleVin.isNotBlank()

    override fun equals(other:Any?):Boolean {
        if (this === other) return true
        if (other !is EvreZaPersonaGeneral) return false

        if (personaId != other.personaId) return false
        if (vehicleVin != other.vehicleVin) return false
        if (status != other.status) return false

        return true
    }
    override fun hashCode():Int {
        var result = personaId.hashCode()
        result = 31 * result + vehicleVin.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
    override fun toString():String {
        return "EvreZaPersonaGeneral(personaId=$personaId, vehicleVin=$vehicleVin, status=$status)"
    }

    enum class Status {
        UNKNOWN,
        INITIALIZED,
        ACTIVE,
        PENDING,
        REJECTED,
        REVOKED;

        /**
         * Only REJECTED and REVOKED count. PENDING and UNKNOWN are not out of date.
         */
        val isOutOfDate:Boolean
            get() = this == REJECTED || this == REVOKED

        companion object {
            /**
             * A name that matches no constant maps to UNKNOWN, which is not out of date.
             */
            fun fromName(name:String):Status {
                return values().firstOrNull { it.name.equalsIgnoreCase(name) } ?: UNKNOWN
            }
        }
    }
}
