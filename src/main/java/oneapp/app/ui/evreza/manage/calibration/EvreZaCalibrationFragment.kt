/*
 * Shows the calibration screen in Compose and forwards its clicks to EvreZaCalibrationVM, which
 * the base fragment creates. The view model is started in onViewCreated with the VIN and flow from
 * the navigation arguments, and going up with unsaved changes asks before leaving.
 */
package oneapp.app.ui.evreza.manage.calibration

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.theme.AppThemeProvider
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.compose.UIComposeFragment

class EvreZaCalibrationFragment :
    UIComposeFragment(
        ViewModelConfig(EvreZaCalibrationVM::class)
    ) {

    /**
     * Lazy, so the search through the base fragment's view models runs on first use rather than at
     * construction.
     */
    private val calibrationViewModel: IEvreZaCalibrationVM by lazy {
        findCalibrationViewModel()
    }

    private val fragmentArgs by navArgs<EvreZaCalibrationFragmentArgs>()

    // The view model is created by the base fragment; pick it from its list.
    private fun findCalibrationViewModel(): EvreZaCalibrationVM {
        // first throws NoSuchElementException if no EvreZaCalibrationVM is in the list.
        return viewModels
            .first { it is EvreZaCalibrationVM } as EvreZaCalibrationVM
    }

    @Composable
    override fun Content() {

        // Collected with the lifecycle, so Content recomposes on each new state while the view is
        // active.
        val state = calibrationViewModel.state.collectAsStateWithLifecycle()

        AppThemeProvider {
            CalibrationContent(
                state = state.value,
                onSaveClick = { calibrationViewModel.save() },
                onToggleClick = { toggleType -> calibrationViewModel.selectToggle(toggleType) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing VIN becomes an empty string, and initWithVehicleVin runs before
        // startCalibration with the same value.
        calibrationViewModel.initWithVehicleVin(fragmentArgs.args.vehicleVin.orEmpty())
        calibrationViewModel.startCalibration(
            vehicleVin = fragmentArgs.args.vehicleVin.orEmpty(),
            flow = fragmentArgs.args.flow
        )
    }

    override fun handleNavigateUp(): Boolean {

        // With pending changes the dialog's block finishes the whole activity, and returning true
        // keeps the default up handling from running.
        return if (calibrationViewModel.hasChanges()) {
            showDiscardChangesDialog {
                activity?.finish()
            }
            true
        } else {
            super.handleNavigateUp()
        }
    }
}
