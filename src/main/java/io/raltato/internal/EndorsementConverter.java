/*
 * Turns a JavaScript endorsement object into an AssetPersonaTask by copying its own fields and
 * then walking nested objects for the endorsing user, asset persona, asset, target user and
 * issuing organization. Each optional key is checked with contains before it is read, so an absent
 * key leaves that task field at its default. Every nested handle obtained with getObject is
 * released once its fields are copied. The top-level object is not released here and stays with
 * the caller.
 */
package io.raltato.internal;

import com.eclipsesource.v8.V8Object;

import mop.bridge.AssetPersonaTask;

public class EndorsementConverter
        implements JsRuntime.ResultConverter<Object, AssetPersonaTask> {
    @Override
    public AssetPersonaTask convert(Object result) {
        V8Object endorsement = (V8Object) result;
        if (endorsement == null || endorsement.isUndefined()) {
            return null;
        }
        AssetPersonaTask pt = new AssetPersonaTask();
        // id is the only key read without a contains check.
        pt.id = endorsement.getString("id");
        // The key includes the trailing question mark as part of its name.
        if (endorsement.contains("completed?")) {
            pt.completed = endorsement.getBoolean("completed?");
        }
        if (endorsement.contains("action")) {
            pt.action = endorsement.getString("action");
        }
        if (endorsement.contains("endorsing-user")) {
            V8Object endorsingUser = endorsement.getObject("endorsing-user");
            if (endorsingUser.contains("id")) {
                pt.issuingUserId = endorsingUser.getString("id");
            }
            // Released inside the contains branch because the handle exists only when the key was
            // present.
            endorsingUser.release();
        }
        if (endorsement.contains("asset-persona")) {
            V8Object assetPersona = endorsement.getObject("asset-persona");
            if (assetPersona.contains("id")) {
                pt.assetPersonaId = assetPersona.getString("id");
            }
            if (assetPersona.contains("type")) {
                pt.assetPersonaType = assetPersona.getString("type");
            }
            if (assetPersona.contains("entitlements")) {
                // Entitlements go through V8Helper.getIntegersOr with null as the fallback value.
                pt.assetPersonaEntitlements = V8Helper.getIntegersOr(assetPersona, "entitlements", null);
            }
            if (assetPersona.contains("asset")) {
                V8Object asset = assetPersona.getObject("asset");
                if (asset.contains("mfg-id")) {
                    pt.assetMfgId = asset.getString("mfg-id");
                }
                asset.release();
            }
            if (assetPersona.contains("user")) {
                V8Object u = assetPersona.getObject("user");
                if (u.contains("id")) {
                    pt.targetUserId = u.getString("id");
                }
                u.release();
            }
            if (assetPersona.contains("issuing-persona")) {
                // Organization fields sit two levels down, under issuing-persona and then
                // organization, and both handles are released innermost first.
                V8Object issuingPersona = assetPersona.getObject("issuing-persona");
                if (issuingPersona.contains("organization")) {
                    V8Object org = issuingPersona.getObject("organization");
                    if (org.contains("id")) {
                        pt.issuingOrganizationId = org.getString("id");
                    }
                    if (org.contains("ref")) {
                        pt.issuingOrganizationRef = org.getString("ref");
                    }
                    org.release();
                }
                issuingPersona.release();
            }
            assetPersona.release();
        }
        // A task is returned even when only id was set.
        return pt;
    }
}
