/*
 * DEACTIVATE command that carries a time and a state string, with the base fields included in
 * equals, hashCode and toString through callSuper.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoDeactivateCommand extends KeyInfoCommand {

    private final String state;

    public KeyInfoDeactivateCommand(Long time, String state) {
        super(time, KeyInfoCommandType.DEACTIVATE);
        this.state = state;
    }

}
