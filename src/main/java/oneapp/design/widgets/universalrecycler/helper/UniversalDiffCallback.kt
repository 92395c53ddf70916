package oneapp.design.widgets.universalrecycler.helper

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.counter.CountableIdentifiable

/**
 * Items are the same when their ids are equal, and their contents are the same when the items are
 * equal. Subclasses add getChangePayload for partial binds.
 */
abstract class UniversalDiffCallback<D : CountableIdentifiable> : DiffUtil.ItemCallback<D>() {

    override fun areItemsTheSame(oldItem: D, newItem: D): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: D, newItem: D): Boolean = oldItem == newItem
}
