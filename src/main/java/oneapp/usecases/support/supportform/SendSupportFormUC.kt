/*
 * Sends a support form and reports progress as a flow of SendSupportFormState values.
 * submitFeedback starts from a loading state and reads the app version from the aggregator
 * provider. It then builds a SupportForm and passes it to the sender. The sources collected from
 * the send result become the final state's errors, and toErrorState turns a thrown error into a
 * single use-case error.
 */
package oneapp.usecases.support.supportform

import app.domain.aggregators.AggregatorProvider
import kotlinx.coroutines.flow.Flow
import app.support.SupportForm
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import support.SupportFormSender
import domain.usecase.FeedbackUseCase
import domain.usecase.ValidatedUseCase

class SendSupportFormUC(
    private val supportRepository: SupportFormSender,
    private val appRepository: AggregatorProvider
) : FeedbackUseCase {

    /**
     * topic is sent as the SupportForm's appFeature; osVersion and deviceModel keep their names.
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
            // A missing version name is sent as an empty string instead of stopping the send.
            val appVersion = appRepository.appVersionNameAggregator.appVersionNameSourceData.data ?: String.empty()
            supportRepository
                .sendSupportForm(
                    SupportForm(
                        feedbackMessage = feedbackMessage,
                        appVersion = appVersion,
                        vin = vin,
                        osVersion = osVersion,
                        appFeature = topic,
                        deviceModel = deviceModel
                    )
                )
                .run {
                    // isLoading is cleared here whether or not any errors were collected.
                    SendSupportFormState(
                        errors = collectSources(),
                        isLoading = false
                    )
                }
        }

    /**
     * Wraps the throwable as a Resource.Error tagged with a UseCase data source and clears the
     * loading flag.
     */
    private fun toErrorState(error: Throwable) =
        SendSupportFormState(
            errors = listOf(Resource.Error<Unit>(error, DataSource2.UseCase())),
            isLoading = false
        )
}
