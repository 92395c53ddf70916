/*
 * Drives the empty-dashboard screen by exposing observable status, radio and garage-tab flags to
 * bindings and posting navigation events. initFromFragment subscribes to two app features. For
 * each feature state it restarts a job that combines that state with the privorio stream,
 * refreshes the wallbox, shared, add-vehicle and home-charging flags, then recomputes the status.
 * setEmptyState may arrive before or after the first combined emission, and its values only reach
 * the status once initialized is set. User actions read these flags to pick which event to post.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.appfeatures.AppFeatureStreamUseCase
import app.context.CoroutineDispatchers
import app.valneto.PrivorioStreamUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.extensions.internal.bases.usecase.skipLoading
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class DashboardEmptyVM(private val observeAppFeaturesUC: AppFeatureStreamUseCase,
                       private val contextProvider: CoroutineDispatchers,
                       private val dashboardEmptyUC: PrivorioStreamUseCase) :
    UIViewModel(), IDashboardEmptyVM {

    override val events = SingleLiveEvent<IDashboardEmptyVM.NavigationEvent>()
    /**
     * Stays null until selectRadioType runs, and onRetry does nothing while it is null.
     */
    private var selectedRadioType: IDashboardEmptyVM.EmptyDashboardRadioType? = null
    private val radioSelected = ObservableBoolean(false)
    private val status = ObservableField<IDashboardEmptyVM.EmptyDashboardStatus>(IDashboardEmptyVM.EmptyDashboardStatus.NOT_EMPTY)
    private val garageTabsVisible = ObservableBoolean(false)

    private var isEmpty = false
    private var isError = false
    private var initialized = false
    private var featuresJob: Job? = null

    private var hasCalmeLio = false
    private var hasWallboxes = false
    private var hasShared = false
    private var addEnabled = true

    /**
     * True when wallboxes or shared vehicles are present, as kept by setWallboxes and
     * setSharedVehicles.
     */
    override val emptyScreenVisible: ObservableBoolean get() = garageTabsVisible

    override fun onAddVehicleClick() {
        // Wallboxes take priority over shared vehicles, so with both present the garage opens on
        // WALLBOXES.
        events.value = IDashboardEmptyVM.NavigationEvent.MyGarageNavigation(
            initialTab = when {
                hasWallboxes -> MyGarageTabType.WALLBOXES
                hasShared -> MyGarageTabType.SHARED
                else -> MyGarageTabType.OWNED
            }
        )
    }

    override val emptyStatus: ObservableField<IDashboardEmptyVM.EmptyDashboardStatus>
        get() = status

    fun setSharedVehicles(value: Boolean) {
        // Combines the new value with the current wallbox flag, so visibility comes out the same
        // whichever setter runs first.
        garageTabsVisible.set(hasWallboxes || value)
        hasShared = value
    }

    fun setEmptyState(isEmpty: Boolean, isError: Boolean) {
        this.isEmpty = isEmpty
        this.isError = isError
        // Before the first combined emission, hasCalmeLio is still false, so computing now would
        // wrongly yield EMPTY_PRIVORIO_DISABLED. The values are only stored and applied later.
        if (initialized) {
            updateEmptyStatus()
        }
    }

    fun setWallboxes(value: Boolean) {
        garageTabsVisible.set(value || hasShared)
        hasWallboxes = value
    }

    fun initFromFragment() {
        launchSubscribeState(
            function = { observeAppFeaturesUC.observeFeatures(FeatureKey.HOME_CHARGING, FeatureKey.ADD_VEHICLE) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {
                featuresJob?.cancel()
                featuresJob = viewModelScope.launch(contextProvider.ioContext) {
                    // The block reruns on every privorio emission with the same feature list.
                    // addEnabled falls back to true when no matching feature is found or its
                    // serviceType is null.
                    flowOf(it).combine(flow = dashboardEmptyUC.invoke().skipLoading()) { _, privorio ->
                        setWallboxes(privorio.isCharging)
                        setSharedVehicles(privorio.isConnected)
                        // The add-vehicle feature is matched by its direct superclass
                        addEnabled = (it.appFeatures?.find { it.javaClass.superclass == AppFeature.AddVehicle::class.java } as? AppFeature.AddVehicle)?.addVehicleAllow ?: true
                        hasCalmeLio = it.appFeatures.orEmpty().isFeatureEnabled(FeatureKey.HOME_CHARGING)
                        updateEmptyStatus()

                        // VEHICLE is preselected only when home charging is off, and any choice
                        // already made is kept.
                        if (!hasCalmeLio && selectedRadioType == null) selectRadioType(IDashboardEmptyVM.EmptyDashboardRadioType.VEHICLE)

                        // Later setEmptyState calls can update the status directly from this point
                        // on.
                        initialized = true
                    }.collect()
                }
            }
        )
    }

    /**
     * The checks run in order, so an error wins even for non-empty data. For example, isError=true
     * with isEmpty=false gives EMPTY_ERROR, and otherwise any non-empty state gives NOT_EMPTY
     * regardless of hasCalmeLio.
     */
    private fun updateEmptyStatus() {
        status.set(
            when {
                isError -> IDashboardEmptyVM.EmptyDashboardStatus.EMPTY_ERROR
                !isEmpty -> IDashboardEmptyVM.EmptyDashboardStatus.NOT_EMPTY
                hasCalmeLio -> IDashboardEmptyVM.EmptyDashboardStatus.EMPTY
                else -> IDashboardEmptyVM.EmptyDashboardStatus.EMPTY_PRIVORIO_DISABLED
            }
        )
    }

    override fun onRetry() {
        when (selectedRadioType) {
            IDashboardEmptyVM.EmptyDashboardRadioType.VEHICLE -> emitAddVehicleEvent()
            IDashboardEmptyVM.EmptyDashboardRadioType.PRIVORIO -> emitPrivorioEvent()
            null -> {}
        }
    }

    private fun emitAddVehicleEvent() {
        // When the add-vehicle feature forbids adding, the user is sent to download info instead
        // of the add-car flow.
        if (!addEnabled)
            events.value = IDashboardEmptyVM.NavigationEvent.DownloadAppInfoNavigation
        else
            events.value = IDashboardEmptyVM.NavigationEvent.AddCarNavigation
    }

    private fun emitPrivorioEvent() {
        events.value = IDashboardEmptyVM.NavigationEvent.AddPrivorioNavigation
    }

    override fun selectRadioType(type: IDashboardEmptyVM.EmptyDashboardRadioType) {
        selectedRadioType = type
        // Nothing here resets this flag, so radioVisible stays true once any type has been chosen.
        radioSelected.set(true)
    }

    override val radioVisible: ObservableBoolean get() = radioSelected
}
