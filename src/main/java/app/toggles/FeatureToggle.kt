/*
 * Holds one mutable global flag, enabled, which starts as true.
 */
package app.toggles

object FeatureToggle {

    var enabled = true
}
