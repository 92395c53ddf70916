/*
 * Mutable record of a persona with public fields, plus the Entitlement enum whose keys the client
 * sends to the JavaScript API. toString lists only the identifying fields; the key fields,
 * statusDetail, label and description are left out.
 */
package io.raltato;

public
class Persona {
	public String id;
	public String assetId;
	public String assetMfgId;
	public String organizationId;
	public String organizationRef;
	public String status;
	public String type;
	public String userId;
	public String userMobileNumber;
	public String assetKey;
	public String organizationKey;
	public String userKey;

	public String statusDetail;
	public String label;
	public String description;

	@Override
	public
	String toString() {
		return "Persona{" +
				"id='" + id + '\'' +
				", assetId='" + assetId + '\'' +
				", assetMfgId='" + assetMfgId + '\'' +
				", organizationId='" + organizationId + '\'' +
				", organizationRef='" + organizationRef + '\'' +
				", status='" + status + '\'' +
				", type='" + type + '\'' +
				", userId='" + userId + '\'' +
				", userMobileNumber='" + userMobileNumber + '\'' +
				'}';
	}

	public enum Entitlement {
		/**
		 * getKey, not name(), is what EvreZaClient sends, so the wire value is
		 * "enable-key-forward".
		 */
		ENABLE_KEY_FORWARD("enable-key-forward");

		/**
		 * Set once from the constructor argument; nothing here reassigns it.
		 */
		private String key;
		Entitlement(String key) {
			this.key = key;
		}

		public
		String getKey() {
			return key;
		}
	}
}
