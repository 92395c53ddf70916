/*
 * Drives the account permissions screen. initFromFragment stores the list adapter, collects item
 * clicks and starts loading the analytics consent. Each consent state with a non-null enabled flag
 * replaces the adapter's list with a single toggle row checked by that flag. Toggle clicks store
 * the new consent and pass it to the regional analytics settings, while info clicks post an
 * OpenUrl event for the fragment. The adapter has to be set before a state arrives, because
 * applyState writes through adapter.get() and skips the update while it is null.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions

import accountpermissions.AccountPermissionsItemWrapper
import analytics3.RegionalSettings
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsItem
import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsToggleItemVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.usecases.analytics.GetAnalyticsConsentUC
import oneapp.usecases.analytics.SetAnalyticsConsentUC
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import textlink.TextLink
import usecase.EnabledUseCase

class AccountPermissionsVM(
    private val contextProvider: CoroutineDispatchers,
    private val getAnalyticsConsentUC: GetAnalyticsConsentUC,
    private val storeAnalyticsConsentUC: SetAnalyticsConsentUC,
    private val analyticsProvider: RegionalSettings,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), AccountPermissionsContract {

    /**
     * Holds the adapter handed in by the fragment; applyState reads it on every state and does
     * nothing while it is still unset.
     */
    private val adapter = ObservableFieldKt<DataAdapter<AccountPermissionsItemWrapper>>()
    /**
     * Carries events to the fragment; getEvent exposes it only as read-only LiveData, so this
     * class alone posts to it.
     */
    private val event = SingleLiveEvent<Event>()

    fun getAdapter(): ObservableFieldKt<DataAdapter<AccountPermissionsItemWrapper>> = adapter
    fun getEvent(): LiveData<Event> = event

    /**
     * Each call starts another click collector and another consent load, so it belongs once per
     * adapter.
     */
    fun initFromFragment(adapter: DataAdapter<AccountPermissionsItemWrapper>) {
        getAdapter().set(adapter)

        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        FlowRecyclerView.onItemClick(adapter)
            .onEach(::handleEvent)
            .launchIn(viewModelScope)

        // The load starts only after the adapter is stored, so the first state has a list to fill.
        getAdapterData()
    }

    private fun getAdapterData() {
        // Runs the consent use case with the given dispatchers, sends states to applyState and
        // routes errors to a handler that discards them.
        launchSubscribeState(
            function = { getAnalyticsConsentUC.invoke() },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = AccountPermissionsErrorHandler(),
            onStateUpdate = ::applyState
        )
    }

    private fun applyState(state: EnabledUseCase) {
        // A null enabled flag leaves the current list untouched; enabled = false yields one
        // unchecked toggle row, true one checked row.
        state.enabled?.let {
            listOf(
                AccountPermissionsItemWrapper(
                    AccountPermissionsItem.ToggleItem(
                        sectionResId = StringResourceIds.dataprivacyportal_accountpermissions_subtitle,
                        descriptionResId = StringResourceIds.dataprivacyportal_accountpermissions_text,
                        additionalContentResId = buildInfoText(),
                        labelResId = StringResourceIds.dataprivacyportal_accountpermissions_tracking_label,
                        isChecked = it
                    )
                )
            ).let { list -> adapter.get()?.setList(list) }
        }
    }

    private fun handleEvent(event: RowItem<AccountPermissionsItemWrapper>) {
        // Clicks without a wrapped item are dropped; the tag tells which action inside the row was
        // taken.
        val item = event.item?.item ?: return
        val tag = event.tag

        if (item is AccountPermissionsItem.ToggleItem) {
            if (tag is AccountPermissionsToggleItemVM.PermissionAction.Toggle) {
                // The same value goes to the stored consent and to the analytics settings, so both
                // agree after a toggle.
                storeAnalyticsConsentUC.value(tag.enabled)
                analyticsProvider.setEnabled(tag.enabled)
            } else if (tag is AccountPermissionsToggleItemVM.PermissionAction.InfoAction) {
                // postValue is used so the event can be sent from whatever thread runs the click
                // collector; the URL is fixed in the code.
                this.event.postValue(Event.OpenUrl("https://www.carmaker.example/legal/cookie-settings"))
            }
        }
    }

    /**
     * Passes the info text and the link string to TextLinkBuilder with the black color resource
     * for underlining; the result becomes the toggle row's additional content.
     */
    private fun buildInfoText(): SpannableStringBuilder = TextLinkBuilder.buildLinkedText(
        text = stringProvider.getStringValue(StringResourceIds.dataprivacyportal_accountpermissions_info_text),
        resourceProvider = resourceProvider,
        underlineTextColorResId = ColorResources.OA_blackFull,
        links = arrayOf(TextLink(stringProvider.getStringValue(StringResourceIds.dataprivacyportal_accountpermissions_link)))
    )

    /**
     * Sealed, so every event kind the fragment can receive is declared here; OpenUrl carries the
     * address to open.
     */
    sealed class Event {
        class OpenUrl(val url: String) : Event()
    }
}
