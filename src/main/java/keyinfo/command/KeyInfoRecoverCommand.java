/*
 * RECOVER command that carries a list of vdp strings and an intMvkVersion. The list reference is
 * stored as passed, so later changes by the caller show through the getter and alter equals and
 * hashCode.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoRecoverCommand extends KeyInfoCommand {

    private final List<String> vdp;
    private final int intMvkVersion;

    public KeyInfoRecoverCommand(Long time, List<String> vdp, int intMvkVersion) {
        super(time, KeyInfoCommandType.RECOVER);
        this.vdp = vdp;
        this.intMvkVersion = intMvkVersion;
    }
}
