package oneapp.mapboxmap

import app.env.UrlProvider
import app.staticmap.MarkerIconPaths

/**
 * Static map marker icons from the icons server
 */
internal class BrandIconUrls(urlProvider: UrlProvider) : MarkerIconPaths() {

        /**
         * Ends with a slash, so the icon paths below, which have no leading slash, can follow it
         * directly.
         */
        private val baseUrl = urlProvider.getIconsBaseUrl() + "/brand/"

        /**
         * Each path carries its own version segment, so icons can change version independently.
         */
        private val userLocationIcon = "v1/userLocationIcon"
        private val vehicleLocationIcon = "v1/vehicleLocationIcon"
        override val departureIcon = "v1/departureIcon"
        override val destinationIcon = "v1/destinationIcon"
        override val chargingStationIcon = "v1/chargingStationIcon"

        override fun getBasePath(): String {
                return baseUrl
        }

        override fun getUserIcon(): String {
                return userLocationIcon
        }

        override fun getVehicleIcon(): String {
                return vehicleLocationIcon
        }
}
