/*
 * Represents a download as in-progress byte counts, a finished file path, or failure.
 */
package download.state

sealed class DownloadState {
    data class DownloadProgress(val totalBytes: Long, val progressBytes: Long, val progressPercentage: Int) : DownloadState()
    data class Finished(val filePath: String) : DownloadState()
    data object Failed : DownloadState()
}
