/*
 * CONFIRM_VDP command with no payload and a null time, so any two instances compare equal.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoConfirmVdpCommand extends KeyInfoCommand {

    public KeyInfoConfirmVdpCommand() {
        super(null, KeyInfoCommandType.CONFIRM_VDP);
    }

}
