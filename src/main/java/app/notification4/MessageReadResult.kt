/*
 * State type with no members, emitted by MarkMessagesReadUseCase.markAsRead.
 */
package app.notification4

interface MessageReadResult : oneapp.domain.internal.bases.usecase.UseCaseState
