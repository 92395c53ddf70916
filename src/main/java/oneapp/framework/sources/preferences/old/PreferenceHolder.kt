/*
 * Serves as a single access point for the preference models: each model is created lazily on first
 * access and then reused for as long as the holder lives. ApplicationData, the guest profile data
 * and IDPData are all obtained through SingletonPreferenceModel, so reading any of them first
 * creates that model. Only the language model needs a constructor argument, the LocaleProvider,
 * which it receives when first created.
 */
package oneapp.framework.sources.preferences.old

import android.content.Context
import app.locale2.LocaleProvider
import app.storage.HawkStorage
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import json.GsonDomain

/**
 * Класс содержит информацию о состоянии приложения:
 *
 * - Данные о пользователе (токены, гость или авторизован, вошел или нет);
 * - Настройки связанные с текущей сессией или приложением в целом.
 */
@Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
class PreferenceHolder(localesProvider: LocaleProvider) {

  /**
   * Each JvmName here avoids a JVM signature clash with the matching explicit getter function
   * below.
   */
  @get:JvmName("idsPreferenceModel")
  val idsPreferenceModel: IDsPreferenceModel by lazy { createIdsPreferenceModel() }
  @get:JvmName("singletonPreferenceModel")
  val singletonPreferenceModel: SingletonPreferenceModel by lazy { createSingletonPreferenceModel() }
  @Suppress("RedundantVisibilityModifier", "LongLine")
  @delegate:Suppress("RedundantVisibilityModifier", "LongLine")
  @get:JvmName("languagePreferenceModel")
  val languagePreferenceModel: LanguagePreferenceModel by lazy { createLanguagePreferenceModel(localesProvider) }

  private fun createIdsPreferenceModel() = IDsPreferenceModel()
  private fun createSingletonPreferenceModel() = SingletonPreferenceModel()

  /**
   * Delegates on every call instead of caching, so callers always get whatever instance the
   * singleton model currently holds.
   */
  fun getAppData2(): ApplicationData = getSingletonPreferenceModel().appData
  fun getGuestProfileData2(): GuestProfileSettingsHolder = getSingletonPreferenceModel().guestProfileData
  fun getIDPData2(): IDPData = getSingletonPreferenceModel().getIDPData()

  /**
   * The same models read as properties.
   */
  val appData2: ApplicationData @JvmName("appData2") get() = getAppData2()
  val idpData2: IDPData @JvmName("idpData2") get() = getIDPData2()
  fun getIdsPreferenceModel() = idsPreferenceModel

  fun getLanguagePreferenceModel(): LanguagePreferenceModel = languagePreferenceModel

  /**
   * Null when no vehicle in the application data matches the stored VIN.
   */
  fun getVehicleInfo(): VehicleInfo? = getSingletonPreferenceModel().appData.findSelectedVehicle()

  fun getSingletonPreferenceModel() = singletonPreferenceModel

  private fun createLanguagePreferenceModel(localesProvider: LocaleProvider) = LanguagePreferenceModel(localesProvider)

  companion object {
    // Saves the domain into the storage named "OneAppSharedPreference2" using the given context.
    fun saveGsonDomain(context: Context, gsonDomain: GsonDomain) {
      HawkStorage.saveDomain(context, "OneAppSharedPreference2", gsonDomain)
    }
  }
}
