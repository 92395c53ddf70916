/*
 * Exposes Android keystore operations to the embedded V8 JavaScript runtime as methods of a global
 * VZP_CRYPTO_BRIDGE object, which createBridge installs. Each registered JS function passes its
 * argument array to a static helper. The helper unpacks positional arguments, calls
 * KeystoreCrypto, and returns a value to the V8Helper wrapper. Public keys and signatures cross
 * the boundary as multikey and multisig hex: the helpers convert between those forms and X.509 hex
 * by calling functions on the JS object vzp.crypto, then wait on a CompletableFuture that the
 * function's (error, value) callback completes. The only instance state is an optional Signature,
 * set from outside through setSignature and consumed by the next sign call that asks for it.
 */
package io.raltato.internal;

import android.content.Context;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import runtime.HexUtils;
import runtime.KeystoreCrypto;

public class CryptoBridge {

    /**
     * Signature supplied from outside through JsRuntime.withSignature. signData uses it for at
     * most one signing and then clears it, so each use needs a fresh setSignature call.
     */
    private Signature signature;

    /**
     * Returns the hex string that KeystoreCrypto.randomHex produces for the byte count in argument
     * 0. The count must arrive from JS as an integer, because the Object is cast straight to int.
     */
    private static Object secureRandomBytes(KeystoreCrypto keystoreCrypto, V8Array parameters) throws Throwable {
        int byteCount = (int) parameters.get(0);
        return keystoreCrypto.randomHex(byteCount);
    }

    /**
     * Stores the identity string from argument 0 through KeystoreCrypto using the Android context.
     * Like retrieveIdentity and clearIdentity, it is registered only when createBridge received a
     * non-null context.
     */
    private static Object storeIdentity(KeystoreCrypto keystoreCrypto, Context context, V8Array parameters) throws Throwable {
        String identity = (String) parameters.get(0);
        keystoreCrypto.storeIdentity(context, identity);
        return null;
    }

    /**
     * Ignores the JS arguments and returns whatever KeystoreCrypto.loadIdentity yields.
     */
    private static Object retrieveIdentity(KeystoreCrypto keystoreCrypto, Context context, V8Array parameters) throws Throwable {
        return keystoreCrypto.loadIdentity(context);
    }

    private static Object clearIdentity(KeystoreCrypto keystoreCrypto, Context context, V8Array parameters) throws Throwable {
        keystoreCrypto.clearIdentity(context);
        return null;
    }

    /**
     * Creates an RSA key pair under the alias in argument 0 and returns its public key as multikey
     * hex. Optional arguments 1 and 2 (useBiometrics, forceNew) default to true when absent: ("k")
     * passes true, true, while ("k", false) passes false, true. A flag that is present must be a
     * JS boolean, since it is cast to boolean.
     */
    private static Object createEncryptKeyPair(KeystoreCrypto keystoreCrypto, V8 runtime, V8Array parameters) throws Throwable {
        String keyAlias = (String) parameters.get(0);
        boolean useBiometrics = parameters.length() <= 1 || (boolean) parameters.get(1);
        boolean forceNew = parameters.length() <= 2 || (boolean) parameters.get(2);
        KeyPair keyPair = keystoreCrypto.generateRsaKeyPair(keyAlias, useBiometrics, forceNew);
        return publicKeyToMultikey(runtime, keyPair.getPublic());
    }

    /**
     * Uses the same argument defaults as createEncryptKeyPair, but generates a symmetric AES key
     * under the alias. It returns null, since there is no public half to hand back to JS.
     */
    private static Object createEncryptionKey(KeystoreCrypto keystoreCrypto, V8Array parameters) throws Throwable {
        String keyAlias = (String) parameters.get(0);
        boolean useBiometrics = parameters.length() <= 1 || (boolean) parameters.get(1);
        boolean forceNew = parameters.length() <= 2 || (boolean) parameters.get(2);
        keystoreCrypto.generateAesKey(keyAlias, useBiometrics, forceNew);
        return null;
    }

