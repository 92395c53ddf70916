/*
 * Wraps a TurnOnItem as CountableIdentifiable, forwarding its id and mapping each item subtype to
 * a fixed count.
 */
package briroro

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.briroro.ui.turnon.adapter.TurnOnItem

data class BriroRoItemWrapper(val item: TurnOnItem) : CountableIdentifiable {
    override val id: Any
        get() = item.id

    /**
     * Adding a TurnOnItem subtype requires a new branch here.
     */
    override val count: Int get() {
        return when (item) {
            is TurnOnItem.LabelItem -> 1
            is TurnOnItem.TemperatureItem -> 3
            is TurnOnItem.ToggleItem -> 2
        }
    }

    companion object
}
