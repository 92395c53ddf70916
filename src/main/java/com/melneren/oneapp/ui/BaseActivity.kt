/*
 * Base for older screens that sends activity results down the whole fragment tree and turns a view
 * model's effect streams into toasts, dialogs, progress changes and finishing the activity.
 * observeViewModel subscribes four streams, and each stream has its own handler. Each handler
 * tests the effect against a fixed set of types in an if/else chain and ignores any type it does
 * not list. onActivityResult lets the base class handle the result first, then gives the same
 * result to every fragment at every depth.
 */
package com.melneren.oneapp.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import app.resources3.StringResourceIds
import app.util.ActivityHelper
import dialogs.DialogHelper
import oneapp.domain.internal.dialogs.DialogTextModel

@Deprecated("Use UIActivity chain instead for new / refactored screens")
abstract class BaseActivity : BaseDialogControlActivity<DummyPresenter>() {
    override fun createPresenter(): DummyPresenter = DummyPresenter()

    /**
     * Closes this screen; subclasses add what must happen before it closes.
     */
    open fun closeScreen() = finish()

    /**
     * Dispatch results recursively
     */
    private fun dispatchFragmentResult(frag: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // Propogate the result
        frag.onActivityResult(requestCode, resultCode, data)

        // Dispatch for its children
        for (fragment in frag.childFragmentManager.fragments) {
            // Depth-first: a fragment gets the result before its children do. Every fragment
            // receives every result, so each fragment must check requestCode itself.
            dispatchFragmentResult(fragment, requestCode, resultCode, data)
        }
    }

    /**
     * Each call adds four new observers with this activity as LifecycleOwner, so they stop when it
     * is destroyed. Calling it twice for the same view model makes each effect run twice.
     */
    fun observeViewModel(vm: BaseViewModel) {
        vm.dismissEvents.observe(this) { event -> handleFinishEvent(event) }
        vm.stateEvents.observe(this) { event -> handleLoadingEvent(event) }
        vm.messageEvents.observe(this) { event -> handleMessageEvent(event) }
        vm.errorEvents.observe(this) { event -> handleDialogEvent(event) }
    }

    private fun handleFinishEvent(effect: UiEffect) {
        if (effect is UiEffect.FinishActivity) {
            // The result is set before finish() so that the calling screen receives resultCode and
            // data.
            setResult(effect.resultCode, effect.data)
            finish()
        } else if (effect is UiEffect.HideProgress) {
            showVpnDetectedDialog()
        } else if (effect is UiEffect.CloseDialog) {
            logoutAndRestart()
        }
    }

    private fun handleLoadingEvent(effect: UiEffect) {
        if (effect is UiEffect.ShowProgress) {
            showDialog2()
        } else if (effect is UiEffect.NavigateBack) {
            dismissDialog()
        }
    }

    private fun handleMessageEvent(effect: UiEffect) {
        if (effect is UiEffect.ShowSuccessToast) {
            showSuccessToast(effect.message)
        } else if (effect is UiEffect.ShowErrorToast) {
            showErrorToast(effect.errorMessage)
        } else if (effect is UiEffect.ShowRegularToast) {
            showInfoToast(effect.message)
        }
    }

    /**
     * For ShowErrorMessageAndNavigateBack, a lambda that calls onBackPressed takes the place of
     * the effect's own callback.
     */
    private fun handleDialogEvent(effect: UiEffect) {
        if (effect is UiEffect.Dismiss) {
            showNoConnection()
        } else if (effect is UiEffect.ShowErrorMessage) {
            showCustomDialog(effect.errorMessage, effect.closeCallback)
        } else if (effect is UiEffect.ShowErrorMessageAndNavigateBack) {
            showCustomDialog(effect.errorMessage) { onBackPressed() }
        } else if (effect is UiEffect.OpenWebView) {
            ActivityHelper.openInCustomTab(this, effect.url)
        } else if (effect is UiEffect.ShowMessageDialog) {
            showMessageDialog(effect.message)
        }
    }

    /**
     * super runs first, so the activity's own handling happens before any fragment sees the
     * result. Only top-level fragments are listed here; the recursion reaches nested ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            dispatchFragmentResult(fragment, requestCode, resultCode, data)
        }
    }
    /**
     * Shows the message with a single button whose label is the general_ok string resource.
     */
    fun showMessageDialog(message: String) {
        val dialogTextModel = DialogTextModel(StringResourceIds.general_ok)

        DialogHelper.showMessageDialog(
            this,
            message,
            dialogTextModel
        )
    }
}
