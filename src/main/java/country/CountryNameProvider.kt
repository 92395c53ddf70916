/*
 * Gives the country name from talleVik's current entry, passed through orEmpty.
 */
package country

import app.tallevik.TalleVikProvider
import oneapp.utilsnative.extensions.orEmpty

class CountryNameProvider(private val talleVik: TalleVikProvider) {

    fun getCountryName() = talleVik.current.name.orEmpty()
}
