/*
 * Holds one vehicle's VIN, nickname and image URL, identified by VIN alone but compared by all
 * three fields.
 */
package app.privacy.vehicle

import app.counter.Identifiable

class SelectedVehicleItem(val vin: String, val nickname: String, val imageUrl: String) : Identifiable {
    /**
     * With only the VIN as id, a renamed vehicle keeps its id yet no longer equals its earlier
     * copy.
     */
    override val id: Any
        get() = vin

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedVehicleItem) return false

        if (vin != other.vin) return false
        if (nickname != other.nickname) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal items always hash alike.
        var result = vin.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedVehicleItem(vin=$vin, nickname=$nickname, imageUrl=$imageUrl)"
    }

}
