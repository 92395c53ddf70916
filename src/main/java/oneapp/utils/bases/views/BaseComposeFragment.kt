/*
 * Base for navigation-graph fragments that provides a toolbar title, a loading dialog, DialogHost
 * dialogs and back handling. When the view is created, the title is applied. Unless
 * isBackHandlingEnabled returns false, the fragment also registers itself with a
 * BaseComponentActivity as a back callback tied to its view lifecycle, and removes itself again in
 * onDestroyView. On a back press the activity asks isEnabled, which runs handleNavigateUp and
 * reports whether the nav controller moved up. The toolbar home item feeds into the same path
 * through triggerBackPress.
 */
package oneapp.utils.bases.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.context.CoroutineDispatchers
import json.GsonDomain
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utils.permissions.PermissionsWizard
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import app.screens.NavHostConfig
import app.service.Toggleable

/**
 * Base fragment that centralises some boilerplate setup: dialogs, toolbar title and back handling.
 */
open class BaseComposeFragment : ScopeFragment(), DialogHost, Toggleable, ToolbarController {
    private val domain: CoroutineDispatchers by inject()
    protected val gsonDomain: GsonDomain by inject()

    private val permissionsWizard = PermissionsWizard(this)

    /**
     * Optional toolbar title attributes. If [titleRes] is provided it takes precedence
     * over [title].
     */
    @get:StringRes
    protected open val titleRes: Int
        get() = 0
    /**
     * Used by applyTitle only when titleRes is 0; a null value leaves the toolbar title unchanged.
     */
    protected open val title: String?
        get() = null

    /**
     * Assigned by subclasses; while it is null, showLoadingDialog and dismissLoadingDialog do
     * nothing.
     */
    protected var loadingDialog: Dialog? = null

