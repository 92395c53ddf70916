package app.tallevik

/**
 * A country's mobile-app links. No country config in the app lists owner portal URLs, so the
 * list is empty unless a config passes some.
 */
class MobileApp(private val ownerPortalUrls: List<String> = emptyList()) {
    fun getOwnerPortalUrls(): List<String> = ownerPortalUrls
}
