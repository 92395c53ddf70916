/*
 * Wraps the ForgeRock SDK for the host app. init stores the application context, device id and
 * locale, and starts FRAuth with a request and response logger. initResultLauncher must run from
 * an AppCompatActivity before login or register, because both launch FRMainActivity through the
 * stored launcher and do nothing while it is null. When that activity returns, the outcome goes to
 * the listener saved by the most recent login or register call. Access tokens can be read or
 * refreshed either as blocking worker-thread calls that return FRNativeResponse or as listener
 * callbacks.
 */
package org.forgerock.android.auth.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import oneapp.domain.dto.map.MapLatLng
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.Config
import org.forgerock.android.auth.FRAuth
import org.forgerock.android.auth.FRAuthLogger
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.FRUser

object FRNative {

    private var mTranslationHelper: IFRTranslation? = null
    @JvmStatic
    var deviceId: String = UUID.randomUUID().toString()
    @JvmStatic
    var eventLogger: FRNativeEventLogger? = null
    /**
     * Holds the result of the last refresh made through refreshTokenKeepOneOnly, and is returned
     * to callers that find isTokenRequestSending set.
     */
    private var sendingToken: Any? = null
    private var isTokenRequestSending: Boolean = false
    @JvmStatic
    var pushTokenId: String? = ""
    private var appContext: Context? = null
    @JvmStatic
    var nativeLocale: Locale = Locale.getDefault()
    @JvmStatic
    var accountFromPortal: Boolean = false
    @JvmStatic
    var biometricSupport: Boolean = false
    @JvmStatic
    var currentLocation: MapLatLng? = null
    /**
     * Stays null until initResultLauncher succeeds with an AppCompatActivity. Until then, login
     * and register store their listener but launch nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    @JvmStatic
    var enableDeepLink: Boolean = true
    /**
     * Overwritten by every login and register call, so the launcher callback reports only to the
     * listener set last.
     */
    internal var frNativeResultListener: FRNativeResultListener? = null

    // regenerated each time the login flow is started
    @JvmStatic
    var uniqueId: String = UUID.randomUUID().toString()

    @WorkerThread
    @JvmStatic
    fun refreshTokenKeepOneOnly(): FRNativeResponse {
        // Every caller holds the FRNative lock for the whole refresh, so concurrent callers run
        // one at a time.
        val token = synchronized(this) {
            try {
                //1. listening all comings synchronized token
                if (isTokenRequestSending) {
                    while (isTokenRequestSending) {
                        // 2. if requesting token in process, waiting =>
                        // delay a little time, then check again.
                        Thread.sleep(50)
                    }
                    // A safe cast, so a stored value that is not an AccessToken comes back as null
                    // and the response reports failure.
                    sendingToken as? AccessToken
                } else {
                    //3. there is no token in processing
                    isTokenRequestSending = true
                    // This is null when no user is signed in, and the response then has success
                    // false and no message.
                    val accessToken = FRUser.getCurrentUser()?.refreshAccessToken()
                    sendingToken = accessToken
                    isTokenRequestSending = false
                    accessToken
                }
            } catch (e: Exception) {
                // Clears the flag so a failed refresh cannot leave later callers waiting. Unlike
                // refreshToken, the exception is rethrown rather than wrapped in a response.
                isTokenRequestSending = false
                throw e
            }
        }
        // success is true exactly when a token was obtained, for example false when no user
        // exists.
        return FRNativeResponse(token != null, token)
    }

    /**
     * Generic form of the same lock-and-flag pattern: it runs block once under the lock, stores
     * the result in sendingToken and returns it.
     */
    @WorkerThread
    private inline fun <reified T> execute(block: () -> T): T {
        return synchronized(this) {
            try {
                if (isTokenRequestSending) {
                    //1. listening all comings synchronized token
                    while (isTokenRequestSending) {
                        // 2. if requesting token in process, waiting =>
                        // delay a little time, then check again.
                        Thread.sleep(50)
                    }
                    sendingToken as T
                } else {
                    //3. there is no token in processing
                    isTokenRequestSending = true
                    val result = block.invoke()
                    sendingToken = result
                    isTokenRequestSending = false
                    result
                }
            } catch (e: Exception) {
                isTokenRequestSending = false
                throw e
            }
        }
    }

    @WorkerThread
    @JvmStatic
    fun getAccessToken(): FRNativeResponse {
        return try {
            // With no signed-in user this dereference throws, and the catch below turns it into a
            // failed response carrying the exception message.
            val token = FRUser.getCurrentUser().accessToken
            FRNativeResponse(true, token)
        } catch (ex: Exception) {
            FRNativeResponse(false, null, ex.message)
        }
    }

