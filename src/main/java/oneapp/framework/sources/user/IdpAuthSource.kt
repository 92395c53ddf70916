/*
 * Turns one token refresh attempt on the TokenRefresher into a Flow of Resource<Boolean>. Four
 * callbacks push into one shared channel: success becomes Success(true), while the retry,
 * invalid-grant and failure callbacks become Error, all tagged with the SDK source.
 */
package oneapp.framework.sources.user

import app.auth2.TokenRefresher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import org.forgerock.android.auth.AccessToken
import usersource.PreferenceFlowSource

/**
 * Source of the idp authentication.
 */
class IdpAuthSource(private val idpManager: TokenRefresher) : PreferenceFlowSource {
    /**
     * The refresh starts as soon as this method is called, before anyone collects, because
     * refreshWithRetry runs before the flow is returned.
     */
    override fun observeFlag(): Flow<Resource<Boolean>> {
        val channel = Channel<Resource<Boolean>>()
        val successListener: (AccessToken?) -> Unit =
            { _: AccessToken? ->
                channel.trySend(Resource.Success(true, DataSource2.SDK()))
            }
        // The Int argument is ignored, and a null exception is replaced with
        // UnsupportedOperationException so every Error carries a throwable; the next two listeners
        // do the same.
        val errorListener: (Int, Exception?) -> Unit =
            { _: Int, error ->
                channel.trySend(Resource.Error(error ?: UnsupportedOperationException(), DataSource2.SDK()))
            }
        val mfaListener: (Exception?) -> Unit = { error: Exception? ->
            channel.trySend(Resource.Error(error ?: UnsupportedOperationException(), DataSource2.SDK()))
        }
        val deauthorizeListener: (Exception?) -> Unit =
            { error: Exception? ->
                channel.trySend(Resource.Error(error ?: UnsupportedOperationException(), DataSource2.SDK()))
            }
        // the leading parameter keeps its default value
        idpManager.refreshWithRetry(
            onSuccess = successListener,
            onRetry = errorListener,
            onInvalidGrant = mfaListener,
            onFailure = deauthorizeListener
        )
        // receiveAsFlow reads from one channel, so with several collectors each value reaches only
        // one of them.
        return channel.receiveAsFlow()
    }
}
