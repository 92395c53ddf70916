package oneapp.app.jobs

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.cards.AlbeLioCardItem
import com.melneren.oneapp.databinding.AlbeLioCardBinding
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.TimeUnit

/** The destinations jobs' shared steps. */
internal object Destinations {

    /** The dashboard's my-destinations card once it shows the backend's destinations, scrolled into view. */
    fun card(dashboard: DashboardOldActivity): AlbeLioCardBinding {
        val list = dashboard.findViewById<RecyclerView>(app.resources.ViewIds.dashboard_recyclerview)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            val items = (list.adapter as DashboardOldAdapter).getCurrentItems()
            val position = items.indexOfFirst { it is AlbeLioCardItem && !it.isLoading }
            if (position < 0) continue
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            // The card list may redraw between the two idles, moving the card: look again then.
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? AlbeLioCardBinding }?.let { return it }
        }
        throw AssertionError("no destinations card: ${(list.adapter as DashboardOldAdapter).getCurrentItems()}")
    }

    /** Whether the list shows a row with [text], scrolling through its rows as a user does. */
    fun RecyclerView.showsRow(text: String): Boolean = (0 until (adapter?.itemCount ?: 0)).any { position ->
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        runCatching { findViewHolderForAdapterPosition(position)!!.itemView.findViewWithText(text) }.isSuccess
    }
}
