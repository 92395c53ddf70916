/*
 * Shows a full-screen confirmation dialog whose texts and icon come from a ConfirmationConfig
 * loaded into a ConfirmationDialogVM. The caller must pass the view model to setViewModel before
 * the view is created, because createDialog binds it and onCreateView subscribes to its events.
 * With no view model, no config is loaded and no event is observed. The config travels in the
 * fragment arguments set by newInstance and is pushed into the view model during binding. Only the
 * Dismissed event closes the dialog here; cancelling is reported to the view model as a back
 * press.
 */
package com.melneren.oneapp.ui.helpers.confirmation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.melneren.oneapp.base.fragment.BaseBindingDialogFragment
import com.melneren.oneapp.databinding.FragmentConfirmationBinding

import app.res.StyleIds
import app.resources.LayoutIds

import oneapp.utils.bases.structures.ConfirmationConfig
import oneapp.utils.extensions.getLayoutInflater
import oneapp.utils.extensions.hideKeyboard
import oneapp.utilsnative.extensions.logMessage

@StabilityInferred(parameters = 0)
class ConfirmationDialogFragment: BaseBindingDialogFragment<FragmentConfirmationBinding>() {

    private var viewModel: ConfirmationDialogVM? = null

    /**
     * Calls replayEvents at once, which undoes any releaseEvents left behind by an earlier view of
     * this same view model.
     */
    fun setViewModel(vm: ConfirmationDialogVM){
        this.viewModel = vm
        vm.replayEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Subscribes with the fragment itself as lifecycle owner, so the observer stays until
        // onDestroyView removes it or the fragment is destroyed.
        observeViewModel()
        activity?.hideKeyboard()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel?.events?.observe(this, dialogObserver)
    }

    /**
     * Button and back-press events are ignored here; only Dismissed closes the dialog.
     */
    private val dialogObserver = Observer<ConfirmationDialogVM.ConfirmationEvent> {
        when (it) {
            is ConfirmationDialogVM.ConfirmationEvent.Dismissed -> dismissDialog()
            else -> {}
        }
    }

    private fun unobserveViewModel() {
        viewModel?.events?.removeObserver(dialogObserver)
    }

    /**
     * Order matters: events are muted before the observer is removed and then unmuted, so the view
     * model is left unmuted for whoever observes it next.
     */
    override fun onDestroyView() {
        viewModel?.releaseEvents()
        unobserveViewModel()
        replayViewModelEvents()
        super.onDestroyView()
    }

    fun replayViewModelEvents() {
        viewModel?.replayEvents()
    }

    override fun onResume() {
        super.onResume()
        // Clearing these window flags lets the dialog window take focus and interact with the soft
        // keyboard.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports the cancel as a back press, which the view model emits as OnBackPressed with its
        // dialog id.
        viewModel?.onBackPressed()
        super.onCancel(dialog)
    }

    fun getLayoutId(): Int = LayoutIds.fragment_confirmation
    override fun getThemeResId(): Int? = StyleIds.OA_ConfirmationDialog

    /**
     * Without a context no layout is set, and the builder yields a dialog with no content view. In
     * either case the dialog fills the screen, is not cancelable and ignores touches outside it.
     */
    override fun createDialog(builder: AlertDialog.Builder): Dialog {
        val context = context

        if (context != null) {
            dataBinding = DataBindingUtil.inflate(context.getLayoutInflater(), getLayoutId(), null, false)
            // Lets LiveData-backed expressions in the layout update while the fragment is alive.
            dataBinding.lifecycleOwner = this

            // Binding also loads the config, so the view model's text fields are filled before the
            // dialog is created.
            bindViewModel(dataBinding)
            val layout = builder.setView(dataBinding.root)

            if (layout == null) {
                logMessage(
                    javaClass,
                    "Cannot create databinding for confirmation dialog - context is null"
                )
            }
        } else {
            logMessage(javaClass, "Cannot create databinding for confirmation dialog - context is null")
        }

        return builder.create().also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun bindViewModel(dataBinding: FragmentConfirmationBinding) {
        dataBinding.setViewModel(viewModel)
        applyConfig()
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * An explicit config wins over the argument; with neither, the view model receives null and
     * the fragment becomes non-cancelable.
     */
    fun applyConfig(config: ConfirmationConfig? = null) {
        val config = config ?: readConfigArgument()
        viewModel?.loadConfig(config)
        isCancelable = config?.isCancelable ?: false
    }

    /**
     * Returns null when there are no arguments, when the config key is absent, or when reading the
     * parcelable throws.
     */
    private fun readConfigArgument(): ConfirmationConfig? {
        return arguments?.let {
            if (it.containsKey(ARG_CONFIG)) {
                runCatching {
                    it.getParcelable<Parcelable>(ARG_CONFIG)
                }.getOrNull() as ConfirmationConfig?
            } else {
                null
            }
        }
    }

    companion object {
        private const val ARG_CONFIG = "config"

        /**
         * Keeping the config in the arguments lets the fragment rebuild it after the system
         * recreates the fragment.
         */
        fun newInstance(config: ConfirmationConfig): ConfirmationDialogFragment {
            val args = Bundle()
            args.putParcelable(ARG_CONFIG, config)
            return ConfirmationDialogFragment().apply { arguments = args }
        }
    }
}
