/*
 * Push registration tied to an FcmRegistrationManager, passing the shared token storage and the
 * tag "b" to the base class.
 */
package app.push;

import app.registration.FcmRegistrationManager;

public final class FcmPushRegistration extends PushRegistration {

  public FcmPushRegistration(FcmRegistrationManager fcmRegistrationManager,
      PushTokenStorage pushTokenStorage) {
    super(pushTokenStorage, fcmRegistrationManager, "b");
  }
}
