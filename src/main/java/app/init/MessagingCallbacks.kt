/*
 * Declares Firebase messaging hooks: taking a new token, handling an incoming remote message, and
 * observing an enabled flag.
 */
package app.init

import com.google.firebase.messaging.RemoteMessage
import oneapp.domain.internal.bases.source.Resource

interface MessagingCallbacks {
    fun onNewToken(
        token: String
    )

    fun handleRemoteMessage(
        message: RemoteMessage
    ): Boolean

    fun observeEnabled(): Resource<Boolean>
}
