/*
 * Defines the numeric string error codes reported by the security and card layers, and two helpers
 * that turn them into underscore-joined strings. Every nested enum implements CodedError, so any
 * constant from any group can be passed to codeWithDetail or joinCodes. The codes are grouped by
 * range: 1xx card operations, 2xx debugger checks, 3xx emulator checks, 4xx root checks, 5xx
 * certificate MAC, the StageN00 families, then 19xx to 25xx for keystore, crypto, device
 * integrity, security checks, data and challenge failures. Each constant stores its code in a
 * public final field that getCode returns unchanged.
 */
package app.drarolio;

import java.util.Arrays;
import java.util.Objects;
import java.util.StringJoiner;

public final class ErrorCodes {

    /**
     * Appends a free-text detail to a single code, for example SHA with "x" gives "501_x". When
     * description is null, only the bare code is returned. A null error fails on getCode before
     * either branch is chosen.
     */
    public static String codeWithDetail(CodedError error, String description) {
        // The joiner is built on both paths but used only when a description is present.
        StringJoiner joiner = new StringJoiner("_");
        return description == null
                ? error.getCode()
                : joiner.add(error.getCode()).add(description).toString();
    }

    /**
     * Joins the codes of several errors with "_", in argument order. Null entries are dropped
     * before getCode is called, so joinCodes(BINARY, null, DEBUG_CONNECTED) yields "405_201". The
     * varargs array itself must not be null, because Arrays.stream would throw.
     */
    public static String joinCodes(CodedError... errorCodes) {
        StringJoiner joiner = new StringJoiner("_");
        Arrays.stream(errorCodes)
                .filter(Objects::nonNull)
                .map(CodedError::getCode)
                .forEach(joiner::add);

        return joiner.toString();
    }

    /**
     * Card operation failures, coded 101 to 110 in declaration order.
     */
    public enum CardOperationError implements CodedError {
        TABLES_INTEGRITY("101"),
        TRIGGERS("102"),
        DRAROLIO_INFO("103"),
        GET_TOKEN("104"),
        REMOVE_TOKEN("105"),
        GET_NEXT_TOKEN("106"),
        DELETE_CARD("107"),
        GET_SAFETY_REPORT("108"),
        UPDATE_SAFETY_REPORT("109"),
        REMOVE_SAFETY_REPORT("110");

        /**
         * Public as well as returned by getCode, so callers may read either, and both give the
         * same string.
         */
        public final String code;

        CardOperationError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Debugger detection failures in the 2xx range.
     */
    public enum DebugDetectionError implements CodedError {
        DEBUG_CONNECTED("201"),
        DEBUG_TRACE_PID("202"),
        DEBUG_TRACE_PID_EXCEPTION("203");

        public final String code;

        DebugDetectionError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Emulator detection failures in the 3xx range. The three QEMU_PROPERTIES constants separate a
     * non-null, null and invalid property result.
     */
    public enum EmulatorDetectionError implements CodedError {
        QEMU_PIPE("301"),
        QEMU_FILE("302"),
        GENY_FILE("303"),
        EMULATOR_BUILD("304"),
        OPERATOR_NAME("305"),
        QEMU_PROPERTIES_NON_NULL("306"),
        QEMU_PROPERTIES_NULL("307"),
        QEMU_PROPERTIES_INVALID("308");

        public final String code;

        EmulatorDetectionError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Root detection failures in the 4xx range.
     */
    public enum RootDetectionError implements CodedError {
        SU_PROCESS("401"),
        SU_DAEMON("402"),
        SU_RUNTIME("403"),
        TEST_KEYS("404"),
        BINARY("405"),
        PACKAGES("406"),
        SYSTEM_PROPERTIES("407"),
        WRITABLE_PATHS("408"),
        SU_SERVICE("409");

        public final String code;

        RootDetectionError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Certificate and MAC checking failures in the 5xx range.
     */
    public enum CertificateMacError implements CodedError {
        SHA("501"),
        DECODE_AES("502"),
        GENERATE_MAC("503"),
        CERTIFICATE("504"),
        MAC_MISMATCH("505"),
        INVALID_KEY("506");

        public final String code;

        CertificateMacError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Each StageN00 enum uses N01 for EXECUTE and N02 for PARSE. Stage600 therefore gives 601 and
     * 602.
     */
    public enum Stage600Error implements CodedError {
        EXECUTE("601"),
        PARSE("602");

        public final String code;

        Stage600Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Besides EXECUTE 701 and PARSE 702, this stage adds 704 for missing digital card info.
     */
    public enum Stage700Error implements CodedError {
        EXECUTE("701"),
        PARSE("702"),
        MISSING_DIGITAL_CARD_INFO("704");

        public final String code;

