/*
 * Manages downloadable crypto modules. Construction restores every module whose id the secure
 * config store lists. downloadModule checks the network and free space, fetches a zip bundle into
 * basePath, and on success unpacks it into a per-module folder, decrypts three files with a module
 * key that the device key vault RSA-decrypts, and initialises the module through SdkInitializer.
 * Each module's folder is basePath plus its id lowercased with hyphens removed, while
 * ModuleStateStore tracks ids in upper case and maps them to native ids. Progress and failures go
 * out as events through EventDispatcher, and removal deletes folders and state while revokeModule
 * deletes the stored token.
 */
package app.modules;

import app.drarolio.ErrorCodes;
import app.crypto.CryptoContext;
import app.crypto.DeviceKeyVault;
import app.download.DownloadClient;
import app.download.DownloadContext;
import app.download.DownloadResult;
import app.event.EventDispatcher;
import app.event.EventReporter;
import app.activation.ActivationHandle;
import app.activation.ActivationManager;
import app.storage.secure.ConfigStore;
import app.storage.secure.SecureConfigStore;
import app.util2.Base64Util;
import app.util2.EmptyHolder;
import app.util2.FileUtils;
import app.util2.NetworkUtils;
import app.util2.StorageUtils;
import bytes.ByteSequence;
import bytes.ByteString;

import android.content.Context;

import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.ACSFailureEnum;
import com.dramevik.acs.event.OperationCompletedListener;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLException;

import sdk.SdkInitializer;

/**
 * Orchestrates all operations related to the crypto-module sub-system.
 */
public class CryptoModuleManager {
    /**
     * These names are appended to a module folder: extractModule decrypts into MARKER_0 to
     * MARKER_2, and restoreModule requires MARKER_0 and MARKER_1 to exist before restoring.
     */
    private static final String MARKER_0 = "ZXZvbGRl";
    private static final String MARKER_1 = "c3Nr2GVj";
    private static final String MARKER_2 = "VjdGFibG";
    /**
     * Decoded by Base64Util and passed to SdkInitializer.decryptData in revokeModule.
     */
    private static final String USAGE_0 = "25012700000000000000000000";
    /**
     * initNativeModule finishes native initialisation only when neither of these two files is in
     * the module folder.
     */
    private static final String NATIVE_MARKER_0 = "c34hY2s=";
    private static final String NATIVE_MARKER_1 = "a2NhdHMw";
    /**
     * Only used by getMarkerPath.
     */
    private static final String CMD_MARKER = "03e2286d";

    /**
     * One fixed path, basePath plus this name, is shared by every module's download; extractModule
     * deletes it after unpacking.
     */
    private static final String BUNDLE_FILE_NAME = "zeglkz.zip";
    /**
     * Compared with StorageUtils.getFreeSpaceMb before any download starts.
     */
    private static final double REQUIRED_SPACE_MB = 20.0D;

    public final CryptoContext keyProvider;
    public ConfigStore registry;
    /**
     * Concatenated directly with file and folder names, so it must end with a path separator for
     * the bundle and module folders to land inside it.
     */
    public String basePath;
    public DownloadContext downloader;
    public ActivationHandle activation;
    public EventReporter eventSink;
    public ModuleStateStore statusStore;
    public Context context;
    public NativeCryptoBridge nativeBridge;
    public EmptyHolder deviceEnv;

    public CryptoModuleManager(
            Context context,
            ConfigStore registry,
            DownloadContext downloader,
            CryptoContext keyProvider,
            EventReporter eventSink,
            ActivationHandle activation,
            String basePath,
            EmptyHolder deviceEnv,
            ModuleStateStore statusStore,
            NativeCryptoBridge nativeBridge) {
        this.registry = registry;
        this.basePath = basePath;
        this.keyProvider = keyProvider;
        this.downloader = downloader;
        this.activation = activation;
        this.eventSink = eventSink;
        this.statusStore = statusStore;
        this.context = context;
        this.nativeBridge = nativeBridge;
        this.deviceEnv = deviceEnv;

        // Restore modules on startup if needed
        ArrayList<String> moduleIds = (ArrayList<String>) ((SecureConfigStore) registry).getIds();
        if (moduleIds.size() > 0) {
            for (String id : moduleIds) {
                restoreModule(id);
            }
        }
    }

