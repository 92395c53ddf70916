package geo.country

import oneapp.utilsnative.ValueWrapper
import oneapp.utilsnative.extensions.capitalize

/**
 * Simple string key used to be able to mark [String] as country isoKey.
 *
 * @property value capitalized isoName
 */
class CountryIsoKey(iso: String) : ValueWrapper<String>() {

    /**
     * Computed once at construction; later reads reuse the capitalized string.
     */
    override val value: String = iso.capitalize()
}
