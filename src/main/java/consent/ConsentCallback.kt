package consent

/**
 * Registered with a tracking consent provider (privacy.consent.TrackingConsentProvider.addCallback);
 * DatadogCore is one.
 */
interface ConsentCallback
