/*
 * Lets an implementer report which kind of translations source it is.
 */
package app.translations2

import oneapp.domain.data.translations.TranslationsSourceType

interface TranslationSource {
    fun getSourceType(): TranslationsSourceType
}
