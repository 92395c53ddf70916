/*
 * Loads the vehicles from a stream use case, feeds them to a pager adapter, and keeps the selected
 * page, the selected vehicle and the dealer call and email buttons in step. init must run first:
 * it stores the adapter and decoration and starts the subscription. Each loaded state then fills
 * the list or shows the no-car icon, and the loading flag drives the refresh indicators. A page
 * change selects the vehicle at the same index of the loaded list, and button taps and the add
 * action reach the fragment as events.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.context.CoroutineDispatchers
import app.garage.usecase.StreamUseCase
import app.garage.usecase.VotVehiclesUseCase
import app.info.AppInfoSource
import app.res.DrawableIds
import app.result.AdapterMarker
import app.result.DataAdapter
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.design.widgets.views.OAStateView
import oneapp.domain.dto.garage.OrdersList
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList

class VOTVehicleVM(
    private val useCase: StreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val applicationManager: AppInfoSource
) : UIViewModel(),
    VOTVehicleContract {

    /**
     * Holds the last non-empty list, in the same order as the adapter items, which is what lets a
     * page index select a vehicle.
     */
    private val vehicleList = MutableLiveData<List<OrdersList.VOTVehicle>>()
    override val selectedPosition = ObservableInt()
    override val selectedVehicle = ObservableFieldKt<OrdersList.VOTVehicle>()

    private val adapterField = ObservableFieldKt<DataAdapter<VOTVehicleItem>>()
    override val vehicles: ObservableFieldKt<DataAdapter<VOTVehicleItem>> get() = adapterField
    /**
     * The adapter property's getter already has the JVM name getAdapter, so this function needs
     * another name. The adapter property holds the item decoration, not this data adapter.
     */
    @JvmName("getVehicleAdapter")
    fun getAdapter(): ObservableFieldKt<DataAdapter<VOTVehicleItem>> = adapterField

    private val itemDecorationField = ObservableFieldKt<AdapterMarker>()
    override val adapter: ObservableFieldKt<AdapterMarker> get() = itemDecorationField
    fun getItemDecoration() = itemDecorationField

    private val stateViewField = ObservableFieldKt<OAStateView.IconState>()
    override val iconState: ObservableFieldKt<OAStateView.IconState> get() = stateViewField
    fun getStateView(): ObservableFieldKt<OAStateView.IconState> {
        return stateViewField
    }

    val viewModelEvents = SingleLiveEvent<VOTVehicleContract.VOTVehicleEvent>()
    val fragmentEvents = SingleLiveEvent<VOTVehicleFragmentEvent>()
    val events = SingleLiveEvent<VOTVehicleContract.Event>()

    override val primaryEnabled = ObservableBoolean()
    override val secondaryEnabled = ObservableBoolean()
    override val isEmpty = ObservableBoolean()
    override val isRefreshing = ObservableBoolean()

    /**
     * Kept in a field so the same listener instance is returned every time.
     */
    private val pageChangeListener: (ViewPager2, Int) -> Unit =
        { viewPager, index -> handlePageSelected(this, viewPager, index) }

    override val onPageChanged: (ViewPager2, Int) -> Unit get() = pageChangeListener
    /**
     * Renamed for the same reason as getAdapter: the onPageChanged property already compiles to
     * getOnPageChanged.
     */
    @JvmName("getPageChangeListener")
    fun getOnPageChanged() = pageChangeListener

    //region FRAGMENT

    fun init(adapter: DataAdapter<VOTVehicleItem>, itemDecoration: AdapterMarker?) {
        getAdapter().set(adapter)
        // A null decoration leaves any earlier one in place.
        itemDecoration?.let {
            getItemDecoration().set(it)
        }

        // Each call, including one from onRetry, starts a new subscription to the use case.
        launchSubscribeState(
            {
                useCase.invoke()
            },
            SubscribeStateConfig(contextProvider),
            errorHandler = logOnlyErrorHandler(),
            onStateUpdate = {
                handleState(this, it)
            },
            onStateLoading = { isLoading, _ ->
                handleLoading(this, isLoading, null)
            }
        )
    }

    override fun onAddVehicle() {
        fragmentEvents.value = VOTVehicleFragmentEvent.NavigateHome
    }

    /**
     * Subscribes to the stream again with the adapter and decoration set by init; before init
     * there is no adapter and nothing happens.
     */
    override fun onRetry() {
        getAdapter().get()?.let { init(it, getItemDecoration().get()) }
    }

    fun selectVehicle(data: OrdersList.VOTVehicle?) {
        selectedVehicle.set(data)
        updateButtonStates()
    }

    override fun onPrimaryAction() {
        // With nothing selected or no dealer phone, the event carries an empty string.
        val phone = selectedVehicle.get()?.dealerDetails?.phone.orEmpty()
        viewModelEvents.value = VOTVehicleContract.VOTVehicleEvent.Call(phone)
    }

    override fun onSecondaryAction() {
        val email = selectedVehicle.get()?.dealerDetails?.email.orEmpty()
        viewModelEvents.value = VOTVehicleContract.VOTVehicleEvent.Email(email)
    }

    private fun updateButtonStates() {
        // A missing phone or email is checked as an empty string; the validity rules belong to
        // AppInfoSource.
        primaryEnabled.set(
            applicationManager.isValidPhone(
                selectedVehicle.get()?.dealerDetails?.phone.orEmpty()
            )
        )

        secondaryEnabled.set(
            applicationManager.isValidEmail(
                selectedVehicle.get()?.dealerDetails?.email.orEmpty()
            )
        )
    }

    //endregion

    //region STATE

    private fun handleState(vm: VOTVehicleVM, state: VotVehiclesUseCase) {
        // An empty result only sets isEmpty and the no-car icon; vehicleList and the adapter keep
        // what they held before.
        vm.isEmpty.set(state.votVehicles.isEmpty())
        if (state.votVehicles.isEmpty()) {
            vm.getStateView().set(OAStateView.IconState.Custom(DrawableIds.oa_ic_no_car_added))
        } else {
            state.votVehicles.apply {
                vm.vehicleList.value = this
                vm.getAdapter().get()?.apply {
                    // For example, three vehicles give three items, each wrapping one vehicle in
                    // VOTVehicleItemData, in the same order as vehicleList.
                    setList(map { VOTVehicleItem(VOTVehicleItemData(it)) })
                }
                // The selection is not changed here, so the buttons reflect whichever vehicle was
                // already selected.
                vm.updateButtonStates()
            }
        }
    }

    private fun handleLoading(
        vm: VOTVehicleVM,
        isLoading: Boolean,
        state: VotVehiclesUseCase?
    ) {
        // The same flag drives both the full-screen loading event and the refreshing flag.
        vm.loadingScreenEvent.value = isLoading
        vm.isRefreshing.set(isLoading)
    }

    //endregion

    //region PAGER

    private fun handlePageSelected(
        vm: VOTVehicleVM,
        viewPager: ViewPager2,
        pageIndex: Int
    ) {
        with(viewPager) {
            // A fake drag in progress is ended before the new page is recorded.
            if (isFakeDragging) endFakeDrag()
            vm.selectedPosition.set(pageIndex)
            // For example, settling on page 2 sets selectedPosition to 2 and selects
            // vehicleList[2].
            vm.selectedVehicle.set(vehicleList.value.orEmptyList()[pageIndex])
            vm.updateButtonStates()
        }
    }

    //endregion
}