    @JvmStatic
    fun getAccessToken(listener: FRNativeResultListener?) {
        try {
            // The listener runs on whatever thread the SDK uses for callbacks, whereas
            // refreshAccessToken posts to the main thread.
            FRUser.getCurrentUser().getAccessToken(object : FRListener<AccessToken> {
                override fun onException(e: Exception?) {
                    // Notify SDK of the error
                    listener?.onResult(FRNativeResponse(false, null, e?.message))
                }

                override fun onSuccess(result: AccessToken?) {
                    listener?.onResult(FRNativeResponse(true, result, null))
                }
            })
        } catch (ex: Exception) {
            // Failures thrown before the SDK call, such as when there is no current user, reach
            // the listener synchronously on the calling thread.
            listener?.onResult(FRNativeResponse(false, null, ex.message))
        }
    }

    /**
     * refreshtoken
     */
    @JvmStatic
    fun refreshAccessToken(listener: FRNativeResultListener?) {
        try {
            FRUser.getCurrentUser().refreshAccessToken(object : FRListener<AccessToken> {
                override fun onException(e: Exception?) {
                    // Notify SDK of the error
                    Handler(Looper.getMainLooper()).post {
                        listener?.onResult(FRNativeResponse(false, null, e?.message))
                    }
                }

                override fun onSuccess(result: AccessToken?) {
                    Handler(Looper.getMainLooper()).post {
                        listener?.onResult(FRNativeResponse(true, result, null))
                    }
                }
            })
        } catch (ex: Exception) {
            // Unlike the posted callbacks above, this failure is delivered directly on the calling
            // thread.
            listener?.onResult(FRNativeResponse(false, null, ex.message))
        }
    }

    /**
     * refreshtoken
     */
    @WorkerThread
    @JvmStatic
    fun refreshToken(): FRNativeResponse {
        return try {
            // A blocking call, so it must stay off the main thread, and any exception becomes a
            // failed response instead of propagating.
            val token = FRUser.getCurrentUser().refreshAccessToken()
            FRNativeResponse(true, token)
        } catch (ex: Exception) {
            FRNativeResponse(false, null, ex.message)
        }
    }