    /**
     * For id "AB-12" the result is basePath + "ab12" + separator + CMD_MARKER.
     */
    public final String getMarkerPath(String moduleId) {
        return basePath + moduleId.toLowerCase().replace("-", "") + File.separator + CMD_MARKER;
    }

    /**
     * removeModule leaves the ids in the registry, but a later constructor run skips them because
     * restoreModule finds no marker files in the deleted folders.
     */
    public final void removeAllModules() {
        ArrayList<String> ids = (ArrayList<String>) ((SecureConfigStore) registry).getIds();
        for (String currentId : ids) {
            removeModule(currentId);
        }
        ((ActivationManager) activation).reset();
    }

    /**
     * Runs from onErrorReturn in downloadModule, including for exceptions thrown by
     * finalizeInstallation. SSL and network problems are matched on the cause, SecurityException
     * on the error itself, and other errors reach only the listener. Returning false makes
     * blockingFirst yield false.
     */
    private Boolean cleanupAfterFailure(String id, Throwable err) throws Exception {
        // Report specific failure conditions based on exception type
        eventSink.getClass();
        // The listener is read from a static field, so it is shared by all instances.
        OperationCompletedListener current = EventDispatcher.currentListener;
        if (current != null) {
            current.onError(id, err);
        }
        if (err.getCause() instanceof SSLException) {
            ((EventDispatcher) eventSink).dispatch(null, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.UNTRUSTED_CONNECTION.toString());
        } else if (err.getCause() instanceof UnknownHostException || err.getCause() instanceof ConnectException) {
            ((EventDispatcher) eventSink).dispatch(null, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.NO_INTERNET_CONNECTION_FOR_DOWNLOAD.toString());
        } else if (err instanceof SecurityException) {
            ((EventDispatcher) eventSink).dispatch(null, ACSEventEnum.ACS_FAILURE, ErrorCodes.codeWithDetail(ErrorCodes.CryptoError.HANDLE_PROVISION, err.getMessage()));
        }
        return false;
    }

    /**
     * Steps run in order: report download complete, release and delete any old instance, extract,
     * initialise, run postExecution, report completion. An unsuccessful result returns false with
     * no events.
     */
    private Boolean finalizeInstallation(String id, ModuleInfo info, Runnable postExecution, DownloadResult result) throws Exception {
        if (!result.success) {
            return false;
        }

        if (eventSink != null) {
            ((EventDispatcher) eventSink).dispatch(id, ACSEventEnum.CRYPTO_MODULE_DOWNLOAD_COMPLETE, null);
            ((EventDispatcher) eventSink).dispatch(id, ACSEventEnum.CRYPTO_MODULE_INITIALISATION, null);
        }

        // Clean up old instance if it exists
        if (statusStore.registeredModules.contains(id.toUpperCase())) {
            // The old native instance is released and its folder deleted before extraction writes
            // into the same folder; the bundle sits directly under basePath and survives this
            // deletion.
            int nativeId = statusStore.getId(id);
            nativeBridge.getClass();
            SdkInitializer.releaseModule(nativeId);
            removeModule(id);
        }

        try {
            extractModule(id, info);
        } catch (Exception e) {
            // Any extraction error, including a missing tmp file or a failed key decryption,
            // becomes SecurityException("2105") and its original exception is dropped.
            throw new SecurityException("2105");
        }

        // Throws on failure, so postExecution and the completion event run only after a successful
        // native init.
        initNativeModule(id);
        postExecution.run();

        if (eventSink != null) {
            ((EventDispatcher) eventSink).dispatch(id, ACSEventEnum.CRYPTO_MODULE_INITIALISATION_COMPLETE, null);
        }

        return true;
    }

