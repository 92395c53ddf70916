/*
 * Describes climate settings as immutable nested data: a settings object lists operation
 * categories, and each category lists its parameters. All settings fields default to null.
 */
package app.climate.settings

data class ClimateSettings(
    val temperature:Int?=null,
    val temperatureUnit:String?=null,
    val minTemp:Int?=null,
    val maxTemp:Int?=null,
    val tempInterval:Int?=null,
    val categories:List<ACOperations>?=null,
    val settingsOn: Boolean? = null
){
    /**
     * Unlike every other field here, enabled is non-null and defaults to false, so a parameter
     * built without it reads as disabled rather than unknown.
     */
    data class ACParameters(
        val name:String?=null,
        val displayName:String? = null,
        val iconUrl:String? = null,
        val available:Boolean? = null,
        val enabled:Boolean = false
    )
    data class ACOperations(
        val categoryName:String? = null,
        val categoryDisplayName:String? = null,
        val available:Boolean? = null,
        val parameters:List<ACParameters>? = null
    )

}