    /**
     * Creates a fresh uniqueId and registers the activity-result callback. AndroidX only allows
     * registration before the activity reaches STARTED, so callers must invoke it early, for
     * example in onCreate.
     */
    private fun getLaunchStart(context: Context): ActivityResultLauncher<Intent>? {
        // new unique id each time the login flow is started
        uniqueId = UUID.randomUUID().toString()
        var activityResultLauncher: ActivityResultLauncher<Intent>? = null
        // launcher can only be registered from an AppCompatActivity
        if (context is AppCompatActivity) {
            // The callback keeps only a weak reference, so it does not hold the activity alive. If
            // the activity is gone when a token arrives, the result is dropped and the listener is
            // never called.
            val refContext = WeakReference(context)
            refContext.get()?.let { ref ->
                activityResultLauncher =
                    ref.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        // A token fetch happens only when the activity returns RESULT_OK and a
                        // user exists. A cancelled or any other result reports failure with no
                        // token and no message.
                        if (it.resultCode == Activity.RESULT_OK && FRUser.getCurrentUser() != null) {
                            FRUser.getCurrentUser()?.getAccessToken(object :
                                FRListener<AccessToken> {
                                override fun onSuccess(result: AccessToken) {
                                    // Switches to the registering activity's UI thread, because
                                    // the SDK callback may arrive on another thread.
                                    refContext.get()
                                        ?.runOnUiThread { frNativeResultListener?.onResult(FRNativeResponse(true, result)) }
                                }

                                override fun onException(e: Exception) {
                                    refContext.get()?.runOnUiThread {
                                        frNativeResultListener?.onResult(
                                            FRNativeResponse(false, null, e.message)
                                        )
                                    }
                                }
                            })
                        } else {
                            frNativeResultListener?.onResult(FRNativeResponse(false, null, null))
                        }
                    }
            }
        }
        return activityResultLauncher
    }

    @JvmStatic
    fun init(
        context: Context,
        debugEnable: Boolean = false,
        locale: Locale = Locale.getDefault(),
        logger: FRNativeEventLogger? = null
    ) {
        // The application context goes to both Config.appContext and the private field, so it
        // outlives the activity that called init.
        setAppContext(context.applicationContext)
        eventLogger = logger
        this.deviceId = DeviceUtil.getUUID(context)
        this.nativeLocale = locale
        // Both logging callbacks build their text for every request and response, and use
        // FR_NATIVE_API_SUFFIX as the event name.
        FRAuth.start(context, object : FRAuthLogger {
            override fun onRecordRequestLog(url: String?, headerStr: String?, bodyStr: String?) {
                val output = "URL: $url" +
                        "\nHeaders: \n" +
                        "$headerStr" +
                        "\nRequestBody: $bodyStr"
                // Headers and bodies reach the logger unchanged, only with debugEnable, and always with isError false.
                if (debugEnable) eventLogger?.onEventReceived(FRAnalyticsEvent.FR_NATIVE_API_SUFFIX.value,
                    output,
                    false)
            }

            override fun onRecordResponseLog(url: String?, headerStr: String?, responseStr: String?) {
                val output = "URL: $url" +
                        "\nHeaders: \n" +
                        "$headerStr" +
                        "\nResponse: $responseStr"
                if (debugEnable) eventLogger?.onEventReceived(
                    FRAnalyticsEvent.FR_NATIVE_API_SUFFIX.value, output, false)
            }

        })

    }

    @JvmStatic
    fun initResultLauncher(context: Context) {
        // Each call replaces the previous launcher and regenerates uniqueId, and it leaves the
        // launcher null if context is not an AppCompatActivity.
        activityResultLauncher = getLaunchStart(context)
    }

    @JvmStatic
    fun updateConfig(context: Context, env: String) {
        // Loads a whole preset configuration selected by the env name, as opposed to the
        // field-by-field overload below.
        Config.getInstance(context).updateConfigByEnvironment(env)
    }

    @JvmStatic
    fun updateConfig(
        context: Context,
        clientId: String? = null,
        redirectUri: String? = null,
        scope: String? = null,
        oAuthUrl: String? = null,
        url: String? = null,
        realm: String? = null,
        accountName: String? = null,
        registerTag: String? = null,
        loginTag: String? = null,
        oAuthToken: String? = null
    ) {
        Config.getInstance(context).updateConfig(
            clientId,
            redirectUri,
            scope,
            oAuthUrl,
            url,
            realm,
            accountName,
            registerTag,
            loginTag,
            oAuthToken,
        )
    }

    @JvmStatic
    fun register(context: Context, listener: FRNativeResultListener?) {
        // The listener is stored even when the launcher is null, and in that case it is never
        // called.
        frNativeResultListener = listener
        activityResultLauncher?.let {
            val intent = Intent(context, FRMainActivity::class.java)
            // isLogin false is what separates registration from login, which sends the same intent
            // with true.
            intent.putExtra("isLogin", false)
            it.launch(intent)
        }
    }

    @JvmStatic
    fun login(context: Context, listener: FRNativeResultListener?) {
        frNativeResultListener = listener
        activityResultLauncher?.let {
            val intent = Intent(context, FRMainActivity::class.java)
            intent.putExtra("isLogin", true)
            it.launch(intent)
        }
    }

    /**
     * From Kotlin, a two-argument call resolves to the overload above, which sends no
     * isForceToLogin extra. This version also adds that extra.
     */
    @JvmStatic
    fun login(context: Context, listener: FRNativeResultListener?, forceLogin: Boolean = false) {
        frNativeResultListener = listener
        activityResultLauncher?.let {
            val intent = Intent(context, FRMainActivity::class.java)
            intent.putExtra("isLogin", true)
            intent.putExtra("isForceToLogin", forceLogin)
            it.launch(intent)
        }
    }

    @JvmStatic
    fun getCurrentUser(): FRUser? {
        return FRUser.getCurrentUser()
    }

    @JvmStatic
    val isSupportMFA: Boolean
        get() = false

    @JvmStatic
    fun logout() {
        // Does nothing when no user is signed in.
        val frUser = getCurrentUser()
        frUser?.logout()
    }

    @JvmStatic
    val translationHelper: IFRTranslation?
        get() = mTranslationHelper

    /**
     * Until this is called, translationHelper returns null.
     */
    @JvmStatic
    fun setTranslationHelper(translationInterface: IFRTranslation) {
        mTranslationHelper = translationInterface
    }

    private fun setAppContext(applicationContext: Context?) {
        Config.appContext = applicationContext
        appContext = applicationContext
    }

}
