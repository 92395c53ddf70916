/*
 * Mutable record of one asset access grant, with public fields set directly and toString giving a
 * one-line debug view. toString prints accessId under the "id" label and entitlementIds under
 * "entitlements"; the entitlements list itself is not printed.
 */
package io.raltato;

import java.util.Arrays;
import java.util.List;

public
class AssetAccess {
	public String accessId;
	public String assetMfgId;
	public int[] entitlementIds;
	public Long startTime;
	public Long endTime;
	public List<Persona.Entitlement> entitlements;
	public String assetPersonaType;
	public String assetPersonaId;
	public String assetDeviceMfgId;
	public String assetDeviceModel;
	public boolean revoked;

	@Override
	public
	String toString() {
		return "AssetAccess{" +
				"id='" + accessId + '\'' +
				", assetMfgId='" + assetMfgId + '\'' +
				", entitlements=" + Arrays.toString(entitlementIds) +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", assetPersonaType='" + assetPersonaType + '\'' +
				", assetPersonaId='" + assetPersonaId + '\'' +
				", assetDeviceMfgId='" + assetDeviceMfgId + '\'' +
				", assetDeviceModel='" + assetDeviceModel + '\'' +
				", isRevoked=" + revoked +
				'}';
	}
}
