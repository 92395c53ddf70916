/*
 * Exposes an asynchronous API over a shared JavaScript runtime. Each public method wraps a private
 * send helper in a lambda; JsRuntime.execute or executeWithResult runs it with a ResultCallback
 * and returns a CompletableFuture, and where a value comes back a converter maps the raw result to
 * a Java type. Each helper calls a named function in one of two namespaces, coreApiName or
 * apiName, and some pass the literal "vzp.api", which equals apiName. Methods that take a
 * Signature route the call through withSignature first.
 */
package io.raltato;

import android.content.Context;

import androidx.annotation.Nullable;

import io.raltato.internal.EvreZaListConverter;
import io.raltato.internal.EndorsementListConverter;
import io.raltato.internal.JsRuntime;
import io.raltato.internal.KeyPairNotFoundException;
import io.raltato.internal.PersonaListConverter;
import io.raltato.internal.PersonaConverter;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import mop.bridge.ApiConfig;
import mop.bridge.AssetPersonaTask;
import mop.bridge.SignKeyPairsConfig;

import runtime.KeystoreCrypto;

public class EvreZaClient {
	/**
	 * Obtained from JsRuntime.getInstance in the constructor; every call this client makes goes
	 * through it.
	 */
	private final JsRuntime client;
	private final String coreApiName = "vzp.api-wrapper.core";
	private final String apiName = "vzp.api";

	public EvreZaClient(Context context, ApiConfig apiConfig) {
		this.client = JsRuntime.getInstance(context);
		// Registers a supplier under VZP_PACKAGE_NAME that returns the app's package name; the
		// Context is captured by the method reference.
		client.registerFunction(context::getPackageName, "VZP_PACKAGE_NAME");
		// Runs inside the constructor, so set-config is invoked before any other method of this
		// client can be called.
		setConfig(apiConfig);
	}

	public CompletableFuture<Persona> endorseByPhoneNr(String phoneNr, String absoluteEndorseURL,
	                                                   String verificationCode, @Nullable Signature signature) {
		// Forwards its three strings positionally as the asset, user and phone arguments, with
		// null entitlements.
		return endorseByPhoneNrWithEntitlements(phoneNr, absoluteEndorseURL, verificationCode,
				null, signature);
	}

	public CompletableFuture<Persona> endorseByPhoneNrWithEntitlements(String assetId, String userId,
	                                                                   String userPhoneNumber,
	                                                                   @Nullable
		                                                                   List<Persona.Entitlement> entitlements,
	                                                                   @Nullable Signature signature) {
		// Converts entitlements to their wire keys, so [ENABLE_KEY_FORWARD] becomes
		// ["enable-key-forward"]; a null list stays null rather than becoming empty.
		List entitlementNames = entitlements != null
				? entitlements.stream().map(Persona.Entitlement::getKey).collect(Collectors.toList()) : null;
		return this.client.executeWithResult(
				(cb) -> sendEndorseByPhoneNr(signature, assetId, userId, userPhoneNumber, entitlementNames, cb),
				new PersonaConverter());
	}

	public CompletableFuture<Void> init(boolean forceKeyGen) {
		return client.execute((cb) -> sendInit(forceKeyGen, cb));
	}

	public CompletableFuture<Void> completeTask(String taskId, boolean authSuccess,
	                                            @Nullable Signature signature) {
		// authSuccess is passed unchanged as the second argument of complete-task.
		return client.execute((cb) -> sendCompleteTask(signature, taskId, authSuccess, cb));
	}

	public CompletableFuture<Void> createSignKeyPairs(SignKeyPairsConfig config) {
		return client.execute((cb) -> sendCreateSignKeyPairs(config, cb));
	}

	public CompletableFuture<List<Persona>> getIssuedPersonas() {
		return client.executeWithResult((cb) -> sendGetIssuedPersonas(cb),
				new PersonaListConverter());
	}

	public CompletableFuture<List<AssetPersonaTask>> getAssetPersonaTasks() {
		return client.executeWithResult((cb) -> sendGetAssetPersonaTasks(cb),
				new EndorsementListConverter());
	}

	public CompletableFuture<Boolean> isEnrolled() {
		// The cast throws ClassCastException for a non-Boolean result and lets null through as
		// null.
		return client.executeWithResult((cb) -> sendIsEnrolled(cb),
				Boolean.class::cast);
	}

