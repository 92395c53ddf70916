/*
 * UPDATE_STATE command that carries a time and a keyTransitionState string, the same field the
 * CREATE command carries, with the base fields included through callSuper.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoUpdateStateCommand extends KeyInfoCommand {

    private final String keyTransitionState;

    public KeyInfoUpdateStateCommand(Long time, String keyTransitionState) {
        super(time, KeyInfoCommandType.UPDATE_STATE);
        this.keyTransitionState = keyTransitionState;
    }
}
