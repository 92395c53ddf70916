package oneapp.utils.bases

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import listeners.ButtonClickListener
import oneapp.utils.extensions.tintDrawable
import oneapp.utils.extensions.setToolbarTitle
import oneapp.utilsnative.extensions.empty

/**
 * Every default delegates to ToolbarControllerDefaults, where getToolbar and getContentView return
 * null, so setters do nothing until an implementer overrides those getters.
 */
interface ToolbarController {

    fun getToolbar(): Toolbar? = ToolbarControllerDefaults.getToolbar(this)

    fun getContentView(): View? = ToolbarControllerDefaults.getContentView(this)

    fun getToolbarConfig(): ToolbarConfig? = ToolbarControllerDefaults.getToolbarConfig(this)

    fun setBackgroundResource(@ColorRes resId: Int) =
        ToolbarControllerDefaults.setBackgroundResource(this, resId)

    /* App Bar */

    /**
     * Applies the given ToolbarConfig to the toolbar.
     *
     * @param toolbarConfig the configuration of the toolbar
     */
    fun applyToolbarConfig(toolbarConfig: ToolbarConfig) =
        ToolbarControllerDefaults.applyToolbarConfig(this, toolbarConfig)

    /**
     * Applies the default ToolbarConfig to the toolbar.
     */
    fun applyDefaultConfig() = ToolbarControllerDefaults.applyDefaultConfig(this)

    /**
     * Shows the toolbar.
     */
    fun showToolbar() = ToolbarControllerDefaults.showToolbar(this)

    /**
     * Hides the toolbar.
     */
    fun hideToolbar() = ToolbarControllerDefaults.setToolbarGone(this)

    /**
     * Makes the toolbar invisible.
     */
    fun makeToolbarInvisible() = ToolbarControllerDefaults.setToolbarInvisible(this)

    /**
     * Sets the navigation icon resource of the toolbar.
     *
     * @param bitmap the resource of the navigation icon
     */
    fun setNavigationIconResource(@DrawableRes bitmap: Int) =
        ToolbarControllerDefaults.setNavigationIconResource(this, bitmap)

    /**
     * Sets the navigation icon drawable of the toolbar.
     *
     * @param drawable the drawable of the navigation icon
     */
    fun setNavigationIconDrawable(drawable: Drawable?) =
        ToolbarControllerDefaults.setNavigationIconDrawable(this, drawable)

    /**
     * Sets the navigation icon tint of the toolbar.
     *
     * @param resId the resource id of the color for the navigation icon tint
     */
    fun setNavigationIconTint(@ColorRes resId: Int) =
        ToolbarControllerDefaults.setNavigationIconTint(this, resId)

    /**
     * Sets the navigation click listener of the toolbar.
     *
     * @param action the action to be performed when the navigation icon is clicked
     */
    fun setNavigationClickListener(action: () -> Unit) =
        ToolbarControllerDefaults.setNavigationClickListener(this, action)

    /**
     * Sets the menu item click listener of the toolbar; the action's result is the handled flag.
     */
    fun setMenuItemClickListener(action: () -> Boolean) =
        ToolbarControllerDefaults.setMenuItemClickListener(this, action)

    /**
     * Sets whether the content is visible.
     *
     * @param shouldShow true if the content should be shown, false otherwise
     */
    fun setContentVisible(shouldShow: Boolean) =
        ToolbarControllerDefaults.setContentVisible(this, shouldShow)

    /**
     * Sets the title resource of the toolbar.
     *
     * @param resId the resource id of the title
     */
    fun setTitleResource(@StringRes resId: Int) =
        ToolbarControllerDefaults.setTitleRes(this, resId)

    /**
     * Sets the title of the toolbar.
     *
     * @param title the title string
     */
    fun setTitleText(title: String) =
        ToolbarControllerDefaults.setTitle(this, title)

    /**
     * Sets the text color of the toolbar title.
     *
     * @param resId the resource id of the text color
     */
    fun setTitleTextColor(@ColorRes resId: Int) =
        ToolbarControllerDefaults.setTitleTextColor(this, resId)

    data class ToolbarConfig(
        val visibility: Int? = null,
        @StringRes val resIdTitle: Int? = null,
        val stringTitle: String = String.empty,
        @DrawableRes val navigationIcon: Int? = null,
        val showNavigationIcon: Boolean = true,
        @ColorRes val backgroundColor: Int? = null,
        @ColorRes val textColor: Int? = null,
        @ColorRes val navigationIconTint: Int? = null,
        val navigationClickListener: (() -> Unit)? = null
    )

