package com.melneren.oneapp.base.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import com.melneren.oneapp.base.vm.UIViewModel
import app.info.ResourceResolver
import kotlin.reflect.KClass
import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.binding.vm.BaseViewModel.BaseAction
import oneapp.utils.bases.binding.vm.BaseViewModel.ErrorEvent
import oneapp.utils.extensions.hideKeyboard
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersHolder
import app.res.ViewIds
import viewmodelresolver.ViewModelResolver
import app.viewmodel2.ViewModelConfig

/**
 * Base Fragment class that resolves the given ViewModels and observes their default events.
 *
 * @param viewModelsData [ViewModelConfig] array.
 */
@Suppress("unused")
@StabilityInferred(parameters = 0)
abstract class BaseBindingFragment(
    private vararg var viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseErrorHandlerFragment() {

    /**
     * Resolved once, on first access, and kept for the fragment's lifetime, so a recreated view
     * observes the same instances.
     */
    val viewModels: List<UIViewModel> by lazy { createViewModels() }
    /**
     * Lazy caches the first result, including null when no activity was attached at first use;
     * later toasts then do nothing.
     */
    protected val toastManager by lazy { createToastManager() }


    private val service: ResourceResolver by inject()

    /**
     * ViewModel list that needs to be observed that are associated with the fragment.
     */
    open val extraViewModels: List<UIViewModel> = emptyList()

    /**
     * Runs block on the first resolved view model of type VM; throws if none was configured.
     */
    inline fun <reified VM : UIViewModel> vmInit(block: VM.() -> Unit) {
        viewModels.filterIsInstance<VM>().first().block()
    }

    /**
     * The first resolved view model of type VM; throws if none was configured.
     */
    inline fun <reified VM : UIViewModel> findViewModel(): VM = viewModels.filterIsInstance<VM>().first()

    /* Helpers
        ------------------------------------------------------------------------------------------ */

    /**
     * Override to provide the parameters used when resolving the ViewModel of the given class.
     *
     * @param clazz The class of the ViewModel instance.
     */
    open fun createViewModelParams(clazz: KClass<out UIViewModel>): (() -> ParametersHolder)? =
        null

    /**
     * Observes the default events of the given ViewModel.
     *
     * Subclasses may override this function to observe further events.
     */
    protected open fun observeViewModel(viewModel: BaseViewModel) {
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // each new view registers its own without duplicates.
        viewModel.defaultErrorEvent.observe(viewLifecycleOwner, { handleError(it) })
        viewModel.defaultToastEvent.observe(viewLifecycleOwner, { showToast(it) })
        viewModel.loadingScreenEvent.observe(viewLifecycleOwner, { handleLoading(it) })
        viewModel.baseActionEvent.observe(viewLifecycleOwner, { handleBaseAction(it) })
    }

    /**
     * Wrapper to setup all the ViewModels
     */
    private fun bindViewModels() {
        observeViewModels()
    }

    private fun showToast(toast: OAToast) {
        toastManager?.setToast(toast)
    }

    private fun handleLoading(loading: Boolean) {
        when (loading) {
            true -> showDialog()
            false -> dismissDialog()
        }
    }

    private fun handleBaseAction(action: BaseAction) {
        when (action) {
            BaseAction.HideKeyboard -> activity?.hideKeyboard()
            BaseAction.CloseActivity -> activity?.finish()
        }
    }

    private fun handleError(error: ErrorEvent) {
        when (error) {
            is ErrorEvent.UnauthorizedError -> {
                // Only the first unauthorized error calls handle(); later ones are ignored while
                // the flag stays set, and nothing here clears it.
                if (!logoutInProgress.get()) {
                    logoutInProgress.set(true)
                    handle()
                }
            }
            is ErrorEvent.NoInternetError ->
                error.apply {
                    // Equivalent to !resumeStateRequired || isResumed. Events that require the
                    // resumed state are dropped, not queued, when the fragment isn't resumed.
                    if ((resumeStateRequired && isResumed) || !resumeStateRequired) {
                        showNoInternetConnectionDialog(closeCallback)
                    }
                }
            is ErrorEvent.UnexpectedError ->
                error.apply {
                    if ((resumeStateRequired && isResumed) || !resumeStateRequired) {
                        showUnexpectedErrorDialog(isCancellable, closeCallback)
                    }
                }
            is ErrorEvent.CustomError ->
                error.apply {
                    if ((resumeStateRequired && isResumed) || !resumeStateRequired) {
                        showCustomError(error)
                    }
                }
            is ErrorEvent.GenericError -> showCertPinningIssueDialog()
            is ErrorEvent.VehicleServerError ->showVehicleErrorDialog(error.code,::retryLoad)
        }
    }

    /**
     * Passed as the retry callback of the vehicle error dialog; it runs the same handle() as the
     * unauthorized path.
     */
    private fun retryLoad(){
        handle()
    }

    /**
     * extraViewModels get the same default observers. A ViewModel present in both lists is
     * observed twice and handles each event twice.
     */
    private fun observeViewModels() {
        (viewModels + extraViewModels).forEach {
            observeViewModel(it)
        }
    }

    private fun showCustomError(customError: ErrorEvent.CustomError) {
        showDefaultErrorDialog(
            customError.errorTitle,
            customError.errorMessage,
            customError.positiveLabel,
            customError.positiveButtonClickCallback,
            customError.negativeLabel,
            customError.negativeButtonClickCallback,
            customError.closeCallback,
            customError.isCancellable
        )
    }

    /**
     * Setup the default toast manager.
     */
    private fun createToastManager() =
        activity?.let { OAToastManager(it, viewLifecycleOwner) }

    /**
     * Resolves a ViewModel for each configuration passed to the constructor.
     */
    private fun createViewModels() = viewModelsData.map { config ->
        val bindingProvider =
            this.createViewModelParams(config.viewModelClass)
        // bindingProvider is null unless createViewModelParams is overridden for this class.
        ViewModelResolver.resolveInFragment<UIViewModel>(
            this,
            config,
            bindingProvider
        )
    }

    /* Lifecycle
        ------------------------------------------------------------------------------------------ */

    override fun onDestroyView() {
        // ViewModels are notified before super tears down the view.
        viewModels.forEach { vm -> vm.onFragmentDestroy() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner exists. Subclasses that call super first get the
        // default observers registered before their own.
        bindViewModels()
    }

    /**
     * Looks in the activity's layout, so it is null when detached or when the activity has no view
     * with that id.
     */
    override fun getToolbar() = activity?.findViewById<Toolbar>(ViewIds.OA_Toolbar)
}
