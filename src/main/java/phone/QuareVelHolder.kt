/*
 * Builds the metadata sources for phone-number handling from one MetadataLoader and one parser
 * cache shared by all of them. Three file keys cover full phone-number metadata, short-number
 * metadata and alternate formats. Each key is paired with the same loader and cache in its own
 * source object, and all are created as soon as the holder is constructed. Only the cache and the
 * phone-number key are public, while the three sources stay private.
 */
package phone

import io.michaelrocks.libphonenumber.kotlin.MetadataLoader
import quarevel.AlternateFormatsProvider
import quarevel.AlternateFormatsSource
import quarevel.FileMetadataKey
import quarevel.MetadataKey
import quarevel.NumberSource
import quarevel.QuareVelProvider
import quarevel.PhoneNumberSource
import quarevel.ShortNumberSource
import phoneparser.QuareVelParser

class QuareVelHolder @JvmOverloads constructor(
    private val metadataLoader: MetadataLoader
) {
    val cache = QuareVelParser.create()

    val quareVelKey: MetadataKey = FileMetadataKey("io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto")
    private val phoneNumberSource: NumberSource = PhoneNumberSource(quareVelKey, metadataLoader, cache)

    private val shortMetadataKey: MetadataKey = FileMetadataKey("io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto")
    private val shortNumberSource: ShortNumberSource = QuareVelProvider(shortMetadataKey, metadataLoader, cache)

    private val alternateFormatsKey: MetadataKey = FileMetadataKey("io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto")
    private val alternateFormatsSource: AlternateFormatsSource = AlternateFormatsProvider(alternateFormatsKey, metadataLoader, cache)

}
