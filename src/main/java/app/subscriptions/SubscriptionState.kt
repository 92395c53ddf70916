/*
 * Marker for use case states that describe subscriptions; it adds no members.
 */
package app.subscriptions

import oneapp.domain.internal.bases.usecase.UseCaseState

public interface SubscriptionState : UseCaseState
