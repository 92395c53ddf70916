/*
 * END_RECOVER command that carries a time and an int intMvkVersion, which as a primitive can never
 * be null, unlike the boxed Long time.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoEndRecoverCommand extends KeyInfoCommand {

    private final int intMvkVersion;

    public KeyInfoEndRecoverCommand(Long time, int intMvkVersion) {
        super(time, KeyInfoCommandType.END_RECOVER);
        this.intMvkVersion = intMvkVersion;
    }
}
