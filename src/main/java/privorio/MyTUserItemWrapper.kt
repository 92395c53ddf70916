package privorio

import app.counter.CountableIdentifiable
import oneapp.domain.dto.privorio.Privorio

/**
 * Wraps one additional user so it can be listed by count and id.
 */
data class MyTUserItemWrapper(
    val item: Privorio.AdditionalUser,
) : CountableIdentifiable {

    // Every wrapped additional user has the same fixed view type.
    private val viewType: Int = USER

    companion object {
        private const val USER = 1
    }

    /**
     * Returns the fixed view type rather than a quantity, so it is always 1.
     */
    override val count: Int
        get() = viewType

    override val id: Any
        get() = item.id
}
