package windowstyling

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets a screen draw behind a transparent status bar (see NotchHelper for the bar sizes).
 */
object WindowStyling {

    fun applyStyle(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
