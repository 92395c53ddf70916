/*
 * Shows a tab strip over a ViewPager2 for the garage screen and keeps the two in step with
 * MyGarageSwitcherVM. On binding, the fragment gives the view model a pager adapter that starts
 * with one owned tab, and the view model then replaces the adapter's tab list as vehicle states
 * arrive and reports back through events. A tab tap goes through selectPage, which moves the
 * pager, reselects the tab and notifies the adapter. A swipe goes through pageChangedCallback,
 * which only updates currentTab and the tab. Both paths write currentTab.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentMyGarageSwitcherBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageSwitcherViewPagerAdapter
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import app.resources.LayoutIds
import app.garage.tabs.MyGarageTabItem
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

class MyGarageSwitcherFragment :
    UIDataBindingFragment<FragmentMyGarageSwitcherBinding>(
        ViewModelConfig(
            MyGarageSwitcherVM::class
        )
    ) {

    /**
     * Starts at the OWNED position, and onViewCreated applies it to the pager and the tabs.
     */
    private var currentTab = MyGarageTabType.OWNED.ordinal

    override fun getLayoutResId() = LayoutIds.fragment_my_garage_switcher

    override fun onBindingReady(dataBinding: FragmentMyGarageSwitcherBinding) {
        dataBinding.setViewModel(findViewModel())
        // The adapter must exist before this call, because the subscription started here pushes
        // each new tab list into it.
        findViewModel().initFromFragment(createPagerAdapter())

        with(dataBinding) {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the first page.
                    selectPage(tab?.position ?: 0)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabUnselected(@Suppress("UNUSED_PARAMETER") tab: TabLayout.Tab?) = Unit
            })

        }
    }

    override fun onStart() {
        super.onStart()
        activity?.invalidateOptionsMenu()
        // Registered here and unregistered in onStop, so swipes update the tab only while the
        // fragment is started.
        dataBinding.viewPager.registerOnPageChangeCallback(pageChangedCallback)
    }

    override fun onStop() {
        dataBinding.viewPager.unregisterOnPageChangeCallback(pageChangedCallback)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectPage(currentTab)
        selectTab()
        observeEvents()
        setHasOptionsMenu(true)
    }

    private fun createPagerAdapter(): MyGarageSwitcherViewPagerAdapter =
        MyGarageSwitcherViewPagerAdapter(
            this
        ).apply {
            onDataChanged(
                listOf(
                    MyGarageTabItem(
                        StringResourceIds.vot_owned_label,
                        MyGarageTabType.OWNED
                    )
                )
            )
        }

    private fun selectTab() {
        // getTabAt returns null for a position past the tabs present, such as 2 while only the
        // owned tab exists, and then nothing is selected.
        dataBinding.tabLayout.getTabAt(currentTab)?.select()
    }

    private fun selectPage(position: Int) {
        currentTab = position
        dataBinding.viewPager.currentItem = position
        selectTab()
        // The adapter is notified only when the stored listener is the pager adapter.
        findViewModel().tabs.get()?.takeIf { it is MyGarageSwitcherViewPagerAdapter }
            ?.let { adapter ->
                (adapter as MyGarageSwitcherViewPagerAdapter).notifyTabSelected(position)
            }
    }

    private val pageChangedCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Unlike selectPage, this does not move the pager or notify the adapter.
                currentTab = position
                selectTab()
            }
        }

    /**
     * first throws NoSuchElementException if no view model of this type is registered.
     */
    private fun findViewModel() = viewModels.first { it is MyGarageSwitcherVM } as MyGarageSwitcherVM

    private fun observeEvents() {
        findViewModel().events.observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    private fun handleEvent(event: GarageSwitcherContract.SwitcherEvent) {
        when (event) {
            GarageSwitcherContract.SwitcherEvent.AddVehicleClicked -> {
                context?.let {
                    startActivity(navigator.showAddVehicleIntent(it))
                }
            }
            GarageSwitcherContract.SwitcherEvent.BackClicked -> {
                activity?.finish()
            }
            is GarageSwitcherContract.SwitcherEvent.DisplayToolbar -> {
                // The flag comes from state.isLocked() in the view model and enables or disables
                // the first toolbar menu item.
                getToolbar()?.let { it.menu.getItem(0).isEnabled = event.isEnabled }
            }
            GarageSwitcherContract.SwitcherEvent.TabsInitializationCompleted -> {
                val intent = activity?.intent
                // The extra is removed after the redirect, so later completion events do not jump
                // tabs again.
                if (intent?.hasExtra("REDIRECT_TO_TAB") == true) {
                    // Delayed so the pager already holds the tabs of the latest state
                    dataBinding.viewPager.postDelayed({
                        redirectToTab(intent)
                    }, 50)
                }
            }
        }
    }

    private fun redirectToTab(intent: Intent) {
        dataBinding.viewPager.currentItem =
            intent.getIntExtra("REDIRECT_TO_TAB", 0)
        intent.removeExtra("REDIRECT_TO_TAB")
    }


    companion object
}
