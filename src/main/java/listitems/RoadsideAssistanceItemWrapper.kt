package listitems

import app.counter.CountableIdentifiable

import com.melneren.oneapp.ui.rsa.adapter.RoadsideAssistanceItemPayload

data class RoadsideAssistanceItemWrapper(val item: RoadsideAssistanceItemPayload) : CountableIdentifiable {
    private val viewType = item.type.ordinal
    /**
     * Key equals count, the type's ordinal, so items of one type share a key.
     */
    override val id: Any
        get() = count

    override val count: Int get() {
        return viewType
    }
}