	public CompletableFuture<Signature> getHighStakeKeySignature() {
		// Two stages: the JS call yields a key pair name via toString, then createSignature looks
		// it up in the keystore; an exception thrown there completes the returned future
		// exceptionally.
		return client.executeWithResult((cb) -> sendGetHighStakeKeyName(cb), Object::toString)
				.thenApply(EvreZaClient::createSignature);
	}

	public CompletableFuture<Integer> getLastProcessedBlockHeight() {
		// Same cast rule as isEnrolled: only an Integer result converts.
		return client.executeWithResult((cb) -> sendGetLastProcessedBlockHeight(cb), Integer.class::cast);
	}

	public CompletableFuture<Void> enrollWithJwt(String jwt, @Nullable Signature signature) {
		return client.execute((cb) -> sendEnrollWithJwt(signature, jwt, cb));
	}

	public CompletableFuture<Void> revokePersona(String personaId,
	                                             @Nullable Signature signature) {
		return client.execute((cb) -> sendRevokePersona(signature, personaId, cb));
	}

	public CompletableFuture<List<AssetAccess>> getAccessData() {
		return client.executeWithResult((cb) -> sendGetAccessData(cb), new EvreZaListConverter());
	}

	private void setConfig(ApiConfig apiConfig) {
		// Sends the config as a map through invokeFunction, which takes no callback, unlike the
		// callFunction calls below.
		client.invokeFunction("set-config", apiName, apiConfig.toMap());
	}

	private void sendInit(boolean forceKeyGen, JsRuntime.ResultCallback callback) {
		client.callFunction("init", coreApiName, forceKeyGen, callback);
	}

	private void sendEndorseByPhoneNr(Signature signature, String assetId, String userId,
	                                  String userPhoneNumber, List entitlements,
	                                  JsRuntime.ResultCallback callback) {
		// The signature may be null, as the public methods' @Nullable annotations allow, and is
		// handed to withSignature as is.
		client.withSignature(signature).callFunction("endorse-by-phone-nr", "vzp.api",
				assetId, userId, userPhoneNumber, entitlements, callback);
	}

	private void sendCompleteTask(Signature signature, String taskId, boolean error, JsRuntime.ResultCallback callback) {
		client.withSignature(signature).callFunction("complete-task", "vzp.api",
				taskId, error, callback);
	}

	private void sendCreateSignKeyPairs(SignKeyPairsConfig config, JsRuntime.ResultCallback callback) {
		client.callFunction("create-sign-key-pairs", "vzp.api", config.toMap(), callback);
	}

	private void sendGetIssuedPersonas(JsRuntime.ResultCallback callback) {
		client.callFunction("get-issued-personas", coreApiName, callback);
	}

	private void sendGetAssetPersonaTasks(JsRuntime.ResultCallback callback) {
		client.callFunction("get-asset-persona-tasks", coreApiName, callback);
	}

	private void sendIsEnrolled(JsRuntime.ResultCallback callback) {
		client.callFunction("enrolled?", apiName, callback);
	}

	private void sendGetHighStakeKeyName(JsRuntime.ResultCallback callback) {
		client.callFunction("get-high-stake-key-name", coreApiName, callback);
	}

	private void sendGetLastProcessedBlockHeight(JsRuntime.ResultCallback callback) {
		client.callFunction("get-last-processed-block-height", coreApiName, callback);
	}

	private void sendGetAccessData(JsRuntime.ResultCallback callback) {
		client.callFunction("get-access-data", coreApiName, callback);
	}

	private void sendRevokePersona(Signature signature, String assetId,
	                               JsRuntime.ResultCallback callback) {
		// revoke-persona is called in coreApiName, while enroll-with-jwt below uses apiName.
		client.withSignature(signature).callFunction("revoke-persona", coreApiName, assetId, callback);
	}

	private void sendEnrollWithJwt(Signature signature, String jwt, JsRuntime.ResultCallback callback) {
		client.withSignature(signature).callFunction("enroll-with-jwt", apiName, jwt, callback);
	}

	private static Signature createSignature(String keyPairName) {
		// A new KeystoreCrypto is created for each call; nothing is cached between signatures.
		KeystoreCrypto cryptoStorage = new KeystoreCrypto();
		try {
			KeyPair keyPair = cryptoStorage.getKeyPair(keyPairName);
			return cryptoStorage.getSignature(keyPair.getPrivate());
		} catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException
				| UnrecoverableKeyException | KeyPairNotFoundException | InvalidKeyException e) {
			// Checked keystore exceptions are wrapped because the thenApply function in
			// getHighStakeKeySignature cannot throw them.
			throw new RuntimeException(e);
		}
	}
}
