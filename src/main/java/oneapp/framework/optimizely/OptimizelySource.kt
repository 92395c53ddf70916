/*
 * Decides app features through an Optimizely client for one user and, optionally, one vehicle. A
 * subclass first gets a ClientAttrsResult, either for a logged-in user, which needs a guid, or for
 * a fixed id shared by everyone not logged in. It can then build VehicleAttrsResult from a VIN and
 * ASI code and pass both to decideFeatures. Each requested feature is decided separately, and
 * features that yield no decision are left out of the returned set.
 */
package oneapp.framework.optimizely

import android.os.Build
import app.locale.AuthData
import com.optimizely.ab.config.parser.JsonParseException
import features.featureFromDecision
import h7.a_2
import java.util.Locale
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.Source
import oneapp.domain.internal.exceptions.AuthDataNotFoundException
import oneapp.framework.optimizely.client.OptimizelyClientProvider
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logWarning
import oneapp.utilsnative.extensions.orEmpty

abstract class OptimizelySource(
    private val clientProvider: OptimizelyClientProvider,
) : Source {

    private fun decideFeature(
        feature: FeatureKey,
        clientAttrsResult: ClientAttrsResult,
        vehicleAttrsResult: VehicleAttrsResult,
    ): AppFeature? {
        var feat: AppFeature? = null
        // Map plus lets a vehicle attribute replace a client attribute that has the same key. Each
        // merged pair is logged before the decision is made.
        for ((key: String, value: Any?) in clientAttrsResult.attributes + vehicleAttrsResult.attributes) {
            javaClass.logWarning("Optimizely attribute | $key: $value")
        }
        val clientWithUuid = clientAttrsResult.client
            .a(clientAttrsResult.guid, clientAttrsResult.attributes + vehicleAttrsResult.attributes)

        // When the client's a call returns null, feat stays null and this feature is dropped.
        if (clientWithUuid != null) {
            val toyotaFeature = clientWithUuid.decide(feature.apiValue)
            // A null variation key means no variation was chosen, so only the reasons are logged.
            if (toyotaFeature.variationKey == null) {
                javaClass.logMessage("Issue in decision process - ${toyotaFeature.reasons}")
            } else {
                try {
                    // A JsonParseException from building the feature is logged and yields null, so
                    // one bad feature does not stop the others.
                    feat = featureFromDecision(feature, toyotaFeature)
                } catch (exception: JsonParseException) {
                    javaClass.logMessage("Issue in JSON parsing occurs \n${exception.printStackTrace()}")
                }
            }
        }
        return feat
    }

    private fun buildAttributes(
        authData: AuthData?,
        appBrand: AppBrand?,
        appVersionName: String?,
        customerRegion: String?,
    ): Map<String, Any?> {
        // Any brand other than these three, or a null brand, gives null here.
        val brandName = when (appBrand) {
            AppBrand.TOYOTA -> "toyota"
            AppBrand.LEXUS -> "lexus"
            AppBrand.SUBARU -> "subaru"
            else -> null
        }
        // Nullable inputs go through orEmpty instead of being stored as null, while system_version
        // is stored as the Int SDK level.
        return mutableMapOf(
            "app_brand" to brandName.orEmpty(),
            "app_version" to appVersionName.orEmpty(),
            "system_platform" to "android",
            "system_version" to Build.VERSION.SDK_INT,
            "customer_language" to authData?.regionCountry?.customerLanguageCode.orEmpty(),
            "customer_region" to customerRegion.orEmpty(),
            "customer_id" to authData?.guid.orEmpty(),
            "customer_country" to authData?.regionCountry?.customerCountryCode.orEmpty(),
            "customer_email" to authData?.email.orEmpty(),
        )
    }

    protected suspend fun getClientWithUuidAndAttributesAsync(
        authData: AuthData?,
        appBrand: AppBrand?,
        appVersionName: String?,
        customerRegion: String?,
    ): ClientAttrsResult {
        val guid = authData?.guid

        // The client is fetched before the guid check, so a missing guid still waits for the
        // client before throwing.
        val client = clientProvider.getClientAsync()

        // Throws when either authData or its guid is null.
        guid ?: throw AuthDataNotFoundException()
        val attributes = buildAttributes(authData, appBrand, appVersionName, customerRegion)

        return ClientAttrsResult(client, guid, attributes)
    }


    protected suspend fun getDefaultClientForNotLoggedUserAsync(
        appBrand: AppBrand?,
        appVersionName: String?,
        customerRegion: String?,
    ): ClientAttrsResult {
        val clientWithId = clientProvider.getClientAsync()

        // Fixed user id shared by all users who are not logged in
        val uuid = "0000-0000-0000-0000"
        // With null authData, every customer_* attribute except customer_region falls back through
        // orEmpty.
        val attributes = buildAttributes(null, appBrand, appVersionName, customerRegion)

        return ClientAttrsResult(clientWithId, uuid, attributes)
    }

    /**
     * mapNotNull drops features whose decision failed, and an empty request gives an empty set.
     */
    protected fun decideFeatures(
        clientAttrsResult: ClientAttrsResult,
        features: Set<FeatureKey>,
        vehicleAttrsResult: VehicleAttrsResult,
    ): Set<AppFeature> =
        features.mapNotNull { decideFeature(it, clientAttrsResult, vehicleAttrsResult) }.toSet()

    /**
     * Locale.ROOT makes the case change independent of the device locale, so "abc1" becomes "ABC1"
     * everywhere.
     */
    protected fun buildVehicleAttributes(
        vin: String,
        asiCode: String,
    ) = VehicleAttrsResult(
        mapOf(
            "vehicle_vin" to vin.uppercase(Locale.ROOT),
            "asi_code" to asiCode.uppercase(Locale.ROOT)
        )
    )

    data class ClientAttrsResult(
        val client: a_2,
        val guid: String,
        val attributes: Map<String, Any?>,
    )

    data class VehicleAttrsResult(
        val attributes: Map<String, Any?>,
    )
}