    /**
     * Looks up an existing pair by alias and returns its public key as multikey hex;
     * publicKeyToMultikey picks the EC or RSA converter from the key's actual type.
     */
    private static Object getPublicKey(KeystoreCrypto keystoreCrypto, V8 runtime, V8Array parameters) throws Throwable {
        String keyAlias = (String) parameters.get(0);
        KeyPair keyPair = keystoreCrypto.getKeyPair(keyAlias);
        return publicKeyToMultikey(runtime, keyPair.getPublic());
    }

    private static Object deleteKeyPair(KeystoreCrypto keystoreCrypto, V8Array parameters) throws Throwable {
        String keyAlias = (String) parameters.get(0);
        keystoreCrypto.deleteKey(keyAlias);
        return null;
    }

    /**
     * Signs argument 0 with the key under alias 1 and returns the signature wrapped as a multisig
     * string. Argument 2 counts as set only when it equals Boolean.TRUE; any other value signs
     * with the keystore private key.
     */
    private static Object signData(KeystoreCrypto keystoreCrypto, CryptoBridge cryptoBridge, V8 runtime, V8Array paramsV8Array) throws Throwable {
        String dataHex = (String) paramsV8Array.get(0);
        String keyAlias = (String) paramsV8Array.get(1);
        Boolean useGivenSignObject = Boolean.TRUE.equals(paramsV8Array.get(2));
        // The alias is resolved before the branch. If resolving it fails, the call fails before
        // the stored Signature is used or cleared, even on the path that never needs the private
        // key.
        PrivateKey privateKey = keystoreCrypto.getKeyPair(keyAlias).getPrivate();
        String signatureHex;
        if (Boolean.TRUE.equals(useGivenSignObject)) {
            Signature signature = cryptoBridge.signature;
            // No Signature was set, so the call falls back to the keystore private key instead of
            // failing.
            if (signature == null) {
                signatureHex = keystoreCrypto.signString(dataHex, privateKey);
            } else {
                // The finally clears the field whether signText succeeds or throws, so a Signature
                // set once serves a single sign call.
                try {
                    signatureHex = keystoreCrypto.signText(dataHex, signature);
                } finally {
                    cryptoBridge.setSignature(null);
                }
            }
        } else {
            signatureHex = keystoreCrypto.signString(dataHex, privateKey);
        }

        // The hex signature from KeystoreCrypto becomes a multisig through the JS converter in
        // createMultisig.
        return createMultisig(runtime, signatureHex);
    }

    /**
     * Verifies argument 0 against a multisig (argument 1) and an EC public key given as multikey
     * (argument 2). Both encodings are first converted to X.509 hex through JS and the key is
     * rebuilt as an EC public key. The value KeystoreCrypto returns goes back to JS as is.
     */
    private static Object verifySignature(KeystoreCrypto keystoreCrypto, V8 runtime, V8Array paramsV8Array) throws Throwable {
        String dataHex = (String) paramsV8Array.get(0);
        String multisig = (String) paramsV8Array.get(1);
        String multikey = (String) paramsV8Array.get(2);
        PublicKey publicKey = keystoreCrypto.getEcPublicKey(multikeyToX509(runtime, multikey));
        return keystoreCrypto.verifySignature(dataHex, multisigToX509(runtime, multisig), publicKey);
    }

    /**
     * Encrypts argument 0 for the RSA public key given as multikey in argument 1. The recipient
     * key comes from the arguments, not from a keystore alias.
     */
    private static Object encryptData(KeystoreCrypto keystoreCrypto, V8 runtime, V8Array paramsV8Array) throws Throwable {
        String dataHex = (String) paramsV8Array.get(0);
        String multikey = (String) paramsV8Array.get(1);
        PublicKey publicKey = keystoreCrypto.getRsaPublicKey(multikeyToX509(runtime, multikey));
        return keystoreCrypto.encryptRsa(dataHex, publicKey);
    }

