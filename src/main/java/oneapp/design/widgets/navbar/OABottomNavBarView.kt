/*
 * A bottom navigation bar view that draws one OABottomNavItemView per menu element of the latest
 * NavBarState. setState only stores the state in a StateFlow. Nothing is drawn until bindLifecycle
 * registers the view as an observer and onCreate starts a collector in the owner's lifecycleScope.
 * The stored lifecycle and click callback are passed to each newly created item, and
 * setItemSelectedCallback also updates items that already exist.
 */
package oneapp.design.widgets.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res.LayoutIds
import app.resources2.DimenResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navbar.NavBarItem
import navbar.NavBarState
import oneapp.design.databinding.OaBottomNavBarBinding

@StabilityInferred(parameters = 0)
class OABottomNavBarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    private var lifecycle: Lifecycle? = null

    private var binding: OaBottomNavBarBinding? = null
    /**
     * Starts as null so the collector skips it until the first setState; a StateFlow keeps only
     * the latest state and does not re-emit an equal one.
     */
    private val stateFlow: MutableStateFlow<NavBarState?> = MutableStateFlow(null)
    private var itemSelectedCallback: ((Int) -> Unit)? = null

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.oa_bottom_nav_bar, this, true)

        elevation = resources.getDimension(DimenResources.oa_elevation)
        clipToPadding = false
        outlineProvider = ViewOutlineProvider.BOUNDS
    }

    fun setState(state: NavBarState) {
        stateFlow.value = state
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        // Items created before this call get no lifecycle, because createItemView reads this
        // field.
        this.lifecycle = lifecycle
    }


    fun setItemSelectedCallback(callback: (Int) -> Unit) {
        itemSelectedCallback = callback
        binding?.root?.children?.forEach { item ->
            if (item is OABottomNavItemView) {
                item.setOnClickCallback(callback)
            }
        }
    }

    private fun updateItems(state: NavBarState) {
        binding?.root?.let {
            // Views are rebuilt only when the count differs: 4 children and 4 elements are updated
            // in place by index, while 3 children and 4 elements are all removed and four are
            // recreated.
            if (it.childCount != state.menuElements.size) {
                it.removeAllViews()

                state.menuElements.forEach { menuItem ->
                    it.addView(createItemView(menuItem, state.isItemSelected(menuItem)))
                }
            } else {
                it.children.forEachIndexed { index, view ->
                    if (view is OABottomNavItemView) {
                        val menuItem = state.menuElements[index]
                        view.setMenuItem(menuItem, state.isItemSelected(menuItem))
                    }
                }
            }
        }
    }

    private fun NavBarState.isItemSelected(menuItem: NavBarItem): Boolean {
        // An Actions state marks every item selected, a Navigation state marks only ids that
        // isSelected accepts, and any other state marks none.
        return this is NavBarState.Actions ||
            (this is NavBarState.Navigation && this.isSelected(menuItem.id))
    }

    private fun createItemView(menuItem: NavBarItem, selected: Boolean): View {
        return OABottomNavItemView(context).apply {
            // Zero width with weight 1 splits the bar's width equally among the items.
            layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

            this@OABottomNavBarView.lifecycle?.let { bindLifecycle(it) }
            itemSelectedCallback?.let { setOnClickCallback(it) }
            setMenuItem(menuItem, selected)
        }
    }


    /**
     * Lifecycle
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The coroutine belongs to the owner's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        owner.lifecycleScope.launch {
            startCollecting()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle?.removeObserver(this)
    }

    private suspend fun startCollecting() {
        stateFlow.filterNotNull().collect {
            // States with no menu elements are ignored, so the previous items stay on screen.
            if (it.hasMenuElements) {
                updateItems(it)
            }
        }
    }

}
