// Stand-in for the digital-key SDK's script bundle, which io.raltato.internal.JsRuntime runs (the key vendor's code,
// served nowhere). Written from the Java side's calls only: the functions it calls (vzp.api, vzp.api-wrapper.core,
// mop-sdk.core, idm-bridge-sdk.core, vzp.crypto; hyphenated names as JsRuntime.escapeName spells them), their
// arguments, the callback (error, result) each ends with, and the shapes the converters read back. It keeps no
// answers of its own: the key service (the backend stand-in's /vzp/ paths) holds the personas, tasks and accesses,
// and the phone's keystore (VZP_CRYPTO_BRIDGE) its sign key, whose public key names the device to the service.
// Multikeys and multisigs are the key's or signature's hex with a prefix naming its kind.

var SIGN_KEY = "vzp-sign-key";
var HIGH_STAKE_KEY = "vzp-high-stake-key";
var config = {};

function fail(cb, message, kind) {
    cb({message: message, data: {kind: kind || "generic"}});
}

// One call to the key service: the answer's JSON body, or its error (the service's kind) to the callback.
function call(baseKey, method, path, body, cb) {
    var headers = {accept: "application/json"};
    var device = VZP_STORAGE_BRIDGE_get("vzp-device");
    if (device) headers["x-vzp-device"] = device;
    var request = {method: method, headers: headers};
    if (body !== undefined) request.body = JSON.stringify(body);
    VZP_HTTP_BRIDGE.fetch(config[baseKey].replace(/\/$/, "") + path, request, function (error, response) {
        if (error) return fail(cb, String(error));
        var data = response.body ? JSON.parse(response.body) : null;
        if (!response.ok) return fail(cb, (data && data.message) || response.statusText, data && data.kind);
        cb(null, data);
    });
}

function VZP_STORAGE_BRIDGE_get(key) {
    var value = null;
    VZP_STORAGE_BRIDGE.getItem(key, function (error, result) { value = result; });
    return value;
}

function VZP_STORAGE_BRIDGE_set(key, value) {
    VZP_STORAGE_BRIDGE.setItem(key, value, function () {});
}

// The device's sign key pair (made once, or again when asked): its public multikey names the device.
function ensureSignKey(forceNew, cb) {
    var device = VZP_STORAGE_BRIDGE_get("vzp-device");
    if (device && !forceNew) return cb(null, device);
    VZP_CRYPTO_BRIDGE.createSignKeyPair(SIGN_KEY, false, true, true, function (error, multikey) {
        if (error) return fail(cb, error);
        VZP_STORAGE_BRIDGE_set("vzp-device", multikey);
        cb(null, multikey);
    });
}

// Signs the text with the high-stake key, with the Signature the app lent for this call (its biometric prompt).
function signed(text, cb) {
    var hex = "";
    for (var i = 0; i < text.length; i++) hex += ("0" + text.charCodeAt(i).toString(16)).slice(-2);
    VZP_CRYPTO_BRIDGE.sign(hex, HIGH_STAKE_KEY, true, function (error, multisig) {
        if (error) return fail(cb, error, "invalid-sign-pub-key");
        cb(null, multisig);
    });
}

function hexWithPrefix(prefix) {
    return function (hex, cb) { cb(null, prefix + hex); };
}

function withoutPrefix(prefix) {
    return function (value, cb) {
        if (typeof value !== "string" || value.indexOf(prefix) !== 0) return cb("not a " + prefix + " value: " + value);
        cb(null, value.substring(prefix.length));
    };
}

