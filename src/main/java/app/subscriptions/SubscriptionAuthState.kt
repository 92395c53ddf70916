package app.subscriptions

import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.domain.internal.bases.usecase.UseCaseState

public interface SubscriptionAuthState : UseCaseState {
  /**
   * Null until the authorization is loaded.
   */
  public val authorization: SubscriptionAuthorization?
}
