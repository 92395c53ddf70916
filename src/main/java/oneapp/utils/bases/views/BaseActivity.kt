/*
 * Hosts a screen whose layout and toolbar settings come from screenBinding. onCreate calls
 * initContent, which sets the layout and then runs setupToolbar. setupToolbar applies the default
 * toolbar config, installs the toolbar as the support action bar and reapplies the config's
 * navigation listener. Dialog and toolbar members hand off to the DialogHost and ToolbarController
 * defaults, touch events pass through touchListeners before normal dispatch, and the keyboard is
 * hidden on every pause.
 */
package oneapp.utils.bases.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.ToolbarController.ToolbarConfig
import oneapp.utils.extensions.hideKeyboard
import oneapp.utilsnative.extensions.logError
import app.screens.NavHostConfig

/**
 * Base activity that handles dialogs and toolbar setup; its layout and toolbar
 * configuration come from [screenBinding].
 */
abstract class BaseActivity : BaseComponentActivity(), DialogHost, ToolbarController {

    /**
     * Supplies layoutRes for initContent and uiState for getToolbarConfig; both are read from
     * onCreate onward, so the binding must be usable by the time onCreate runs.
     */
    abstract val screenBinding: NavHostConfig

    override fun getContentView(): View? =
        super<ToolbarController>.getContentView()

    /** Listeners invoked with every touch event before it is dispatched. */
    val touchListeners: MutableSet<(MotionEvent) -> Unit> = mutableSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the superclass setup is done before the layout is set.
        initContent()
    }

    override fun onPause() {
        // Hides the keyboard on every pause, before the superclass pause handling runs.
        hideKeyboard()
        super.onPause()
    }

    /**
     * Dialog and toolbar helpers receive the activity itself, so this context is never null,
     * unlike the fragment version.
     */
    override fun provideContext(): Context = this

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

    /**
     * Each listener sees the event first, in the set's insertion order, and then normal dispatch
     * runs. An exception from either step is logged under the concrete class and the event is
     * reported as not handled (false), so it does not propagate to the caller.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = try {
        touchListeners.forEach { listener -> listener(ev) }
        super.dispatchTouchEvent(ev)
    } catch (ex: Exception) {
        this::class.java.logError(ex)
        false
    }

    override fun getToolbar(): Toolbar? = super<ToolbarController>.getToolbar()

    /**
     * Open hook that setupToolbar calls before setSupportActionBar; by default it applies
     * ToolbarController's default config.
     */
    open fun configureToolbar() = super<ToolbarController>.applyDefaultConfig()

    /**
     * Taken from screenBinding.uiState; when this is null, setupToolbar reapplies no navigation
     * listener after setSupportActionBar.
     */
    override fun getToolbarConfig(): ToolbarConfig? =
        screenBinding.uiState

    override fun applyToolbarConfig(config: ToolbarConfig) = super<ToolbarController>.applyToolbarConfig(config)

    override fun setTitleResource(titleRes: Int) = super<ToolbarController>.setTitleResource(titleRes)

    override fun makeToolbarInvisible() = super<ToolbarController>.makeToolbarInvisible()

    override fun setTitleText(title: String) = super<ToolbarController>.setTitleText(title)

    override fun setTitleTextColor(@ColorRes color: Int) = super<ToolbarController>.setTitleTextColor(color)

    override fun setBackgroundResource(resId: Int) = super<ToolbarController>.setBackgroundResource(resId)

    override fun hideToolbar() = super<ToolbarController>.hideToolbar()

    override fun showToolbar() = super<ToolbarController>.showToolbar()

    override fun setContentVisible(visible: Boolean) = super<ToolbarController>.setContentVisible(visible)

    override fun setNavigationIconTint(@ColorRes color: Int) = super<ToolbarController>.setNavigationIconTint(color)

    override fun setNavigationIconResource(drawableRes: Int) = super<ToolbarController>.setNavigationIconResource(drawableRes)

    override fun setNavigationIconDrawable(drawable: Drawable?) = super<ToolbarController>.setNavigationIconDrawable(drawable)

    override fun setNavigationClickListener(action: () -> Unit) = super<ToolbarController>.setNavigationClickListener(action)

    protected fun setupToolbar() {
        // If getToolbar returns null, the whole toolbar setup is skipped; inside run, this refers
        // to the toolbar.
        getToolbar()?.run {
            configureToolbar()
            setSupportActionBar(this)
            // setSupportActionBar gives the bar its own navigation listener (Home), so a config's
            // navigation listener is set again after it.
            getToolbarConfig()?.navigationClickListener?.let { setNavigationClickListener(it) }
        }
    }

    open fun initContent() {
        // The layout is set before setupToolbar so the toolbar setup runs against the inflated
        // content; an override should keep that order.
        setContentView(screenBinding.layoutRes)
        setupToolbar()
    }
}
