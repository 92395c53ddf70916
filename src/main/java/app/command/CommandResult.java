/*
 * Pairs the command data passed on after execution with the numeric result code the command
 * produced.
 */
package app.command;

import bytes.ByteSequence;

public final class CommandResult {
    public ByteSequence next;
    public int resultCode;

    public CommandResult(ByteSequence seq, int rc) {
        this.next = seq;
        this.resultCode = rc;
    }
}
