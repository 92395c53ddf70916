/*
 * Builds VdpMetadata from a key alias, subject, version and transaction, picking the byte package
 * by whether the alias is a recovery one; any failure yields null after a warning.
 */
package vdp;

import status.PackageStatusCodes;
import app.util.check.CodeLabelFormatter;
import transactions.TransactionInfo;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VdpMetadataFactory {

    private static final Logger LOG = Logger.getLogger(VdpMetadataFactory.class.getName());

    /**
     * Recovery aliases take the package by version; others take it by alias alone and ignore the
     * version.
     */
    private byte[] loadBytes(String keyAlias, int intMvkVersion) {
        return PackageStatusCodes.isRecovery(keyAlias)
                ? PackageStatusCodes.recoveryPackage(intMvkVersion)
                : PackageStatusCodes.packageFromAlias(keyAlias);
    }

    public VdpMetadata create(String keyAlias, String subjectId, int intMvkVersion, TransactionInfo transaction) {
        try {
            final byte[] recoveryPackage = loadBytes(keyAlias, intMvkVersion);
            // The builder rejects a null subjectId or transaction id, and the catch below turns
            // that into null.
            return VdpMetadata.builder()
                    .setExpectedVpcAtc(CodeLabelFormatter.format(recoveryPackage))
                    .setRecovery(PackageStatusCodes.isRecovery(keyAlias))
                    .setSubjectId(subjectId)
                    .setTransactionId(transaction.getTransactionId())
                    .setTransaction(transaction.getTransaction())
                    .setIntMvkVersion(intMvkVersion)
                    .build();
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Failed to create VdpMetadata", e);
            // Callers must check for null.
            return null;
        }
    }
}
