/*
 * Holds an APDU string with a fixed recovery flag and a sent flag that markSent can only set to
 * true. getRawApdu decodes the string again on every call.
 */
package app.keyinfo;

import app.util.check.CodeLabelFormatter;

import java.io.Serializable;

import lombok.Getter;

public final class ApduRecord implements Serializable {

    @Getter
    private boolean sent = false;

    private final String apdu;

    @Getter
    private final boolean recovery;

    public ApduRecord(String apdu, boolean recovery) {
        this.apdu = apdu;
        this.recovery = recovery;
    }

    public byte[] getRawApdu() {
        return CodeLabelFormatter.decode(apdu);
    }

    public void markSent() {
        this.sent = true;
    }
}
