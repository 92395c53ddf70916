/*
 * Shows an invitation, passed in as JSON, in a bottom sheet that cannot be cancelled or dragged,
 * and reports the outcome through a Callback. newInstance stores the callback and the JSON. When
 * the view is created, bindViewModel parses the JSON, hands it to the view model and subscribes to
 * three view model events. A Dismiss action calls onConfirmed. A toast, the close icon or back
 * press calls onDismissed and closes the sheet. Loading events show or hide a progress dialog that
 * is created on first use.
 */
package com.melneren.oneapp.ui.olddashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melneren.oneapp.base.base.UIBottomSheetDialogFragment
import com.melneren.oneapp.databinding.DialogPrivorioInvitationBinding
import dialogs.DialogHelper
import json.GsonDomain
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.bases.ToolbarController
import org.koin.android.ext.android.inject

class PrivorioInvitationBottomSheet : UIBottomSheetDialogFragment<DialogPrivorioInvitationBinding>(ViewModelConfig(
    PrivorioInvitationBottomSheetVM::class)) {
    /**
     * Set only by newInstance. Every notification uses a safe call, so if this is null the
     * notifications are skipped silently.
     */
    private var callback: Callback? = null
    private val gsonDomain: GsonDomain by inject()

    /**
     * Created from the activity on the first loading event. The null-safe calls in showDialog and
     * hideDialog tolerate a null result.
     */
    private val progressDialog: Dialog? by lazy {
        createDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Back press does not use the normal cancel path: it sends the same onDismissed(null) as
        // the toolbar close icon, then dismisses.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                callback?.onDismissed(null)
                dismiss()
            }
        }

        // This and the drag lock below, together with isCancelable returning false, leave only
        // back, the close icon and view model events as ways to close the sheet.
        dialog.setCanceledOnTouchOutside(false)

        dialog.behavior.isDraggable = false

        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        dataBinding = DataBindingUtil.inflate(
                inflater, getLayoutRes(), container, false
        )
        dataBinding.lifecycleOwner = viewLifecycleOwner

        bindViewModel(dataBinding)

        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Looks up Material's bottom sheet container. When it is found, skipCollapsed plus
            // STATE_EXPANDED opens the sheet fully, with no collapsed stop in between.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideSheet()
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getLayoutRes() = LayoutIds.dialog_privorio_invitation

    override fun getToolbarConfig() = ToolbarController.ToolbarConfig(
            resIdTitle = StringResourceIds.calmelio_user_invitation_header,
            navigationIcon = DrawableIds.oa_ic_close,
            navigationClickListener = { notifyCancelled() })

    fun bindViewModel(dataBinding: DialogPrivorioInvitationBinding) {
        // Throws if no PrivorioInvitationBottomSheetVM is in the list.
        val viewModel = getViewModelList().first { it is PrivorioInvitationBottomSheetVM } as PrivorioInvitationBottomSheetVM

        // A missing argument leaves invitationData null, and bind is then skipped. Malformed JSON
        // makes Gson throw here.
        val invitationData = arguments?.getString(INVITATION)?.let {
            gsonDomain.gson.fromJson(it, Privorio.InvitationsModel.Invitation::class.java)
        }

        invitationData?.let { viewModel.bind(it) }

        viewModel.apply {
            // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            dismissEvent.observe(viewLifecycleOwner, Observer {
                handleEvents(it)
            })

            loadingScreenEvent.observe(viewLifecycleOwner, Observer {
                handleLoadingState(it)
            })

            defaultToastEvent.observe(viewLifecycleOwner, Observer {
                handleDefaultToast(it)
            })
        }

        dataBinding.setViewModel(viewModel)

    }

    interface Callback {
        fun onConfirmed()
        fun onDismissed(toast: OAToast?)
    }

    private fun handleEvents(events: PrivorioInvitationEvents.Action) {
        when (events) {
            // This only reports confirmation. Unlike the other exits, the sheet does not dismiss
            // itself here.
            PrivorioInvitationEvents.Action.Dismiss -> callback?.onConfirmed()
        }
    }

    private fun handleLoadingState(loading: Boolean) {
        when (loading) {
            true -> showDialog()
            false -> hideDialog()
        }
    }

    private fun createDialog() = DialogHelper.createProgressDialog(activity)

    private fun showDialog() {
        progressDialog?.show()
    }

    private fun hideDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Any toast from the view model ends the flow: it is forwarded to the caller before the sheet
     * closes.
     */
    private fun handleDefaultToast(toast: OAToast) {
        callback?.onDismissed(toast)
        dismiss()
    }

    private fun notifyCancelled() {
        callback?.onDismissed(null)
        dismiss()
    }

    companion object {
        private const val INVITATION = "INVITATION"

        /**
         * The callback is kept in a field rather than in arguments. Only the JSON goes into the
         * Bundle.
         */
        fun newInstance(
                invitationDataJson: String,
                callback: Callback,
        ): PrivorioInvitationBottomSheet = PrivorioInvitationBottomSheet().apply {
            this.callback = callback
            Bundle().apply {
                putString(INVITATION, invitationDataJson)
                arguments = this
            }
        }
    }
}
