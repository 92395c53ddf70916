package oneapp.usecases.support.supportform

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import app.support.SupportForm
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import support.SupportFormSender
import usecase.SendSupportFormUseCase
import domain.usecase.ValidatedUseCase

class SendSupportFormUC(
    private val supportRepository: SupportFormSender,
    private val appRepository: AggregatorProvider
) : SendSupportFormUseCase {

    /**
     * osVersion is sent as productVersion and deviceModel as modelCode on the SupportForm.
     */
    override fun submitFeedback(
        vin: String,
        topic: String,
        feedbackMessage: String,
        osVersion: String,
        deviceModel: String
    ): Flow<ValidatedUseCase> =
        runSuspend(
            startWith = SendSupportFormState(isLoading = true),
            onError = ::toErrorState
        ) {
            // A missing app version is sent as an empty string rather than blocking the
            // submission.
            val appVersion = appRepository.appVersionNameAggregator.latest().value() ?: String.empty()
            supportRepository
                .sendSupportForm(
                    SupportForm(
                        feedbackMessage = feedbackMessage,
                        appVersion = appVersion,
                        vin = vin,
                        productVersion = osVersion,
                        topic = topic,
                        modelCode = deviceModel
                    )
                )
                .run {
                    // Loading ends once the send returns, and the errors are whatever the send
                    // result reports.
                    SendSupportFormState(
                        errors = sendSupportFormSourceData,
                        isLoading = false
                    )
                }
        }

    /**
     * A thrown failure becomes a single error tagged as coming from the use case, and loading is
     * cleared.
     */
    private fun toErrorState(error: Throwable) =
        SendSupportFormState(
            errors = listOf(Resource.Error<Unit>(error, DataSource2.UseCase())),
            isLoading = false
        )
}
