/*
 * Builds an AssetAccess from a JavaScript credential object by first running it through
 * CredentialConverter and then copying the Credential fields one by one. Along the way id becomes
 * accessId, entitlements becomes entitlementIds, and the persona fields become the assetPersona
 * ones.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Object;

import io.raltato.AssetAccess;

import runtime.Credential;

public class EvreZaConverter implements JsRuntime.ResultConverter<Object, AssetAccess> {
    private final CredentialConverter converter = new CredentialConverter();

    @Override
    public AssetAccess convert(Object result) {
        V8Object credentialV8Object = (V8Object) result;
        // Null or undefined input returns null before CredentialConverter is called.
        if (credentialV8Object == null || credentialV8Object.isUndefined()) {
            return null;
        }
        // The original result object is passed on, not the cast local.
        Credential credential = converter.convert(result);
        AssetAccess key = new AssetAccess();
        key.accessId = credential.id;
        key.assetMfgId = credential.assetMfgId;
        key.entitlementIds = credential.entitlements;
        key.startTime = credential.startTime;
        key.endTime = credential.endTime;
        key.assetPersonaType = credential.personaType;
        key.assetPersonaId = credential.personaId;
        key.assetDeviceMfgId = credential.assetDeviceMfgId;
        key.assetDeviceModel = credential.assetDeviceModel;
        key.revoked = credential.revoked;
        return key;
    }
}
