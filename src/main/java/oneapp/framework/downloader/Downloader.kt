/*
 * Streams an HTTP GET for a URL into a new temp file and reports DownloadState values through a
 * cold Flow. fetch builds and runs the request with the injected OkHttpClient and hands a
 * successful body to downloadFile. downloadFile's emitter lambda forwards each progress state and
 * the final Finished or Failed state into the flow. Upstream work runs on the default context from
 * CoroutineDispatchers. Exceptions thrown outside the copy become Failed through catch, and
 * consecutive equal states are dropped.
 */
package oneapp.framework.downloader

import app.context.CoroutineDispatchers
import download.state.DownloadState
import fetch.Fetcher
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import oneapp.utilsnative.extensions.logThrowable
import storage.TempFileProvider

class Downloader(
    private val fileFactory: TempFileProvider,
    private val coroutineContextProvider: CoroutineDispatchers,
    baseOkHttpClient: OkHttpClient
) : Fetcher {

    private val okHttpClient: OkHttpClient

    init {
        okHttpClient = baseOkHttpClient
    }

    /**
     * Copies the response data into the destination file, reporting progress through [emitter].
     *
     * @param responseBody the [ResponseBody] returned by
     * OkHttp
     * @param destinationFile the final destination file
     */
    private suspend fun downloadFile(
        responseBody: ResponseBody,
        destinationFile: File,
        emitter: (suspend (DownloadState) -> Unit)?
    ): DownloadState {
        // The try also covers opening the body stream and creating the output file, so failures
        // there end in Failed as well.
        try {
            val inputStream: InputStream = responseBody.byteStream()
            // Nested use blocks close the output stream and then the input stream, whether the
            // block returns normally or throws.
            inputStream.use { input ->
                val outputStream = FileOutputStream(destinationFile)
                outputStream.use { output ->
                    val totalLength = responseBody.contentLength()
                    val buffer = ByteArray(8192)
                    var totalBytesRead: Long = 0
                    // read returns -1 at end of stream, which ends the loop; each chunk is written
                    // before the count and progress are updated.
                    var bytesRead = input.read(buffer)
                    while (bytesRead >= 0) {
                        output.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                        bytesRead = input.read(buffer)
                        // A zero or unknown length yields 0 rather than dividing by it; for example 4096 of
                        // 16384 bytes reports 25.
                        val percentage = if (totalLength <= 0L) {
                            0
                        } else {
                            ((100 * totalBytesRead) / totalLength).toInt()
                        }
                        emitter?.invoke(
                            DownloadState.DownloadProgress(totalLength, totalBytesRead, percentage)
                        )
                    }
                    // Finished is both emitted and returned; fetch uses only the emitted value.
                    val finished = DownloadState.Finished(destinationFile.absolutePath)
                    emitter?.invoke(finished)
                    return finished
                }
            }
        } catch (e: Throwable) {
            // Any error other than cancellation while copying becomes a Failed state, sent to the
            // emitter and also returned, instead of being rethrown.
            if (e is CancellationException) throw e
            this::class.java.logThrowable(e)
            emitter?.invoke(DownloadState.Failed)
            return DownloadState.Failed
        }
    }


    /**
     * Nothing runs until the flow is collected; the first value is always a zeroed progress state.
     */
    override fun fetch(url: String): Flow<DownloadState> {
        return flow<DownloadState> {
            emit(DownloadState.DownloadProgress(0, 0, 0))
            val request: Request = Request.Builder().url(url).build()
            // execute blocks the calling thread; flowOn below keeps this and the file copy off the
            // collector's context.
            val response: Response = okHttpClient.newCall(request).execute()
            response.use { response ->
                val responseBody: ResponseBody? = response.body
                // A missing body or a status outside 200 to 299 yields a single Failed, and no
                // temp file is created.
                if (responseBody == null) {
                    emit(DownloadState.Failed)
                    return@flow
                }

                // Unsuccessful download
                if (!response.isSuccessful) {
                    emit(DownloadState.Failed)
                    return@flow
                }
                // The temp file is created only after the response is known to be successful.
                val destination = fileFactory.createTempFile2("download_")
                downloadFile(responseBody, destination) { data ->
                    emit(data)
                }
            }

        }.catch {
            // Exceptions from the request, such as a malformed URL or an IOException from execute,
            // are turned into a final Failed value.
            emit(DownloadState.Failed)
        }.distinctUntilChanged().flowOn(coroutineContextProvider.defaultContext)
    }

    companion object
}
