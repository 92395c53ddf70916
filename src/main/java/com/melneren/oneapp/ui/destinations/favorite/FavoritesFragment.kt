/*
 * Shows the favorite destinations and turns the view model's events into navigation. Binding setup
 * attaches a new adapter and gives the view model to the layout before events are observed. A
 * details event opens the destination screen through a result launcher whose callback reloads the
 * data. A close event returns the locations to the calling activity as JSON and finishes it. Up
 * navigation also goes through the view model's close handling.
 */
package com.melneren.oneapp.ui.destinations.favorite

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenFavoritesBinding
import com.melneren.oneapp.ui.destinations.DestinationsActivity
import com.melneren.oneapp.ui.destinations.favorite.FavoritesView.FavoritesViewEvent
import com.melneren.oneapp.ui.destinations.favorite.adapter.DestinationsAdapter
import locations.Locations
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AlbeLioAnalyticsScreenType
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

class FavoritesFragment :
    UIDataBindingFragment<ScreenFavoritesBinding>(
        ViewModelConfig(
            FavoritesViewModel::class
        )
    ) {

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment starts. The returned result is ignored, and the list is simply reloaded.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(DestinationsActivity.Contract()) {
            viewModels.filterIsInstance<FavoritesViewModel>().first().loadAlbeLio()
        }

    private fun observeEvents() {
        viewModels.filterIsInstance<FavoritesViewModel>().first().viewEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is FavoritesViewEvent.GoToDetails -> {
                    // A detached fragment has no context, so the event is dropped.
                    context?.let {
                        resultLauncher.launch(
                            navigator.showDestinationDetails(
                                it,
                                event.details,
                                event.details.locationType
                            )
                        )
                    }
                }
                is FavoritesViewEvent.Close -> {
                    activity?.let {
                        val intent = Intent()
                        // A null locationsData gives a null extra, so the caller still gets
                        // RESULT_OK but no JSON string.
                        val json = event.locationsData?.let { l -> gsonDomain.gson.toJson(l, Locations::class.java) }
                        intent.putExtra("locationsObjectJson", json)
                        it.setResult(Activity.RESULT_OK, intent)
                        it.finish()
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.screen_favorites

    override fun navigateUp(): Boolean {
        // Returning true marks the up action as handled here, so the default navigation does not
        // also run.
        viewModels.filterIsInstance<FavoritesViewModel>().first().close()
        return true
    }

    override fun onBindingReady(dataBinding: ScreenFavoritesBinding) {
        viewModels.filterIsInstance<FavoritesViewModel>().first().apply {
            onAdapterAttached(DestinationsAdapter())
            dataBinding.setViewModel(this)
        }
        // Observing starts only after the adapter and binding are in place.
        observeEvents()
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.AlbeLio(
                    AlbeLioAnalyticsScreenType.FAVOURITES
                )
            )
        )
}
