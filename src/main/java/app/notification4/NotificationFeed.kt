/*
 * State type with no members, emitted by the NotificationFeedUseCase invoke flow.
 */
package app.notification4

interface NotificationFeed : oneapp.domain.internal.bases.usecase.UseCaseState
