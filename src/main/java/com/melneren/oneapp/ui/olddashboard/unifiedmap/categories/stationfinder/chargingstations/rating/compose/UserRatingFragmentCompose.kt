/*
 * Shows the charging-station review editor in Compose and closes the launching activity once a
 * rating result arrives. When the view is created, it reads the rating and station id arguments,
 * asks the view model to open the editor with them, and starts collecting the view model's result
 * flow. Content renders the view model's state and sends star changes and save and delete taps
 * back to the view model. A CHANGED result sets RESULT_OK, with the type stored under
 * "result_code", and finishes the activity.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.compose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.rating.RatingResultType
import kotlinx.coroutines.flow.FlowCollector
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.getFragmentArguments
import app.screen.NavigationRoute
import app.theme.AppThemeProvider
import analytics.AnalyticsScreenData
import app.viewmodel2.ViewModelConfig

class UserRatingFragmentCompose() : UIComposeFragment(
    ViewModelConfig(UserRatingVM::class)
) {

    // Picks the rating view model out of the ones the base fragment created
    private val viewModel: UserRatingContract by lazy {
        // first throws NoSuchElementException if no UserRatingVM exists, so this must not be read
        // before the base fragment has created its view models.
        viewModels.first { it is UserRatingVM } as UserRatingVM
    }

    private val resultCollector = FlowCollector<RatingResultType> { type ->
        when (type){
            RatingResultType.CHANGED -> {
                // Enum values are Serializable, so putExtra can store the type directly in the
                // result intent.
                activity?.setResult(Activity.RESULT_OK, android.content.Intent().putExtra("result_code", type))
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the arguments, the method returns early, so the editor is never opened and no
        // result is collected.
        val args = readArgs() ?: return
        viewModel.showReviewEditor(args.rating, args.chargingStationId)
        collectFlow(viewModel.ratingResultFlow, resultCollector)
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                path = VehicleAnalyticsFlow.FlowRoute.ChargingStation(
                    screen = NavigationRoute.MyReview
                )
            )
        )

    /**
     * Returns null when getFragmentArguments gives nothing for the required keys; fromBundle can
     * still throw if chargingStationId is present but null.
     */
    private fun readArgs(): UserRatingFragmentComposeArgs? {
        val bundle = getFragmentArguments(
            requireKeys = arrayOf("rating", "chargingStationId")
        ) ?: return null
        return UserRatingFragmentComposeArgs.fromBundle(bundle)
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        AppThemeProvider {
            ratingContent(
                state,
                modifier = Modifier.fillMaxSize(),
                onRatingChanged = { viewModel.updateRating(it.toFloat()) },
                onPrimaryClick = viewModel::onSaveActionClick,
                onSecondaryClick = viewModel::onDeleteActionClick,
            )
        }
    }
}
