/*
 * Marker type for matchers that adds nothing to SelfDescribing.
 */
package description;

public interface Matcher2<T> extends SelfDescribing {}
