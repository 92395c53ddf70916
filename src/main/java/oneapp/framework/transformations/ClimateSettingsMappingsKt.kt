/*
 * Converts climate settings between network and app models in both directions. A response payload
 * becomes ClimateSettings through its operation categories and their parameters, and a
 * ClimateSettings2 becomes a ClimateSettingsRequest the same way. Each level calls the next
 * level's mapper on each list element with a safe call, so a null list stays null at every level
 * instead of becoming empty.
 */
package oneapp.framework.transformations

import app.climate.settings.ClimateSettings
import app.climate.settings.ClimateSettings2
import oneapp.framework.network.models.ClimateSettingsPayload
import oneapp.framework.network.models.ClimateSettingsRequest
import oneapp.framework.network.models.ClimateSettingsResponse

/**
 * A missing payload gives settings whose values are all null, except settingsOn, which defaults to
 * true. A null acOperations list leaves categories null rather than empty.
 */
fun ClimateSettingsResponse.toSettings(): ClimateSettings {
    return ClimateSettings(
        temperature = payload?.temperature,
        temperatureUnit = payload?.temperatureUnit,
        minTemp = payload?.minTemp,
        maxTemp = payload?.maxTemp,
        tempInterval = payload?.tempInterval,
        categories = payload?.acOperations?.map { it.toCategory() },
        settingsOn = payload?.settingsOn ?: true,
    )
}

fun ClimateSettingsPayload.ACOperations.toCategory(): ClimateSettings.ACOperations {
    return ClimateSettings.ACOperations(
        categoryName = categoryName,
        categoryDisplayName = categoryDisplayName,
        available = available,
        parameters = acParameters?.map { it.toParameter() },
    )
}

/**
 * When the payload leaves enabled null it becomes false, so every mapped parameter has a definite
 * flag; available is passed through unchanged, null included.
 */
fun ClimateSettingsPayload.ACOperations.ACParameters.toParameter(): ClimateSettings.ACParameters {
    return ClimateSettings.ACParameters(
        name = name,
        enabled = enabled ?: false,
        displayName = displayName,
        iconUrl = iconUrl,
        available = available,
    )
}

/**
 * The request always sends settingsOn as true, whatever the source holds. The unit is sent as its
 * symbol in upper case, so a symbol "c" goes out as "C".
 */
fun ClimateSettings2.toSettingsRequest(): ClimateSettingsRequest {
    return ClimateSettingsRequest(
        temperature = temperature,
        temperatureUnit = temperatureUnit.symbol.uppercase(),
        acOperations = categories?.map { it.toCategoryRequest() },
        settingsOn = true
    )
}

/**
 * The category name and each parameter are sent as their backendValue. A null category name or
 * null parameter yields a null name in the request rather than an error.
 */
fun ClimateSettings2.ClimateSettingsCategory.toCategoryRequest(): ClimateSettingsRequest.ACOperations {
    return ClimateSettingsRequest.ACOperations(
        categoryName = categoryName?.backendValue,
        acParameters = parameters?.map { it.toParameterRequest() }
    )
}

fun ClimateSettings2.ClimateParameterSetting.toParameterRequest(): ClimateSettingsRequest.ACOperations.ACParameters {
    return ClimateSettingsRequest.ACOperations.ACParameters(
        name = parameter?.backendValue,
        enabled = enabled,
    )
}
