/*
 * Marker that extends UseCaseState and declares no members of its own.
 */
package app.subscriptions

import oneapp.domain.internal.bases.usecase.UseCaseState

public interface SubscriptionUseCaseMarker : UseCaseState
