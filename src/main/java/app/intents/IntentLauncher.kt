/*
 * Builds and starts Android intents for sharing a place as text or a vCard file, opening web
 * pages, settings screens, the dialer, email apps and map navigation. Most launchers first check
 * the intent with canResolve, which counts launchable apps among the activities matching the
 * intent, and start it only on success. A null context makes them do nothing. Custom-tab checks
 * use findCustomTabsBrowsers instead of canResolve. Shared files are exposed through FileProvider
 * under the authority "<packageName>.providers", which must be declared in the manifest with paths
 * covering the shared file.
 */
package app.intents

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.locale.SearchUrlBase.GoogleMapsSearch
import ezvcard.VCardVersion
import ezvcard.VCard
import ezvcard.parameter.AddressType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.FormattedName
import ezvcard.property.Geo
import ezvcard.property.Organization
import ezvcard.property.StructuredName
import java.io.File
import java.io.FileWriter
import app.domain.map.ShareData
import oneapp.domain.dto.map.ShareDataAddressType
import oneapp.utils.extensions.isAtLeastP
import oneapp.utils.extensions.isAtLeastQ
import oneapp.utils.extensions.isAtLeastR
import oneapp.utils.extensions.isAtLeastTiramisu
import oneapp.utils.extensions.queryActivities
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.space
import oneapp.utilsnative.extensions.withHttpPrefix
import oneapp.utilsnative.extensions.withHttpsPrefix

object IntentLauncher {

    /**
     * Mutates the given list in place; callers pass the `types` list of the vCard Address being
     * built, so the result is stored on that address.
     */
    private fun addPreferenceTypes(
        itCategories: MutableList<AddressType>,
        data: ShareData
    ) {
        // Always appends PREF, then exactly one of HOME for HOME or WORK for any other type.
        itCategories += AddressType.PREF

        // Any value other than HOME, WORK included, maps to AddressType.WORK.
        val itCategory = when (data.addressType) {
            ShareDataAddressType.HOME -> AddressType.HOME
            else -> AddressType.WORK
        }

        itCategories += itCategory
    }

    // Adds the http prefix only when requested, otherwise the url is returned as is
    private fun String.normalizeHttp(checkIfIsHttp: Boolean): String =
        (if (checkIfIsHttp) this else null)
            ?.withHttpPrefix()
            ?: this

    // Adds the https prefix only when requested, otherwise the url is returned as is
    private fun String.normalizeHttps(checkIfIsHttps: Boolean): String =
        (if (checkIfIsHttps) this else null)
            ?.withHttpsPrefix()
            ?: this

