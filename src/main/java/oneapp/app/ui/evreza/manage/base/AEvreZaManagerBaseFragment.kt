/*
 * Base fragment for the manage screens. Once the binding is ready, it starts the authorization
 * watch with the subclass's VIN for each view model that extends AEvreZaManageBaseVM. It observes
 * their event streams from onViewCreated. A ForceOpenDashboardEvent opens the dashboard and
 * finishes the host activity.
 */
package oneapp.app.ui.evreza.manage.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import app.viewmodel2.ViewModelConfig

abstract class AEvreZaManagerBaseFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : UIDataBindingFragment<B>(*viewModelsData) {
    abstract fun getVehicleVin(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    /**
     * Overrides must call super, or no view model ever starts watching its vehicle.
     */
    @CallSuper
    override fun onBindingReady(dataBinding: B) {
        viewModels
            .filterIsInstance<AEvreZaManageBaseVM>()
            .forEach { it.initWithVehicleVin(getVehicleVin()) }
    }

    private fun observeEvents() {
        viewModels
            .filterIsInstance<AEvreZaManageBaseVM>()
            .forEach {
                // The observer is tied to viewLifecycleOwner, so it stops with the view and is
                // registered again when the view is recreated.
                it.eventLiveData.observe(viewLifecycleOwner) { event ->
                    when (event) {
                        EvreZaManageViewModel.ViewEvent.ForceOpenDashboardEvent ->
                            openDashboardAndFinish()
                    }
                }
            }
    }

    protected fun openDashboardAndFinish() {
        // Without a context nothing happens, and the activity is not finished either.
        context?.let { context ->
            startActivity(navigator.showDashboard(context))
            activity?.finish()
        }
    }
}
