/*
 * Formats values into text for self-describing objects and leaves the writing of characters to
 * subclasses through appendText and appendChar. appendValue chooses a format by runtime type: the
 * word null, quoted and escaped strings and chars, suffixed Short, Long and Float, bracketed lists
 * for arrays, and angle brackets for anything else. Lists hand each element back to
 * appendDescriptionOf.
 */
package description;

import iterators.ArrayWrapper;
import iterators.IteratorWrapper;

import java.util.Iterator;

public abstract class BaseDescription implements Description {
  @Override
  public Description append(String str) {
    appendText(str);
    return this;
  }
  
  protected abstract void appendText(String paramString);
  
  @Override
  public Description appendDescriptionOf(SelfDescribing value) {
    value.describeTo(this);
    return this;
  }
  
  protected abstract void appendChar(char paramChar);
  
  /**
   * String and Character are tested before the generic branch; Integer and Double get no suffix,
   * so 5 prints <5> while 5L prints <5L> and (short)5 prints <5s>.
   */
  @Override
  public Description appendValue(Object value) {
    if (value == null) {
      appendText("null");
    } else if (value instanceof String) {
      appendQuotedString((String)value);
    } else if (value instanceof Character) {
      appendChar('"');
      appendEscapedChar(((Character)value).charValue());
      appendChar('"');
    } else if (value instanceof Short) {
      appendChar('<');
      appendText(safeToString(value));
      appendText("s>");
    } else if (value instanceof Long) {
      appendChar('<');
      appendText(safeToString(value));
      appendText("L>");
    } else if (value instanceof Float) {
      appendChar('<');
      appendText(safeToString(value));
      appendText("F>");
    } else if (value.getClass().isArray()) {
      // Arrays become a comma-separated list in square brackets, with ArrayWrapper supplying the
      // elements.
      appendValueList("[", ", ", "]", new ArrayWrapper(value));
    } else {
      appendChar('<');
      appendText(safeToString(value));
      appendChar('>');
    } 
    return this;
  }
  
  private void appendQuotedString(String value) {
    appendChar('"');
    for (int i = 0; i < value.length(); i++)
      appendEscapedChar(value.charAt(i)); 
    appendChar('"');
  }
  
  private void appendEscapedChar(char value) {
    // Only the double quote, newline, carriage return and tab get a backslash escape; every other
    // character is written unchanged.
    switch (value) {
      case '"':
        appendText("\\\"");
        return;
      case '\n':
        appendText("\\n");
        return;
      case '\r':
        appendText("\\r");
        return;
      case '\t':
        appendText("\\t");
        return;
    } 
    appendChar(value);
  }
  
  /**
   * A toString that throws is replaced by the class name, @ and the hex hash code, so describing
   * never fails on the value itself.
   */
  private String safeToString(Object value) {
    try {
      return String.valueOf(value);
    } catch (Exception e) {
      return value.getClass().getName() + "@" + Integer.toHexString(value.hashCode());
    } 
  }
  
  private Description appendList(String start, String separator, String end, Iterator<? extends SelfDescribing> values) {
    appendText(start);
    boolean separate = false;
    while (values.hasNext()) {
      // The separator is written only between items, so an empty iterator gives just start and
      // end, e.g. [].
      if (separate)
        appendText(separator); 
      appendDescriptionOf(values.next());
      separate = true;
    } 
    appendText(end);
    return this;
  }
  
  private <T> Description appendValueList(String start, String separator, String end, Iterator<T> values) {
    return appendList(start, separator, end, new IteratorWrapper<>(values));
  }
}
