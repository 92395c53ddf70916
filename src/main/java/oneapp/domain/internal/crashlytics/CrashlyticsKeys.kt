/*
 * Lists custom keys attached to crash reports, each paired with the label text kept in
 * displayValue.
 */
package oneapp.domain.internal.crashlytics

enum class CrashlyticsKeys(val displayValue: String) {
    KEY_RUN_DATE("RUN DATE"),
    KEY_BUILD_HASH("BUILD HASH"),
    KEY_BUILD_BRANCH("BUILD BRANCH"),
    KEY_BUILD_DATE("BUILD DATE"),
    KEY_ENVIRONMENT("ENVIRONMENT"),
    KEY_MOCK_IP("MOCK IP"),
    KEY_LOCALE("LOCALE"),
    KEY_OPTIMIZELY_MOCKED("OPTIMIZELY_MOCKED")
}
