/*
 * Turns the repository's notification preferences into a stream of loading, error and data states,
 * and saves changes made through the toggle methods. invoke watches the notification-settings app
 * feature; each time it emits, a fresh load, the update stream and the local preferences store are
 * combined and then filtered by the feature's flags and by channel availability. The toggle
 * methods only place an UpdateSettings into updateState, and buildUpdateFlow saves it. A
 * successful load or save writes the server's list into preferences, which makes combine emit
 * again. savedUuid stops the same update from being saved twice when the update flow is collected
 * anew.
 */
package oneapp.usecases.notification

import app.appfeatures.LegacyAppFeatureStreamUseCase
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.notification.NotificationPreference
import app.notification2.NotificationRepository2
import app.notification4.NotificationPreferenceState
import app.notification4.NotificationPreferencesUseCase
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.notification.NotificationPreferenceType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Use Case to obtain and update Notification Preferences
 *
 * @property repository for interacting with remote server
 */
class NotificationSettingsUC(
    notificationRepository: NotificationRepository2,
    observeAppFeaturesUC: LegacyAppFeatureStreamUseCase
) : NotificationPreferencesUseCase {

    private val repository = notificationRepository

    private val observeAppFeaturesUC: LegacyAppFeatureStreamUseCase = observeAppFeaturesUC

    /**
     * Flow for updating operations
     *
     * Default value is for initial "update" to load only
     */
    private val updateState = MutableStateFlow(UpdateSettings())

    /**
     * Uuid of the last update already sent to the server
     */
    @Volatile
    private var savedUuid: UUID? = null

    /**
     * Local Storage of preferences
     */
    private val preferences = MutableStateFlow(emptyList<NotificationPreference>())

    /**
     * Copies the caller's snapshot with one alert's enabled flag changed and hands it to the
     * update stream; the save itself happens in buildUpdateFlow.
     */
    override fun updatePreference(
        preference: String,
        isChecked: Boolean,
        data: NotificationPreference
    ) {
        //find
        val index = data.alertPreferences.indexOfFirst {
            // The match ignores case and only the first match is used, so a later entry with the
            // same name is never toggled.
            it.preference.equalsIgnoreCase(preference)
        }
        // An unknown preference name is dropped silently: no update is queued and nothing is
        // saved.
        if (index != -1) {
            //copy
            val newPreferences = data.alertPreferences.toMutableList()
            //update in list
            newPreferences[index] = newPreferences[index].copy(
                enabled = isChecked
            )
            //overload source with new state
            updateState.value =
                UpdateSettings(data = data.copy(alertPreferences = newPreferences))
        }
    }

    override fun updatePreferenceType(
        type: NotificationPreferenceType,
        isChecked: Boolean,
        data: NotificationPreference
    ) {
        // The when covers every NotificationPreferenceType, so each type changes exactly one
        // channel flag.
        val newData = when (type) {
            NotificationPreferenceType.PUSH -> data.copy(pushEnabled = isChecked)
            NotificationPreferenceType.EMAIL -> data.copy(emailEnabled = isChecked)
            NotificationPreferenceType.SMS -> data.copy(smsEnabled = isChecked)
        }
        // Each UpdateSettings gets a new random uuid, so the StateFlow sees a new value even if
        // the data is equal to the last one.
        updateState.value = UpdateSettings(data = newData)
    }

    /**
     * Call to fetch content
     */
    override fun invoke(): Flow<NotificationPreferenceState> {
        // runFlow is given a loading start state and a mapper that wraps any thrown error as a
        // UseCase-sourced Resource.Error.
        return this@NotificationSettingsUC.runFlow(
            startWith = NotificationSettingsUCState(isLoading = true),
            onError = { error ->
                NotificationSettingsUCState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            throwable = error,
                            type = DataSource2.UseCase()
                        )
                    )
                )
            },
        ) {
            // flatMapLatest cancels the previous combine on each feature emission, which restarts
            // the remote load and re-collects the update stream.
            observeAppFeaturesUC.observeFeatures(FeatureKey.NOTIFICATION_SETTINGS).loadingFlow()
                .flatMapLatest { appFeatureState ->
                    //provoke prefs observing
                    combine(
                        this@NotificationSettingsUC.buildStateFlow(),
                        //provoke update observing
                        this@NotificationSettingsUC.buildUpdateFlow(),
                        //observer local storage listener
                        preferences
                    ) { fetchState, updateState, tempPrefs ->
                        //filter data
                        val feature = appFeatureState.appFeatures.firstOrNull {
                            // Only an object whose class directly extends NotificationSettings
                            // matches; if none does, feature is null and the filter below returns
                            // an empty list.
                            it::class.java.superclass == AppFeature.NotificationSettings::class.java
                        } as AppFeature.NotificationSettings?
                        //filter #1 - options switched on by the notification feature flags
                        val filtered1 = this@NotificationSettingsUC.byFeatureFilter(
                            list = tempPrefs,
                            notificationFeature = feature
                        )
                        //filter #2 - hide options without any available channel
                        val filtered2 = this@NotificationSettingsUC.enabledOnly(filtered1)
                        //apply results
                        val isLoading = fetchState.isLoading || updateState.isLoading
                        // Errors are kept in the order load, save, feature, and none are dropped.
                        val errors = listOf(
                            fetchState.errors,
                            updateState.errors,
                            appFeatureState.errors
                        ).flatten()
                        // Example: an item with capability "Promo" is shown only if
                        // variablesMap["show_promo"] is true and isAnyChannelAvailable is true.
                        NotificationSettingsUCState(
                            isLoading = isLoading,
                            errors = errors,
                            data = filtered2
                        )
                    }
                }
        }
    }

    /**
     * @param list
     * @return options with any channel available.
     */
    private fun enabledOnly(list: List<NotificationPreference>): List<NotificationPreference> =
        list.filter { it.isAnyChannelAvailable }

    /**
     * @param list
     * @param notificationFeature
     * @return options whose "show_" flag is set in [notificationFeature]
     */
    private fun byFeatureFilter(
        list: List<NotificationPreference>,
        notificationFeature: AppFeature.NotificationSettings?
    ): List<NotificationPreference> = list.filter { item ->
        notificationFeature?.variablesMap?.let { map ->
            map["show_${item.capability}".lowercase()] == true
        } == true
    }

    /**
     * Provokes observe loading of preferences
     */
    private fun buildStateFlow(): Flow<NotificationPreferenceState> = flow {
        // Runs once per collection, so a new load happens only when the feature stream emits
        // again.
        val remote = repository.loadPreferences()
        if (remote.errors.isEmpty()) {
            // Null data becomes an empty list; the cast is unchecked.
            val data = (remote.remoteSource.data ?: listOf()) as List<NotificationPreference>
            // Only a clean load replaces the store; after an error the last list stays.
            preferences.emit(data)
        }
        // combine emits nothing until this flow has emitted once, so this emission is always
        // needed, even on error.
        emit(
            NotificationSettingsUCState(
                errors = remote.errors
            )
        )
    }

    /**
     * Provokes observe updates and synchronizes local preferences with the saved result
     */
    private fun buildUpdateFlow(): Flow<NotificationPreferenceState> = updateState
        .flatMapLatest { preference ->
            flow {
                //no data for save
                if (preference.data == null || preference.uuid == savedUuid) {
                    // No data means the default UpdateSettings, which loads nothing; an equal uuid
                    // means this update was already sent.
                    emit(NotificationSettingsUCState())
                    return@flow
                }
                //normal save proceed
                val remote = repository.savePreferences(preference.data)
                // Set before the error check, so a failed save is not retried when the flow is
                // collected again.
                savedUuid = preference.uuid
                if (remote.errors.isEmpty()) {
                    val data = (remote.remoteSource.data ?: listOf()) as List<NotificationPreference>
                    // The list returned by the server replaces the local store, and combine emits
                    // again with it.
                    preferences.emit(data)
                }
                emit(NotificationSettingsUCState(errors = remote.errors))
            }
                .onStart {
                    // Emits loading before each update is handled; a skipped update then follows
                    // at once with an empty state.
                    emit(NotificationSettingsUCState(isLoading = true))
                }
        }

    companion object {}

    /**
     * data stays null for the initial value only; each instance gets its own uuid unless one is
     * passed in.
     */
    data class UpdateSettings(
        val data: NotificationPreference? = null,
        val uuid: UUID = UUID.randomUUID()
    )

}
