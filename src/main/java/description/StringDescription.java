/*
 * Collects description text into an Appendable, a StringBuilder by default, and returns it from
 * toString. IOExceptions from the target are rethrown unchecked, so callers never handle checked
 * exceptions.
 */
package description;

import java.io.IOException;

public class StringDescription extends BaseDescription {
  private final Appendable appendable;
  
  public StringDescription() {
    this(new StringBuilder());
  }
  
  public StringDescription(Appendable out) {
    this.appendable = out;
  }
  
  public static String stringOf(SelfDescribing selfDescribing) {
    return describeToString(selfDescribing);
  }
  
  public static String describeToString(SelfDescribing selfDescribing) {
    // A fresh StringBuilder-backed instance is used on each call, so nothing carries over between
    // calls.
    StringDescription leaktrace = new StringDescription();
    leaktrace.appendDescriptionOf(selfDescribing);
    return leaktrace.toString();
  }
  
  @Override
  protected void appendChar(char c) {
    try {
      this.appendable.append(c);
    } catch (IOException e) {
      throw new RuntimeException("Could not write description", e);
    } 
  }
  
  @Override
  protected void appendText(String text) {
    try {
      this.appendable.append(text);
    } catch (IOException e) {
      throw new RuntimeException("Could not write description", e);
    } 
  }
  
  @Override
  public String toString() {
    // Returns the Appendable's own toString; for the default StringBuilder that is all the text
    // written so far.
    return this.appendable.toString();
  }
}
