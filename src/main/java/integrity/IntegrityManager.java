/*
 * Combines the debugger, root and emulator checks with a check of the app's package name and a
 * check of its signing-certificate digest against DeviceConfig. verify exposes the result as an
 * RxJava Observable that completes empty on success or emits a SecurityException. runChecks stops
 * at the first failure, in the fixed order debugger, root, emulator, package name, certificate.
 * buildFingerprint separately serialises the key vault's certificate digest as JSON bytes.
 */
package integrity;

import static app.drarolio.ErrorCodes.codeWithDetail;
import static app.drarolio.ErrorCodes.joinCodes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import app.drarolio.ErrorCodes.DeviceIntegrityError;
import app.drarolio.ErrorCodes.SecurityCheckError;
import app.crypto.CryptoContext;
import app.crypto.CryptoHelpers;
import app.crypto.DeviceKeyVault;
import app.storage.secure.ConfigStore;
import app.util2.NetworkUtils;
import appconfig.DeviceConfig;
import bytes.ByteSequence;
import bytes.ByteString;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Runs the device integrity checks and verifies the app's package name and signing certificate.
 */
public final class IntegrityManager {

    public final Context context;

    public final StoreRecentDestinationUseCase certificateStore;
    public final CertificateSource certificate;

    public final DeviceConfig config;

    public IntegrityManager(Context context, CryptoContext cryptoContext,  ConfigStore configStore, DeviceConfig config) {
        this.context = context;
        this.certificateStore = new StoreRecentDestinationUseCase();
        this.certificate = new CertificateSource(cryptoContext);

        this.config = config;

        init();
    }

    /**
     * New check instances are built on every call, so each subscription starts its counts from
     * zero.
     */
    private ObservableSource<Void> runChecks(IntegrityManager manager) throws Exception {
        IntegrityCheck emulatorCheck = new EmulatorCheck(context);
        IntegrityCheck rootCheck = new RootCheck(context);
        IntegrityCheck debuggerCheck = new DebuggerCheck(context);

        try {
            debuggerCheck.verify();
            rootCheck.verify();
            emulatorCheck.verify();
            verifyPackageName();
            verifyCertificate();

            return Observable.empty();
        } catch (SecurityException e) {
            // A SecurityException message carries the inner code, which codeWithDetail attaches to
            // DEVICE_INTEGRITY. Any other exception, such as bad Base64 in the configured digest,
            // is kept as the cause instead.
            return Observable.error(new SecurityException(codeWithDetail(DeviceIntegrityError.DEVICE_INTEGRITY,
                    e.getMessage())));
        } catch (Exception e) {
            return Observable.error(new SecurityException(joinCodes(DeviceIntegrityError.DEVICE_INTEGRITY), e));
        }
    }

    /**
     * Passes as soon as the SHA-256 of any signing certificate equals the Base64-decoded
     * configured digest. If none matches, or the package lookup fails, it throws
     * INVALID_CERTIFICATE.
     */
    public void verifyCertificate() {
        String certDigest = config.getAppInfo().getCertificateDigest();

        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and that
            // is not caught here.
            byte[] integratedCertDigest = Base64.decode(
                    certDigest,
                    Base64.DEFAULT
            );
            Signature[] signatures = getSignatures();
            for (Signature signature : signatures) {
                byte[] digest = CryptoHelpers.sha256(signature.toByteArray());
                boolean verified = Arrays.equals(integratedCertDigest, digest);

                Base64.encodeToString(digest, Base64.DEFAULT);

                if (verified) {
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        // Reached only when no signature matched or NameNotFoundException was swallowed above.
        throw new SecurityException(joinCodes(DeviceIntegrityError.INVALID_CERTIFICATE));
    }


    public Observable<Void> verify() {
        // runChecks runs only on subscription, on whichever thread subscribes. The stream never
        // emits items: it either completes or errors.
        return Observable.just(this).flatMap(this::runChecks);
    }

    public void verifyPackageName() {
        String packageName = context.getPackageName();
        // An exact, case-sensitive comparison with the package name configured in DeviceConfig.
        if (!packageName.equals(config.getAppInfo().getPackageName())) {
            throw new SecurityException(joinCodes(DeviceIntegrityError.INVALID_PACKAGE_NAME));
        }
    }

    public ByteSequence buildFingerprint() {
        JSONObject fingerprint = new JSONObject();
        try {
            // The cast expects the constructor's CryptoContext to be a DeviceKeyVault. A
            // ClassCastException lands in the generic catch and yields FINGERPRINT with no detail.
            fingerprint.put("certDigest", ((DeviceKeyVault) certificate.source).getCertDigest());
            return new ByteString(fingerprint.toString().getBytes());
        } catch (SecurityException e) {
            throw new SecurityException(codeWithDetail(SecurityCheckError.FINGERPRINT, e.getMessage()));
        } catch (Exception e) {
            throw new SecurityException(joinCodes(SecurityCheckError.FINGERPRINT));
        }
    }

    public Signature[] getSignatures() throws PackageManager.NameNotFoundException {
        // From API 28, signing info comes through GET_SIGNING_CERTIFICATES. With several signers
        // the current APK signers are used, and with one signer its rotation history is used, so
        // any certificate in that lineage can match the configured digest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);

            if (packageInfo == null || packageInfo.signingInfo == null) {
                // An empty array gives verifyCertificate nothing to match, so it ends in
                // INVALID_CERTIFICATE.
                return new Signature[0];
            }

            return packageInfo.signingInfo.hasMultipleSigners() ?
                    packageInfo.signingInfo.getApkContentsSigners() :
                    packageInfo.signingInfo.getSigningCertificateHistory();
        } else {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES)
                    .signatures;
        }
    }

    public void init() {
        NetworkUtils.isNetworkAvailable(context);
    }
}
