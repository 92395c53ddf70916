/*
 * Holds climate settings as Gson reads them from JSON: a temperature with unit, min, max and
 * interval, plus air-conditioning operations grouped by category, each category holding a list of
 * parameters. Every field is nullable with a null default, so a key missing from the JSON leaves
 * that field null.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks temperature against minTemp, maxTemp or tempInterval; the values are kept as
 * received.
 */
data class ClimateSettingsPayload(
    @SerializedName("temperature")
    val temperature: Int? = null,
    @SerializedName("temperatureUnit")
    val temperatureUnit: String? = null,
    @SerializedName("minTemp")
    val minTemp: Int? = null,
    @SerializedName("maxTemp")
    val maxTemp: Int? = null,
    @SerializedName("tempInterval")
    val tempInterval: Int? = null,
    @SerializedName("acOperations")
    val acOperations: List<ACOperations>? = null,
    @SerializedName("settingsOn")
    val settingsOn: Boolean? = null
) {
    /**
     * A category has its own available flag, separate from the available and enabled flags of each
     * of its parameters.
     */
    data class ACOperations(
        @SerializedName("categoryName")
        val categoryName: String? = null,
        @SerializedName("categoryDisplayName")
        val categoryDisplayName: String? = null,
        @SerializedName("available")
        val available: Boolean? = null,
        @SerializedName("acParameters")
        val acParameters: List<ACParameters>? = null
    ) {
        data class ACParameters(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("displayName")
            val displayName: String? = null,
            @SerializedName("iconUrl")
            val iconUrl: String? = null,
            @SerializedName("available")
            val available: Boolean? = null,
            @SerializedName("enabled")
            val enabled: Boolean? = null
        )
    }
}
