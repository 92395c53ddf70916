package oneapp.design.widgets.recyclerpager

/**
 * Specifies state of RecyclerView
 *          (pager scroller) related to its
 *          gesture handling:
 *
 *   1) [Idle]      - No scroll
 *   2) [Dragging]  - User interactive scroll mode
 *   3) [Settling]  - No user interactions, recycler continues scrolling (settling) with inertia
 *
 */
sealed class PagerScrollState {

    /**
     * No scroll
     */
    object Idle : PagerScrollState()

    /**
     * User interactive scroll mode
     */
    object Dragging : PagerScrollState()

    /**
     * No user interactions, Recycler continues scrolling (settling) with inertia
     */
    object Settling : PagerScrollState()
}
