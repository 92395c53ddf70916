package domain.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by [FeedbackUseCase.submitFeedback].
 */
interface ValidatedUseCase : UseCaseState
