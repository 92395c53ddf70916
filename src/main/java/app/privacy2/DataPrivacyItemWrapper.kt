package app.privacy2

import app.counter.CountableIdentifiable

data class DataPrivacyItemWrapper(
    val item: DataPrivacyItem
) : CountableIdentifiable {

    /**
     * index is never changed here, so count() always returns 0.
     */
    private var index: Int = 0

    override fun identifier(): Any {
        return item.identifier()
    }

    override fun count(): Int {
        return index
    }

}
