/*
 * Turns the stream of vehicle states into the garage tab list. initFromFragment stores the adapter
 * in tabs and subscribes to the use case. Each state then rebuilds the tab list, pushes it to the
 * adapter, mirrors it as TabItem entries and sets the toolbar flag. Events go out in a fixed
 * order: DisplayToolbar first, and TabsInitializationCompleted last, after the adapter holds the
 * new list.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import app.tabs3.DataListener
import androidx.databinding.ObservableBoolean
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import app.context.CoroutineDispatchers
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.garage.tabs.MyGarageTabItem
import app.resources3.StringResourceIds
import ui.tabs.TabItem
import app.garage.usecase.VehicleStatusUseCase
import app.garage.usecase.VehicleStreamUseCase

class MyGarageSwitcherVM(
    private val myGarageSwitcherUC: VehicleStreamUseCase,
    private val contextProvider: CoroutineDispatchers
) : UIViewModel(), GarageSwitcherContract {

    override val tabs = ObservableFieldKt<DataListener<MyGarageTabItem>>()
    override val isToolbarEnabled = ObservableBoolean(false)
    override val tabItems = ObservableFieldKt(emptyList<TabItem>())

    val events = SingleLiveEvent<GarageSwitcherContract.SwitcherEvent>()

    /**
     * The fragment calls this once the binding is ready, and the adapter passed here receives
     * every rebuilt list.
     */
    fun initFromFragment(adapter: DataListener<MyGarageTabItem>) {
        tabs.set(adapter)
        launchSubscribeState(
            { myGarageSwitcherUC() },
            SubscribeStateConfig(contextProvider),
            logOnlyErrorHandler(),
            { state -> onStateChanged(adapter, state) }
        )
    }

    private fun onStateChanged(
        adapter: DataListener<MyGarageTabItem>,
        state: VehicleStatusUseCase
    ) {
        events.value = GarageSwitcherContract.SwitcherEvent.DisplayToolbar(state.isLocked())

        val tabs = buildTabs(state)
        adapter.onDataChanged(tabs)
        // Each position is the list index. For example, OWNED plus WALLBOXES gives positions 0 and
        // 1.
        tabItems.set(tabs.mapIndexed { index, item ->
            TabItem(
                tabTitleResId = item.tabTitleResId,
                position = index
            )
        })
        // True only with two or more tabs. With only OWNED, lastIndex is 0, so the flag is false.
        isToolbarEnabled.set(tabs.lastIndex > 0)
        // Sent after the adapter is updated, which lets the fragment redirect to a tab that now
        // exists.
        events.value =
            GarageSwitcherContract.SwitcherEvent.TabsInitializationCompleted
    }

    /**
     * OWNED always comes first, followed by PURCHASED, SHARED and WALLBOXES in that order, each
     * only if its condition holds. Positions therefore shift: if only isOnline() is true,
     * WALLBOXES sits at index 1.
     */
    private fun buildTabs(
        state: VehicleStatusUseCase,
    ): List<MyGarageTabItem> = buildList {
        add(
            MyGarageTabItem(
                StringResourceIds.vot_owned_label,
                MyGarageTabType.OWNED
            )
        )
        if (state.isBlocked()) {
            add(MyGarageTabItem(StringResourceIds.vot_purchased_label, MyGarageTabType.PURCHASED))
        }

        if (state.isReady6) {
            add(
                MyGarageTabItem(
                    StringResourceIds.evreza_my_garage_tab,
                    MyGarageTabType.SHARED
                )
            )
        }

        if (state.isOnline()) {
            add(
                MyGarageTabItem(
                    StringResourceIds.calmelio_my_garage_tab,
                    MyGarageTabType.WALLBOXES
                )
            )
        }
    }
}
