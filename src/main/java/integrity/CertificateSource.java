/*
 * Wraps a CryptoContext in an immutable holder, which IntegrityManager later casts to
 * DeviceKeyVault.
 */
package integrity;

import app.crypto.CryptoContext;

public final class CertificateSource {

    public final CryptoContext source;

    public CertificateSource(CryptoContext source) {
        this.source = source;
    }
}
