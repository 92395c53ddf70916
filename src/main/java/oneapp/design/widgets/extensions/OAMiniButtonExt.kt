package oneapp.design.widgets.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding2.MiniButtonBindings
import app.toolbar.ToolbarViewModel
import kotlinx.coroutines.launch
import oneapp.design.widgets.button.OAMiniButton
import oneapp.utils.extensions.collectIn

/**
 * Подключает OAMiniButton к [ToolbarViewModel]: текст, иконки через
 * [MiniButtonBindings] и обработчик нажатия.
 */
fun OAMiniButton.attachToViewModel(
    lifecycleOwner: LifecycleOwner,
    viewModel: ToolbarViewModel
) {
    collectIn(lifecycleOwner, viewModel.title) { setText(it) }
    // badgeCount and visibility share one binding call. Each collector fills only its own slot and
    // passes null for the other.
    collectIn(lifecycleOwner, viewModel.badgeCount) { with(MiniButtonBindings) { bindStartEndIcons(it, null) } }
    collectIn(lifecycleOwner, viewModel.visibility) { with(MiniButtonBindings) { bindStartEndIcons(null, it) } }
    lifecycleOwner.lifecycleScope.launch {
        try {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs on every entry into STARTED, so the listener is set again after each restart.
                setOnClickListener(viewModel.clickListener)
            }
        } finally {
            // repeatOnLifecycle suspends until the owner is destroyed, so this block runs only
            // after that, including when the scope is cancelled.
            setOnClickListener(null)
        }
    }
}
