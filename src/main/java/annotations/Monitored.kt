package annotations

/**
 * Marks a wall-box API call whose body is signed and encrypted, and whose response comes back
 * encrypted.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Monitored
