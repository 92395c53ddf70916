/*
 * Shows one bottom navigation item: setMenuItem writes its id, title, icon, badge and selection
 * into three state flows, and coroutines started when the bound lifecycle reaches onCreate collect
 * each flow and push the values into the data-bound layout. Because the flows hold their latest
 * value, an item set before the lifecycle starts is still applied once collection begins.
 * bindLifecycle must be called for any of this to render. A click reports the id held at that
 * moment to the callback.
 */
package oneapp.design.widgets.navbar

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res.LayoutIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navbar.NavBarItem
import oneapp.design.databinding.OaBottomNavItemBinding
import oneapp.design.widgets.navbar.state.NavBarBadge
import oneapp.utils.extensions.ClickableWithRipple
import oneapp.utils.extensions.setRippleClickable

class OABottomNavItemView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context), DefaultLifecycleObserver {
    /**
     * Nullable, so every binding call uses a safe call and does nothing when the binding is null.
     */
    private var binding: OaBottomNavItemBinding? = null
    private var lifecycle: Lifecycle? = null

    /**
     * StateFlow skips values equal to the current one, so setting the same item again does not
     * rebind the layout.
     */
    private val descriptionState = MutableStateFlow(DescriptionUiState())
    private val badgeState = MutableStateFlow(NavBarBadge.DISABLED)
    private val selectedState = MutableStateFlow(false)

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = DataBindingUtil.inflate<OaBottomNavItemBinding>(
            LayoutInflater.from(context),
            LayoutIds.oa_bottom_nav_item,
            this,
            true,
        )
    }

    fun setOnClickCallback(action: (Int) -> Unit) {
        setRippleClickable(ClickableWithRipple.CLICKABLE_BORDERLESS)
        // The id is read at click time, so it follows later setMenuItem calls; it is 0 until the
        // first one.
        setOnClickListener { action(descriptionState.value.id) }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        // If the lifecycle is already created, adding the observer dispatches onCreate right away.
        lifecycle.addObserver(this)
        this.lifecycle = lifecycle
    }

    fun setMenuItem(menuItem: NavBarItem, isSelected: Boolean) {
        descriptionState.value = DescriptionUiState(menuItem.id, menuItem.titleRes, menuItem.imageRes)
        badgeState.value = menuItem.badgeConfig
        selectedState.value = isSelected
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each collect never returns, so each flow needs its own launch; lifecycleScope cancels
        // all three when the owner is destroyed.
        owner.lifecycleScope.launch { observeOnDescriptionStateChanges() }
        owner.lifecycleScope.launch { observeOnBadgeConfigStateChanges() }
        owner.lifecycleScope.launch { observeOnSelectedStateChanges() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregisters from the stored lifecycle so this view is not kept as an observer after
        // destruction.
        lifecycle?.removeObserver(this)
    }

    private suspend fun observeOnDescriptionStateChanges() {
        descriptionState.collect { state ->
            binding?.setLabelVisibility(state.titleRes)
            binding?.setIconTint(state.imageRes)
        }
    }

    private suspend fun observeOnBadgeConfigStateChanges() {
        badgeState.collect { state ->
            binding?.setBadge(state)
        }
    }

    private suspend fun observeOnSelectedStateChanges() {
        selectedState.collect { isSelected ->
            binding?.setSelected(isSelected)
        }
    }

    /**
     * All values are 0 until setMenuItem is first called.
     */
    private data class DescriptionUiState(
        val id: Int = 0,
        val titleRes: Int = 0,
        val imageRes: Int = 0,
    )
}
