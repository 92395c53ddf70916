package features

import com.optimizely.ab.optimizelydecision.OptimizelyDecision
import featurevariables.FeatureVariables
import mapping.featureForKey
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey

/**
 * The feature for a flag decision: enabled as the decision says, with the decision's variables.
 */
fun featureFromDecision(key: FeatureKey, decision: OptimizelyDecision): AppFeature =
    featureForKey(
        key = key,
        enabled = decision.enabled,
        override = FeatureVariables(rawVariables = decision.variables.toString()),
    )
