/*
 * Holds a loading flag and a banner list; the defaults give a state that is not loading and has no
 * banners.
 */
package app.banner2

data class WelsaVelVMState (
  val isLoading: Boolean = false,
  val banners: List<WelsaVelItem> = emptyList()
)
