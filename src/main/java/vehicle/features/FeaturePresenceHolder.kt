/*
 * Contract for any object that exposes a mutable vehicle feature presence value.
 */
package vehicle.features

import oneapp.domain.appfeatures.VehicleFeaturePresence

interface FeaturePresenceHolder {

    var presence: VehicleFeaturePresence
}
