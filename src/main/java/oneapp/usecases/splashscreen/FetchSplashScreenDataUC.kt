/*
 * Turns each emission of the splash-screen feature stream into a splash check result, starting
 * from a loading value and mapping thrown errors through mapToFailure. For each emission, the
 * stored data is read and merged with the feature's data. The old cached image file is deleted if
 * it no longer applies, and the image is downloaded when no cached file is on disk. The result is
 * then written to the repository, or the repository is cleared. The stored data must be read
 * before it is persisted, because both the merge and the file cleanup compare against it.
 */
package oneapp.usecases.splashscreen

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNot
import splash.SplashChecks
import splash.SplashStreamUseCase
import splash.SplashScreenRepository2
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import fetch.Fetcher
import download.state.DownloadState
import storage.TempFileProvider
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.data.splashscreen.data.SplashScreenData
import oneapp.utilsnative.extensions.isNotBlank

internal class FetchSplashScreenDataUC(
        private val appFeatures: AppFeatureStreamUseCase,
        private val repository: SplashScreenRepository2,
        private val downloader: Fetcher,
        private val fileFactory: TempFileProvider
) : SplashStreamUseCase {
    override fun invoke(): Flow<SplashChecks> =
            runFlow(FetchSplashScreenData.loading(), ::mapToFailure) {
                fetchFeatureSplashScreen()
                        .map { remote ->
                            val local = repository.getSplashScreenData().resource.data
                            // Example: local (url A, description X, path P) and remote (url A,
                            // description X, no path) give the local data, which keeps P; if the
                            // remote url is B, the remote data with no path is used instead.
                            val data = mergeSplashScreenData(local, remote)
                            // Runs on the stored data before persisting replaces it, so the old
                            // path is still known when the file is deleted.
                            removeStaleCachedFile(local, remote)
                            persistSplashScreenData(downloadImage(data))
                        }
            }

    private fun removeStaleCachedFile(local: SplashScreenData?, remote: SplashScreenData?) {
        val cachedFileData = local?.cachedFileData
        if (!cachedFileData.isNotBlank()) return

        val imageUrl = remote?.imageUrl
        val noImage = imageUrl.isNullOrEmpty()
        // Deletes when the feature has no image or points at a different URL; a change in
        // description alone keeps the file.
        if (noImage || remote?.imageUrl != local?.imageUrl) {
            val file = fileFactory.fileFor(cachedFileData)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private suspend fun downloadImage(splashScreenData: SplashScreenData?): SplashScreenData? {
        val cachedFileData = splashScreenData?.cachedFileData
        // A cached path whose file still exists means the download is skipped.
        if (cachedFileData != null && fileFactory.fileFor(cachedFileData).exists()) {
            return splashScreenData
        }
        val imageUrl = splashScreenData?.imageUrl
        if (splashScreenData == null || imageUrl.isNullOrEmpty()) return null

        // coroutineScope waits for the launched collection, and the continuation resumes on the
        // first non-progress state.
        return coroutineScope {
            // Resumes with the downloaded file path on success, otherwise with the unchanged data
            suspendCoroutine { continuation ->
                downloader.fetch(imageUrl)
                        .filterNot { progress -> progress is DownloadState.DownloadProgress }
                        .map { state ->
                            if (state is DownloadState.Finished) {
                                // Finished replaces the cached path with the downloaded file's
                                // path.
                                continuation.resume(
                                        splashScreenData.copy(cachedFileData = state.filePath)
                                )
                            } else {
                                // Any other end state keeps the data as it was; with no cached
                                // path, persistSplashScreenData then clears the repository.
                                continuation.resume(splashScreenData)
                            }
                        }
                        .launchIn(this)
            }
        }
    }

    private fun fetchFeatureSplashScreen(): Flow<SplashScreenData?> {
        return appFeatures.observeFeatures(FeatureKey.SPLASH_SCREEN)
                .loadingFlow()
                .map { appFeats: AppFeatureUseCase ->
                    val appFeatures = appFeats.appFeatures
                    var splashScreenData: SplashScreenData? = null
                    // Data is built only when the feature is enabled and isReady is true;
                    // otherwise null is emitted.
                    if (appFeatures.isFeatureEnabled(FeatureKey.SPLASH_SCREEN) && appFeats.isReady) {
                        // Compares the direct superclass, so only features whose class directly
                        // extends SplashScreen2 match.
                        val sscreen = appFeatures.find {
                            it.javaClass.superclass == AppFeature.SplashScreen2::class.java
                        } as AppFeature.SplashScreen2?
                        if (sscreen != null) {
                            // The cached path starts empty; mergeSplashScreenData decides whether
                            // a stored path is kept.
                            splashScreenData = SplashScreenData(
                                    imageUrl = sscreen.imageUrl,
                                    imageDescription = sscreen.descriptionText,
                                    cachedFileData = null
                            )
                        }
                    }
                    return@map splashScreenData
                }
    }

    /**
     * Passed to runFlow as the error mapper, so a throwable becomes a failure result instead of
     * ending the stream.
     */
    private fun mapToFailure(throwable: Throwable): FetchSplashScreenData =
            FetchSplashScreenData.fromThrowable(throwable)

    private fun mergeSplashScreenData(
            oldData: SplashScreenData?,
            splashScreenData: SplashScreenData?
    ): SplashScreenData? {
        // Any change in URL or description takes the new data; otherwise the stored data wins only
        // if it has a non-blank cached path.
        return when {
            oldData?.imageUrl != splashScreenData?.imageUrl ||
                    oldData?.imageDescription != splashScreenData?.imageDescription -> {
                splashScreenData
            }
            oldData?.cachedFileData.isNotBlank() -> {
                oldData
            }
            else -> {
                splashScreenData
            }
        }
    }

    private suspend fun persistSplashScreenData(data: SplashScreenData?): FetchSplashScreenData {
        return when {
            // Without both a URL and a cached path there is nothing to store, so the repository is
            // cleared instead.
            data == null || data.imageUrl == null || data.cachedFileData == null -> {
                FetchSplashScreenData(repository.clearSplashScreenData().collectSources())
            }
            else -> {
                FetchSplashScreenData(repository.setSplashScreenData(data).collectSources())
            }
        }
    }
}
