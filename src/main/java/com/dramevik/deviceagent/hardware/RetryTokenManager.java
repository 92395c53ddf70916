/*
 * Keeps two maps in key-value storage as JSON: enrolment retry UUIDs keyed by a SHA-256 hex hash,
 * and key info mapped to the hash of a key id. The constructor reloads both maps, and every change
 * rewrites a whole map. getEnrolRetryToken hashes its key and returns the stored UUID, creating
 * and persisting a random one on first use. removeKeyInfoToken follows a key-info entry to its
 * hash and drops both entries together.
 */
package com.dramevik.deviceagent.hardware;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.util.check.CodeLabelFormatter;
import storage.KeyValueStorage;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RetryTokenManager {

  private final KeyValueStorage storage;
  /**
   * Keys are the SHA-256 hex of the caller's key, not the key itself.
   */
  private Map<String, UUID> enrolRetryTokens = new HashMap<>();
  /**
   * Values take the same hashed form as the enrolRetryTokens keys, which lets removeKeyInfoToken
   * join the two maps.
   */
  private Map<String, String> keyInfoKeyTokens = new HashMap<>();
  private final Gson gson;

  public RetryTokenManager(KeyValueStorage storage) {
    this.storage = storage;
    gson = new GsonBuilder().create();
    loadEnrolRetryTokens();
    loadKeyInfoTokens();
  }

  private void loadKeyInfoTokens() {
    String jsonString = storage.get("keyInfoKeyTokenMap", null);
    // If the stored value is absent or empty, the empty map created at field initialisation stays
    // in place.
    if (jsonString != null && jsonString.length() > 0) {
      Type type = new TypeToken<Map<String, String>>() {}.getType();
      keyInfoKeyTokens = gson.fromJson(jsonString, type);
    }
  }

  private void loadEnrolRetryTokens() {
    String jsonString = storage.get("enrolRetryTokenMap", null);
    if (jsonString != null && jsonString.length() > 0) {
      Type type = new TypeToken<Map<String, UUID>>() {}.getType();
      enrolRetryTokens = gson.fromJson(jsonString, type);
    }
  }

  private UUID createEnrolRetryToken(String key) {
    UUID uuid = UUID.randomUUID();
    enrolRetryTokens.put(key, uuid);
    String jsonString = gson.toJson(enrolRetryTokens);
    storage.put("enrolRetryTokenMap", jsonString);
    return uuid;
  }

  public void putKeyInfoToken(String keyInfo, String keyId) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      // This hash equals what getEnrolRetryToken computes for the same string, so a later removal
      // can find that UUID.
      String hash = CodeLabelFormatter.toHex(digest.digest(CodeLabelFormatter.toBytes(keyId)));
      keyInfoKeyTokens.put(keyInfo, hash);

      String jsonString = gson.toJson(keyInfoKeyTokens);
      storage.put("keyInfoKeyTokenMap", jsonString);
    } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
      e.getMessage();
      // Hash and encoding failures surface as the unchecked RetryTokenException.
      throw new RetryTokenException(e);
    }
  }

  public UUID getEnrolRetryToken(String key) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      String hash = CodeLabelFormatter.toHex(digest.digest(CodeLabelFormatter.toBytes(key)));
      // The same key always hashes to the same entry, so repeated calls return one UUID, and it
      // survives restarts through storage.
      UUID hashUuid = enrolRetryTokens.get(hash);
      if (hashUuid == null) {
        return createEnrolRetryToken(hash);
      }
      return hashUuid;
    } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
      e.getMessage();
      throw new RetryTokenException(e);
    }
  }

  public void removeKeyInfoToken(String keyId) {
    String keyInfo = keyInfoKeyTokens.get(keyId);
    UUID enrolToken = enrolRetryTokens.get(keyInfo);
    // If no UUID exists for the hash, neither map changes and nothing is written.
    if (enrolToken != null) {
      enrolToken.toString();
      enrolRetryTokens.remove(keyInfo);
      keyInfoKeyTokens.remove(keyId);
      storage.put("enrolRetryTokenMap", gson.toJson(enrolRetryTokens));
      storage.put("keyInfoKeyTokenMap", gson.toJson(keyInfoKeyTokens));
    }
  }
}
