/*
 * PROCESS_DDP command with the same fields as the END_RECOVER command; only the differing type
 * keeps the two unequal under equals.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoProcessDdpCommand extends KeyInfoCommand {
    private final int intMvkVersion;

    public KeyInfoProcessDdpCommand(Long time, int intMvkVersion) {
        super(time, KeyInfoCommandType.PROCESS_DDP);
        this.intMvkVersion = intMvkVersion;
    }
}
