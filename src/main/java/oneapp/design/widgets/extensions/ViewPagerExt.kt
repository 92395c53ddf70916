/*
 * Binds a ViewPager2 to a TabPagerHost for the owner's lifetime. The host's adapter flow and
 * selected tab position drive the pager, and the host's page change callback stays registered
 * until the owner is destroyed. Each collected value is compared with the pager's current one
 * first, so re-emitting the same adapter or position does not reset the pager.
 */
package oneapp.design.widgets.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import oneapp.utils.extensions.collectFlow
import app.tabs3.TabPagerHost

fun ViewPager2.attachToViewModel(lifecycleOwner: LifecycleOwner, viewModel: TabPagerHost) {
    lifecycleOwner.collectFlow(viewModel.getAdapterFlow()) { adapter ->
        if (this@attachToViewModel.adapter != adapter) {
            this@attachToViewModel.adapter = adapter
        }
    }

    lifecycleOwner.collectFlow(viewModel.selectedTabPosition) { tabPosition ->
        tabPosition?.let {
            if (currentItem != it) {
                currentItem = it
            }
        }
    }

    lifecycleOwner.lifecycleScope.launch {
        try {
            // The block only registers and returns; repeatOnLifecycle then keeps the coroutine
            // suspended until the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                this@attachToViewModel.registerOnPageChangeCallback(viewModel.pageChangeCallback)
            }
        } finally {
            // Reached once repeatOnLifecycle returns or the scope is cancelled, which happens after
            // the owner is destroyed.
            this@attachToViewModel.unregisterOnPageChangeCallback(viewModel.pageChangeCallback)
        }
    }
}
