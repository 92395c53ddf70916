/*
 * Describes two signing key policies, high stake and low stake, each as three boolean flags, and
 * exports them as nested maps. SignKeyPairsConfigBuilder holds the six flags, and build() packs
 * them into two immutable KeyPolicy objects. toMap() turns each policy into a map with hyphenated
 * keys under high-stake and low-stake, and toString reuses toMap.
 */
package mop.bridge;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Key policies for the high stake and low stake signing key pairs
 */
public class SignKeyPairsConfig {
    /**
     * Immutable: its fields are final and only the private constructor sets them, so a built
     * config cannot change later.
     */
    public static class KeyPolicy {
        private final boolean authenticationRequired;
        private final boolean unlockDeviceRequired;
        private final boolean invalidatedByBiometricEnrollment;

        private KeyPolicy(boolean authenticationRequired,
                    boolean unlockDeviceRequired,
                    boolean invalidatedByBiometricEnrollment) {
            this.authenticationRequired = authenticationRequired;
            this.unlockDeviceRequired = unlockDeviceRequired;
            this.invalidatedByBiometricEnrollment = invalidatedByBiometricEnrollment;
        }
    }

    private final KeyPolicy highStake;
    private final KeyPolicy lowStake;

    private SignKeyPairsConfig(KeyPolicy highStake, KeyPolicy lowStake) {
        this.highStake = highStake;
        this.lowStake = lowStake;
    }

    /**
     * Builds a fresh map on each call. With the builder defaults, high-stake has
     * authentication-required true and its other two flags false, while every low-stake flag is
     * false.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();

        HashMap<String, Object> highStakeKeyPolicy = new HashMap<>();
        highStakeKeyPolicy.put("authentication-required", highStake.authenticationRequired);
        highStakeKeyPolicy.put("unlock-device-required", highStake.unlockDeviceRequired);
        highStakeKeyPolicy.put("invalidated-by-biometric-enrollment", highStake.invalidatedByBiometricEnrollment);

        result.put("high-stake", highStakeKeyPolicy);

        HashMap<String, Object> lowStakeKeyPolicy = new HashMap<>();
        lowStakeKeyPolicy.put("authentication-required", lowStake.authenticationRequired);
        lowStakeKeyPolicy.put("unlock-device-required", lowStake.unlockDeviceRequired);
        lowStakeKeyPolicy.put("invalidated-by-biometric-enrollment", lowStake.invalidatedByBiometricEnrollment);

        result.put("low-stake", lowStakeKeyPolicy);

        return result;
    }

    /**
     * Returns a string representation of this object; includes both key policies.
     *
     * @return a string representation of this object.
     */
    @NonNull
    @Override
    public String toString() {
        // Prints the outer map after the prefix, for example SignKeyPairsConfig{high-stake={...},
        // low-stake={...}}; key order follows HashMap iteration and is not fixed.
        return String.format("SignKeyPairsConfig%s", toMap());
    }

    /**
     * Builder for {@link SignKeyPairsConfig}
     */
    public static class SignKeyPairsConfigBuilder {
        /**
         * Only this flag starts true; the other five default to false.
         */
        private boolean highAuthRequired = true;
        private boolean highUnlockRequired;
        private boolean highInvalidatedByBiometric;

        /**
         * No setter exists for the low-stake flags or for highUnlockRequired, so build() always
         * gives them false.
         */
        private boolean lowAuthRequired;
        private boolean lowUnlockRequired;
        private boolean lowInvalidatedByBiometric;

        public SignKeyPairsConfigBuilder() {
        }

        /**
         * Each call creates new KeyPolicy objects from the current flags, so later setter calls
         * affect only later builds.
         */
        public SignKeyPairsConfig build() {
            KeyPolicy highStakeKeyPolicy = new KeyPolicy(this.highAuthRequired, this.highUnlockRequired, this.highInvalidatedByBiometric);
            KeyPolicy lowStakeKeyPolicy = new KeyPolicy(this.lowAuthRequired, this.lowUnlockRequired, this.lowInvalidatedByBiometric);
            return new SignKeyPairsConfig(highStakeKeyPolicy, lowStakeKeyPolicy);
        }

        /**
         * Sets high stake keys to require authentication; enabled by default
         */
        public SignKeyPairsConfigBuilder setHighAuthRequired(boolean highAuthRequired) {
            this.highAuthRequired = highAuthRequired;
            return this;
        }

        /**
         * Sets whether high stake keys are invalidated by biometric enrollment
         */
        public SignKeyPairsConfigBuilder setHighInvalidatedByBiometric(boolean highInvalidatedByBiometric) {
            this.highInvalidatedByBiometric = highInvalidatedByBiometric;
            return this;
        }

    }
}
