package runtime;

import io.raltato.Persona;

import java.util.List;

/**
 * A credential as the runtime reports it (read by io.raltato.internal.CredentialConverter). Plain
 * public fields with no checks; absent keys leave them at their defaults.
 */
public class Credential {
  public String id;
  public String previousId;
  public boolean revoked;
  public boolean revokedConfirmed;
  public boolean authConfirmed;
  public int issuedHeight;
  public long startTime;
  public long endTime;
  public int[] entitlements;
  public String issuingPersonaId;
  public String assetDeviceId;
  public String assetDeviceMfgId;
  public String assetDeviceModel;
  public boolean assetDeviceNative;
  public String assetId;
  public String assetMfgId;
  public String personaId;
  public String personaType;
  public List<Persona.Entitlement> personaEntitlements;
  public String membershipId;
  public String membershipType;
  public String organizationId;
  public String signPubKey;
  public String userId;
}
