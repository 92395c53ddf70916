/*
 * Carries a vCard version, a target application and a flag, all fixed at construction. isPreferV4
 * returns the third constructor argument, which VCardTextWriter.writeProperties sets from
 * preferV4, defaulting to whether the version is 4.0.
 */
package app.vcard;

import ezvcard.VCardVersion;
import ezvcard.io.text.TargetApplication;

public class WriterSettings {

    private final VCardVersion version;
    private final TargetApplication application;
    private final boolean foldingEnabled;

    public WriterSettings(VCardVersion version, TargetApplication application, boolean foldingEnabled) {
        this.version = version;
        this.application = application;
        this.foldingEnabled = foldingEnabled;
    }

    public VCardVersion getVersion() {
        return version;
    }

    public boolean isPreferV4() {
        return foldingEnabled;
    }
}
