/*
 * Binding adapters that configure OAIndicatingRecyclerPager: its adapter, a card-sizing item
 * decoration, a page listener and scrolling to a page from a bound position.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.result.DataAdapter
import java.io.InvalidObjectException
import oneapp.design.widgets.recyclerpager.OABaseRVCardDecorator
import oneapp.design.widgets.recyclerpager.OAIndicatingRecyclerPager
import oneapp.design.widgets.recyclerpager.PagerListener

object RecyclerPagerBindings {

    @JvmStatic
    @BindingAdapter("testableAdapter")
    fun OAIndicatingRecyclerPager.bindTestableAdapter(adapter: DataAdapter<*>) {
        // A DataAdapter is accepted only when the same object is also a RecyclerView.Adapter.
        // Otherwise binding fails with InvalidObjectException.
        if (adapter is RecyclerView.Adapter<*>) {
            this.setPagerAdapter(adapter)
        } else {
            throw InvalidObjectException("adapter is invalid")
        }
    }

    @JvmStatic
    @BindingAdapter("cardPercentage", "previewPercentage", requireAll = false)
    fun OAIndicatingRecyclerPager.bindCardPercentage(card: Float, preview: Float) {
        // Because requireAll is false, an unset percentage arrives as 0f. Each call adds another
        // decorator to the inner pager, and nothing here removes earlier ones.
        pager.addItemDecoration(
            OABaseRVCardDecorator(
                context,
                card,
                preview
            )
        )
    }

    @JvmStatic
    @BindingAdapter("selectedPageListener")
    fun OAIndicatingRecyclerPager.bindSelectedPageListener(listener: PagerListener) {
        this.setPagerListener(listener)
    }

    @JvmStatic
    @BindingAdapter("smoothScrollIfNeeded")
    fun OAIndicatingRecyclerPager.bindSmoothScrollIfNeeded(position: Int?) {
        position?.let {
            // Null and negative positions are skipped. For example, -1 does nothing, while 2
            // scrolls to page 2.
            if (it >= 0) {
                scrollToPage(it)
            }
        }
    }
}
