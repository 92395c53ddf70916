package app.domain.map

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.ShareDataAddressType

/**
 * Location data to share, with optional contact details.
 */
data class ShareData(
  val coordinates: MapLatLng,
  val name: String,
  val phone: String? = null,
  val address: Address? = null,
  val formattedAddress: String? = null,
  val organization: String? = null,
  val addressType: ShareDataAddressType = ShareDataAddressType.WORK,
  val website: String? = null,
) {

  /**
   * Falls back to the coordinates when formattedAddress is null. Otherwise prefers the
   * address's formatted text, then formattedAddress.
   */
  val displayAddress: String
    get() = if (formattedAddress == null) {
      // Coordinates are used whenever formattedAddress is null, even if address is set.
      coordinates.format()
    } else {
      // The address's own formatted text takes priority over formattedAddress here.
      this.address?.getFormattedAddress() ?: formattedAddress
    }
}