        Stage700Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage800Error implements CodedError {
        EXECUTE("801"),
        PARSE("802");

        public final String code;

        Stage800Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage900Error implements CodedError {
        EXECUTE("901"),
        PARSE("902");

        public final String code;

        Stage900Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1000Error implements CodedError {
        EXECUTE("1001"),
        PARSE("1002");

        public final String code;

        Stage1000Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1100Error implements CodedError {
        EXECUTE("1101"),
        PARSE("1102");

        public final String code;

        Stage1100Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1200Error implements CodedError {
        EXECUTE("1201"),
        PARSE("1202");

        public final String code;

        Stage1200Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1300Error implements CodedError {
        EXECUTE("1301"),
        PARSE("1302");

        public final String code;

        Stage1300Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1400Error implements CodedError {
        EXECUTE("1401"),
        PARSE("1402");

        public final String code;

        Stage1400Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Besides the usual EXECUTE and PARSE codes, this stage adds 1504 and 1505 for application
     * state and midlet version.
     */
    public enum Stage1500Error implements CodedError {
        EXECUTE("1501"),
        PARSE("1502"),
        APPLICATION_STATE("1504"),
        MIDLET_VERSION("1505");

        public final String code;

        Stage1500Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1600Error implements CodedError {
        EXECUTE("1601"),
        PARSE("1602");

        public final String code;

        Stage1600Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1700Error implements CodedError {
        EXECUTE("1701"),
        PARSE("1702");

        public final String code;

        Stage1700Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public enum Stage1800Error implements CodedError {
        EXECUTE("1801"),
        PARSE("1802");

        public final String code;

        Stage1800Error(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Challenge failures in the 25xx range, including a dedicated code for a null challenge.
     */
    public enum ChallengeError implements CodedError {
        EXECUTE("2501"),
        PARSE("2502"),
        NULL_CHALLENGE("2503");

        public final String code;

        ChallengeError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * A single-constant group whose code is given explicitly here.
     */
    public enum VoidedError implements CodedError {
        VOIDED("2501");

        public final String code;

        VoidedError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Data failures in the 24xx range: no data, missing card registration id, and parse failure.
     */
    public enum DataError implements CodedError {
        NO_DATA("2401"),
        MISSING_CARD_REGID("2402"),
        PARSE("2405");

        public final String code;

        DataError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Keystore operation failures, coded 1901 to 1913 in declaration order.
     */
    public enum KeyStoreError implements CodedError {
        GENERATE_RSA_KEY("1901"),
        MAC_UNWRAP_MESSAGE_AND_CHECK_MAC("1902"),
        SIGN("1903"),
        DECRYPT("1904"),
        AES("1905"),
        HMAC("1906"),
        MAC_UNWRAP_AND_DECRYPT("1907"),
        GET_CERT_DIGEST("1908"),
        GET_STORAGE_CERTIFICATE("1909"),
        VERIFY_SIGNED_DATA("1910"),
        GET_KEY_STORE("1911"),
        GET_CERTIFICATE("1912"),
        GET_DEVICE_CERT_DIGEST("1913");

        public final String code;

        KeyStoreError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Crypto failures in the 21xx range.
     */
    public enum CryptoError implements CodedError {
        INIT_WB("2101"),
        GENERATE_MAC("2102"),
        FIND_TOKEN("2103"),
        DECODE_AES("2104"),
        DECRYPT_CV("2105"),
        HANDLE_PROVISION("2106");

        public final String code;

        CryptoError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Device integrity failures in the 22xx range.
     */
    public enum DeviceIntegrityError implements CodedError {
        ADB_ENABLED("2201"),
        INVALID_PACKAGE_NAME("2202"),
        INVALID_CERTIFICATE("2203"),
        DEVICE_INTEGRITY("2204");

        public final String code;

        DeviceIntegrityError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * Security check failures in the 23xx range. PingRequester reports SECURITY_ERROR (2308) and
     * UNKNOWN (2312) from here.
     */
    public enum SecurityCheckError implements CodedError {
        INSTALLER_PACKAGE("2301"),
        INVALID_SAFETYNET_REPORT("2302"),
        CTS_PROFILE_MATCH("2303"),
        INVALID_APK_DIGEST("2304"),
        INVALID_COUNT("2305"),
        SHARED_PREFERENCES("2306"),
        INTERRUPTED_CHECKS("2307"),
        SECURITY_ERROR("2308"),
        SAFETY_NET("2309"),
        ADDRESS("2310"),
        FINGERPRINT("2311"),
        UNKNOWN("2312");

        public final String code;

        SecurityCheckError(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    /**
     * The single contract shared by all the enums above, which lets the static helpers accept a
     * mix of groups.
     */
    public interface CodedError {
        String getCode();
    }
}
