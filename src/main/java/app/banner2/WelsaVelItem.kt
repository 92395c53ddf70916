/*
 * Models a banner as one of three sealed variants, each pairing caller-supplied text with a fixed
 * WelsaVelType.
 */
package app.banner2

import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.sharedpresentation.viewmodels.welsavel.WelsaVelType

sealed class WelsaVelItem {
  abstract val textToShow: DialogTextModel
  abstract val bannerType: WelsaVelType

  data class CustomMessage(override val textToShow: DialogTextModel) : WelsaVelItem() {
    /**
     * bannerType is set in the class body, so each subclass fixes it and it is left out of equals,
     * hashCode, copy and toString.
     */
    override val bannerType: WelsaVelType = WelsaVelType.CUSTOM_MESSAGE
  }

  data class ServersDown(override val textToShow: DialogTextModel) : WelsaVelItem() {
    override val bannerType: WelsaVelType = WelsaVelType.SERVER_DOWN
  }
  data class Maintenance(override val textToShow: DialogTextModel) : WelsaVelItem() {
    override val bannerType: WelsaVelType = WelsaVelType.MAINTENANCE
  }
}