    // Launch intents of the apps whose activities can handle the given intent
    @SuppressLint("NewApi")
    private fun queryLaunchIntents(context: Context, intent: Intent): List<Intent> =
        (if (isAtLeastTiramisu())
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        else
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))
            .mapNotNull { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName

                // Packages with no launcher activity yield null and are dropped. So canResolve is
                // false when the only handlers are apps that have no launch entry. Duplicate
                // packages produce duplicate intents, which does not change isNotEmpty.
                context.packageManager.getLaunchIntentForPackage(packageName)
            }

    /**
     * Returns the activities that handle a BROWSABLE view of the url and whose package also
     * resolves the custom tabs service action. The result is empty when no such browser is
     * installed.
     */
    private fun findCustomTabsBrowsers(context: Context, url: String): ArrayList<ResolveInfo> {
        val packageManager = context.packageManager
        val customTabsActivitiesIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(url))
        // Flags 0 queries all matching activities, not only those with CATEGORY_DEFAULT as in
        // queryLaunchIntents.
        val resolveList = packageManager.queryIntentActivities(customTabsActivitiesIntent, 0)

        return ArrayList<ResolveInfo>().apply {
            resolveList.forEach { resolveInfo ->
                val serviceIntent =
                    Intent()
                        .setAction("android.support.customtabs.action.CustomTabsService")
                        .setPackage(resolveInfo.activityInfo.packageName)

                // resolveService returns null for packages without the custom tabs service, so
                // those browsers are skipped.
                packageManager.resolveService(
                    serviceIntent,
                    0
                )?.let { this.add(resolveInfo) }
            }
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so startActivity expects an Activity context.
     */
    fun shareText(
        context: Context,
        config: ShareActionConfig
    ) {
        // Blank parts are dropped before joining. For example, name "Cafe" with a blank
        // displayAddress gives "Cafe" and the maps search URL on two lines.
        val subjectText = listOf(
            config.data.name,
            config.data.displayAddress,
            GoogleMapsSearch.buildSearchUrl(config.data.coordinates)
        )
            .filter { !it.isBlank() }
            .joinToString("\n")

        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, subjectText)

        // The chooser is given an empty title.
        val shareChooser = Intent.createChooser(
            shareIntent,
            String.empty()
        )

        context.startActivity(shareChooser)
    }

    fun shareVcard(
        context: Context,
        config: ShareActionConfig
    ) {
        val shareData = config.data
        // Every '/' in the name becomes '_' so the name stays a single file name inside cacheDir.
        // The same name overwrites the previous file.
        val shareFile = File(context.cacheDir, "${shareData.name.replace('/', '_')}.vcf")
        val writer = FileWriter(shareFile)
        val vcard = VCard().apply {
            // The card is written as vCard 3.0.
            setVersion(VCardVersion.V3_0)
            setFormattedName(FormattedName(shareData.name))
            // An empty StructuredName is set even though only the formatted name carries the place
            // name.
            setStructuredName(StructuredName())
            shareData.organization?.let { organization ->
                setOrganization(
                    Organization().apply {
                        values.add(organization)
                    }
                )
            }
            setGeo(
                Geo(
                    shareData.coordinates.lat,
                    shareData.coordinates.lng
                )
            )
            // A structured address takes precedence. formattedAddress is used only when address is
            // null, and then only as the street line. With neither, no ADR is added.
            shareData.address?.let { address ->
                addAddress(
                    Address().apply {
                        streetAddress = address.getStreetLine()
                        locality = address.city ?: String.empty()
                        postalCode = address.postalCode ?: String.empty()
                        country = address.country ?: String.empty()

                        // Both address branches receive PREF plus HOME or WORK according to
                        // shareData.addressType.
                        addPreferenceTypes(types, shareData)
                    }
                )
            } ?: shareData.formattedAddress?.let { formattedAddress ->
                addAddress(
                    Address().apply {
                        streetAddress = formattedAddress

                        addPreferenceTypes(types, shareData)
                    }
                )
            }
            // A phone is tagged WORK, VOICE and PREF regardless of addressType.
            shareData.phone?.let { phone ->
                addTelephoneNumber(
                    phone,
                    TelephoneType.WORK,
                    TelephoneType.VOICE,
                    TelephoneType.PREF
                )
            }
            shareData.website?.let { website ->
                addUrl(website)
            }
        }

        // The writer is closed before the content URI is handed out, so the receiving app reads
        // the complete file.
        vcard.write(writer)
        writer.close()

        // getUriForFile throws IllegalArgumentException if cacheDir is not covered by the
        // provider's configured paths.
        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.providers",
            shareFile
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/vcard")
            .putExtra(
                Intent.EXTRA_STREAM,
                contentUri
            )

        // Unlike the shareText flow, no chooser and no canResolve check are used here, so
        // startActivity throws ActivityNotFoundException when no app accepts text/vcard.
        context.startActivity(shareIntent)
    }

    /**
     * True when at least one app that has a launch intent handles the intent with
     * MATCH_DEFAULT_ONLY.
     */
    fun canResolve(context: Context, intent: Intent): Boolean = queryLaunchIntents(context, intent).isNotEmpty()

    fun canOpenUrl(
        context: Context,
        url: String,
        checkIfIsHttp: Boolean = true
    ): Boolean {
        val formattedUrl = url.normalizeHttp(checkIfIsHttp)
        // Only browsers supporting custom tabs count, so a plain browser without the service still
        // yields false.
        val customTabsBrowsers = findCustomTabsBrowsers(context, formattedUrl)

        return customTabsBrowsers.isNotEmpty()
    }

    /**
     * Picks the richest enrollment screen for the SDK. Biometric enrollment is used when
     * isAtLeastR() holds, fingerprint enrollment when isAtLeastP() holds, and general security
     * settings otherwise.
     */
    fun getEnrollIntent(): Intent =
        when {
            isAtLeastR() -> Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            isAtLeastP() -> Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            else -> getSecuritySettingsIntent()
        }

    /**
     * Returns null when the app has no launch intent.
     */
    fun getRestartIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            // Assigning flags replaces any flags the launch intent already carried rather than
            // adding to them.
            flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            // The package is cleared while the component set by getLaunchIntentForPackage is kept.
            `package` = null
        }

    fun getSecuritySettingsIntent(): Intent = Intent(Settings.ACTION_SECURITY_SETTINGS)

    /**
     * Returns null when canResolve finds no launchable handler for the url, so callers can branch
     * without catching exceptions.
     */
    fun buildViewIntent(
        context: Context,
        url: String,
        checkIfIsHttp: Boolean
    ): Intent? {
        val formattedUrl = url.normalizeHttp(checkIfIsHttp)
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(formattedUrl)
        )

        return if (canResolve(context, intent)) intent else null
    }

    /**
     * The argument is parsed as a URI despite its name. There is no resolve check, so an unhandled
     * URI makes startActivity throw ActivityNotFoundException.
     */
    fun openUri(context: Context, packageName: String) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(packageName)
            )
        )
    }

    /**
     * The "package:<own package>" URI opens this app's details page. NEW_TASK lets a non-Activity
     * context start it.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (canResolve(context, intent)) {
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * ACTION_DIAL only fills the dialer, so no call permission is needed.
     */
    fun dialPhone(context: Context?, phone: String) {
        context?.let {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${phone.sanitizePhone()}")
            )

            if (canResolve(it, intent)) {
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    /**
     * Returns null for a null context, otherwise whether a custom-tabs browser was found and the
     * URL launched.
     */
    fun openInCustomTab(
        context: Context?,
        url: String?,
        checkIfIsHttp: Boolean = true
    ): Boolean? =
        context?.let {
            val formattedUrl = url?.normalizeHttp(checkIfIsHttp)
            // A null url is checked as the empty string. canOpenUrl applies normalizeHttp again to
            // the already normalized url.
            val success = canOpenUrl(it, formattedUrl.orEmpty(), checkIfIsHttp)

            if (success) {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(it, Uri.parse(formattedUrl))
            }

            success
        }

    /**
     * The address is appended to "mailto:" without encoding.
     */
    fun composeEmail(context: Context?, email: String) {
        context?.let {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mailto:$email")
            )

            if (canResolve(it, intent)) {
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    fun openLocaleSettings(context: Context?, openAsNewTask: Boolean) {
        context?.let {
            val intent = Intent(Settings.ACTION_LOCALE_SETTINGS)
            // NEW_TASK is needed when the context is not an Activity.
            if (openAsNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (canResolve(it, intent)) {
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    /**
     * Always starts a chooser whose main target is the web directions URL. When other apps besides
     * Google Maps handle the geo: URI, they are offered as explicit extra targets.
     */
    fun openMapNavigation(
        chooserTitle: String,
        context: Context,
        config: MapNavigationActionConfig
    ) {
        // The location string from toMapUriLocation is placed unencoded both as the opaque part of
        // the geo: URI and as the destination query value.
        val navigationLocation = config.coordinates.toMapUriLocation()
        val pureUri = Uri.parse("geo:")
            .buildUpon()
            .encodedOpaquePart(navigationLocation)
            .build()
        val pureUriIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$navigationLocation&travelmode=${if (config.byCar) "driving" else "walking"}")
        )
        val navigationIntent = Intent(Intent.ACTION_VIEW).setData(pureUri)
        val packageManager = context.packageManager
        val launchList = packageManager.queryActivities(navigationIntent, PackageManager.MATCH_DEFAULT_ONLY)

        if (launchList.isNotEmpty()) {
            // Only handlers from other packages make the extra targets worthwhile. With Google
            // Maps as the sole handler, the plain chooser branch runs.
            val otherNavigationAppExists = launchList.any { resolveInfo ->
                resolveInfo.activityInfo.packageName != "com.google.android.apps.maps"
            }

            if (otherNavigationAppExists) {
                // Navigation apps other than Google Maps are offered next to the directions link
                val intentList = ArrayList<Intent>()

                // For example, with handlers Google Maps and one other app, intentList holds a
                // single explicit geo: intent for that other app's activity.
                launchList.forEach { resolveInfo ->
                    if (resolveInfo.activityInfo.packageName != "com.google.android.apps.maps") {
                        val packageName = resolveInfo.activityInfo.packageName
                        val activityInfo = ComponentName(packageName, resolveInfo.activityInfo.name)

                        intentList.add(
                            Intent()
                                .setComponent(activityInfo)
                                .setAction(Intent.ACTION_VIEW)
                                .setData(pureUri)
                                .setPackage(packageName)
                        )
                    }
                }

                val chooserIntent = Intent.createChooser(pureUriIntent, chooserTitle)

                // The extra targets go in EXTRA_ALTERNATE_INTENTS when chooserIntent.isAtLeastQ()
                // holds, otherwise in EXTRA_INITIAL_INTENTS.
                if (chooserIntent.isAtLeastQ()) {
                    chooserIntent.putExtra(
                        Intent.EXTRA_ALTERNATE_INTENTS,
                        intentList.toTypedArray()
                    )

                    context.startActivity(chooserIntent)
                } else {
                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        intentList.toTypedArray()
                    )

                    context.startActivity(chooserIntent)
                }
            } else {
                val googleMap = Intent.createChooser(pureUriIntent, chooserTitle)

                context.startActivity(googleMap)
            }
        } else {
            val googleMap = Intent.createChooser(pureUriIntent, chooserTitle)

            context.startActivity(googleMap)
        }
    }

    /**
     * Returns true only when a handler was found and the activity was started. A null context or
     * no handler gives false.
     */
    fun openSecureWebsite(
        context: Context?,
        url: String,
        checkIfIsHttps: Boolean = true
    ): Boolean {
        var success = false

        context?.let {
            val formattedUrl = url.normalizeHttps(checkIfIsHttps)

            javaClass.logInfo("openSecureWebsite: $formattedUrl")

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(formattedUrl)
            )

            if (canResolve(it, intent)) {
                ContextCompat.startActivity(it, intent, null)

                success = true
            }
        }

        return success
    }

    /**
     * ACTION_SETTINGS opens the system settings home screen.
     */
    fun openSettings(context: Context?) {
        context?.let {
            val intent = Intent(Settings.ACTION_SETTINGS)

            if (canResolve(it, intent)) {
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    /**
     * Silently does nothing when the context is null or buildViewIntent finds no handler.
     */
    fun openWebsite(context: Context?, url: String, checkIfIsHttp: Boolean = true) {
        context?.let {
            buildViewIntent(it, url, checkIfIsHttp)?.let { intent ->
                ContextCompat.startActivity(it, intent, null)
            }
        }
    }

    fun String.sanitizePhone(): String = replace(String.space(), String.empty())

    /**
     * ACTION_SENDTO with a bare mailto: URI matches only email apps. The recipients travel in
     * EXTRA_EMAIL as a String array.
     */
    fun composeEmailTo(
        context: Context?,
        vararg addresses: String,
        subject: String? = null,
        content: String? = null
    ) {
        val intent = Intent(Intent.ACTION_SENDTO)
            .apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, addresses)
                subject?.apply {
                    putExtra(Intent.EXTRA_SUBJECT, this)
                }
                content?.apply {
                    putExtra(Intent.EXTRA_TEXT, this)
                }
            }

        // The intent is built even for a null context, but it is started only when a context
        // exists and canResolve succeeds.
        if (context != null) {
            if (canResolve(context, intent)) {
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    fun shareCsv(context: Context, csvFile: File) {
        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.providers",
            csvFile
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

        if (canResolve(context, shareIntent)) {
            // The task flags are added only after the resolve check, and CLEAR_TASK takes effect
            // only together with NEW_TASK.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, shareIntent, null)
        }
    }
}
