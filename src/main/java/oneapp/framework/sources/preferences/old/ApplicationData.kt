/*
 * Holds app-wide session state (saved vehicles, the selected VIN, locations, subscriber, launch
 * data) and writes the whole object to HawkStorage under one fixed key from all setters except
 * setThreeDShortAction and setAppKilled. The deprecated vehicle lookups share one path:
 * setSelectedVin stores only a VIN, findSelectedVehicle matches it against vehicleList, and
 * getVehicleName, getPrimaryService, getVehicleDetails, getCardStatus and getDAType all derive
 * their result from that match. reset returns every field to its starting value and then persists
 * once.
 */
package oneapp.framework.sources.preferences.old

import app.vehicle.compat.LegacyVehicleInfo
import app.vehicle.headunit.VehicleFeatureSet
import app.storage.HawkStorage
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.dto.garage.OrdersList
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.vehicle.Vehicle2
import oneapp.domain.dto.vehicle.VehicleCapabilitiesLegacy
import oneapp.domain.internal.vehicle.DAType
import oneapp.framework.transformations.toVehicleCapabilities
import oneapp.utilsnative.extensions.empty

/**
 * Serves the LegacyVehicleInfo contract through the deprecated overrides below, all computed from
 * vehicleList and selectedVehicleVin.
 */
class ApplicationData : LegacyVehicleInfo {

  private var appSessionActive = false
  /**
   * The JvmName keeps the generated getter from clashing on the JVM with the explicit
   * getSavedVehicles() below.
   */
  @get:JvmName("savedVehicles")
  var savedVehicles: MutableList<VehicleDetail> = mutableListOf()
    private set
  /**
   * Replaced only by setVehicleList and reset; the JvmName avoids a clash with getVehicleList().
   */
  @Deprecated("")
  @get:JvmName("vehicleList")
  var vehicleList = arrayListOf<VehicleInfo>()
    private set
  /**
   * Only the VIN is kept, so the selected vehicle is looked up again on every call and yields null
   * once vehicleList no longer contains it.
   */
  @Deprecated("")
  private var selectedVehicleVin: String? = null
  /**
   * getMileage hands out this live map, so in-place edits are stored only when some later setter
   * calls updateCache.
   */
  private var mileage = HashMap<String, Int>()
  /**
   * reset restores this same starting value.
   */
  private var generationCode: String? = "17CY"

  private var currentLocation: MapLatLng? = null
  private var currentUserLocation: MapLatLng? = null
  private var subscriber: AccountInfoSubscriber? = null
  private var threeDShortAction: String? = null
  private var isFeedbackThumbsUpProfileUpdate = false

  private var selectedVehicle: OrdersList.VOTVehicle? = null

  // Deep link kept until the dashboard can handle it.
  private var pendingLink: String? = null
  // Last launch intent action other than MAIN.
  private var launchAction: String? = null
  // Vehicle the dashboard pager should show next, cleared once it is shown.
  private var preselectedVehicle: VehicleInfo? = null

  private var appKilled = false
  /**
   * Serializes the entire object, so each persisting setter rewrites every field, not just the one
   * it changed.
   */
  private fun updateCache() = HawkStorage.put("APP_DATA_KEY", this)

  /**
   * Constructing an instance therefore writes it straight to storage under the app-data key.
   */
  init {
    setAppSessionActive(false)
  }

  /**
   * Unchecked cast: getServices throws ClassCastException if any element of vehicleList is not a
   * Vehicle2.
   */
  private fun asVehicle(vehicleInfo: VehicleInfo) = vehicleInfo as Vehicle2

  /**
   * Case-insensitive, so a stored VIN "abc123" matches a vehicle with VIN "ABC123".
   */
  private fun matchesSelectedVin(vehicleInfo: VehicleInfo) = vehicleInfo.vin.equals(selectedVehicleVin, ignoreCase = true)

  fun setSelectedVehicle(selectedVehicle: OrdersList.VOTVehicle?) {
    this.selectedVehicle = selectedVehicle
    updateCache()
  }

  fun setSubscriber(subscriber: AccountInfoSubscriber?) {
    this.subscriber = subscriber
    updateCache()
  }

  /**
   * Kept in memory only; unlike most setters it does not call updateCache.
   */
  fun setThreeDShortAction(threeDShortAction: String?) {
    this.threeDShortAction = threeDShortAction
  }

  @Deprecated("")
  fun setVehicleList(vehicleList: ArrayList<VehicleInfo>) {
    this.vehicleList = vehicleList
    updateCache()
  }

  @Deprecated("")
  override fun getVehicleName(): String = findSelectedVehicle()?.vin ?: String.empty

