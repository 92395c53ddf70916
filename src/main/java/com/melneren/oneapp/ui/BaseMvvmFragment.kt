/*
 * Base for older fragments that tie a view model to shared screen behaviour: a progress dialog, an
 * error dialog, toasts and a location-permission prompt. In bindViewModel the fragment observes
 * the view model's progress and message streams and turns them into progress show/hide calls and a
 * generic error dialog. onCreateView builds the progress dialog and styles the host window before
 * inflating layoutId through createView. Dialog managers are looked up from the host activity
 * using this fragment's fragmentId.
 */
package com.melneren.oneapp.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melneren.oneapp.domainoneapp.ProgressStatusModel
import com.melneren.oneapp.ui.baseclasses.UiBaseActivity
import dialogs.DialogActionListener
import dialogs.DialogHelper
import app.dialogs.DialogHandler
import app.intents.IntentLauncher
import app.ui.state2.UuidLookup
import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.views.DialogHost
import resources.ColorResources
import app.resources3.StringResourceIds
import elbenex.commonlib.mvvmbase.EXMvvmBaseFragment
import java.util.UUID

@Deprecated("Use UIFragment chain instead for new / refactored screens")
abstract class BaseMvvmFragment<VM : BaseFragmentViewModel> : EXMvvmBaseFragment<VM>(), UuidLookup,
    DialogHost {
    /**
     * Created on first read and then cached, so a null result (no activity attached yet) stays
     * null. viewLifecycleOwner must be available at that first read.
     */
    protected val toastManager: OAToastManager? by lazy {
        createToastManager(this)
    }

    /**
     * Needs the host activity to be a UiBaseActivity, because this is a plain cast and not a safe
     * one.
     */
    protected open fun resetActivityState() {
        (activity as UiBaseActivity).logoutAndGoToLogin()
    }

    abstract val layoutId: Int

    private var progressDialog: Dialog? = null
    /**
     * A fresh random id for each fragment instance, used as the key when asking the activity for a
     * dialog manager.
     */
    open val fragmentId: UUID = UUID.randomUUID()

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId, container, false)

    open override fun bindViewModel(viewModel: VM) {
        // Observers use the fragment as lifecycle owner, so they stay registered until the
        // fragment itself is destroyed, not just its view.
        viewModel.progressStatusModel.observe(this) { model ->
            this.onProgressStatusChanged(model)
        }
        viewModel.messageEventModel.observe(this) { message ->
            this.onErrorMessageChanged(message)
        }
    }

    /**
     * Set the dialog for showing progress
     */
    protected fun setProgressDialog(dialog: Dialog?) {
        // onCreateView overwrites this field with a new progress dialog, so a custom dialog has to
        // be set after the view is created.
        this.progressDialog = dialog
    }

    /**
     * Show an error toast
     */
    fun showErrorToast(errorMessage: Int) {
        toastManager?.setToast(OAToast(OAToast.Type.ERROR, DialogTextModel(errorMessage)))
    }

    /**
     * Show the permission dialog for location
     */
    fun showLocationPermissionDialog() {
        DialogHelper.buildAlertDialog(
            requireActivity(), titleText = null, messageText = DialogTextModel(
                StringResourceIds.general_location_permissions_dialog_description
            ),
            positiveText = DialogTextModel(StringResourceIds.general_settings),
            negativeText = DialogTextModel(StringResourceIds.general_cancel),
            dialogAction = object : DialogActionListener {
                // Cancelling does nothing further, and the dialog can't be dismissed by tapping
                // outside it.
                override fun onCancelClick() {}
                override fun onConfirmClick() {
                    context?.let { IntentLauncher.openAppSettings(it) }
                }
            },
            cancelable = false
        )
    }

    fun launchIntent(intent: Intent) = startActivity(intent)

    /**
     * The uuid argument is ignored; the lookup always uses this fragment's own fragmentId, and it
     * returns null if the activity is not a UuidLookup.
     */
    override fun getDialogManager(uuid: UUID): DialogHandler? =
        findActivityHandler()

    /**
     * Only a true isShow shows the dialog; any other value hides it.
     */
    private fun onProgressStatusChanged(model: ProgressStatusModel) = when (model.isShow) {
        true -> showProgress()
        else -> hideProgress()
    }

    /**
     * The received id is not used; every message event shows the same generic error dialog.
     */
    private fun onErrorMessageChanged(errorMessageId: String) {
        showGenericError()
    }

    private fun createToastManager(fragment: BaseMvvmFragment<*>): OAToastManager? {
        return fragment.activity?.let { activity ->
            OAToastManager(activity, fragment.viewLifecycleOwner)
        }
    }

    /**
     * Show the progress dialog
     */
    protected fun showProgress() {
        progressDialog?.show()
    }

    protected fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new progress dialog is made each time the view is created, replacing any earlier one.
        progressDialog = DialogHelper.createProgressDialog(activity)
        (activity)?.run {
            window?.statusBarColor = getColor(ColorResources.oneUiColorSecondaryBase)
            // The stable fullscreen flags let the layout extend under the status bar, which is
            // given the secondary base colour just above.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        return createView(inflater, container)
    }

    override fun provideContext(): Context? = context

    fun showGenericError() {
        DialogHelper.showAlertDialog(
            requireActivity(),
            DialogTextModel(StringResourceIds.error_error),
            DialogTextModel(StringResourceIds.general_defaultError),
            DialogTextModel(StringResourceIds.general_ok)
        )
    }

    private fun findActivityHandler(): DialogHandler? =
        (activity as? UuidLookup)?.getDialogManager(fragmentId)
}
