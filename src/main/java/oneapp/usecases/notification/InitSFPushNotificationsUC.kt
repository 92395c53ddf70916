/*
 * Loads the user profile and, when hasSources() returns false, builds push-notification init data
 * from the locally cached profile and passes it to the push factory. It returns the aggregator's
 * collected sources as errors. Otherwise it returns the profile's own errors, and any thrown
 * exception becomes a single UseCase error.
 */
package oneapp.usecases.notification

import aggregate.AccountRepository
import app.notification4.NotificationFeedUseCase
import app.notification2.InitSFPushNotificationFactory
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.profile2.InitSFPushNotificationData
import java.util.Locale

class InitSFPushNotificationsUC(
    private val userRepository: AccountRepository,
    private val pushNotificationRepository: InitSFPushNotificationFactory,
) : NotificationFeedUseCase {

    override operator fun invoke() = runSuspend(
        startWith = InitSFPushNotificationsState(isLoading = true),
        onError = { it.toErrorState() },
    ) {
        val userDetails = userRepository.getUserProfile()
        // Only local data is read; if it is null, every init field becomes null.
        val userException = userDetails.localSource.data
        when {
            !userDetails.hasSources() -> {
                // The email is the first FORGEROCK-typed address, and the country comes from the
                // preferred language tag, e.g. "de-AT" gives "AT".
                val aggregatorPush = pushNotificationRepository.createInitSFPushAggregator(
                    InitSFPushNotificationData(
                        email = userException
                            ?.emails
                            ?.firstOrNull { it.emailType == UserDetails.Email.EmailType.FORGEROCK }
                            ?.emailAddress,
                        firstName = userException?.firstName,
                        lastName = userException?.lastName,
                        locale = userException?.uiLanguage,
                        countryCode = userException
                            ?.let { Locale.forLanguageTag(it.preferredLanguage).country },
                    ),
                )
                // The state carries only errors; success is read from what collectSources()
                // returns.
                InitSFPushNotificationsState(
                    errors = aggregatorPush.collectSources(),
                )
            }

            else -> InitSFPushNotificationsState(
                errors = userDetails.errors,
            )
        }
    }

    /**
     * Keeps the throwable, typed as a UseCase source, so callers see it among the other errors.
     */
    private fun Throwable.toErrorState(): InitSFPushNotificationsState =
        InitSFPushNotificationsState(
            errors = listOf(
                Resource.Error<Nothing>(
                    type = DataSource2.UseCase(),
                    throwable = this,
                ),
            ),
        )
}
