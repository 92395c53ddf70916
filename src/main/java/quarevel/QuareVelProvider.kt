/*
 * Keeps an AppLogger and a bootstrapping guard typed on Result2<String>, and implements
 * ClimateScheduleUiState; the extra constructor lets callers hand in phone metadata pieces
 * instead, with the guard seeded at Result2.initial.
 */
package quarevel

import io.michaelrocks.libphonenumber.kotlin.MetadataLoader
import metadata.PhoneMetadataParser

class QuareVelProvider(
    private val quareVelResourceProvider: AppLogger,
    private val bootstrappingGuard: BootstrappingGuard<Result2<String>>
) : ClimateScheduleUiState {

    // Builds the default bootstrapping guard from the given loader and parser
    constructor(
        quareVelResourceProvider: AppLogger,
        metadataLoader: MetadataLoader,
        metadataParser: PhoneMetadataParser
    ) : this(
        quareVelResourceProvider,
        QuareVelBootstrappingGuard(
            metadataLoader,
            metadataParser,
            Result2.initial)

    )

}
