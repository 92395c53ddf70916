/*
 * Fetches the translation bundle for a locale from the remote translations API and returns it as
 * UTF-8 text in a Resource. The project identifier is read from a JVM system property on every
 * call. The response body is read fully into memory and then decoded. If decoding throws, the
 * error and each byte with its index are logged before the exception is rethrown.
 */
package oneapp.framework.sources.translations

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.translations.data.TranslationsSource
import oneapp.utilsnative.extensions.logMessage
import oneapp.utilsnative.extensions.logThrowable
import network.api.TranslationsApi

internal class RetrofitTranslationsSource(
        private val translationsService: TranslationsApi
) : TranslationsSource {

    /**
     * Remote fetch of the translation bundle as raw text; a null timestamp is passed to the API
     * unchanged.
     */
    override suspend fun getTranslations(
            locale: String,
            timestamp: Long?
    ): Resource<String> =
            executeRequest(DataSource2.Remote()) {
                // System.getProperty returns null when the property is unset, and that null is
                // passed to the API as it is.
                translationsService.getTranslations(System.getProperty(TranslationsApi.PROJECT_PROPERTY), locale, timestamp)
                        .byteStream()
                        .use { inputStream ->
                            val byteArray = inputStream.readBytes()
                            try {
                                String(byteArray, Charsets.UTF_8)
                            } catch (e: Throwable) {
                                logThrowable(javaClass, e)
                                // Log every byte so the malformed sequence can be located
                                byteArray.forEachIndexed { index, byte ->
                                    logMessage(
                                            RetrofitTranslationsSource::class.java,
                                            "Decoding error Byte at $index: $byte"
                                    )
                                }
                                // Rethrowing after logging lets the decoding failure leave the
                                // block rather than produce a string.
                                throw e
                            }
                        }
            }
}
