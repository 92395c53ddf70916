package com.zenrevo.junoappsdk.storage

import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import app.logging7.CDLog
import com.zenrevo.junoappsdk.SdkState
import com.zenrevo.junoappsdk.network.http.model.AbbApiRequestData.UploadChargingSession
import com.zenrevo.junoappsdk.utils.createMoshiBuilder
import com.squareup.moshi.JsonAdapter
import java.io.File

/**
 * This class provides access to pending charging sessions stored on disk.
 * The information for the charging sessions is encrypted with a master key that is created in
 * Android keyStore and is based on AES256_GCM standard and encryption scheme
 * AES256_GCM_HKDF_4KB.
 */
internal object PendingUploadChargingSessionsRequestStorage {

    /**
     * Read when the object is first used, so SdkState.applicationContext must be set before then.
     * If the directory is absent, nothing passes the isFile filter and list() returns an empty
     * map.
     */
    private val storageDirectory: String = SdkState.applicationContext.filesDir.path +
            File.separator + "JunoAppSdk" + File.separator + "pending_charging_sessions" + File.separator

    /**
     * Used for creating and obtaining master key from android keyStore
     */
    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Creates an encrypted file based on file parameter.
     *
     * @param file File which is encrypted.
     * @return EncryptedFile wrapping the given file.
     */
    private fun createEncryptedFile(file: File): EncryptedFile {
        return EncryptedFile.Builder(
            file, SdkState.applicationContext, masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
    }

    /**
     * Creates json adapter for UploadChargingSession serialization.
     */
    private fun createJsonAdapter(): JsonAdapter<UploadChargingSession> {
        val moshi = createMoshiBuilder().build()
        return moshi.adapter(UploadChargingSession::class.java)
    }

    /**
     * List all pending upload charging sessions grouped by the name of their parent directory.
     * Files that cannot be read are deleted.
     */
    fun list(): Map<String, List<Pair<File, UploadChargingSession>>> {
        try {
            return File(storageDirectory)
                .walk()
                .filter { it.isFile }
                .groupBy { it.parentFile.name }
                .map { (owner, files) ->
                    owner to files.mapNotNull { file ->
                        try {
                            createEncryptedFile(file)
                                .openFileInput()
                                .use { inputStream ->
                                    val content = String(inputStream.readBytes())
                                    // A JSON literal null yields null here, so that file is
                                    // skipped but kept on disk.
                                    createJsonAdapter().fromJson(content)
                                }
                                ?.let { file to it }

                        } catch (e: Exception) {
                            CDLog.error(e.stackTraceToString())
                            // A file that fails to decrypt or parse is deleted, so it is not
                            // retried on later calls.
                            file.delete()
                            null
                        }
                    }
                }.toMap()
        } catch (e: Exception) {
            CDLog.error(e.stackTraceToString())
            return emptyMap()
        }
    }
}
