/*
 * EXPIRE_VDP command with no payload and a null time, so any two instances compare equal.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoExpireVdpCommand extends KeyInfoCommand {

    public KeyInfoExpireVdpCommand() {
        super(null, KeyInfoCommandType.EXPIRE_VDP);
    }

}
