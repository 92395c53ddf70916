/*
 * Sends DownloadRequests through the transport and turns unsuccessful results into HttpException2
 * errors. Transport errors first pass through shouldRetry, which reports untrusted connections and
 * pauses on SSL and unknown-host failures but returns false for every error. Any resending
 * therefore comes only from RetryHelper.networkRetry at the end of the chain.
 */
package activation;

import com.dramevik.acs.event.ACSEventEnum;
import com.dramevik.acs.event.ACSFailureEnum;

import download.DownloadClient;
import download.DownloadContext;
import download.DownloadRequest;
import download.DownloadResult;

import events.EventDispatcher;
import events.EventReporter;

import http.HttpException2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiPredicate;

import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import drarolio.mac.RetryHelper;

public final class RequestRetrier {
  public final EventReporter eventReporter;
  
  public final DownloadContext transport;
  
  public RequestRetrier(DownloadContext transport, EventReporter eventReporter) {
    this.transport = transport;
    this.eventReporter = eventReporter;
  }
  
  public final Observable<DownloadResult> sendRequest(DownloadRequest params) {
    // retry sits before checkStatus, so it sees only transport errors; HTTP status errors are
    // created after it and reach only retryWhen.
    return ((DownloadClient) this.transport).service.send(params)
      .retry(retryPredicate())
      .<DownloadResult>flatMap(RequestRetrier::checkStatus)
      .retryWhen(RetryHelper.networkRetry());
  }
  
  public final BiPredicate<Integer, Throwable> retryPredicate() {
    return (attempt, error) -> shouldRetry(attempt, error);
  }
  
  public static ObservableSource checkStatus(DownloadResult downloadResult) throws Exception {
    // The status code is narrowed to short before it goes into the exception.
    return !downloadResult.success ? Observable.error(new HttpException2((short)downloadResult.statusCode)) : Observable.just(downloadResult);
  }
  
  private boolean shouldRetry(Integer attempt, Throwable throwable) throws Exception {
    if (throwable instanceof SSLException)
      ((EventDispatcher) this.eventReporter).reportEvent(null, ACSEventEnum.ACS_FAILURE, ACSFailureEnum.UNTRUSTED_CONNECTION.toString()); 
    if (throwable instanceof SSLException || throwable instanceof UnknownHostException) {
      // The 2.5 second pause blocks the thread on which the error is delivered.
      Thread.sleep(2500L);
      return false;
    } 
    return false;
  }
}
