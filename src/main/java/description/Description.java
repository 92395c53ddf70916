package description;

/**
 * Write-side contract for building descriptions; each method returns the description so calls can
 * be chained.
 */
public interface Description {
  Description append(String paramString);
  
  Description appendValue(Object paramObject);
  
  Description appendDescriptionOf(SelfDescribing paramSelfDescribing);
}
