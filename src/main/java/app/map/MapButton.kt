/*
 * Sealed set of map button kinds: CarButton and UserLocationButton carry an optional click
 * callback, CustomButton adds an icon Int, and EmptyButton carries nothing.
 */
package app.map

sealed class MapButton {

    data class CarButton (
        val onClickListener: (() -> Unit)?
    ) : MapButton ()

    data class UserLocationButton (
        val onClickListener: (() -> Unit)?
    ) : MapButton ()

    object EmptyButton : MapButton()

    data class CustomButton (
        val icon: Int,
        val onClickListener: (() -> Unit)?
    ) : MapButton ()
}
