/*
 * CREATE command that carries ids for the key info, card, vehicle, subject and service key, along
 * with the key type and transition state.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoCreateCommand extends KeyInfoCommand {

    private final String keyInfoId;
    private final String cardId;
    private final String vehicleId;
    private final String subjectId;
    private final String serviceKeyId;
    private final String keyType;
    private final String keyTransitionState;

    /**
     * Values are stored as given with no checks, and seven String parameters sit in a row, so
     * swapped arguments still compile.
     */
    public KeyInfoCreateCommand(Long time, String keyInfoId, String cardId, String vehicleId, String subjectId, String serviceKeyId, String keyType, String keyTransitionState) {
        super(time, KeyInfoCommandType.CREATE);
        this.keyInfoId = keyInfoId;
        this.cardId = cardId;
        this.vehicleId = vehicleId;
        this.subjectId = subjectId;
        this.serviceKeyId = serviceKeyId;
        this.keyType = keyType;
        this.keyTransitionState = keyTransitionState;
    }
}
