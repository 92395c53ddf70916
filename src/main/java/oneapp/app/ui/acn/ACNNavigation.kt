/*
 * Lists the navigation requests that screens can raise; performNavigation turns each one into a
 * route change, a back-stack pop or closing the activity.
 */
package oneapp.app.ui.acn

sealed interface ACNNavigation {

    data class PopBackstack(
        val backStackArgumentName: String? = null,
        val backStackArgumentValue: Any? = null
    ) : ACNNavigation

    data object Severity : ACNNavigation
    data class Details(val accidentId: String) : ACNNavigation {
        /**
         * For accidentId "42" this gives "acn_details/42", which matches the
         * "acn_details/{accidentId}" route.
         */
        fun route() = "acn_details/$accidentId"

        companion object
    }

    data object Exit : ACNNavigation
}
