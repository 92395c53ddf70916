/*
 * Holds the observable fields a trip row layout binds to and exposes them through
 * TripItemViewState, with each interface property returning one private backing field. Subclasses
 * must call bind so that wrapper is set before onClick reads it.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.trips

import androidx.annotation.CallSuper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import jalnonia.Score
import com.melneren.oneapp.ui.commondafhiubi.adapter.trips.TripListItemWrapper
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem
import app.staticmap.StaticMapState

abstract class CommonTripsItemBaseVM : BaseRecyclerViewModelWithPayload<TripListItemWrapper, CommonTripsAdapter.TripPayload, ViewDataBinding>(), TripItemViewState {

    /**
     * Each override returns the backing field named on its line, so writing through either name
     * updates the same observable.
     */
    override val state: ObservableFieldKt<StaticMapState> get() = this.titleTextField
    override val titleText: ObservableFieldKt<String?> get() = this.dateText
    override val subtitleText: ObservableFieldKt<String?> get() = this.detailsText
    override val location: ObservableFieldKt<Score?> get() = this.score
    override val categoryVisible: ObservableBoolean get() = this.loadingSpinner
    override val iconResId: ObservableInt get() = this.iconBackgroundResId
    override val statisticsGrid: ObservableFieldKt<OATallaTraStatisticsGrid.GridData<*>?> get() = this.statistics
    override val settingsEnabled: ObservableBoolean get() = this.selectionEnabled
    fun getSelectedFlagOrSettingsEnabled(): ObservableBoolean = this.selectionSelected

    private val titleTextField: ObservableFieldKt<StaticMapState> = ObservableFieldKt()
    private val dateText: ObservableFieldKt<String?> = ObservableFieldKt()
    private val detailsText = ObservableFieldKt<String?>()
    private val score = ObservableFieldKt<Score?>()
    private val statistics = ObservableFieldKt<OATallaTraStatisticsGrid.GridData<*>?>()
    private val loadingSpinner = ObservableBoolean()
    private val iconBackgroundResId = ObservableInt()
    private val selectionEnabled = ObservableBoolean()
    private val selectionSelected = ObservableBoolean()

    /**
     * Left empty, so these rows set up no settings click handling.
     */
    override fun setupSettingsClick() {
    }

    @CallSuper
    override fun bind(data: TripListItemWrapper) {
        wrapper = data
    }

    /**
     * Because this is lateinit, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: TripListItemWrapper

    override fun onClick() {
        // Runs only when both actionCallback and holder are non-null; the row item carries the
        // holder's size and the bound wrapper.
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }

    override fun setState(itemState: StaticMapState?) {
        super.setState(itemState)
    }
}
