/*
 * Sends analytics events and screen views to Firebase, attaching brand, region and vehicle
 * properties to each one. logEvent and logScreen both start from addBaseProperties and add the
 * event or screen properties, falling back to the primary vehicle's model data when it is not
 * excluded. Each then writes every property into a Bundle, logs the sorted property string and
 * calls Firebase. setRegion must run first, or language and country go out empty. The
 * appInBackground flag, read by isEnabled, starts true and is changed by setFlag or by an app-life
 * broadcast.
 */
package oneapp.framework.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import app.analytics2.TrackingProperty
import analytics3.RegionalSettings
import app.vehicle.compat.LegacyVehicleInfo
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventHandler
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.orEmpty

class FirebaseAnalyticsProvider(
  private val firebaseAnalytics: FirebaseAnalytics,
  private val vehicleProvider: LegacyVehicleInfo,
  private val localEventsManager: EventHandler
) : RegionalSettings {

  /**
   * Filled by setRegion; until then the base properties carry empty strings.
   */
  private var language: String? = null
  private var countryCode: String? = null
  private var countryName: String? = null

  /**
   * Registered with the local event handler in init. An APP_LIFE_ACTION with isStarted false
   * clears the flag, while a missing extra defaults to true and leaves the flag alone.
   */
  private val appInBackgroundReceiver =
    object : BroadcastReceiver(), EventHandler.Receiver {
      override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
          "com.melneren.oneapp.APP_LIFE_ACTION" -> if (!intent.getBooleanExtra("isStarted", true)) setFlag(false)
        }
      }
    }

  /**
   * True means logging is allowed, as isEnabled shows; it starts true, so logging works until a
   * broadcast or setFlag turns it off.
   */
  private var appInBackground: Boolean

  init {
    registerAppLifeReceiver()
    appInBackground = true
  }

  /**
   * Appends brand, language, country code and country name to the given list in place and returns
   * that same list.
   */
  private fun addBaseProperties(list : MutableList<TrackingProperty>) : MutableList<TrackingProperty> {
    list.apply {
      add(TrackingProperty.BrandNameProperty(oneapp.framework.BuildConfig.APP_BRAND.displayName))
      add(TrackingProperty.LanguageProperty(language.orEmpty()))
      add(TrackingProperty.CountryCodeProperty(countryCode.orEmpty()))
      add(TrackingProperty.CountryNameProperty(countryName.orEmpty()))
    }
    return list
  }

  /**
   * Joins properties as "key: value" in ascending orderNo, so two properties give "a: 1, b: 2"
   * once the trailing separator is removed; an empty list gives an empty string.
   */
  private fun buildPropertiesString(list: List<TrackingProperty>) : String {
    val sb = StringBuilder()
    for (property in list.sortedBy { it.orderNo }) {
      sb.append("${property.key}: ${property.value}, ")
    }
    return sb.toString().removeSuffix(", ")
  }

  private fun registerAppLifeReceiver() {
    localEventsManager.register(appInBackgroundReceiver, EventHandler.ReceiverFilter(listOf("com.melneren.oneapp.APP_LIFE_ACTION"), emptyList()))
  }

  override fun logEvent(event: AnalyticsEventData) {
    // When the event excludes model data, the vehicle is not looked up, so only values the event
    // itself carries are added below.
    val vehicle = if (event.excludeVehicleModelData) null else vehicleProvider.getPrimaryService()
    val params = Bundle()
    val propertyList = addBaseProperties(mutableListOf()).toMutableSet()
    val additionalProperties = event.properties.toMutableSet()

    event.effectiveLocation?.let { location ->
      additionalProperties.add(TrackingProperty.EventLocationProperty(location))
    }
    event.actionType?.let { action ->
      additionalProperties.add(TrackingProperty.ActionTypeProperty(action))
    }
    event.assetType?.let { asset ->
      additionalProperties.add(TrackingProperty.AssetTypeProperty(asset))
    }
    event.baseErrorId?.let { errorId ->
      additionalProperties.add(TrackingProperty.ErrorIdProperty(errorId.id))
    }

    // The event's own model id, name or engine type wins over the vehicle's, and a property is
    // added only when one of the two exists.
    val tmeProperty = event.properties.find { it is TrackingProperty.TmeModelIdProperty }
    (tmeProperty?.value ?: vehicle?.modelCode)?.let { tme ->
      additionalProperties.add(TrackingProperty.TmeModelIdProperty(tme))
    }
    val modelProperty = event.properties.find { it is TrackingProperty.ModelNameProperty }
    (modelProperty?.value ?: vehicle?.modelDescription)?.let { model ->
      additionalProperties.add(TrackingProperty.ModelNameProperty(model))
    }
    val engineProperty = event.properties.find { it is TrackingProperty.EngineTypeProperty }
    (engineProperty?.value ?: vehicle?.fuelType)?.let { fuel: String ->
      additionalProperties.add(TrackingProperty.EngineTypeProperty(fuel))
    }

    // Both sets keep insertion order, base properties first, so putString lets a later property
    // with the same key overwrite a base one.
    propertyList.addAll(additionalProperties)
    for (param in propertyList) {
      params.putString(param.key, param.value)
    }
    // The typed analyticsEvent name takes precedence; when neither name is set, an empty name is
    // sent.
    val analyticsEventName = event.analyticsEvent?.eventName ?: event.eventName.orEmpty()
    val properties = buildPropertiesString(propertyList.toList())
    FirebaseAnalyticsProvider::class.java.logInfo("Log Event: $analyticsEventName -> $properties")
    firebaseAnalytics.logEvent(analyticsEventName, params)
  }

  override fun logScreen(screen: AnalyticsScreenData) {
    // Unlike logEvent, the vehicle is looked up even when the screen excludes model data.
    val vehicle = vehicleProvider.getPrimaryService()
    val params = Bundle()
    val listOfScreenProperties =  mutableListOf<TrackingProperty>().apply {
      add(TrackingProperty.ScreenNameProperty(screen.effectiveScreenName.orEmpty()))
    }
    val propertyList = addBaseProperties(listOfScreenProperties).toMutableSet()
    screen.properties.toMutableList().apply {
      // Screen-supplied model id, name and fuel type override the vehicle's, and an empty fuel
      // type from either source is skipped.
      if (screen.excludeVehicleModelData.not()) {
        (screen.tmeModelId ?: vehicle?.modelCode)?.let { tme ->
          add(TrackingProperty.TmeModelIdProperty(tme))
        }
        (screen.modelName ?: vehicle?.modelDescription)?.let { model ->
          add(TrackingProperty.ModelNameProperty(model))
        }
        (screen.fuelType ?: vehicle?.fuelType)?.let { fuel ->
          if (fuel.isNotEmpty()) {
            add(TrackingProperty.EngineTypeProperty(fuel))
          }
        }
      }
    }.also { propertyList.addAll(it) }

    for (param in propertyList) {
      params.putString(param.key, param.value)
    }
    val properties = buildPropertiesString(propertyList.toList())
    FirebaseAnalyticsProvider::class.java.logInfo("Log Screen -> $properties")
    // Screen views go out as Firebase's standard SCREEN_VIEW event with the merged parameters.
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
  }

  override fun isEnabled(): Boolean {
    return appInBackground //appInBackground == true -> analytics enabled
  }

  /**
   * Changes only the flag that isEnabled reads; Firebase collection itself is switched by
   * setEnabled.
   */
  override fun setFlag(isEnabled: Boolean) {
    appInBackground = isEnabled
  }

  override fun setEnabled(isEnabled: Boolean) {
    firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled)
  }

  /**
   * Stores the region for later base properties and also sets the same three values as Firebase
   * user properties.
   */
  override fun setRegion(language: String, countryCode: String, countryName: String) {
    FirebaseAnalyticsProvider::class.java.logInfo("User properties -> language: $language, countryCode: $countryCode, countryName: $countryName")
    this.language = language
    this.countryCode = countryCode
    this.countryName = countryName
    firebaseAnalytics.setUserProperty("user_language", language)
    firebaseAnalytics.setUserProperty("user_country_code", this.countryCode)
    firebaseAnalytics.setUserProperty("user_country_name", this.countryName)
  }

  companion object
}
