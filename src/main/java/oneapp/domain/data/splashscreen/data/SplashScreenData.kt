package oneapp.domain.data.splashscreen.data

/**
 * Data of the splash screen image.
 *
 * @property imageUrl url of the image
 * @property imageDescription short description what the image is illustrating
 * @property cachedFileData is a path to the cached file, can be null, if was not downloaded yet
 */
data class SplashScreenData(
    val imageUrl: String?,
    val imageDescription: String?,
    val cachedFileData: String?,
) {
}
