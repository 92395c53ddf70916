/*
 * Push registration tied to a CtpRegistrationManager, passing the shared token storage and the tag
 * "a" to the base class.
 */
package app.push;

import app.registration.CtpRegistrationManager;

public final class CtpPushRegistration extends PushRegistration {

  public CtpPushRegistration(CtpRegistrationManager ctpRegistrationManager,
      PushTokenStorage pushTokenStorage) {
    super(pushTokenStorage, ctpRegistrationManager, "a");
  }
}
