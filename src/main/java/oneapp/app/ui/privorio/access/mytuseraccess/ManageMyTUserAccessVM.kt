/*
 * Backs a screen that lists a privorio's additional users and lets them be deleted. The screen
 * first passes in an adapter, then the loaded privorio; the view model stores the privorio, fills
 * the adapter with wrapped users and switches to DATA. An item click looks up the user by id and
 * emits a delete event, and deleteUser runs the use case, emitting the loaded privorio with
 * refreshed user fields. Errors become toasts, and some actions also log analytics through
 * logEventAction.
 */
package oneapp.app.ui.privorio.access.mytuseraccess

import app.result.DataAdapter
import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.Event as Event2
import oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState
import oneapp.domain.dto.privorio.DeleteMyTUserModel
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.info.ResourceResolver
import app.screen.Screen as WallboxScreens
import app.strings.StringResolver
import app.resources3.StringResourceIds
import privorio.MyTUserItemWrapper
import app.valneto.DeleteUserUseCase
import app.valneto.PrivorioHolderUseCase

internal class ManageMyTUserAccessVM(
    private val deleteMyTUserUC: DeleteUserUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), IManageMyTUserAccessVM {

    /**
     * Starts in LOADING; onPrivorioLoaded moves it to DATA and onRetry moves it back to LOADING.
     */
    override val screenState: ObservableField<ScreenState> = ObservableFieldKt(ScreenState.LOADING)
    override val adapterState: ObservableFieldKt<DataAdapter<MyTUserItemWrapper>> =
        ObservableFieldKt()
    /**
     * One-shot events for the screen: Reset, AddUser, UpdateSharedPrivorio and DeleteMyTUser.
     */
    override val events: SingleLiveEvent<Event2> = SingleLiveEvent()

    /**
     * Only onPrivorioLoaded sets this. Calling onBackClick, deleteUser or onItemClick before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var privorio: Privorio.Details

    /**
     * Emits Reset before returning to LOADING; the stored privorio is not cleared and keeps its
     * value until a new one loads.
     */
    override val onRetry: () -> Unit = {
        events.value = Event2.Reset
        screenState.set(ScreenState.LOADING)
    }

    override fun onBackClick() {
        // Sends the stored privorio with the event, then logs the add-users click.
        events.value = Event2.AddUser(privorio)
        trackAddUserClick()
    }

    override fun onPrivorioLoaded(privorio: Privorio.Details) {
        this.privorio = privorio
        // If setAdapter has not run yet, get() returns null and this list is dropped, so the
        // adapter must be set before the privorio loads.
        adapterState.get()?.setList(privorio.additionalUsers.map { MyTUserItemWrapper(it) })
        screenState.set(ScreenState.DATA)
    }

    override fun setAdapter(adapter: DataAdapter<MyTUserItemWrapper>) {
        adapterState.set(adapter)
    }

    override fun deleteUser(userId: String, userEmail: String, userStatus: Privorio.AdditionalUser.Status) {
        // Routes every failed call's error list to showErrors and ignores the state argument.
        val errorHandler = object : ServiceErrorHandler<PrivorioHolderUseCase>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioHolderUseCase?) = showErrors(errors)
        }
        // If the call succeeds without a privorio, no event is emitted. Otherwise only usersCount
        // and additionalUsers come from the response, and every other field keeps the loaded
        // privorio's value.
        launchSubscribeState(
            { deleteMyTUserUC.deleteUser(DeleteMyTUserModel(privorio.serialNumber, userId, userEmail, userStatus)) },
            SubscribeStateConfig(contextProvider),
            errorHandler,
            onStateUpdate = {
                it.privorio?.let { privorio ->
                    events.value =
                        Event2.UpdateSharedPrivorio(this.privorio.copy(usersCount = privorio.usersCount, additionalUsers = privorio.additionalUsers))
                }
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    override fun onAddUserClick() {
        screenState.set(ScreenState.ERROR)
    }

    override fun onItemClick(adapterPosition: Int, itemId: Any?) {
        // Only null or String ids are searched, so an id of any other type does nothing; with
        // several matches only the first emits an event.
        if (itemId == null || itemId is String) {
            privorio.additionalUsers.firstOrNull { it.id == itemId }?.let {
                // The event carries the id, email and status that deleteUser takes.
                events.value = Event2.DeleteMyTUser(it.id, it.email, it.status)
            }
        }
    }

    override fun onRefresh() {
        // Shows the user-added success toast and logs the analytics event; no data is reloaded
        // here.
        defaultToastEvent.value = OAToast(
            OAToast.Type.SUCCESS,
            DialogTextModel(StringResourceIds.calmelio_user_successfully_added)
        )
        trackUserAdded()
    }

    private fun showErrors(errors: List<Resource.Error<*>>) {
        // Logs the errors, tagged with this class, before mapping them to a toast.
        errors.logErrors(ManageMyTUserAccessVM::class.java)
        // When fromErrors gives null, the generic error-occurred toast is shown instead.
        val uiError = PrivorioStatusError.fromErrors(errors)
        defaultToastEvent.value = uiError?.toToast(stringProvider, resourceProvider)
            ?: OAToast(OAToast.Type.ERROR, DialogTextModel(StringResourceIds.error_error_occurred))
    }

    @VisibleForTesting
    private fun trackAddUserClick() {
        logEventAction.value = AnalyticsEventData(
            eventName = AnalyticsEvent.ClickCTA.eventName,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Wallboxes(WallboxScreens.ManageUsersScreen)),
            assetType = VehicleAnalyticsFlow.AssetType.PrivorioUsers.type,
            actionType = ActionType.AddUsers.id
        )
    }

    @VisibleForTesting
    private fun trackUserAdded() {
        logEventAction.value = AnalyticsEventData(
            eventName = AnalyticsEvent.PrivorioUserAdded.eventName,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Wallboxes(WallboxScreens.ManageUsersScreen))
        )
    }
}
