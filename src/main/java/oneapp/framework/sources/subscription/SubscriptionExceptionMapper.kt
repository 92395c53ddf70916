package oneapp.framework.sources.subscription

import oneapp.data.subscriptions.SubscriptionException
import oneapp.framework.network.models.base.ABaseCommandResponse
import oneapp.utilsnative.api.errors.OneAppNetworkError

class SubscriptionExceptionMapper {

    /** Returns an exception for the first known code the status carries, or null if none matches. */
    fun fromResponseStatus(status: ABaseCommandResponse.Status): SubscriptionException? =
        SubscriptionException.Code.values().find {
            // When the status carries several known codes, the one declared first in Code wins.
            status.hasResponseCode(it.value)
        }?.let { code ->
            SubscriptionException(code = code)
        }

    /** Returns an exception for the known code matching the error response, or null if none matches. */
    fun fromNetworkError(networkError: OneAppNetworkError): SubscriptionException? {
        return SubscriptionException.Code.values().find {
            // A missing error response compares as null, so no code matches and null is returned.
            networkError.errorResponse?.code == it.value
        }?.let { code ->
            SubscriptionException(code = code)
        }
    }
}
