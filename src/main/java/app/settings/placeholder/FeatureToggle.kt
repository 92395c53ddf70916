/*
 * Exposes a single read-only flag reporting whether a feature is enabled.
 */
package app.settings.placeholder

interface FeatureToggle {

    val isEnabled: Boolean
}
