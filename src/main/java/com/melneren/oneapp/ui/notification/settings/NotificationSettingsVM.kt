/*
 * Turns notification preference state into a settings list and sends toggle changes back to the
 * use case. initFromFragment must run first, because it stores the fragment's adapter and starts
 * collecting row clicks before it triggers the fetch. Each state the use case emits is flattened
 * by buildItems into header and toggle rows, which replace the adapter's list. A click on a toggle
 * row passes the row's type or id, its isOn value and its preference to the use case, then logs an
 * analytics event. Fetch errors show a generic error whose close action asks for a retry; update
 * errors instead rebuild the list from the returned state.
 */
package com.melneren.oneapp.ui.notification.settings

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventData
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.notification.settings.adapter.NotificationSettingsItem
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.notification.NotificationPreference
import app.notification4.NotificationPreferenceState
import app.notification4.NotificationPreferencesUseCase
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.ProfileAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.notification.NotificationPreferenceType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import notificationsettings.NotificationSettingsItemWrapper

class NotificationSettingsVM(
    private val contextProvider: CoroutineDispatchers,
    private val notificationSettingsUC: NotificationPreferencesUseCase,
) : UIViewModel(), NotificationSettingsContract {

    /**
     * Set by buildItems from the source preference list, not from the rows built, so preferences
     * that yield no rows still leave this false.
     */
    private val emptyState = ObservableBoolean()
    /**
     * Filled in initFromFragment; until then get() returns null and buildItems skips setList,
     * which is why the adapter is set before fetching.
     */
    private val adapterObservable = ObservableFieldKt<DataAdapter<NotificationSettingsItemWrapper>>()
    /**
     * Kept so a repeated initFromFragment can cancel the old collector and each click is handled
     * only once.
     */
    private var itemClickJob: Job? = null

    override fun isEmpty(): ObservableBoolean = emptyState

    override fun getAdapter() = adapterObservable

    /**
     * Carries Retry when the user closes a fetch error, so the fragment can react to it.
     */
    val navigationEvent = SingleLiveEvent<NotificationSettingsContract.ViewEvent2>()

    private fun fetchData() {

        // Runs the use case and routes its results: each emitted state goes to onStateUpdate,
        // loading changes go to onStateLoading, and failures go to the error handler below.
        launchSubscribeState(
            config = SubscribeStateConfig(
                contextProvider = contextProvider,
            ),
            function = { notificationSettingsUC() },
            errorHandler = object : ServiceErrorHandler<NotificationPreferenceState>(serviceCallback) {
                override fun onError(
                    errors: List<Resource.Error<*>>,
                    data: NotificationPreferenceState?
                ) {
                    // True only when the returned state has an error whose type equals
                    // DataSource2.Remote("update"); null data, null errors or no match all give
                    // false.
                    val errorFromUpdate =
                        data?.errors?.any { it.type == DataSource2.Remote("update") } == true

                    logErrors(errors, NotificationSettingsVM::class.java)

                    // For an update failure the close callback is null, so closing the error does
                    // nothing; any other failure emits Retry on close.
                    defaultErrorEvent.value =
                        BaseViewModel.ErrorEvent.UnexpectedError(closeCallback = when (errorFromUpdate) {
                            true -> null
                            else -> fun() { navigationEvent.value = NotificationSettingsContract.ViewEvent2.Retry }
                        })

                    // The analytics event is logged before any rebuild, with an update or fetch
                    // failure id chosen by the same flag.
                    logErrorEvent(errorFromUpdate)
                    // On update error, rebuild the list from the returned state
                    data?.takeIf { errorFromUpdate }
                        ?.let { buildItems(it) }
                }
            },
            onStateUpdate = { buildItems(it) },
            onStateLoading = { action: Boolean, _ ->
                loadingScreenEvent.value = action
            },
        )
    }

    /**
     * Keeps the order of data.data; a preference without alert preferences becomes leaf rows, one
     * with them becomes group rows, and the whole adapter list is replaced each time.
     */
    private fun buildItems(data: NotificationPreferenceState) {
        val resultItems = mutableListOf<NotificationSettingsItemWrapper>().apply {
            data.data.forEach { preference ->
                if (preference.alertPreferences.isEmpty()) {
                    addLeafItems(preference)
                } else {
                    addGroupItems(preference)
                }
            }
        }

        getAdapter().get()?.setList(resultItems)
        // An empty preference list shows the empty state; a non-empty list whose preferences
        // produce no rows does not.
        isEmpty().set(data.data.isEmpty())
    }

    /**
     * Always adds a header, even when no channel is available, and then one toggle per available
     * channel in push, email, SMS order. For example, pushAvailable true, emailAvailable null and
     * smsAvailable true give a header, a push toggle and an SMS toggle, since null fails the ==
     * true check.
     */
    private fun MutableList<NotificationSettingsItemWrapper>.addLeafItems(preference: NotificationPreference) {
        addHeaderItem(preference)

        if (preference.pushAvailable == true) {
            add(
                element = NotificationSettingsItemWrapper(
                    NotificationSettingsItem.SingleToggle(
                        data = preference,
                        isOn = preference.pushEnabled == true,
                        labelResId = StringResourceIds.notifications_settings_push,
                        toggleType = NotificationPreferenceType.PUSH,
                    )
                )
            )
        }
        if (preference.emailAvailable == true) {
            add(
                element = NotificationSettingsItemWrapper(
                    NotificationSettingsItem.SingleToggle(
                        data = preference,
                        isOn = preference.emailEnabled == true,
                        labelResId = StringResourceIds.notifications_settings_email,
                        toggleType = NotificationPreferenceType.EMAIL,
                    )
                )
            )
        }
        if (preference.smsAvailable == true) {
            add(
                element = NotificationSettingsItemWrapper(
                    NotificationSettingsItem.SingleToggle(
                        data = preference,
                        isOn = preference.smsEnabled == true,
                        labelResId = StringResourceIds.notifications_settings_sms,
                        toggleType = NotificationPreferenceType.SMS,
                    )
                )
            )
        }

    }

    private fun MutableList<NotificationSettingsItemWrapper>.addGroupItems(preference: NotificationPreference) {
        // A group needs push to be available; its email and SMS flags are never read here.
        if (preference.pushAvailable != true) return
        // The group is shown only if at least one of its alert preferences is available
        if (preference.alertPreferences.none { it.available == true }) return

        // The header is added only after both checks pass, so a skipped group leaves no orphan
        // header.
        addHeaderItem(preference)

        add(
            element = NotificationSettingsItemWrapper(
                NotificationSettingsItem.SingleToggle(
                    data = preference,
                    isOn = preference.pushEnabled == true,
                    labelResId = StringResourceIds.notifications_settings_push,
                    toggleType = NotificationPreferenceType.PUSH,
                )
            )
        )
        // With push off, the group shows only its header and push toggle. For example, push on
        // with three alert preferences, two of them available, gives four rows: header, push
        // toggle and two group toggles.
        if (preference.pushEnabled == true) {
            preference.alertPreferences.forEach { alertPreference ->
                if (alertPreference.available == true) {
                    add(
                        element = NotificationSettingsItemWrapper(
                            NotificationSettingsItem.GroupToggle(
                                data = preference,
                                id = alertPreference.preference.orEmpty(),
                                isOn = alertPreference.enabled == true,
                                labelTranslationKey = "notifications_settings_preference_${alertPreference.preference.orEmpty()}",
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The title and subtitle keys share the capability value and differ only in their suffix.
     */
    private fun MutableList<NotificationSettingsItemWrapper>.addHeaderItem(preference: NotificationPreference) {
        add(
            NotificationSettingsItemWrapper(
                NotificationSettingsItem.TitleDescription(
                    titleTranslationKey = "notifications_settings_${preference.capability}_title",
                    descriptionTranslationKey = "notifications_settings_${preference.capability}_subtitle",
                )
            )
        )
    }

    private fun logErrorEvent(errorFromUpdate: Boolean) {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ErrorMessage,
            analyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.NotificationSettingsRoute),
            baseErrorId = when (errorFromUpdate) {
                true -> ProfileAnalyticsFlow.NotificationFailureEvent.UpdateNotificationSettingsFailedEvent
                else -> ProfileAnalyticsFlow.NotificationFailureEvent.GetNotificationSettingsFailedEvent
            },
        )
    }

    /**
     * Records the capability, the alert preference id and the row's isOn value for a group toggle
     * click.
     */
    private fun logSubPreferenceClick(preference: NotificationPreference, id: String, checked: Boolean) {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.NotificationSettingsRoute),
            actionType = ProfileAnalyticsFlow.NotificationToggle.NotificationSettingsSubToggle(preference.capability, id, checked).toKey()
        )
    }

    /**
     * Records the capability, the channel type and the row's isOn value for a channel toggle
     * click.
     */
    private fun logPreferenceClick(preference: NotificationPreference, toggleType: NotificationPreferenceType, checked: Boolean) {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.ProfileScreen(ProfileAnalyticsFlow.ProfileRoute.NotificationSettingsRoute),
            actionType = ProfileAnalyticsFlow.NotificationToggle.NotificationSettingsToggle(preference.capability, toggleType, checked).toKey()
        )
    }

    @VisibleForTesting
    fun handleItemClick(rowItem: RowItem<NotificationSettingsItemWrapper>) {
        // Rows without a wrapped item, and header rows, are ignored. Toggle rows send their own
        // isOn value unchanged, so the use case receives whatever state the row holds when it is
        // emitted.
        when (val item = rowItem.item?.item) {
            is NotificationSettingsItem.SingleToggle -> {
                // Channel toggles go through updatePreferenceType with the channel type; group
                // toggles use updatePreference with the alert preference id.
                notificationSettingsUC.updatePreferenceType(item.toggleType, item.isOn, item.data)
                logPreferenceClick(item.data, item.toggleType, item.isOn)
            }
            is NotificationSettingsItem.GroupToggle -> {
                notificationSettingsUC.updatePreference(item.id, item.isOn, item.data)
                logSubPreferenceClick(item.data, item.id, item.isOn)
            }
            is NotificationSettingsItem.TitleDescription, null -> Unit
        }
    }

    /**
     * The adapter must be set before fetchData so buildItems has a list to fill. Click collection
     * lasts until the next call or until viewModelScope is cancelled.
     */
    fun initFromFragment(
        adapter: DataAdapter<NotificationSettingsItemWrapper>,
    ) {
        getAdapter().set(adapter)

        // Without this cancel, a second call would leave two collectors on viewModelScope and
        // handle each click twice.
        itemClickJob?.cancel()
        itemClickJob = FlowRecyclerView.onItemClick(adapter)
            .onEach { rowItem -> handleItemClick(rowItem) }
            .launchIn(viewModelScope)

        // Runs last so the first state emitted already has an adapter and a click collector in
        // place; each call starts a new fetch.
        fetchData()
    }

}
