/*
 * Base type exposing a push token storage and a registration manager as public final fields.
 * Subclass constructors fix the concrete manager type and pass a tag.
 */
package app.push;

import app.registration.RegistrationManager;

public abstract class PushRegistration {

  public final PushTokenStorage pushTokenStorage;
  public final RegistrationManager registrationManager;

  public PushRegistration(final PushTokenStorage pushTokenStorage,
      final RegistrationManager registrationManager,
      String tag) {
    this.pushTokenStorage = pushTokenStorage;
    this.registrationManager = registrationManager;
  }
}
