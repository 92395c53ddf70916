/*
 * Loads roadside assistance contacts, flattens them into recycler rows, and turns row clicks into
 * screen events. The fragment must call initFromFragment first. It subscribes to clicks, stores
 * the adapter and only then starts the fetch, so showContacts has an adapter to fill. Each contact
 * yields a title row, one row per phone number and per website, and an optional costs-and-terms
 * row. A failed load and an empty result both raise an unexpected-error dialog, and closing that
 * dialog emits DismissEvent.
 */
package com.melneren.oneapp.ui.rsa

import analytics.AnalyticsEventData
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistanceItemPayload
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listitems.RoadsideAssistanceItemWrapper
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.SupportAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.domain.dto.user.RSAContact
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.orEmpty
import app.result.DataAdapter
import app.rowlist.RowItem
import app.screen.Unexpected
import user.ContactListState
import user.ContactsUseCase

class RoadsideAssistanceVM(
    private val contextProvider: CoroutineDispatchers,
    private val getRSAContactsUC: ContactsUseCase
) : UIViewModel(), RoadsideAdapterProvider {

    /**
     * Carries action events to the screen. The error dialogs' close callbacks also set it, so
     * closing a dialog dismisses the screen.
     */
    val events = SingleLiveEvent<RoadsideAdapterProvider.RoadsideAssistanceEvent>()

    /**
     * Holds nothing until initFromFragment sets it; showContacts and hasAdapter read it.
     */
    override val adapter: ObservableFieldKt<DataAdapter<RoadsideAssistanceItemWrapper>> = ObservableFieldKt()

    private fun fetchData() {
        // Runs the contacts use case on the injected dispatchers. Each state update re-renders the
        // whole list from state.data, and the loading flag is copied into loadingScreenEvent.
        launchSubscribeState(
            function = { getRSAContactsUC() },
            config = SubscribeStateConfig(contextProvider),
            onStateUpdate = { state -> showContacts(state.data) },
            errorHandler = object : ServiceErrorHandler<ContactListState>(serviceCallback) {
                // On failure the errors are logged, an unexpected-error dialog is shown whose
                // close emits DismissEvent, and an ErrorMessage analytics event is sent for the
                // support RSA screen.
                override fun onError(errors: List<Resource.Error<*>>, state: ContactListState?) {
                    logErrors(errors, RoadsideAssistanceVM::class.java)
                    defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError(closeCallback = {
                        events.value = RoadsideAdapterProvider.RoadsideAssistanceEvent.DismissEvent
                    })
                    logEventAction.value = AnalyticsEventData(
                        analyticsEvent = AnalyticsEvent.ErrorMessage,
                        baseErrorId = Unexpected,
                        analyticsScreen = AnalyticsScreen.SupportScreen(SupportAnalyticsFlow.SupportRoute.RSA)
                    )
                }
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
        )
    }

    /**
     * Rebuilds the full row list on every call, so each state update replaces the earlier rows
     * instead of adding to them. If no adapter has been set yet, the rows are dropped by the safe
     * call.
     */
    private fun showContacts(contacts: List<RSAContact>) {
        val list = mutableListOf<RoadsideAssistanceItemWrapper>()
        contacts.forEach { addContact(list, it) }
        adapter.get()?.setList(list)
        // An empty contact list is reported as an error; dismissing it emits DismissEvent
        if (contacts.isEmpty()) {
            defaultErrorEvent.value = BaseViewModel.ErrorEvent.UnexpectedError(closeCallback = {
                events.value = RoadsideAdapterProvider.RoadsideAssistanceEvent.DismissEvent
            })
        }
    }

    private fun addCostsAndTerms(
        adapterList: MutableList<RoadsideAssistanceItemWrapper>,
        costsAndTerms: RSAContact.CostsAndTerms?,
    ) {
        // A null costsAndTerms adds no row, so that contact's rows end with its websites.
        costsAndTerms?.let {
            val item = RoadsideAssistanceItemWrapper(
                RoadsideAssistanceItemPayload.CostsAndTerms(it)
            )
            adapterList.add(item)
        }
    }

    private fun addPhone(
        adapterList: MutableList<RoadsideAssistanceItemWrapper>,
        phone: RSAContact.PhoneNumber,
        openingHours: RSAContact.OpeningHours?
    ) {
        // Every phone row of a contact carries that contact's shared opening hours, which may be
        // null.
        val item = RoadsideAssistanceItemWrapper(
            RoadsideAssistanceItemPayload.Phone(
                phone = phone,
                openingHours = openingHours
            )
        )
        adapterList.add(item)
    }

    /**
     * Appends rows in a fixed order: title, phones, websites, then costs and terms. For example, a
     * contact with two phones, one website and terms gives 1 + 2 + 1 + 1 = 5 rows.
     */
    private fun addContact(
        adapterList: MutableList<RoadsideAssistanceItemWrapper>,
        contact: RSAContact
    ) {
        val item = RoadsideAssistanceItemWrapper(
            RoadsideAssistanceItemPayload.TitleAndDescription(
                title = contact.sectionTitle,
                description = contact.sectionDescription
            )
        )
        adapterList.add(item)
        contact.phoneNumbers.forEach { addPhone(adapterList, it, contact.openingHours) }
        contact.websites.forEach { addWebsite(adapterList, it) }
        addCostsAndTerms(adapterList, contact.costsAndTerms)
    }

    private fun addWebsite(
        adapterList: MutableList<RoadsideAssistanceItemWrapper>,
        website: RSAContact.Website
    ) {
        val item = RoadsideAssistanceItemWrapper(
            RoadsideAssistanceItemPayload.Website(website.url.orEmpty())
        )
        adapterList.add(item)
    }

    /**
     * True once initFromFragment has stored an adapter.
     */
    fun hasAdapter() = adapter.get() != null

    @VisibleForTesting
    fun handleItemClick(
        obj: RowItem<RoadsideAssistanceItemWrapper>
    ) {
        // Maps the clicked row's payload to an event. Title rows, and rows whose wrapper or
        // payload is null, emit nothing.
        when (val item = obj.item?.item) {
            null -> {}
            is RoadsideAssistanceItemPayload.CostsAndTerms -> {
                events.value = RoadsideAdapterProvider.RoadsideAssistanceEvent.OpenCostsAndTerms(item.costAndTerms)
            }
            is RoadsideAssistanceItemPayload.Phone -> {
                // The phone number is passed through orEmpty, so a Call event is emitted even when
                // the number is null.
                events.value = RoadsideAdapterProvider.RoadsideAssistanceEvent.Call(item.phone.phoneNumber.orEmpty())
            }
            is RoadsideAssistanceItemPayload.TitleAndDescription -> {}
            is RoadsideAssistanceItemPayload.Website -> {
                events.value = RoadsideAdapterProvider.RoadsideAssistanceEvent.OpenWebsite(item.url)
            }
        }
    }

    fun initFromFragment(adapter: DataAdapter<RoadsideAssistanceItemWrapper>) {
        // Each call launches a new click collector in viewModelScope, and that collector ends when
        // the view model is cleared.
        FlowRecyclerView.onItemClick(adapter)
            .onEach { handleItemClick(it) }
            .launchIn(viewModelScope)
        // The adapter is stored before fetchData so that showContacts can fill it when the first
        // state arrives.
        this.adapter.set(adapter)
        fetchData()
    }
}
