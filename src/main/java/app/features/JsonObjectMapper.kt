/*
 * Wraps a Gson JsonObject's serialized JSON text in FeatureVariables, passing null through
 * orEmpty.
 */
package app.features

import com.google.gson.JsonObject
import featurevariables.FeatureVariables
import oneapp.utilsnative.extensions.orEmpty

internal fun JsonObject?.mapToFeatureVariables(): FeatureVariables =
    FeatureVariables(rawVariables = this?.toString().orEmpty())
