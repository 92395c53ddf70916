/*
 * ASSIGN_CARD command that carries a card id. Lombok builds equals, hashCode and toString from the
 * id together with the base time and type.
 */
package keyinfo.command;

import com.dramevik.deviceagent.key.command.KeyInfoCommandType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KeyInfoAssignCardCommand extends KeyInfoCommand {

    private final String cardId;

    public KeyInfoAssignCardCommand(Long time, String cardId) {
        super(time, KeyInfoCommandType.ASSIGN_CARD);
        this.cardId = cardId;
    }
}
