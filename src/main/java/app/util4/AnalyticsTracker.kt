package app.util4

/**
 * Holds no state, so noOp can be called anywhere without side effects.
 */
object AnalyticsTracker {

    /**
     * 没有任何操作
     */
    fun noOp() {
        // 空实现
    }
}