  @Deprecated("")
  override fun getDAType(daAppFeature: AppFeature.TallaTra?): DAType? = DAType.resolve(daAppFeature, getCardStatus())

  @Deprecated("")
  override fun getServices(): List<Vehicle2> = vehicleList.map(::asVehicle)

  @Deprecated("")
  override fun getPrimaryService(): Vehicle2? = findSelectedVehicle()

  @Deprecated("")
  override fun getVehicleDetails(): VehicleCapabilitiesLegacy? = findSelectedVehicle()?.let {
    it.extendedCapabilities.toVehicleCapabilities()
  }

  /**
   * The fields are assigned directly rather than through their setters, so storage is written only
   * once, at the end.
   */
  fun reset() {
    appSessionActive = false
    savedVehicles = mutableListOf()
    vehicleList = arrayListOf()
    selectedVehicleVin = null
    mileage = HashMap()
    generationCode = "17CY"
    currentLocation = null
    currentUserLocation = null
    subscriber = null
    threeDShortAction = null
    isFeedbackThumbsUpProfileUpdate = false
    appKilled = false
    selectedVehicle = null
    pendingLink = null
    launchAction = null
    preselectedVehicle = null
    updateCache()
  }

  fun getAppSessionActive(): Boolean = appSessionActive

  fun getCurrentLocation(): MapLatLng? = currentLocation

  fun getCurrentUserLocation(): MapLatLng? = currentUserLocation

  fun getGenerationCode(): String? = generationCode

  fun getMileage(): HashMap<String, Int> = mileage

  fun getSavedVehicles(): List<VehicleDetail> = savedVehicles

  @Deprecated("")
  fun findSelectedVehicle(): VehicleInfo? = vehicleList.find(::matchesSelectedVin)

  @Deprecated("")
  fun getCardStatus(): VehicleFeatureSet? = findSelectedVehicle()?.cardStatus

  fun getSelectedVehicle(): OrdersList.VOTVehicle? = selectedVehicle

  fun getSubscriber(): AccountInfoSubscriber? = subscriber

  /**
   * The user's account data: the stored subscriber. When none is stored, an empty one is kept in
   * memory (not persisted), so fields written through it are read back.
   */
  val userData: AccountInfoSubscriber
    get() = subscriber ?: AccountInfoSubscriber().also { subscriber = it }

  fun getThreeDShortAction(): String? = threeDShortAction

  @Deprecated("")
  fun getVehicleList(): ArrayList<VehicleInfo> = vehicleList

  override fun toString(): String {
    return "ApplicationData{" +
      "appSessionActive=" + appSessionActive +
      ", savedVehicles=" + savedVehicles +
      ", vehicleList=" + vehicleList +
      ", selectedVehicleVin=" + selectedVehicleVin +
      ", mileage=" + mileage +
      ", generationCode='" + generationCode + '\'' +
      ", currentLocation=" + currentLocation +
      ", currentUserLocation=" + currentUserLocation +
      ", subscriber=" + subscriber +
      ", threeDShortAction='" + threeDShortAction + '\'' +
      ", isFeedbackThumbsUpProfileUpdate=" + isFeedbackThumbsUpProfileUpdate +
      ", appKilled=" + appKilled +
      '}'
  }

  /**
   * Kept in memory only; not persisted.
   */
  fun setAppKilled(appKilled: Boolean) {
    this@ApplicationData.appKilled = appKilled
  }

  fun setAppSessionActive(appSessionActive: Boolean) {
    this.appSessionActive = appSessionActive
    updateCache()
  }

  fun setCurrentLocation(currentLocation: MapLatLng?) {
    this.currentLocation = currentLocation
    updateCache()
  }

  fun setCurrentUserLocation(currentUserLocation: MapLatLng?) {
    this.currentUserLocation = currentUserLocation
    updateCache()
  }

  fun setGenerationCode(generationCode: String?) {
    this.generationCode = generationCode
    updateCache()
  }

  fun getPendingLink(): String? = pendingLink

  fun setPendingLink(pendingLink: String?) {
    this.pendingLink = pendingLink
    updateCache()
  }

  fun getLaunchAction(): String? = launchAction

  fun setLaunchAction(launchAction: String?) {
    this.launchAction = launchAction
    updateCache()
  }

  fun getPreselectedVehicle(): VehicleInfo? = preselectedVehicle

  fun setPreselectedVehicle(preselectedVehicle: VehicleInfo?) {
    this.preselectedVehicle = preselectedVehicle
    updateCache()
  }

  /**
   * Only the VIN is taken from the argument; passing null clears the selection.
   */
  @Deprecated("")
  fun setSelectedVin(selectedVehicle: VehicleInfo?) {
    selectedVehicleVin = selectedVehicle?.vin
    updateCache()
  }
}