    /**
     * Decrypts the ArrayBuffer in argument 1 with the key under alias 0 and returns the plaintext
     * as an ArrayBuffer. Any Exception from conversion, decryption or building the buffer is
     * swallowed and null is returned. encryptBigData, by contrast, lets the same failures
     * propagate to the V8Helper wrapper.
     */
    private static Object decryptBigData(ArrayBufferConverter arrayBufferConverter, KeystoreCrypto keystoreCrypto, V8 runtime, V8Array paramsV8Array) throws Throwable {
        String keyAlias = (String) paramsV8Array.get(0);
        try {
            Object paramsArrayBuffer = paramsV8Array.get(1);
            byte[] encryptedBytes = arrayBufferConverter.convert(paramsArrayBuffer);
            byte[] decryptResult = keystoreCrypto.decrypt(keyAlias, encryptedBytes);
            return V8Helper.toArrayBuffer(runtime, decryptResult);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts a public key to multikey hex by calling a vzp.crypto function chosen from the key
     * class: an ECPublicKey goes to the ECDSA converter, anything else to the RSA one. getEncoded
     * gives the X.509 SubjectPublicKeyInfo bytes, which are sent as hex along with a callback that
     * completes the future.
     */
    private static String publicKeyToMultikey(V8 runtime, PublicKey publicKey) throws Throwable {
        boolean isEc = publicKey instanceof ECPublicKey;
        String jsFuncName = isEc ? "ecdsa-public-key-x509-hex->multikey-hex" : "rsa-public-key-x509-hex->multikey-hex";
        CompletableFuture<String> result = new CompletableFuture<>();
        V8Function callback = new V8Function(runtime, (receiver, parameters) ->
                handleMultikeyResult(result, jsFuncName, receiver, parameters)
        );
        V8Array params = new V8Array(runtime);
        params.push(HexUtils.bytesToHex(publicKey.getEncoded()));
        params.push(callback);

        V8Object vzp = runtime.getObject("vzp");
        V8Object crypto = vzp.getObject("crypto");
        try {
            // The name is escaped to the identifier form the JS object uses; for example
            // "rsa-public-key-x509-hex->multikey-hex" becomes
            // "rsa_public_key_x509_hex__GT_multikey_hex".
            crypto.executeFunction(JsRuntime.escapeName(jsFuncName), params);
        } finally {
            // Every V8 handle created here is released even when the call throws, because J2V8
            // handles must be released explicitly.
            crypto.release();
            vzp.release();
            params.release();
            callback.release();
        }

        // The callback handle is already released when the result is read. This relies on the JS
        // function invoking the callback before executeFunction returns, because get() runs on the
        // same thread and nothing else would complete the future.
        try {
            return result.get();
        } catch (ExecutionException e) {
            // Unwraps the RuntimeException the callback stored, so callers see the JS error text
            // directly.
            throw e.getCause();
        }
    }

    /**
     * Turns a multikey hex string into X.509 public key hex through vzp.crypto. It keeps the same
     * synchronous callback contract and handle release as publicKeyToMultikey. verifySignature and
     * encryptData pass the result to KeystoreCrypto to rebuild the key.
     */
    private static String multikeyToX509(V8 runtime, String multikey) throws Throwable {
        String jsFuncName = "multikey-hex->x509-hex";
        String jsFuncName2 = JsRuntime.escapeName(jsFuncName);
        CompletableFuture<String> result = new CompletableFuture<>();
        V8Function callback = new V8Function(runtime, (receiver, parameters) ->
                handleMultikeySignature(result, jsFuncName2, receiver, parameters)
        );
        V8Array params = new V8Array(runtime);
        params.push(multikey);
        params.push(callback);

        V8Object vzp = runtime.getObject("vzp");
        V8Object crypto = vzp.getObject("crypto");
        try {
            crypto.executeFunction(jsFuncName2, params);
        } finally {
            crypto.release();
            vzp.release();
            params.release();
            callback.release();
        }

        try {
            return result.get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /**
     * Node-style callback: argument 0 is an error, argument 1 the value. A non-null error fails
     * the future with its toString text. A null error with a null value fails it with a message
     * naming the escaped function. Otherwise the value's string form completes the future, so each
     * invocation settles it one way.
     */
    private static Object handleMultikeySignature(CompletableFuture<String> result, String jsFuncName, V8Object receiver, V8Array parameters) {
        Object error = parameters.get(0);
        Object publicKeyHex = parameters.get(1);
        boolean signatureError = error != null;
        if (!signatureError) {
            if (publicKeyHex == null) {
                signatureError = true;
                String format = "Unable to extract signature from multikey, %s function callback invoked with null as second argument";
                error = String.format(format, jsFuncName);
            } else {
                result.complete(publicKeyHex.toString());
            }
        }

        if (signatureError) {
            result.completeExceptionally(new RuntimeException(error.toString()));
        }

        return null;
    }

    /**
     * Converts a multisig string to X.509 signature hex through vzp.crypto for verifySignature.
     * Its structure and failure handling match multikeyToX509.
     */
    private static String multisigToX509(V8 runtime, String multisig) throws Throwable {
        String jsFuncName = "multisig-hex->x509-hex";
        String jsFuncName2 = JsRuntime.escapeName(jsFuncName);
        CompletableFuture<String> result = new CompletableFuture<>();
        V8Function callback = new V8Function(runtime, (receiver, parameters) ->
                handleMultisigSignature(result, jsFuncName2, receiver, parameters)
        );
        V8Array params = new V8Array(runtime);
        params.push(multisig);
        params.push(callback);

        V8Object vzp = runtime.getObject("vzp");
        V8Object crypto = vzp.getObject("crypto");
        try {
            crypto.executeFunction(jsFuncName2, params);
        } finally {
            crypto.release();
            vzp.release();
            params.release();
            callback.release();
        }

        try {
            return result.get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /**
     * Same (error, value) handling as handleMultikeySignature; only the message used when the
     * value is null differs.
     */
    private static Object handleMultisigSignature(CompletableFuture<String> result, String jsFuncName, V8Object receiver, V8Array parameters) {
        Object error = parameters.get(0);
        Object publicKeyHex = parameters.get(1);
        boolean signatureError = error != null;
        if (!signatureError) {
            if (publicKeyHex == null) {
                signatureError = true;
                String format = "Unable to extract signature from multisig, %s function callback invoked with null as second argument";
                error = String.format(format, jsFuncName);
            } else {
                result.complete(publicKeyHex.toString());
            }
        }

        if (signatureError) {
            result.completeExceptionally(new RuntimeException(error.toString()));
        }

        return null;
    }

    /**
     * Wraps a hex ECDSA signature from KeystoreCrypto into multisig form through vzp.crypto. Here
     * the callback captures the unescaped name, so its null-value message shows the hyphenated
     * form, unlike the two X.509 converters.
     */
    private static String createMultisig(V8 runtime, String signatureHex) throws Throwable {
        String jsFuncName = "sha256-with-ecdsa-signature-hex->multisig";
        CompletableFuture<String> result = new CompletableFuture<>();
        V8Function callback = new V8Function(runtime, (receiver, parameters) ->
                handleMultisigResult(result, jsFuncName, receiver, parameters)
        );
        V8Array params = new V8Array(runtime);
        params.push(signatureHex);
        params.push(callback);

        String jsFuncName2 = JsRuntime.escapeName(jsFuncName);
        V8Object vzp = runtime.getObject("vzp");
        V8Object crypto = vzp.getObject("crypto");
        try {
            crypto.executeFunction(jsFuncName2, params);
        } finally {
            crypto.release();
            vzp.release();
            params.release();
            callback.release();
        }

        try {
            return result.get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /**
     * Completes createMultisig's future from the (error, multisig) callback arguments, with the
     * same rules as the other handlers.
     */
    private static Object handleMultisigResult(CompletableFuture<String> result, String jsFuncName, V8Object receiver, V8Array parameters) {
        Object error = parameters.get(0);
        Object multisig = parameters.get(1);
        boolean signatureError = error != null;
        if (!signatureError) {
            if (multisig == null) {
                signatureError = true;
                String tmpl = "Unable to create multisig, %s function callback invoked with null as second argument";
                error = String.format(tmpl, jsFuncName);
            } else {
                result.complete(multisig.toString());
            }
        }

        if (signatureError) {
            result.completeExceptionally(new RuntimeException(error.toString()));
        }

        return null;
    }

    /**
     * Completes publicKeyToMultikey's future; despite the variable names, argument 0 is the error
     * and argument 1 the converted key.
     */
    private static Object handleMultikeyResult(CompletableFuture<String> result, String jsFuncName, V8Object receiver, V8Array parameters) {
        Object onError = parameters.get(0);
        Object onSuccess = parameters.get(1);
        boolean signatureError = onError != null;
        if (!signatureError) {
            if (onSuccess == null) {
                signatureError = true;
                String format = "Unable to convert ECPublicKey to multikey, %s function callback invoked with null as second argument";
                onError = String.format(format, jsFuncName);
            } else {
                result.complete(onSuccess.toString());
            }
        }

        if (signatureError) {
            result.completeExceptionally(new RuntimeException(onError.toString()));
        }

        return null;
    }

    /**
     * Ignores the JS arguments and asks KeystoreCrypto to delete all of its keys.
     */
    private static Object clearKeyChain(KeystoreCrypto keystoreCrypto, V8Array parameters) throws Throwable {
        keystoreCrypto.deleteAllKeys();
        return null;
    }

    /**
     * Creates an EC signing key pair and returns its public multikey. Argument 3 adds a
     * withoutAlgCurve flag that, like arguments 1 and 2, defaults to true when omitted, so ("k")
     * passes true, true, true.
     */
    private static Object createSignKeyPair(KeystoreCrypto keystoreCrypto, V8 runtime, V8Array parameters) throws Throwable {
        String keyAlias = (String) parameters.get(0);
        boolean useBiometrics = parameters.length() <= 1 || (boolean) parameters.get(1);
        boolean forceNew = parameters.length() <= 2 || (boolean) parameters.get(2);
        boolean withoutAlgCurve = parameters.length() <= 3 || (boolean) parameters.get(3);
        KeyPair keyPair = keystoreCrypto.generateEcKeyPair(keyAlias, useBiometrics, forceNew, withoutAlgCurve);
        return publicKeyToMultikey(runtime, keyPair.getPublic());
    }

    /**
     * Encrypts ArrayBuffer argument 1 with the key under alias 0 and returns the ciphertext as an
     * ArrayBuffer. Exceptions are not caught here.
     */
    private static Object encryptBigData(ArrayBufferConverter arrayBufferConverter, KeystoreCrypto keystoreCrypto, V8 runtime, V8Array paramsV8Array) throws Throwable {
        String keyAlias = (String) paramsV8Array.get(0);
        Object paramsArrayBuffer = paramsV8Array.get(1);
        byte[] plainBytes = arrayBufferConverter.convert(paramsArrayBuffer);
        byte[] encryptResult = keystoreCrypto.encrypt(keyAlias, plainBytes);
        return V8Helper.toArrayBuffer(runtime, encryptResult);
    }

    /**
     * Builds the bridge once. Every registered function captures the same KeystoreCrypto and
     * ArrayBufferConverter, and the returned CryptoBridge is the object whose signature field the
     * sign function reads.
     */
    public static CryptoBridge createBridge(V8 runtime, Context context) {
        KeystoreCrypto keystoreCrypto = new KeystoreCrypto();
        CryptoBridge cryptoBridge = new CryptoBridge();
        ArrayBufferConverter arrayBufferConverter = new ArrayBufferConverter();
        // Evaluating the assignment defines VZP_CRYPTO_BRIDGE as a global in the runtime and
        // returns a handle to that same object, so the functions added below are visible to
        // scripts under that name.
        V8Object vzpCryptoBridge = runtime.executeObjectScript("VZP_CRYPTO_BRIDGE = { }");
        vzpCryptoBridge.add(
                "clearKeyChain",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> clearKeyChain(keystoreCrypto, params),
                        "Error while clearing key chain")
        );
        vzpCryptoBridge.add(
                "createSignKeyPair",
                V8Helper.createFunction("CryptoBridge", runtime,
                        parameters -> createSignKeyPair(keystoreCrypto, runtime, parameters),
                        "Error while creating sign key pair")
        );
        vzpCryptoBridge.add(
                "createEncryptKeyPair",
                V8Helper.createFunction("CryptoBridge", runtime,
                        parameters -> createEncryptKeyPair(keystoreCrypto, runtime, parameters),
                        "Error while creating encrypt key pair")
        );
        vzpCryptoBridge.add(
                "createEncryptionKey",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> createEncryptionKey(keystoreCrypto, params),
                        "Error while creating encryption key")
        );
        vzpCryptoBridge.add(
                "getPublicKey",
                V8Helper.createFunction("CryptoBridge", runtime,
                        parameters -> getPublicKey(keystoreCrypto, runtime, parameters),
                        "Error while getting key pair")
        );
        vzpCryptoBridge.add(
                "deleteKeyPair",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> deleteKeyPair(keystoreCrypto, params),
                        "Error while deleting key pair")
        );
        // sign is the only function given the CryptoBridge instance, so it is the only one
        // affected by setSignature.
        vzpCryptoBridge.add(
                "sign",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> signData(keystoreCrypto, cryptoBridge, runtime, params),
                        "Error while signing")
        );
        vzpCryptoBridge.add(
                "verify",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> verifySignature(keystoreCrypto, runtime, params),
                        "Error while verifying signature")
        );
        vzpCryptoBridge.add(
                "encrypt",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> encryptData(keystoreCrypto, runtime, params),
                        "Error while encrypting")
        );
        vzpCryptoBridge.add(
                "decryptBigData",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> decryptBigData(arrayBufferConverter, keystoreCrypto, runtime, params),
                        "Error while decrypting big data")
        );
        vzpCryptoBridge.add(
                "encryptBigData",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> encryptBigData(arrayBufferConverter, keystoreCrypto, runtime, params),
                        "Error while encrypting big data")
        );
        vzpCryptoBridge.add(
                "secureRandomBytes",
                V8Helper.createFunction("CryptoBridge", runtime,
                        params -> secureRandomBytes(keystoreCrypto, params),
                        "Error while getting secure random bytes")
        );
        // Identity storage needs an Android Context. Without one these three functions are absent
        // from VZP_CRYPTO_BRIDGE, and scripts must check for them before calling.
        if (context != null) {
            vzpCryptoBridge.add(
                    "storeIdentity",
                    V8Helper.createFunction("CryptoBridge", runtime,
                            params -> storeIdentity(keystoreCrypto, context, params),
                            "Error while storing identity")
            );
            vzpCryptoBridge.add(
                    "retrieveIdentity",
                    V8Helper.createFunction("CryptoBridge", runtime,
                            params -> retrieveIdentity(keystoreCrypto, context, params),
                            "Error while retrieving identity")
            );
            vzpCryptoBridge.add(
                    "clearIdentity",
                    V8Helper.createFunction("CryptoBridge", runtime,
                            params -> clearIdentity(keystoreCrypto, context, params),
                            "Error while clearing identity")
            );
        }

        // Only the Java handle is released; the JS object and its functions stay reachable through
        // the global.
        vzpCryptoBridge.release();
        return cryptoBridge;

    }

    /**
     * Sets the one-shot Signature read by the next sign call whose third argument is true; passing
     * null restores private-key signing.
     */
    public void setSignature(Signature signature) {
        this.signature = signature;
    }
}
