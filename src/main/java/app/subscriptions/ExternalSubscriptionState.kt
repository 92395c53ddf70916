/*
 * Use case state that carries exactly one non-null external subscription.
 */
package app.subscriptions

import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.domain.internal.bases.usecase.UseCaseState

public interface ExternalSubscriptionState : UseCaseState {
  public val externalSubscription: ExternalSubscription
}
