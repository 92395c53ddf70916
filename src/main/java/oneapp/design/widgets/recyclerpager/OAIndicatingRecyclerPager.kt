/*
 * Compound view that inflates a layout holding a horizontal recycler pager and a page indicator
 * and keeps the two in step. Setting an adapter stores it, binds it to the pager and links the
 * indicator to that pager. scrollToPage moves both at once. When the view is attached to a window,
 * a stored adapter is bound again if the pager lacks one; when it is detached, the indicator is
 * unhooked and loses its listener.
 */
package oneapp.design.widgets.recyclerpager

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.universalrecycler.UniversalRecycler
import oneapp.design.widgets.viewpagers.indicators.OARecyclerIndicator
import oneapp.utilsnative.extensions.logThrowable

/** Horizontal recycler pager with indication via [OARecyclerIndicator] widget.
 *
 * @see [OARecyclerIndicator]
 *
 */
open class OAIndicatingRecyclerPager(context: Context, attrs: AttributeSet) :
    OABaseButton(context, attrs) {

    /**
     * Kept so that onAttachedToWindow can rebind it when the pager has no adapter.
     */
    protected var adapter: RecyclerView.Adapter<*>? = null

    override fun getStyleableId(): IntArray = intArrayOf()

    override fun getLayoutId(): Int = LayoutIds.oa_recycler_pager

    /**
     * Looked up with findViewById on every access, so it only resolves once the layout is
     * inflated.
     */
    internal val pager: UniversalRecycler
        get() = findViewById(ViewIds.Recycler_Pager)

    internal val indicator: OARecyclerIndicator
        get() = findViewById(ViewIds.Indicator_View)

    /**
     * Gives the pager a horizontal, non-reversed LinearLayoutManager and turns off its
     * focusability.
     */
    override fun applyTypedArray(attrs: TypedArray) {
        super.applyTypedArray(attrs)

        pager.layoutManager = LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )

        pager.isFocusable = false
    }

    fun setPagerListener(listener: PagerListener) {
        indicator.setListener(listener)
    }

    open fun setPagerAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter

        bindAdapter(adapter)
    }

    private fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        pager.adapter = adapter
        indicator.attachRecycler(pager)
    }

    /**
     * Scrolls to target page index in pager, updates page indication in indicator widget
     *
     * @param position Target page idx
     */
    fun scrollToPage(position: Int) {
        // The indicator is updated at once, not when the smooth scroll ends.
        pager.smoothScrollToPosition(position)
        indicator.selectPage(position)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        try {
            // Rebinds only when an adapter was stored, the pager is not yet attached and the pager
            // holds no adapter, so an adapter that is already bound is not set twice.
            if (adapter != null && !pager.isAttachedToWindow && pager.adapter == null) {
                bindAdapter(adapter!!)
            }
        } catch (e: Exception) {
            this.javaClass.logThrowable(e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        indicator.detach()
        // The listener is not restored on reattach, so setPagerListener has to be called again
        // after the view returns to a window.
        indicator.clearListener()
    }
}
