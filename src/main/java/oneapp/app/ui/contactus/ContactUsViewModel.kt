/*
 * Loads the contact-us text resources and turns them into pager tabs, one per language entry. The
 * fragment must call initFromFragment with its adapter. The first call subscribes to the resource
 * stream, and each emission replaces the pages. Later calls reuse pages already held. The layout
 * reads the adapter, tab visibility and selected tab, and loading state goes to the shared loading
 * event.
 */
package oneapp.app.ui.contactus

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.viewpager2.widget.ViewPager2
import app.resources3.StringResourceIds
import app.context.CoroutineDispatchers
import app.tabs2.TabData
import app.usecase.resource.ResourceIdUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import contactus.ContactUsData
import oneapp.app.ui.contactus.adapter.ContactUsViewPagerAdapter
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class ContactUsViewModel(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: ResourceIdUseCase
) : UIViewModel(), ContactUsBindings {

    override val adapter = ObservableFieldKt<ContactUsViewPagerAdapter>()

    override val selectedTab = ObservableInt()

    override val tabsVisible = ObservableBoolean()

    /**
     * Keeps selectedTab equal to the page the user swiped to. The pager argument is not used.
     */
    override val pageChangeListener: (ViewPager2, Int) -> Unit = { _, position ->
        selectedTab.set(position)
    }

    /**
     * Held by the view model across fragment view rebuilds, which is what lets initFromFragment
     * skip a new request once any pages have loaded.
     */
    private var pageItems = emptyList<TabData>()

    private fun applyPages(data: List<ContactUsData>, adapter: ContactUsViewPagerAdapter) {
        pageItems = data.map {
            TabData(
                tabTitle = it.language,
                data = it.translations
            )
        }
        // Data goes into the adapter before the adapter is set on the observable field.
        adapter.onDataChanged(pageItems)
        this.adapter.set(adapter)
        // Tabs show only with two or more languages. One entry gives a single page and no tab row,
        // and an empty result hides the row as well.
        tabsVisible.set(data.size > 1)
    }


    fun initFromFragment(adapter: ContactUsViewPagerAdapter) {
        // Pages already loaded are reused instead of being requested again
        if (pageItems.isNotEmpty()) {
            // tabsVisible is not set in this branch, so it keeps the value from the earlier load.
            adapter.onDataChanged(pageItems)
            this.adapter.set(adapter)
        } else {
            // Every emission runs applyPages with this same adapter. Errors are only logged, and
            // the loading flag is copied to loadingScreenEvent.
            launchSubscribeState(
                { useCase.streamByResIds(textIds) },
                SubscribeStateConfig(contextProvider),
                logOnlyErrorHandler(),
                { applyPages(it.items, adapter) },
                { isLoading, _ -> loadingScreenEvent.value = isLoading }
            )
        }
    }

    companion object {

        /**
         * All of these ids are requested in one stream call, grouped by contact section; the
         * result's items become the language tabs.
         */
        val textIds = listOf(
            StringResourceIds.ContactUs_MyT_Head,
            StringResourceIds.ContactUs_MyT_Text,
            StringResourceIds.ContactUs_MyT_Email,
            StringResourceIds.ContactUs_MyT_Number,
            StringResourceIds.ContactUs_MyT_Hours,
            StringResourceIds.ContactUs_MyT_CostandTerms_Label,
            StringResourceIds.ContactUs_MyT_CostandTerms_Text,

            StringResourceIds.ContactUs_Finance_Head,
            StringResourceIds.ContactUs_Finance_Text,
            StringResourceIds.ContactUs_Finance_General_Head,
            StringResourceIds.ContactUs_Finance_General_Number,
            StringResourceIds.ContactUs_Finance_Complaints_Hours,
            StringResourceIds.ContactUs_Finance_Complaints_Head,
            StringResourceIds.ContactUs_Finance_CostandTerms_Text,
            StringResourceIds.ContactUs_Finance_CostandTerms_Label,

            StringResourceIds.ContactUs_General_Number,
            StringResourceIds.ContactUs_General_Hours,
            StringResourceIds.ContactUs_General_Head,
            StringResourceIds.ContactUs_General_Text,
            StringResourceIds.ContactUs_General_CostandTerms_Label,
            StringResourceIds.ContactUs_General_CostandTerms_Text,

            StringResourceIds.contactus_privorio_head,
            StringResourceIds.contactus_privorio_text,
            StringResourceIds.contactus_privorio_number,
            StringResourceIds.contactus_privorio_hours,
            StringResourceIds.contactus_privorio_costandterms_label,
            StringResourceIds.contactus_privorio_costandterms_text,
        )

    }
}
