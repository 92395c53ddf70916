package mop.bridge;

import java.util.List;

/**
 * Persona Response
 */

public class PersonaResponse {

    public String personaId;

    public String personaType;

    public String personaState;

    public String personaStatus;

    public PersonaInfo personaInfo;

    static public class PersonaInfo {
        public String label;
        public List<String> scopes;
        public Integer version;
        /**
         * Boxed types, so these and version can be null when absent. Check before unboxing.
         */
        public Long createdAt;
        public Long expiresAt;
    };
}
