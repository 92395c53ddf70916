/*
 * Base view model for schedule rows, parameterised with the adapter's Payload so shouldUpdate
 * receives partial-update payloads; bind records the row wrapper.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import app.ui.evschedule.EvScheduleItemWrapper
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload

abstract class EvScheduleItemBaseVM : BaseRecyclerViewModelWithPayload<
    EvScheduleItemWrapper,
    EvScheduleAdapter.Payload,
    ViewDataBinding
>() {

    // Set only by bind; reading it before the first bind throws.
    lateinit var wrapper: EvScheduleItemWrapper

    abstract val isEnabled2: Boolean

    abstract val payload: Any?

    @CallSuper
    override fun bind(data: EvScheduleItemWrapper) {
        // Overrides must call super, otherwise wrapper stays unset.
        wrapper = data
    }
}
