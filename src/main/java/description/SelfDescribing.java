/*
 * Implemented by objects that can write their own description into a Description.
 */
package description;

public interface SelfDescribing {
  void describeTo(Description paramDescription);
}
