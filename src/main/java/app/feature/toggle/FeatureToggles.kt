/*
 * Read-only switches telling whether a feature is on and offered.
 */
package app.feature.toggle

public interface FeatureToggles {
    public val isEnabled: Boolean

    public val isAvailable: Boolean
}