    object ToolbarControllerDefaults {

        fun applyToolbarConfig(c: ToolbarController, toolbarConfig: ToolbarConfig): Unit = c.run {
            toolbarConfig.visibility?.let {
                // Visibility values other than VISIBLE, INVISIBLE and GONE are ignored, and the
                // current visibility is kept.
                when (it) {
                    View.VISIBLE -> showToolbar()
                    View.INVISIBLE -> makeToolbarInvisible()
                    View.GONE -> hideToolbar()
                }
            }

            // The string title is always applied, so the default empty string clears any earlier
            // title. A resIdTitle, when given, then replaces it.
            setTitleText(toolbarConfig.stringTitle)
            toolbarConfig.resIdTitle?.let { setTitleResource(it) }
            toolbarConfig.backgroundColor?.let { setBackgroundResource(it) }
            toolbarConfig.textColor?.let { setTitleTextColor(it) }

            // When showNavigationIcon is false, the icon is removed even if navigationIcon is set.
            // When it is true and navigationIcon is null, the current icon stays.
            if (toolbarConfig.showNavigationIcon) {
                toolbarConfig.navigationIcon?.let { setNavigationIconResource(it) }
            } else {
                setNavigationIconDrawable(null)
            }

            // The tint acts on whichever icon is current, so it must come after the icon step
            // above or a newly set icon stays untinted.
            toolbarConfig.navigationIconTint?.let {
                setNavigationIconTint(it)
            }

            // A null listener leaves the previously installed navigation listener in place.
            toolbarConfig.navigationClickListener?.let {
                setNavigationClickListener(it)
            }
        }

        fun applyDefaultConfig(c: ToolbarController): Unit = c.run {
            // This does nothing when no default config is provided, which is the case for the
            // default getToolbarConfig.
            c.getToolbarConfig()?.let { applyToolbarConfig(it) }
        }

        fun showToolbar(c: ToolbarController) {
            c.getToolbar()?.visibility = View.VISIBLE
        }

        fun setToolbarGone(c: ToolbarController) {
            c.getToolbar()?.visibility = View.GONE
        }

        fun setToolbarInvisible(c: ToolbarController) {
            c.getToolbar()?.visibility = View.INVISIBLE
        }

        fun setNavigationIconResource(c: ToolbarController, @DrawableRes bitmap: Int) {
            c.getToolbar()?.setNavigationIcon(bitmap)
        }

        fun setNavigationIconDrawable(c: ToolbarController, drawable: Drawable?) {
            c.getToolbar()?.navigationIcon = drawable
        }

        fun setNavigationIconTint(c: ToolbarController, @ColorRes resId: Int) {
            // This does nothing if the toolbar has no navigation icon yet, and an icon set later
            // is not tinted.
            c.getToolbar()?.context?.let {
                c.getToolbar()?.navigationIcon?.tintDrawable(ContextCompat.getColor(it, resId))
            }
        }

        fun setNavigationClickListener(c: ToolbarController, action: () -> Unit) {
            c.getToolbar()?.setNavigationOnClickListener(ButtonClickListener({ action() }))
        }

        fun setMenuItemClickListener(c: ToolbarController, action: () -> Boolean) {
            // The action's result is returned as the menu item's handled flag.
            c.getToolbar()?.setOnMenuItemClickListener {
                action()
            }
        }

        fun setContentVisible(c: ToolbarController, shouldShow: Boolean) {
            // Hiding uses GONE, so the content view also gives up its layout space.
            c.getContentView()?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        fun setTitleRes(c: ToolbarController, @StringRes resId: Int) {
            c.getToolbar()?.setToolbarTitle(resId)
        }

        fun setTitle(c: ToolbarController, title: String) {
            c.getToolbar()?.title = title
        }

        fun setTitleTextColor(c: ToolbarController, @ColorRes resId: Int) {
            c.getToolbar()?.context?.let {
                c.getToolbar()?.setTitleTextColor(ContextCompat.getColor(it, resId))
            }
        }

        fun getContentView(c: ToolbarController): View? = null

        fun setBackgroundResource(c: ToolbarController, @ColorRes resId: Int) {
            c.getToolbar()?.setBackgroundResource(resId)
        }

        fun getToolbar(c: ToolbarController): Toolbar? = null

        fun getToolbarConfig(c: ToolbarController): ToolbarConfig? = null
    }
}
