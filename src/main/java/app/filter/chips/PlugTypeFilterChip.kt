/*
 * Filter chip for one plug type: it maps the type to an icon drawable and a label string resource
 * and is removable only while checked. Equality and hash cover the base chip, the plug type and
 * the checked state, so two chips of the same type in different states are not equal.
 */
package app.filter.chips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.DrawableIds
import app.resources3.StringResourceIds
import oneapp.domain.dto.unifiedmap.poi.POIDetails.Connector.Type

class PlugTypeFilterChip(
    id: Long?,
    val plugType: Type,
    private var isChecked: Boolean
) : FilterChip(id) {
    override val isFixed: Boolean get() = false
    override val isRemovable: Boolean get() = isChecked

    @DrawableRes
    override fun getIconRes(): Int?
        {
            // Six types have icons; any other type returns null, leaving the chip without an icon.
            return when (plugType) {
                Type.CCS -> DrawableIds.oa_ic_plug_type_ccs
                Type.CHADEMO -> DrawableIds.oa_ic_plug_type_chademo
                Type.TYPE1 -> DrawableIds.oa_ic_plug_type_1
                Type.TYPE2 -> DrawableIds.oa_ic_plug_type_2
                Type.TYPE3 -> DrawableIds.oa_ic_plug_type_3
                Type.HOUSEHOLD -> DrawableIds.oa_ic_plug_type_household
                else -> null
            }
        }

    @get:StringRes
    override val badgeCount: Int?
        get() {
            // badgeCount carries the label string resource id and follows the same six-type table
            // as the icon; an unlisted type gives null.
            return when (plugType) {
                Type.CCS -> StringResourceIds.chargingnetwork_ccs_label
                Type.CHADEMO -> StringResourceIds.chargingnetwork_chademo_label
                Type.TYPE1 -> StringResourceIds.chargingnetwork_type1_label
                Type.TYPE2 -> StringResourceIds.chargingnetwork_type2_label
                Type.TYPE3 -> StringResourceIds.chargingnetwork_type3_label
                Type.HOUSEHOLD -> StringResourceIds.chargingnetwork_household_label
                else -> null
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as PlugTypeFilterChip

        if (plugType != other.plugType) return false
        // Comparing isRemovable compares isChecked, because its getter returns that value.
        if (isRemovable != other.isRemovable) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, in the same order that equals checks them.
        var result = super.hashCode()
        result = 31 * result + plugType.hashCode()
        result = 31 * result + isRemovable.hashCode()
        return result
    }
}
