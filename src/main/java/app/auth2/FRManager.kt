/*
 * Starts a refresh of the current FRUser's access token and reports the outcome to a
 * ResultCallback, which may be null, as an FRManagerResponse. An exception thrown while starting
 * the refresh is reported at once on the caller's thread with success false. The SDK's later
 * success or failure goes through RefreshListener, which posts it to the main looper before
 * calling back.
 */
package app.auth2

import android.os.Handler
import android.os.Looper
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.FRUser

/**
 * Class should Handle Refresh IDP Token
 */
class FRManager {
    fun refreshToken(listener: ResultCallback?) {
        try {
            FRUser.getCurrentUser().refreshAccessToken(RefreshListener(listener))
        } catch (e: Exception) {
            listener?.onResult(FRManagerResponse(false, null, e.message))
        }
    }

    class RefreshListener(private val listener: ResultCallback?) : FRListener<AccessToken?> {
        override fun onSuccess(result: AccessToken?) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post { notifySuccess(listener, result) }
        }

        override fun onException(e: Exception) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post { notifyFailure(listener, e) }
        }

        private fun notifySuccess(listener: ResultCallback?, result: AccessToken?) {
            listener?.onResult(FRManagerResponse(true, result))
        }

        private fun notifyFailure(listener: ResultCallback?, e: Exception?) {
            listener?.onResult(FRManagerResponse(false, null, e?.message))
        }
    }


    companion object {

    }
}
