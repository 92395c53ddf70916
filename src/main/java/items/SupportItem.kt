package items

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.olddashboard.support.adapter.SupportItemType

/**
 * One row of the support menu; the type decides its title, icon and the screen it opens, and is
 * also the row's identity (the menu holds each type at most once).
 */
data class SupportItem(val type: SupportItemType) : CountableIdentifiable {
    override val id: Any
        get() = type

    /**
     * All rows share one view type.
     */
    override val count: Int
        get() = 1
}
