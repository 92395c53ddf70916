/*
 * Push registration tied to a TencentRegistrationManager, passing the shared token storage and the
 * tag "f" to the base class.
 */
package app.push;

import app.registration.TencentRegistrationManager;

public final class TencentPushRegistration extends PushRegistration {

  public TencentPushRegistration(TencentRegistrationManager tencentRegistrationManager,
      PushTokenStorage pushTokenStorage) {
    super(pushTokenStorage, tencentRegistrationManager, "f");
  }
}
