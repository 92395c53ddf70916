/*
 * Keeps a TabLayout in sync with a TabsContract: titles and selection flow into the tabs, and the
 * contract's listener is attached once the owner reaches STARTED.
 */
package oneapp.design.widgets.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import oneapp.utils.extensions.collectIn
import ui.tabs.TabsContract

/**
 * Подключение к [TabsContract]
 */
fun TabLayout.attachToViewModel(
    lifecycleOwner: LifecycleOwner,
    viewModel: TabsContract
) {
    // Titles map to existing tabs by index; titles beyond the tab count are skipped.
    collectIn(lifecycleOwner, viewModel.tabTitles) { value ->
        value.forEachIndexed { index, s -> this.getTabAt(index)?.text = s }
    }
    // A null position keeps the current selection; an out-of-range one is ignored since getTabAt
    // returns null.
    collectIn(lifecycleOwner, viewModel.selectedTabPosition) { value ->
        value?.let { this.getTabAt(value)?.select() }
    }
    lifecycleOwner.lifecycleScope.launch {
        try {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@attachToViewModel.addOnTabSelectedListener(viewModel.tabSelectedListener)
            }
        } finally {
            // Reached once repeatOnLifecycle returns or the scope is cancelled, which happens after
            // the owner is destroyed.
            this@attachToViewModel.removeOnTabSelectedListener(viewModel.tabSelectedListener)
        }
    }
}
