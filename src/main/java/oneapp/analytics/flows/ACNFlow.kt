/*
 * Defines the base analytics path, two screen route suffixes and one asset type string for the ACN
 * flow.
 */
package oneapp.analytics.flows

object ACNFlow {

    val path = "/vehicle/acn"

    sealed class AcnRoute(val path: String) {
        data object Overview : AcnRoute(path = "/overview")
        data object Details : AcnRoute(path = "/accident-details")
    }

    enum class AssetType(val type: String) {
        ACN(type = "acn"),
    }
}
