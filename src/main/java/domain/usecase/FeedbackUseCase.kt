/*
 * The feedback call takes the vin, topic, message, OS version and device model, and returns a Flow
 * of ValidatedUseCase states.
 */
package domain.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Contract for submitting user feedback.
 */
interface FeedbackUseCase : UseCase {
    fun submitFeedback(
        vin: String,
        topic: String,
        feedbackMessage: String,
        osVersion: String,
        deviceModel: String,
    ): Flow<ValidatedUseCase>
}