    /**
     * Unzips the bundle into the module folder, deletes the bundle, then decrypts three fixed
     * files with the module key. The bundle must already be at basePath plus BUNDLE_FILE_NAME.
     */
    public final void extractModule(String id, ModuleInfo info) throws IOException, GeneralSecurityException {
        String weakenedId = id.toLowerCase().replace("-", "");
        String targetDir = basePath + weakenedId + File.separator;

        // Unzip bundle
        String zipSource = basePath;
        File bundleFile = FileUtils.resolveFile(zipSource, BUNDLE_FILE_NAME);
        // Here zis is the raw file stream and fis the ZipInputStream that wraps it.
        try (FileInputStream zis = new FileInputStream(bundleFile);
             ZipInputStream fis = new ZipInputStream(new BufferedInputStream(zis))) {
            ZipEntry entry;
            byte[] buffer = new byte[1024];
            while ((entry = fis.getNextEntry()) != null) {
                String fileName = entry.getName();
                if (entry.isDirectory()) {
                    FileUtils.resolveFile(targetDir, fileName).mkdirs();
                    continue;
                }
                // The parent is created for entries whose directory did not appear as a separate
                // entry earlier in the zip.
                File newFile = FileUtils.resolveFile(targetDir, fileName);
                File parent = newFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                File targetFile = FileUtils.validatedFile(targetDir + fileName);
                try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                    int len;
                    // ZipInputStream.read returns -1 at the end of the current entry, so each
                    // output file gets only its own entry's bytes.
                    while ((len = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
                fis.closeEntry();
            }
            fis.close();
        } catch (IOException e) {
            throw e;
        }

        // Delete bundle
        String pathAtSource = basePath;
        File bundleResult = FileUtils.resolveFile(pathAtSource, BUNDLE_FILE_NAME);
        // The bundle is removed once unpacked, so the next download starts without it.
        FileUtils.overwriteFile(bundleResult);
        File bundle = FileUtils.validatedFile(pathAtSource + BUNDLE_FILE_NAME);
        bundle.delete();

        // Decrypt the module key and wipe the original
        ByteSequence keyBytes = info.key;
        DeviceKeyVault manager = (DeviceKeyVault) keyProvider;
        manager.getClass();
        // info.key must be non-null here because getData is called on it; the key is decrypted
        // with the vault key under the alias "device".
        byte[] decrypted = manager.rsaDecrypt(keyBytes.getData(), "device");
        ByteString decrypted2 = new ByteString(decrypted);
        if (info.key != null) {
            // The encrypted key bytes are wiped once the plaintext key exists.
            info.key.wipe();
        }

        // Decrypt files
        decryptFile(targetDir + "a3.tmp", targetDir + MARKER_2, decrypted2);
        decryptFile(targetDir + "a1.tmp", targetDir + MARKER_0, decrypted2);
        decryptFile(targetDir + "a2.tmp", targetDir + MARKER_1, decrypted2);

        // The plaintext key is wiped only after all three files decrypt; an exception on any of
        // them skips this line.
        decrypted2.wipe();
    }

    /**
     * Any error from the native call is ignored, so the token is deleted whether or not the call
     * succeeds.
     */
    public final void revokeModule(String id) {
        try {
            int nativeId = statusStore.getId(id);
            byte[] usageKey = Base64Util.decode(USAGE_0);
            nativeBridge.getClass();
            byte[] decrypted = SdkInitializer.decryptData(nativeId, usageKey);
            if (decrypted != null) {
                new ByteString(decrypted);
            }
        } catch (Exception e) {
            // Silent failure for usage fetch
        }
        ((SecureConfigStore) registry).deleteToken(id);
    }

    /**
     * Streams AES/CBC/PKCS7Padding decryption from source to destination with a 16-byte IV of
     * zeros, so the files must have been encrypted with the same IV. The key must be a ByteString
     * whose data has a valid AES length, 16, 24 or 32 bytes; the destination is created or
     * truncated before decryption begins.
     */
    public final void decryptFile(String sourcePath, String destPath, ByteSequence key) throws IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        File fsrc = FileUtils.validatedFile(sourcePath);
        File fdest = FileUtils.validatedFile(destPath);
        try (FileInputStream fis = new FileInputStream(fsrc);
             FileOutputStream fos = new FileOutputStream(fdest)) {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec keySpec = new SecretKeySpec(((ByteString) key).data, "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(new byte[16]));
            try (CipherInputStream cipherIn = new CipherInputStream(fis, cipher)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = cipherIn.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                fos.flush();
            }
        }
    }

    /**
     * Returns true only when the fetch succeeds and finalizeInstallation completes; every failure
     * path returns false except a SecurityException, which is rethrown with the HANDLE_PROVISION
     * code.
     */
    public final boolean downloadModule(String id, ModuleInfo info, Runnable postExecution) {
        try {
            // Throws NullPointerException when deviceEnv is null, and the catch below turns that
            // into false.
            deviceEnv.getClass();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ((EventDispatcher) eventSink).dispatch(id, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.NO_INTERNET_CONNECTION_FOR_DOWNLOAD.toString());
                return false;
            }
            deviceEnv.getClass();
            double freeSpace = StorageUtils.getFreeSpaceMb(context);
            // With 19.5 MB free, 19.5 < 20.0, so NOT_ENOUGH_SPACE is reported and nothing is
            // downloaded.
            if (freeSpace < REQUIRED_SPACE_MB) {
                ((EventDispatcher) eventSink).dispatch(id, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.NOT_ENOUGH_SPACE.toString());
                return false;
            }

            if (eventSink != null) {
                ((EventDispatcher) eventSink).dispatch(id, ACSEventEnum.CRYPTO_MODULE_DOWNLOAD, null);
            }

            DownloadClient internalDownloader = (DownloadClient) downloader;
            // subscribeOn puts the fetch and the map, which includes extraction and native init,
            // on an io thread; blockingFirst holds the calling thread until that first Boolean
            // arrives.
            Boolean result = (Boolean) internalDownloader.httpClient.fetch(info.url, basePath + BUNDLE_FILE_NAME).map(new Function<DownloadResult, Boolean>() {
                @Override // io.reactivex.functions.Function
                public Boolean apply(DownloadResult downloadResult) throws Exception {
                    return CryptoModuleManager.this.finalizeInstallation(id, info, postExecution, downloadResult);
                }
            }).onErrorReturn(new Function<Throwable, Boolean>() {
                @Override // io.reactivex.functions.Function
                public Boolean apply(Throwable throwable) throws Exception {
                    return CryptoModuleManager.this.cleanupAfterFailure(id, throwable);
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).blockingFirst();

            return result;
        } catch (SecurityException e) {
            throw new SecurityException(ErrorCodes.codeWithDetail(ErrorCodes.CryptoError.HANDLE_PROVISION, e.getMessage()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Prepares state for the id, initialises the native module from its folder, and calls
     * finishInit only when both native marker files are absent. Any Exception or
     * UnsatisfiedLinkError becomes a SecurityException carrying the INIT_WB code with the original
     * as its cause.
     */
    public final void initNativeModule(String id) {
        String weakenedId = id.toLowerCase().replace("-", "");
        String targetDir = basePath + weakenedId + File.separator;
        try {
            statusStore.prepare(id);
            int nativeId = statusStore.getId(id);
            String markerPath = targetDir + NATIVE_MARKER_0;
            String markerPath2 = targetDir + NATIVE_MARKER_1;
            nativeBridge.getClass();
            SdkInitializer.initModule(nativeId, id, targetDir);

            File source = FileUtils.validatedFile(markerPath);
            File source2 = FileUtils.validatedFile(markerPath2);
            // Finish initialisation only when neither marker file is present
            if (!source.exists() && !source2.exists()) {
                SdkInitializer.finishInit(nativeId);
            }
        } catch (UnsatisfiedLinkError | Exception e) {
            throw new SecurityException(ErrorCodes.joinCodes(ErrorCodes.CryptoError.INIT_WB), e);
        }
    }

    /**
     * Only MARKER_0 and MARKER_1 are checked, so a folder from a complete extraction is restored
     * and started while a missing folder is skipped without error.
     */
    public final void restoreModule(String id) {
        String weakenedId = id.toLowerCase().replace("-", "");
        String targetDir = basePath + weakenedId + File.separator;
        File source = FileUtils.validatedFile(targetDir + MARKER_0);
        File source2 = FileUtils.validatedFile(targetDir + MARKER_1);
        if (source.exists() && source2.exists()) {
            initNativeModule(id);
            int nativeId = statusStore.getId(id);
            nativeBridge.getClass();
            SdkInitializer.startModule(nativeId);
        }
    }

    /**
     * Deletes the module folder and drops the upper-case id from the state store; it neither
     * releases the native instance nor deletes the token, so finalizeInstallation releases first
     * and revokeModule handles the token.
     */
    public final void removeModule(String id) {
        String weakenedId = id.toLowerCase().replace("-", "");
        String folder = basePath + weakenedId;
        File target = FileUtils.validatedFile(folder);
        FileUtils.deleteRecursively(target);
        if (statusStore.registeredModules.contains(id.toUpperCase())) {
            ModuleStateStore manager = statusStore;
            if (manager.registeredModules.contains(id.toUpperCase())) {
                manager.moduleMap.remove(id.toUpperCase());
                manager.registeredModules.remove(id.toUpperCase());
            }
        }
    }
}
