/*
 * Use case state reduced to one check: whether the subscription is active.
 */
package app.subscriptions

import oneapp.domain.internal.bases.usecase.UseCaseState

public interface SubscriptionActiveState : UseCaseState {
  public fun isActive(): Boolean
}