    fun showLoadingDialog() {
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * findNavController throws IllegalStateException when the fragment is not inside a
     * NavHostFragment. A false result, meaning there was nothing to go up to, lets the activity
     * fall through to its default back handling.
     */
    open fun handleNavigateUp(): Boolean = findNavController().navigateUp()

    override fun setContentVisible(visible: Boolean) {
        super<ToolbarController>.setContentVisible(visible)
    }

    /**
     * The activity's back dispatch calls this only while the view lifecycle is at least STARTED.
     * Asking it performs the navigation, so true means the back press was consumed by moving up.
     * Being final, the back path can only be changed by overriding handleNavigateUp.
     */
    final override fun isEnabled(): Boolean = handleNavigateUp()

    open fun clearState() {
        // Resets the toolbar to ToolbarController's default config; subclasses can extend this
        // reset.
        super<ToolbarController>.applyDefaultConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so the view exists when the toolbar title is set.
        applyTitle()
        // Register back press handling
        if (isBackHandlingEnabled()) {
            (activity as? BaseComponentActivity)?.addBackPressedCallback(viewLifecycleOwner, this)
        }
    }

    override fun showNoInternetConnectionDialog(onRetry: (() -> Unit)?) {
        super<DialogHost>.showNoInternetConnectionDialog(onRetry)
    }

    override fun showVehicleErrorDialog(errorCode: String, onAction: (() -> Unit)?) {
        super<DialogHost>.showVehicleErrorDialog(errorCode, onAction)
    }

    override fun showUnexpectedErrorDialog(cancelable: Boolean, action: (() -> Unit)?) {
        super<DialogHost>.showUnexpectedErrorDialog(cancelable, action)
    }

    override fun showDefaultErrorDialog(
        title: DialogTextModel?,
        message: DialogTextModel?,
        positiveButton: DialogTextModel?,
        onPositive: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        super<DialogHost>.showDefaultErrorDialog(
            title,
            message,
            positiveButton,
            onPositive,
            cancelable,
        )
    }

    override fun showDefaultErrorDialog(
        title: DialogTextModel?,
        message: DialogTextModel?,
        positiveButton: DialogTextModel?,
        onPositive: (() -> Unit)?,
        negativeButton: DialogTextModel?,
        onNegative: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        super<DialogHost>.showDefaultErrorDialog(
            title,
            message,
            positiveButton,
            onPositive,
            negativeButton,
            onNegative,
            onDismiss,
            cancelable,
        )
    }

    override fun showCertPinningIssueDialog(onAccept: () -> Unit) {
        super<DialogHost>.showCertPinningIssueDialog(onAccept)
    }

    override fun customDialogWrapper(
        title: DialogTextModel?,
        message: DialogTextModel?,
        positiveButton: DialogTextModel?,
        onPositive: (() -> Unit)?,
        negativeButton: DialogTextModel?,
        onNegative: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        super<DialogHost>.customDialogWrapper(
            title,
            message,
            positiveButton,
            onPositive,
            negativeButton,
            onNegative,
            onDismiss,
            cancelable,
        )
    }

    private fun applyTitle() {
        when {
            // A non-zero titleRes wins. For example, titleRes = 0 with title = "Settings" sets
            // that text, while titleRes = 0 with a null title leaves the toolbar title untouched.
            titleRes != 0 -> setTitleResource(titleRes)
            else -> title?.let { setTitleText(it) }
        }
    }

    private fun triggerBackPress() {
        val activity = activity
        // Only a BaseComponentActivity host receives the press. Its onBackPressed walks the
        // registered callbacks newest first, so this fragment's isEnabled may be the one that
        // handles it.
        if (activity is BaseComponentActivity) {
            activity.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Removal finds the wrapper whose callback equals this fragment and unregisters its
        // lifecycle observer. isBackHandlingEnabled should give the same answer here as in
        // onViewCreated, so that the removal matches the registration.
        super.onDestroyView()
        // Unregister back press callback if back handling is enabled
        if (isBackHandlingEnabled()) {
            (activity as? BaseComponentActivity)?.removeBackPressedCallback(this)
        }
    }

    /**
     * Returns whether this fragment should handle back presses.
     * Override this method to enable or disable back press handling for this fragment.
     *
     * @return `true` if this fragment should intercept back presses, `false` otherwise.
     */
    open fun isBackHandlingEnabled(): Boolean = true

    /**
     * The toolbar home item goes through the activity's back dispatch and is counted as handled;
     * every other item returns false without calling the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            triggerBackPress()
            true
        }

        else -> {
            false
        }
    }

    override fun getToolbar(): Toolbar? = super<ToolbarController>.getToolbar()

    override fun showToolbar() = super<ToolbarController>.showToolbar()

    override fun getToolbarConfig(): ToolbarConfig? = super<ToolbarController>.getToolbarConfig()

    override fun applyToolbarConfig(config: ToolbarConfig) = super<ToolbarController>.applyToolbarConfig(config)

    override fun setTitleResource(titleRes: Int) = super<ToolbarController>.setTitleResource(titleRes)

    override fun makeToolbarInvisible() = super<ToolbarController>.makeToolbarInvisible()

    override fun setTitleText(title: String) = super<ToolbarController>.setTitleText(title)

    override fun setTitleTextColor(@ColorRes color: Int) = super<ToolbarController>.setTitleTextColor(color)

    override fun setBackgroundResource(resId: Int) = super<ToolbarController>.setBackgroundResource(resId)

    override fun hideToolbar() = super<ToolbarController>.hideToolbar()

    override fun setNavigationIconTint(@ColorRes color: Int) = super<ToolbarController>.setNavigationIconTint(color)

    override fun setNavigationIconResource(drawableRes: Int) = super<ToolbarController>.setNavigationIconResource(drawableRes)

    override fun setNavigationIconDrawable(drawable: Drawable?) = super<ToolbarController>.setNavigationIconDrawable(drawable)

    override fun setNavigationClickListener(action: () -> Unit) = super<ToolbarController>.setNavigationClickListener(action)

    override fun getContentView(): View? = super<ToolbarController>.getContentView()

    /**
     * Null while the fragment is not attached to a context.
     */
    override fun provideContext(): Context? = context

    /**
     * Returns the NavHostConfig from the hosting activity if it is an instance of BaseActivity.
     *
     * @return the NavHostConfig associated with the hosting BaseActivity, or null if not applicable.
     */
    val activityScreen: NavHostConfig?
        get() = (activity as? BaseActivity)?.screenBinding
}
