package oneapp.design.widgets.bottomsheets

enum class BottomSheetState(internal val id: Int) {
	/**
	 * Drawer is fully closed
	 */
	HIDDEN(id = 0),

	/**
	 * Drawer is closed, but at the bottom
	 */
	COLLAPSED(id = 1),

	/**
	 * Drawer following user gesture
	 */
	DRAGGING(id = 2),

	/**
	 * Any animations after unfollowing user gesture
	 */
	SETTLING(id = 3),

	/**
	 * Anchor open state, typically between collapse and expanded
	 */
	ANCHORED(id = 4),

	HALF_EXPANDED(id = 5),

	/**
	 * Drawer is fully open
	 */
	EXPANDED(id = 6);


	/**
	 * Compares declaration order, not id. Every entry declared after COLLAPSED counts as visible,
	 * so reordering the entries changes this result.
	 */
	val isVisible: Boolean
		get() = this > COLLAPSED


	companion object {

		/**
		 * Unknown ids fall back to HIDDEN instead of failing.
		 */
		fun fromId(id: Int): BottomSheetState {
			return values().firstOrNull { it.id == id } ?: HIDDEN
		}
	}
}
