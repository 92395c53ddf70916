/*
 * DELETE_TOKENS command with no payload; its time is always null, so all instances are equal under
 * the generated equals.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoDeleteTokensCommand extends KeyInfoCommand {

    public KeyInfoDeleteTokensCommand() {
        super(null, KeyInfoCommandType.DELETE_TOKENS);
    }
}
