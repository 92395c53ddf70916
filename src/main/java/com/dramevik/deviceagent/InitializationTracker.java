/*
 * Process-wide singleton that waits for three readiness flags (card ID, device ID and integrity
 * API) and then calls the attached listener once with the attached value. Each mark method sets
 * its flag at most once and rechecks completion. Attach also rechecks, so the listener fires
 * whether it is attached before or after the last flag is set. After it fires, or after a caller
 * clears it, the listener is dropped, so later marks report nothing.
 */
package com.dramevik.deviceagent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.InitialisationListener;
import app.keyless.RegistrationHandler;

public class InitializationTracker<T> {

  private static final InitializationTracker INSTANCE = new InitializationTracker();

  private InitialisationListener<T> listener;

  private final AtomicBoolean cardIdReady = new AtomicBoolean(false);
  private final AtomicBoolean deviceIdReady = new AtomicBoolean(false);
  private final AtomicBoolean integrityApiReady = new AtomicBoolean(false);

  private T value;
  private RegistrationHandler status;

  private InitializationTracker() {
  }

  /**
   * Synchronized like getPendingItems, so two marks racing to finish cannot both report; the first
   * clears the listener inside the lock and the second then finds null.
   */
  private synchronized void notifyIfComplete() {
    if (listener != null && getPendingItems().isEmpty()) {
      listener.onSuccess(value);
      clearListener();
    }
  }

  private void markReady(AtomicBoolean ready, String log) {
    // getAndSet makes repeated marks no-ops: only the first change from false to true triggers a
    // completion check.
    if (!ready.getAndSet(true)) {
      notifyIfComplete();
    }
  }

  public static InitializationTracker getInstance() {
    return INSTANCE;
  }

  public void markCardIdReady() {
    markReady(cardIdReady, "CardId initialized");
  }

  void clearListener() {
    this.listener = null;
  }

  public void markDeviceIdReady() {
    markReady(deviceIdReady, "deviceId initialized");
  }

  public synchronized List<String> getPendingItems() {
    List<String> pending = new ArrayList<>();

    if (!cardIdReady.get()) {
      pending.add("cardId");
    }

    if (!deviceIdReady.get()) {
      pending.add("deviceId");
    }

    if (!integrityApiReady.get()) {
      pending.add("integrityApi");
    }

    return pending;
  }

  public void attach(InitialisationListener<T> listener, T deviceAgent, RegistrationHandler status) {
    this.listener = listener;
    this.value = deviceAgent;
    this.status = status;
    notifyIfComplete();
  }

  public void markIntegrityApiReady() {
    markReady(integrityApiReady, "integrityApi initialized");
  }
}
