package com.melneren.oneapp.base.fragment.compose

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.melneren.oneapp.base.vm.UIViewModel
import app.koin2.getScope
import kotlin.reflect.KClass
import oneapp.design.widgets.toast.OAToastManager
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.extensions.hideKeyboard
import org.koin.core.parameter.ParametersHolder
import app.res.ViewIds
import app.info.ResourceResolver
import app.viewmodel2.ViewModelConfig
import viewmodelresolver.ViewModelResolver

/**
 * Base fragment for hosting view models with built-in toast and error handling
 *
 * @param viewModelsData Providers for view models for this fragment
 */
abstract class BaseBindingComposeFragment(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>
) : BaseErrorHandlerComposeFragment() {

    /**
     * Resolved from this fragment's scope on first access only, then cached for the fragment's
     * lifetime.
     */
    private val injectedService: ResourceResolver  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getScope(this).get(ResourceResolver::class, null, null)
    }

    private var viewModelsData = viewModelsData

    /**
     * Provisions an instance of the child's view models
     */
    val viewModels: List<UIViewModel> by lazy {
        // Resolved once, on first access, in constructor-argument order. createParametersProvider
        // is called per config at that moment, so an override must be usable by the first
        // onViewCreated or onDestroyView.
        viewModelsData.map {
            ViewModelResolver.resolveInFragment<UIViewModel>(
                fragment = this,
                config = it,
                parameters = createParametersProvider(it.viewModelClass)
            )
        }
    }

    protected val toastManager: OAToastManager?  by lazy {
        // Evaluated once: if there is no activity at first access it stays null.
        // viewLifecycleOwner is also read only then, so the manager stays tied to the view
        // lifecycle that was current at first access.
        activity?.let { OAToastManager(it, viewLifecycleOwner) }
    }

    /**
     * These are observed alongside viewModels but are not sent onFragmentDestroy.
     */
    open val extraViewModels: List<UIViewModel> = listOf()

    /**
     * Simply call bindViewModels and then any additional bindings you may have
     * */
    private fun setupBindings() {
        bindViewModels()
    }

    private fun retryLoad() {
        handle()
    }

    /**
     * Iterates through the view models and adds data observers to each of them
     */
    private fun bindViewModels() {
        (viewModels + extraViewModels).forEach {
            observeViewModel(it)
        }
    }

    /**
     * Displays a default errors dialog when a view model has one
     */
    private fun showCustomError(customError: BaseViewModel.ErrorEvent.CustomError) {
        showDefaultErrorDialog(
            title = customError.errorTitle,
            message = customError.errorMessage,
            positiveButton = customError.positiveLabel,
            onPositive = customError.positiveButtonClickCallback,
            negativeButton = customError.negativeLabel,
            onNegative = customError.negativeButtonClickCallback,
            onDismiss = customError.closeCallback,
            cancelable = customError.isCancellable
        )
    }

    override fun getToolbar(): Toolbar? {
        return this.activity?.findViewById(ViewIds.OA_Toolbar)
    }

    /**
     * Override me if you want a custom ViewModelFactory
     * @param clazz [KClass] which is used to see if there is a specialization for the view model
     * @return A callback which will provide an instance of a [ParametersHolder],
     * or null if creating the default view model factory
     */
    open fun createParametersProvider(clazz: KClass<out UIViewModel>): (() -> ParametersHolder)? {
        return null
    }

    /**
     * Observes viewModel and handles errors, toasts, loading and base actions
     */
    protected open fun observeViewModel(viewModel: BaseViewModel) {
        // Observers are bound to viewLifecycleOwner and are removed when the view is destroyed.
        // This must run after the view is created, or viewLifecycleOwner throws.
        viewModel.defaultErrorEvent.observe(viewLifecycleOwner) { error ->
            when (error) {
                is BaseViewModel.ErrorEvent.UnauthorizedError -> {
                    // Lets several view models report unauthorized errors while handle runs
                    // only once. The flag is never reset here.
                    if (!logoutInProgress.get()) {
                        logoutInProgress.set(true)
                        handle()
                    }
                }
                is BaseViewModel.ErrorEvent.NoInternetError -> {
                    // Shown when resume is not required, or when it is and the fragment is
                    // resumed; otherwise the event is dropped.
                    if (error.resumeStateRequired && isResumed || !error.resumeStateRequired) {
                        showNoInternetConnectionDialog(error.closeCallback)
                    }
                }
                is BaseViewModel.ErrorEvent.UnexpectedError -> {
                    if (error.resumeStateRequired && isResumed || !error.resumeStateRequired) {
                        showUnexpectedErrorDialog(error.isCancellable, error.closeCallback)
                    }
                }
                is BaseViewModel.ErrorEvent.CustomError -> {
                    if (error.resumeStateRequired && isResumed || !error.resumeStateRequired) {
                        showCustomError(error)
                    }
                }
                is BaseViewModel.ErrorEvent.GenericError -> showCertPinningIssueDialog()
                is BaseViewModel.ErrorEvent.VehicleServerError -> showVehicleErrorDialog(error.code) {
                    retryLoad()
                }
            }
        }
        viewModel.defaultToastEvent.observe(viewLifecycleOwner) { toast ->
            toastManager?.setToast(toast)
        }

        viewModel.loadingScreenEvent.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }

        viewModel.baseActionEvent.observe(viewLifecycleOwner) { action ->
            when (action) {
                BaseViewModel.BaseAction.HideKeyboard -> activity?.hideKeyboard()
                BaseViewModel.BaseAction.CloseActivity -> activity?.finish()
            }
        }
    }

    /**
     * Notifies the view models that the fragment view is destroyed
     */
    override fun onDestroyView() {
        // View models are notified before the base teardown runs.
        viewModels.forEach { it.onFragmentDestroy() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner exists. Observers are added again on every view
        // creation.
        setupBindings()
    }
}
