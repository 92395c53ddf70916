/*
 * Base for matchers: a mismatch is described as "was " followed by the formatted value, and
 * toString renders the matcher's own description.
 */
package description;

public abstract class BaseMatcher<T> implements Matcher2<T> {
  @Deprecated
  public final void _dont_implement_Matcher___instead_extend_BaseMatcher_() {}
  
  public void describeMismatch(Object actual, Description mismatchDescription) {
    mismatchDescription.append("was ").appendValue(actual);
  }
  
  @Override
  public String toString() {
    return StringDescription.describeToString(this);
  }
}
