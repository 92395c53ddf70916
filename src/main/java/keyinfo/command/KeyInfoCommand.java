/*
 * Holds the time and command type that every key info command shares; each subclass sets its type
 * in its constructor.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;

/**
 * Base class of the key info commands
 */
@Data
public abstract class KeyInfoCommand {

    /**
     * May be null, since several subclasses pass no time.
     */
    protected final Long time;
    protected final KeyInfoCommandType type;

    protected KeyInfoCommand(Long time, KeyInfoCommandType type) {
        this.time = time;
        this.type = type;
    }

}
