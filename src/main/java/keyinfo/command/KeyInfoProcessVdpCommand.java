/*
 * PROCESS_VDP command that carries a single vdp string and an intMvkVersion; equality compares
 * both together with the base time and type through callSuper.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoProcessVdpCommand extends KeyInfoCommand {

    private final String vdp;
    private final int intMvkVersion;

    public KeyInfoProcessVdpCommand(Long time, String vdp, int intMvkVersion) {
        super(time, KeyInfoCommandType.PROCESS_VDP);
        this.vdp = vdp;
        this.intMvkVersion = intMvkVersion;
    }
}
