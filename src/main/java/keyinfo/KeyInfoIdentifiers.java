/*
 * Holds three key identifiers. getServiceKeyFirstByte converts serviceKeyId through
 * CodeLabelFormatter and returns the first byte unsigned, from 0 to 255.
 */
package keyinfo;

import app.util.check.CodeLabelFormatter;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class KeyInfoIdentifiers {

    public final String id;
    public final String cardId;
    public final String serviceKeyId;

    public final int getServiceKeyFirstByte() {
        return CodeLabelFormatter.toBytes(serviceKeyId)[0] & 0xFF;
    }
}
