/*
 * Base for XML-layout fragments: it inflates the subclass's layout, sets the toolbar title from an
 * optional message once the view exists, and registers with the host activity's back handling for
 * the lifetime of that view. Navigation uses the fragment's NavController, and dependencies come
 * from Koin, some resolved lazily.
 */
package oneapp.utils.bases.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.util4.AnalyticsTracker
import app.context.CoroutineDispatchers
import json.GsonDomain
import app.launch.ActivityLaunchCallback
import app.screens.NavHostConfig
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.ToolbarController
import oneapp.utils.extensions.findBaseActivity
import oneapp.utils.permissions.PermissionsWizard
import oneapp.utilsnative.extensions.logThrowable
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment
import app.service.Toggleable

abstract class BaseFragment : ScopeFragment(), ToolbarController, DialogHost, Toggleable {

    /**
     * Holds one dialog at a time: showDialog and dismissDialog act on the most recently set one
     * and do nothing while it is null.
     */
    private var dialog: Dialog? = null

    /**
     * Both injected fields are Lazy and are resolved from Koin on first use of getComponentHolder
     * or getDialogManager.
     */
    private val componentLazy = inject<CoroutineDispatchers>()

    private val dialogLazy = inject<ActivityLaunchCallback>()

    /**
     * Unlike the lazy fields, this is resolved from Koin as soon as the fragment object is
     * constructed.
     */
    val gsonDomain = getKoin().get<GsonDomain>()

    private val permissionsWizard = PermissionsWizard(this)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Zero means no resource, and showErrorMessage then falls back to getMessageText.
     */
    @StringRes
    protected open fun getMessageResId(): Int = 0

    protected open fun getMessageText(): String? = null

    protected fun getComponentHolder() = componentLazy.value

    /**
     * Null when the fragment is detached or its activity is not a BaseActivity.
     */
    fun getActivityHelper(): NavHostConfig? = (activity as? BaseActivity)?.screenBinding

    protected fun getPermissionsWizard(): PermissionsWizard = permissionsWizard

    protected fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    fun showDialog() {
        dialog?.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    // Only the toolbar's home button is handled here
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                goBack()
                true
            }
            else -> false
        }
    }

    /**
     * Calling isEnabled performs an up navigation and reports whether the NavController moved
     * back.
     */
    final override fun isEnabled() = navigateUp()

    open fun navigateUp(): Boolean {
        val navController = findNavController()
        return navController.navigateUp()
    }

    fun navigateTo(directions: NavDirections) {
        // Failures here are logged and swallowed, such as having no NavController for this
        // fragment or an action that is not valid from the current destination.
        try {
            val navController = findNavController()
            navController.navigate(directions)
        } catch (e: Exception) {
            javaClass.logThrowable(e)
        }
    }

    override fun provideContext(): Context? = context

    private fun goBack() {
        (activity as? BaseComponentActivity)?.onBackPressed()
    }

    private fun getDialogManager() = dialogLazy.value

    // Sets the toolbar title from the resource id, or else from the text
    private fun showErrorMessage() {
        // Example: a resource id of 0 with the text "Saved" sets "Saved" as the title, and if both
        // are absent the title is left unchanged.
        if (getMessageResId() != 0) {
            setTitleResource(getMessageResId())
        } else {
            getMessageText()?.let {
                setTitleText(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showErrorMessage()

        // Registration here and removal in onDestroyView use the same check, so an override should
        // return a stable value.
        if (shouldRegisterWithActivity()) {
            (activity as? BaseComponentActivity)?.addBackPressedCallback(viewLifecycleOwner, this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (shouldRegisterWithActivity()) {
            (activity as? BaseComponentActivity)?.removeBackPressedCallback(this)
        }
    }

    open fun shouldRegisterWithActivity(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without being attached, and the fragment framework adds the
        // returned view to its container.
        return inflater.inflate(getLayoutResId(), null)
    }

    protected fun showExitDialog() {
        // Nothing happens when the fragment has no context or no base activity is found.
        context?.findBaseActivity()?.let { baseActivity ->
            getDialogManager().launch(baseActivity) {
                AnalyticsTracker.track()
            }
        }
    }
}
