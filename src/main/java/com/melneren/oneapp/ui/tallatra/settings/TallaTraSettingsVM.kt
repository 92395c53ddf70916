/*
 * Backs the trip settings screen by loading and saving trip-category preferences through use cases
 * and copying each result into the observable flags. Feature flags decide whether preferences are
 * loaded at all. Before each user change, the current flags are captured in a snapshot. If the
 * save fails, the snapshot is written back and an error toast is shown. Each applied result
 * refreshes that snapshot. Export only posts a one-shot event.
 */
package com.melneren.oneapp.ui.tallatra.settings

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.vm.UIViewModel
import bratenia.TallaTraUseCase
import bratenia.TripCategoryUseCase
import bratenia.TripMetrics
import bratenia.TripMetricsFlowUseCase
import jalnonia.TallaTraPreferences
import java.util.concurrent.atomic.AtomicReference
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.analytics.utils.SwitchType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue

class TallaTraSettingsVM(
    private val contextProvider: CoroutineDispatchers,
    private val clearAllTripsUC: TallaTraUseCase,
    private val getPreferencesUC: TripMetricsFlowUseCase,
    private val setPreferencesUC: TripCategoryUseCase
) : UIViewModel(),
    TallaTraSettings {

    /**
     * Last confirmed preferences, rebuilt from the flags. Set before each user change and after
     * each applied result, and read only when a save fails.
     */
    val snapshot = AtomicReference<TallaTraPreferences>()

    override val categoryFeatureEnabled = ObservableBoolean(false)
    override val exportFeatureEnabled = ObservableBoolean(false)

    override val analyticsEnabled = ObservableBoolean(false)
    override val errorState = ObservableBoolean(false)
    override val loading = ObservableBoolean(false)
    override val tripsDisabled = ObservableBoolean(false)
    override val tripsEnabledPending = ObservableBoolean(false)
    override val personalCategory = ObservableBoolean(false)
    override val businessCategory = ObservableBoolean(false)

    val events = SingleLiveEvent<TallaTraSettings.SettingsEvent>()

    /**
     * Re-saves after a failure: PERSONAL when the category switch is off, otherwise null. For
     * example, with analyticsEnabled false this calls savePreferences(PERSONAL).
     */
    override fun onRetry() {
        snapshotPreferences()
        savePreferences(if (!analyticsEnabled.get()) TripCategory.PERSONAL else null)

    }

    override fun onExportClicked() {
        // The event's tripCategoryEnabled value is read from tripsDisabled, which applyPreferences
        // sets to the same value as enableCategory.
        events.postValue(TallaTraSettings.SettingsEvent.ExportTrips(tripsDisabled.get()))
    }

    /**
     * Subscribes to the preferences stream. Errors set errorState, clear tripsDisabled and stop
     * loading. A loading state sets tripsEnabledPending to its flag and tripsDisabled to the
     * opposite. Updates without metrics are ignored.
     */
    fun loadPreferences() {
        launchSubscribeState(
            function = { getPreferencesUC() },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = object : ServiceErrorHandler<TripMetrics>(
                external = serviceCallback
            ) {
                override fun onError(errors: List<Resource.Error<*>>, state: TripMetrics?) {
                    logErrors(errors, javaClass, false)
                    errorState.set(true)
                    tripsDisabled.set(false)
                    loading.set(false)
                }
            },
            onStateUpdate = { state ->
                state.metrics?.let { prefs -> applyPreferences(prefs) }
            },
            onStateLoading = { enabled, _ ->
                tripsEnabledPending.set(enabled)
                tripsDisabled.set(!enabled)
                loading.set(false)
            }
        )
    }

    /**
     * The export flag is always stored. Preferences are fetched only when the category feature is
     * on.
     */
    fun setFeatureFlags(
        tripsCategoryFeatureEnabled: Boolean,
        tripsExportFeatureEnabled: Boolean
    ) {
        exportFeatureEnabled.set(
            tripsExportFeatureEnabled
        )
        categoryFeatureEnabled.set(
            tripsCategoryFeatureEnabled
        )
        if (tripsCategoryFeatureEnabled) {
            loadPreferences()
        }
    }

    /**
     * Sends the chosen category, or null. A failure logs the errors, posts an error toast and
     * rolls the flags back to the snapshot. A success applies the returned preferences and logs
     * the switch position. Unlike loadPreferences, its loading callback leaves the loading flag
     * alone.
     */
    fun savePreferences(tripCategory: TripCategory?) {
        launchSubscribeState(
            function = {
                setPreferencesUC.getTripsByCategory(
                    tripCategory
                )
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider
            ),
            errorHandler = object : ServiceErrorHandler<TripMetrics>(
                external = serviceCallback
            ) {
                override fun onError(errors: List<Resource.Error<*>>, state: TripMetrics?) {
                    logErrors(errors, javaClass, false)
                    defaultToastEvent.setValue(
                        OAToast(
                            OAToast.Type.ERROR,
                            DialogTextModel(
                                resId = StringResourceIds.error_error_occurred
                            ),
                        )
                    )
                    restorePreferences(
                        previous = snapshot.get()
                    )
                }
            },
            onStateUpdate = { state ->
                state.metrics?.let { prefs ->
                    applyPreferences(prefs)

                    // Analytics records the switch state the service returned, not the category
                    // the user tapped.
                    logCategoryToggle(prefs.enableCategory)
                }

            },
            onStateLoading = { enabled, _ ->
                tripsEnabledPending.set(enabled)
                tripsDisabled.set(!enabled)
            }
        )
    }

    /**
     * Order matters: the snapshot is taken before the category flags change, so a failed save
     * restores the previous category. The radio state then updates before the save finishes.
     */
    override fun onTripCategoryChanged(tripCategory: TripCategory) {
        snapshotPreferences()
        setTripCategory(tripCategory)
        savePreferences(tripCategory)

    }

    private fun snapshotPreferences() {
        snapshot.set(
            TallaTraPreferences(
                enableCategory = analyticsEnabled.get(),
                defaultCategory = currentTripCategory()
            )
        )
    }

    private fun setTripCategory(tripCategory: TripCategory?) {
        // PERSONAL and BUSINESS each set only their own flag; null clears both.
        personalCategory.set(tripCategory == TripCategory.PERSONAL)
        businessCategory.set(tripCategory == TripCategory.BUSINESS)
    }

    private fun currentTripCategory(): TripCategory? {
        return when {
            // BUSINESS is checked first, so it wins if both flags are ever true at once.
            businessCategory.get() -> TripCategory.BUSINESS
            personalCategory.get() -> TripCategory.PERSONAL
            else -> null
        }
    }

    /**
     * Logs ON only when isEnabled is exactly true. Both false and null log OFF.
     */
    private fun logCategoryToggle(isEnabled: Boolean?) {
        logEventAction.setValue(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.TallaTraPreferencesRoute),
                assetType = VehicleAnalyticsFlow.AssetType.EnableTripCategory.type,
                actionType = if (isEnabled == true) {
                    SwitchType.ON.key
                } else {
                    SwitchType.OFF.key
                },
            )
        )
    }

    private fun applyPreferences(prefs: TallaTraPreferences) {
        analyticsEnabled.set(prefs.enableCategory.isTrue())
        // tripsDisabled is given the same value as analyticsEnabled here, both derived from
        // enableCategory.
        tripsDisabled.set(prefs.enableCategory.isTrue())
        loading.set(false)
        errorState.set(false)
        // A null default category leaves the current category flags as they are.
        prefs.defaultCategory?.let { category ->
            setTripCategory(category)
        }
        // Re-snapshots so a later failed save rolls back to this confirmed state, not an older
        // one.
        snapshotPreferences()
    }

    private fun restorePreferences(previous: TallaTraPreferences) {
        // Only the category flags and analyticsEnabled are restored. tripsDisabled, loading and
        // errorState keep their current values.
        setTripCategory(previous.defaultCategory)
        // Set the opposite value first so observers are notified even if the value is unchanged
        analyticsEnabled.set(
            !previous.enableCategory.isTrue()
        )
        analyticsEnabled.set(
            previous.enableCategory.isTrue()
        )
    }
}
