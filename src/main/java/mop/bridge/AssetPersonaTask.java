/*
 * Holds one asset persona task as public mutable fields that other code fills and reads directly,
 * with toString giving a one-line view for logs.
 */
package mop.bridge;

import java.util.Arrays;

/**
 * Asset Persona Task
 */

public class AssetPersonaTask {

    public String id;

    /**
     * related identity action
     */
    public String action;

    public String assetPersonaId;

    public String assetPersonaType;

    /**
     * Primitive int array; toString prints its contents through Arrays.toString, or null when it
     * is unset.
     */
    public int[] assetPersonaEntitlements;

    /**
     * The manufacturerId
     */
    public String assetMfgId;

    public String issuingUserId;

    public String issuingOrganizationId;

    public String issuingOrganizationRef;

    public String targetUserId;

    /**
     * Defaults to false until a caller sets it.
     */
    public boolean completed;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one shows as 'null', while the
        // array and the boolean appear unquoted.
        return "AssetPersonaTask{" +
                "id='" + id + '\'' +
                ", action='" + action + '\'' +
                ", assetPersonaId='" + assetPersonaId + '\'' +
                ", assetPersonaType='" + assetPersonaType + '\'' +
                ", assetPersonaEntitlements=" + Arrays.toString(assetPersonaEntitlements) +
                ", assetMfgId='" + assetMfgId + '\'' +
                ", issuingUserId='" + issuingUserId + '\'' +
                ", issuingOrganizationId='" + issuingOrganizationId + '\'' +
                ", issuingOrganizationRef='" + issuingOrganizationRef + '\'' +
                ", targetUserId='" + targetUserId + '\'' +
                ", completed=" + completed +
                '}';
    }
}
