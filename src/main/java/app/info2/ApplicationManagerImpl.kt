/*
 * Implements AppInfoSource on the application Context. The URL, phone and email checks ask
 * IntentLauncher whether an installed activity can handle a matching intent, clearCache restarts
 * through ActivityNavigator, and the remaining getters return fixed values or
 * BuildConfig.APP_BRAND.
 */
package app.info2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.info.AppInfoSource
import app.intents.IntentLauncher
import navigator.intents.ActivityNavigator
import oneapp.framework.BuildConfig
import oneapp.domain.internal.AppBrand
import java.util.concurrent.TimeUnit

class ApplicationManagerImpl(
    private val appContext: Context,
    private val activityNavigatior: ActivityNavigator
) : AppInfoSource {
    override fun clearCache() {
        // This delegates entirely to restartApp and removes nothing else itself.
        activityNavigatior.restartApp(context = appContext)
    }

    override fun isValidUrl(url: String): Boolean = IntentLauncher.canOpenUrl(appContext, url)
    /**
     * The number goes through IntentLauncher's sanitizePhone extension before it is placed in a
     * tel: URI for ACTION_DIAL.
     */
    override fun isValidPhone(phone: String): Boolean  = IntentLauncher.canResolve(context = appContext, intent =  Intent(Intent.ACTION_DIAL, Uri.parse("tel:${with(IntentLauncher) { phone.sanitizePhone() }}")))
    override fun isValidEmail(email: String): Boolean  {
        // The result depends on whether an activity resolves ACTION_SENDTO for this mailto: URI,
        // not on the address's syntax.
        val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:$email") }
        return IntentLauncher.canResolve(appContext, intent)
    }

    override fun getBrand(): AppBrand = BuildConfig.APP_BRAND

    override fun getRegion(): String = "eu"

    override fun getToken(): String = "ea660bfd0cf"

    override fun getLocale(): String = "example_release_2_9_0_working_copy"

    override fun getBuildNumber(): Int = 30334

    override fun getVersionName(): String = "2.9.0"

    /**
     * Converts a fixed seconds value to milliseconds, so 1729781953 s becomes 1729781953000 ms.
     */
    override fun getTimestamp(): Long  = TimeUnit.SECONDS.toMillis(1729781953L)

    override fun getCountry(): String =   "eu.example.ownerapp"

    override fun getDeviceId(): String {
        // Appends getCountry()'s value as the id query parameter of a fixed URL.
        return  "https://play.google.com/store/apps/details?id=${getCountry()}"
    }

    companion object
}
