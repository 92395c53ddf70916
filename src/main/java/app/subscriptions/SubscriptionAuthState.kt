package app.subscriptions

import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.domain.internal.bases.usecase.UseCaseState

public interface SubscriptionAuthState : UseCaseState {
  /**
   * Non-null, so every state carries an authorization.
   */
  public val authorization: SubscriptionAuthorization
}
