package banner

/**
 * The content of a critical banner: its message, the server-down flag and the service dates,
 * and which banner was seen (bannerId, isSeen; null when unknown). The default is an empty banner.
 */
data class BannerRequest(
    val message: String? = null,
    val serverDown: Boolean = false,
    val date: BannerDate = BannerDate(false),
    val bannerId: String? = null,
    val isSeen: Boolean? = null,
)
