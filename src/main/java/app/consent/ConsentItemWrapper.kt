/*
 * Wraps a ConsentItem, reusing its id and reporting the private position as count.
 */
package app.consent

data class ConsentItemWrapper(val item: ConsentItem) : app.counter.CountableIdentifiable {

    private var position: Int = 0

    override val id: Any
        get() = this.item.id

    override val count: Int get() {
        return this.position
    }
}
