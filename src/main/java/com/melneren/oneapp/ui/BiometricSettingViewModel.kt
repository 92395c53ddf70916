/*
 * Holds the state behind the biometric setting screen and reuses SecuritySettingsViewModel by
 * passing all of its dependencies through. Two toggles start enabled, events2 carries navigation
 * events, and summary holds the inherited biometricTimeText. onSaveSettings writes the shown
 * marker, the enabled flag and the keep-me-logged-in GUID to preferences, then posts Idle and
 * saves the timeout. The preference models are fetched again from the holder on each access.
 */
package com.melneren.oneapp.ui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.appfeatures.AppFeatureStreamUseCase
import app.context.CoroutineDispatchers
import app.strings.StringResolver
import com.melneren.oneapp.ui.accountsettings.SecuritySettingsViewModel
import oneapp.framework.sources.preferences.old.IDsPreferenceModel
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.sources.preferences.old.SingletonPreferenceModel
import oneapp.utils.bases.binding.SingleLiveEvent

class BiometricSettingViewModel(
    private val sharePreferenceManager: PreferenceHolder,
    private val stringProvider: StringResolver,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val contextProvider: CoroutineDispatchers
) : SecuritySettingsViewModel(
    sharePreferenceManager = sharePreferenceManager,
    stringProvider = stringProvider,
    observeAppFeaturesUC = observeAppFeaturesUC,
    contextProvider = contextProvider
) {

    /**
     * This is a getter rather than a stored value, so each use reads whatever model the holder
     * returns at that moment.
     */
    private val idsPreferenceModel: IDsPreferenceModel
        get() = sharePreferenceManager.getIdsPreferenceModel()
    private val singletonPreferencesModel: SingletonPreferenceModel
        get() = sharePreferenceManager.getSingletonPreferenceModel()

    val biometricEnabled2 = ObservableBoolean(false)
    val keepMeLoggedIn = ObservableBoolean(false)
    val events2 = SingleLiveEvent<UiState>()
    val summary = MutableLiveData<String>()

    /**
     * Both toggles are declared false and then turned on here, so the screen opens with both
     * checked.
     */
    init {
        biometricEnabled2.set(true)
        keepMeLoggedIn.set(true)
    }

    fun loadSummary() {
        // postValue can be called from any thread, and the value is applied later on the main
        // thread.
        summary.postValue(biometricTimeText)
    }

    fun onOpenSecuritySettings() {
        events2.postValue(UiState.Loaded)
    }

    fun onSaveSettings() {
        // Stores the current GUID as the marker that this screen has been shown.
        singletonPreferencesModel.setBiometricSettingsShown(idsPreferenceModel.getGuid())
        singletonPreferencesModel.setBiometricEnabled(biometricEnabled2.get())
        // When keep-me-logged-in is off, an empty string is stored in place of the GUID.
        val guid = if (keepMeLoggedIn.get()) idsPreferenceModel.getGuid() else ""
        // If keep-me-logged-in is on and getGuid returns null, the !! throws a
        // NullPointerException before Idle is posted.
        idsPreferenceModel.setKeepMeLogin(guid!!)
        // postValue defers delivery to the main thread, so the timeout save below still runs
        // within this call before the activity handles Idle.
        events2.postValue(UiState.Idle)
        // Falls back to the default timeout when none has been saved yet.
        singletonPreferencesModel.getBiometricSettingsTime()?.let { saveBiometricTime(it) }
            ?: saveBiometricTime("fifteen_min")
    }

    fun setBiometricEnabled2(isChecked: Boolean) {
        biometricEnabled2.set(isChecked)
    }
}
