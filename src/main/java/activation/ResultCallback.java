/*
 * Callback pair that reports an operation's success or its failure cause.
 */
package activation;

public interface ResultCallback {
  void onSuccess();
  
  void onError(Throwable paramThrowable);
}
