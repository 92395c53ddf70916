/*
 * Filter chip for one connector authentication method: it takes its icon and badgeCount from the
 * Auth mapping extensions and is removable only while checked.
 */
package app.filter.chips

import oneapp.domain.dto.unifiedmap.poi.POIDetails.Connector.Auth

class AuthMethodFilterChip(
    id: Long?,
    val accessType: Auth,
    private var isChecked: Boolean,
) : FilterChip(id) {
    override val isFixed: Boolean get() = false
    override val isRemovable: Boolean get() = isChecked

    override fun getIconRes(): Int? =
        accessType.getAuthIconRes()

    /**
     * Holds the label string resource id, not a count; it is null for Auth values other than RFID,
     * NO_AUTH and REMOTE.
     */
    override val badgeCount: Int?
    get() = accessType.getAuthLabelRes()

    /**
     * Two chips are equal when base equality, accessType and checked state all match, in step with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AuthMethodFilterChip
        if (accessType != other.accessType) return false
        if (isRemovable != other.isRemovable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + accessType.hashCode()
        result = 31 * result + isRemovable.hashCode()
        return result
    }
}
