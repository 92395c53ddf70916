package oneapp.framework.network

import app.env.ServerUrls

/**
 * Sealed base for [ServerUrls] implementations; the brand-based URL builders
 * come from the interface's default methods.
 */
sealed class BrandUrlConfig : ServerUrls