var vzp = {
    core: {
        init: function () {}
    },
    crypto: {
        ecdsa_public_key_x509_hex__GT_multikey_hex: hexWithPrefix("ec:"),
        rsa_public_key_x509_hex__GT_multikey_hex: hexWithPrefix("rsa:"),
        multikey_hex__GT_x509_hex: function (multikey, cb) {
            withoutPrefix(multikey.indexOf("rsa:") === 0 ? "rsa:" : "ec:")(multikey, cb);
        },
        sha256_with_ecdsa_signature_hex__GT_multisig: hexWithPrefix("sig:"),
        multisig_hex__GT_x509_hex: withoutPrefix("sig:")
    },
    api: {
        set_config: function (apiConfig) {
            config.api = apiConfig["api-url"];
        },
        create_sign_key_pairs: function (keyConfig, cb) {
            var policy = keyConfig["high-stake"] || {};
            VZP_CRYPTO_BRIDGE.createSignKeyPair(HIGH_STAKE_KEY, !!policy["authentication-required"], true,
                !!policy["invalidated-by-biometric-enrollment"], function (error) {
                    if (error) return fail(cb, error);
                    cb(null, null);
                });
        },
        enrolled_QMARK_: function (cb) {
            if (!VZP_STORAGE_BRIDGE_get("vzp-device")) return cb(null, false);
            call("api", "GET", "/vzp/v1/device", undefined, function (error, device) {
                if (error) return error.data.kind === "unauthorized" ? cb(null, false) : cb(error);
                cb(null, device.enrolled === true);
            });
        },
        enroll_with_jwt: function (jwt, cb) {
            ensureSignKey(false, function (error, device) {
                if (error) return cb(error);
                signed(jwt, function (error, signature) {
                    if (error) return cb(error);
                    call("api", "POST", "/vzp/v1/enroll", {jwt: jwt, device: device, signature: signature}, cb);
                });
            });
        },
        endorse_by_phone_nr: function (phoneNr, assetMfgId, type, entitlements, cb) {
            signed(phoneNr + assetMfgId, function (error, signature) {
                if (error) return cb(error);
                call("api", "POST", "/vzp/v1/personas", {
                    "mobile-number": phoneNr, "asset-mfg-id": assetMfgId, type: type,
                    entitlements: entitlements || [], signature: signature
                }, cb);
            });
        },
        complete_task: function (taskId, accepted, cb) {
            signed(taskId, function (error, signature) {
                if (error) return cb(error);
                call("api", "POST", "/vzp/v1/tasks/" + taskId, {accepted: accepted, signature: signature}, cb);
            });
        }
    },
    api_wrapper: {
        core: {
            init: function (forceKeyGen, cb) {
                ensureSignKey(false, function (error) {
                    if (error) return cb(error);
                    call("api", "GET", "/vzp/v1/height", undefined, function (error, result) {
                        if (error) return cb(error);
                        VZP_STORAGE_BRIDGE_set("vzp-height", String(result.height));
                        cb(null, null);
                    });
                });
            },
            get_last_processed_block_height: function (cb) {
                cb(null, parseInt(VZP_STORAGE_BRIDGE_get("vzp-height") || "0", 10));
            },
            get_high_stake_key_name: function (cb) {
                cb(null, HIGH_STAKE_KEY);
            },
            get_access_data: function (cb) {
                call("api", "GET", "/vzp/v1/accesses", undefined, cb);
            },
            get_issued_personas: function (cb) {
                call("api", "GET", "/vzp/v1/personas", undefined, cb);
            },
            get_asset_persona_tasks: function (cb) {
                call("api", "GET", "/vzp/v1/tasks", undefined, cb);
            },
            revoke_persona: function (personaId, cb) {
                signed(personaId, function (error, signature) {
                    if (error) return cb(error);
                    call("api", "POST", "/vzp/v1/personas/" + personaId + "/revoke", {signature: signature}, cb);
                });
            }
        }
    }
};

var mop_sdk = {
    core: {
        set_config: function (coreConfig) {
            config.mop = coreConfig["mop-bridge-url"];
        },
        owner_key_taken_QMARK_: function (height, accessId, deviceId, cb) {
            call("mop", "GET", "/vzp/v1/accesses/" + accessId + "/owner-key?device=" + encodeURIComponent(deviceId),
                undefined, function (error, result) { error ? cb(error) : cb(null, result.taken === true); });
        },
        request_owner_key_token: function (height, accessId, deviceId, cb) {
            call("mop", "POST", "/vzp/v1/accesses/" + accessId + "/tokens", {device: deviceId, kind: "owner"}, cb);
        },
        request_luk_token: function (height, accessId, deviceId, cb) {
            call("mop", "POST", "/vzp/v1/accesses/" + accessId + "/tokens", {device: deviceId, kind: "luk"}, cb);
        }
    }
};

var idm_bridge_sdk = {
    core: {
        set_config: function (idmConfig) {
            config.idm = idmConfig["idm-bridge-url"];
        },
        get_user_pii_for_issued_persona: function (personaId, cb) {
            call("idm", "GET", "/vzp/v1/personas/" + personaId + "/user", undefined, cb);
        },
        get_user_pii_for_asset_persona_task: function (taskId, cb) {
            call("idm", "GET", "/vzp/v1/tasks/" + taskId + "/user", undefined, cb);
        }
    }
};
