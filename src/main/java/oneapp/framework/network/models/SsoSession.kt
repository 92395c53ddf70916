/*
 * Holds one nullable Boolean whose Kotlin default is false, though a caller can still pass null
 * explicitly.
 */
package oneapp.framework.network.models

data class SsoSession(val valid: Boolean? = false)
