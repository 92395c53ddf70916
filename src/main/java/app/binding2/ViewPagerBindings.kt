/*
 * Binding adapters for ViewPager2. Two of them share the testableAdapter attribute and are chosen
 * by the bound type: ObservableAdapter must also be a RecyclerView.Adapter, and DataListener must
 * be a FragmentStateAdapter. Others set user input and add or remove an item decoration. Each type
 * mismatch throws InvalidObjectException, while null input is ignored.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.result.AdapterMarker
import app.result.ObservableAdapter
import app.tabs3.DataListener
import java.io.InvalidObjectException

object ViewPagerBindings {

    @JvmStatic
    @BindingAdapter("testableAdapter")
    fun ViewPager2.bindTestableAdapter(adapter: ObservableAdapter<*>?) {
        // A null adapter keeps whatever adapter the pager already has.
        if (adapter != null) {
            if (adapter is RecyclerView.Adapter<*>) {
                this.adapter = adapter
            } else {
                throw InvalidObjectException("adapter is invalid")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("testableAdapter")
    fun ViewPager2.bindTestableFragmentAdapter(adapter: DataListener<*>?) {
        if (adapter != null) {
            // Only a FragmentStateAdapter is assigned here. Any other DataListener fails the
            // binding.
            if (adapter is FragmentStateAdapter) {
                this.adapter = adapter
            } else {
                throw InvalidObjectException("adapter is invalid")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("isUserInputEnabled")
    fun ViewPager2.bindUserInputEnabled(inputEnabled: Boolean?) {
        // Null and false both disable swiping.
        this.isUserInputEnabled = inputEnabled == true
    }

    @JvmStatic
    @BindingAdapter("itemDecoration", "decorationVisibility", requireAll = false)
    fun ViewPager2.bindItemDecoration(decoration: AdapterMarker?, decorationVisibility: Boolean?) {
        decoration?.let {
            // The AdapterMarker must itself be a RecyclerView.ItemDecoration. A null decoration
            // skips this block entirely.
            val decorationWrapper = if (decoration is RecyclerView.ItemDecoration) {
                decoration
            } else {
                null
            }
            if (decorationWrapper != null) {
                // Only an explicit false removes the decoration. Null or true adds it, so binding
                // true twice adds the same decoration twice.
                if (decorationVisibility == false) {
                    this.removeItemDecoration(decorationWrapper)
                } else {
                    this.addItemDecoration(decorationWrapper)
                }
            } else {
                throw InvalidObjectException("decoration is invalid")
            }
        }
    }
}
