/*
 * Abstract base fragment for the climate screens that adds an info item to the toolbar menu and
 * tracks screen views. Picking that item first calls the subclass's onInfoSelected and then opens
 * the disclaimer dialog, using the title and fromRunning values that subclasses store through the
 * two setters. trackScreen logs a vehicle-flow screen path tagged with the subclass's climate
 * type.
 */
package com.melneren.oneapp.ui.briroro.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsScreenData
import climatenames.toTrackingName
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import app.climate.disclaimer.ClimateDisclaimerDialog
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BriroRoAnalyticsScreenType
import oneapp.domain.internal.climate.ClimateType
import org.koin.android.ext.android.inject
import app.resources.MenuIds
import app.resources.ViewIds
import app.strings.StringResolver
import app.analytics2.TrackingProperty
import app.viewmodel2.ViewModelConfig

abstract class ABriroRoFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : UIDataBindingFragment<B>(*viewModelsData), ClimateDisclaimerDialog {

    /**
     * Injected lazily through Koin and handed to the disclaimer dialog through stringProvider.
     */
    private val stringResolver: StringResolver by inject()

    // region ClimateDisclaimerDialog
    override val stringProvider: StringResolver
        get() = stringResolver

    /**
     * Stays null until a subclass calls setTitle2, and is read when the disclaimer opens.
     */
    protected var title: String? = null
        private set

    /**
     * Null means no subclass has set it, and it is passed to showDisclaimer as is.
     */
    protected var fromRunning: Boolean? = null
        private set

    /**
     * Read by trackScreen to build the climate-type tracking property.
     */
    protected abstract val climateType: ClimateType

    protected fun setTitle2(title: String?) {
        this.title = title
    }

    protected fun setFromRunning(state: Boolean?) {
        fromRunning = state
    }

    /*
     Called from information menu item
     */
    abstract fun onInfoSelected()

    /**
     * The superclass menu is built first, so the info item is appended after any items it adds.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuIds.menu_toolbar_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass gets the first chance at the item, and if it handles it, the info branch
        // is skipped.
        val wasHandled = super.onOptionsItemSelected(item)
        return when {
            wasHandled -> true
            item.itemId == ViewIds.oa_action_info -> {
                // This runs before showDisclaimer, so a subclass can update title or fromRunning
                // here and the dialog reads the new values.
                onInfoSelected()
                showDisclaimer(fromRunning, title, false, 0)
                true
            }
            else -> false
        }
    }

    /**
     * Wraps the given screen type in the BriroRo flow route and attaches a single property, the
     * climate type's tracking name.
     */
    fun trackScreen(screen: BriroRoAnalyticsScreenType) {
        logScreen(
            AnalyticsScreenData(
                AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.BriroRo(screen)).screenPath,
                properties = listOf(TrackingProperty.ClimateTypeProperty(climateType.toTrackingName()))
            )
        )
    }
}
