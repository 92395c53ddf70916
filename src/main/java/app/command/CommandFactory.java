/*
 * Builds a command from raw command data and a payload, or throws CryptoException.
 */
package app.command;

import app.errors.CryptoException;
import bytes.ByteSequence;

public interface CommandFactory {
    Command create(ByteSequence rawData, ByteSequence payload) throws CryptoException;
}
