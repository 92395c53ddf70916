package banner

/**
 * The content of a critical banner: its message, the server-down flag and the service dates,
 * and which banner was seen (bannerId, isSeen); each null when unknown. The default is an empty banner.
 */
data class BannerRequest(
    val message: String? = null,
    val serverDown: Boolean? = null,
    val date: BannerDate? = null,
    val bannerId: String? = null,
    val isSeen: Boolean? = null,
)
