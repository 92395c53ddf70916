package oneapp.app.jobs

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.cards.AlbeLioCardItem
import com.melneren.oneapp.databinding.AlbeLioCardBinding
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.TimeUnit

/** The destinations jobs' shared steps. */
internal object Destinations {

    /** The dashboard's my-destinations card once it shows the backend's destinations, scrolled into view. */
    fun card(dashboard: DashboardOldActivity): AlbeLioCardBinding =
        DataBindingUtil.getBinding(dashboard.card { it is AlbeLioCardItem && !it.isLoading } ?: throw AssertionError("no destinations card"))!!

    /** Whether the list shows a row with [text], scrolling through its rows as a user does. */
    fun RecyclerView.showsRow(text: String): Boolean = (0 until (adapter?.itemCount ?: 0)).any { position ->
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        runCatching { findViewHolderForAdapterPosition(position)!!.itemView.findViewWithText(text) }.isSuccess
    }
}
