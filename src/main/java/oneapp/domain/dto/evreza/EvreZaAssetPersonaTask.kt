/*
 * Describes one task on an asset persona, including an action, the issuing user and organization,
 * a target user and a completed flag, compared by value. equals and hashCode cover the same eleven
 * fields. The nested Action enum maps a nullable string to a constant and falls back to UNKNOWN,
 * so an unrecognized action still yields a usable task.
 */
package oneapp.domain.dto.evreza

import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase

class EvreZaAssetPersonaTask(
    val id:String?,
    val action: Action?,
    private val assetPersonaId: String?,
    private val assetPersonaType: String?,
    private val assetPersonaEntitlements: List<Int>,
    val assetMfgId: String?,
    private val issuingUserId:String?,
    private val issuingOrganizationId:String?,
    private val issuingOrganizationRef:String?,
    private val targetUserId:String?,
    val completed: Boolean
) {
    /**
     * Fields are checked in declaration order and the first mismatch returns false. The
     * entitlement list is compared with List equality, so element order counts.
     */
    override fun equals(other:Any?):Boolean {
        if (this === other) return true
        if (other !is EvreZaAssetPersonaTask) return false

        if (id != other.id) return false
        if (action != other.action) return false
        if (assetPersonaId != other.assetPersonaId) return false
        if (assetPersonaType != other.assetPersonaType) return false
        if (assetPersonaEntitlements != other.assetPersonaEntitlements) return false
        if (assetMfgId != other.assetMfgId) return false
        if (issuingUserId != other.issuingUserId) return false
        if (issuingOrganizationId != other.issuingOrganizationId) return false
        if (issuingOrganizationRef != other.issuingOrganizationRef) return false
        if (targetUserId != other.targetUserId) return false
        if (completed != other.completed) return false

        return true
    }
    /**
     * assetPersonaEntitlements is non-null, so it is hashed directly, while every nullable field
     * contributes 0 when null. Any field added to equals must also be added here, or equal tasks
     * could land in different hash buckets.
     */
    override fun hashCode():Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (assetPersonaId?.hashCode() ?: 0)
        result = 31 * result + (assetPersonaType?.hashCode() ?: 0)
        result = 31 * result + assetPersonaEntitlements.hashCode()
        result = 31 * result + (assetMfgId?.hashCode() ?: 0)
        result = 31 * result + (issuingUserId?.hashCode() ?: 0)
        result = 31 * result + (issuingOrganizationId?.hashCode() ?: 0)
        result = 31 * result + (issuingOrganizationRef?.hashCode() ?: 0)
        result = 31 * result + (targetUserId?.hashCode() ?: 0)
        result = 31 * result + completed.hashCode()
        return result
    }

    /**
     * Unlike EvreZaAssetData, this text includes every field.
     */
    override fun toString():String {
        return "EvreZaAssetPersonaTask(id=$id, action=$action, assetPersonaId=$assetPersonaId, assetPersonaType=$assetPersonaType, assetPersonaEntitlements=$assetPersonaEntitlements, assetMfgId=$assetMfgId, issuingUserId=$issuingUserId, issuingOrganizationId=$issuingOrganizationId, issuingOrganizationRef=$issuingOrganizationRef, targetUserId=$targetUserId, completed=$completed)"
    }

    enum class Action(val value:String) {
        ACCEPT_INVITATION("accept"),
        ACCEPTED("accepted"),
        UNKNOWN(String.empty());

        companion object {
            /**
             * Takes a nullable value and passes it to equalsIgnoreCase for each constant in
             * declaration order. The first constant whose value matches wins, and UNKNOWN is
             * returned when none does.
             */
            fun fromValue(value:String?):EvreZaAssetPersonaTask.Action {
                return values().firstOrNull { it.value.equalsIgnoreCase(value) } ?: UNKNOWN
            }
        }
    }
}
