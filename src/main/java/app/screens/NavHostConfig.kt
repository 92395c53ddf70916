package app.screens

import androidx.annotation.LayoutRes
import oneapp.utils.bases.ToolbarController

/**
 * Implementers must supply layoutRes; isReady and uiState have defaults.
 */
interface NavHostConfig {
    @get:LayoutRes
    val layoutRes: Int

    val isReady: Boolean
        get() = false

    val uiState: ToolbarController.ToolbarConfig?
        get() = null

    /**
     * True while the screen sends the user to sign-in; BaseConfigActivity then refuses menu items.
     */
    fun isRedirectToLogin(): Boolean = false
}
