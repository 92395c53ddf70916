/*
 * Uploads a batch of transaction logs and reports the outcome as a ServiceResult with no payload.
 * send serializes the list, passes it to the sender and calls first() on what comes back. Any
 * failure is turned into a status code instead of being thrown. HTTP errors are mapped by their
 * status, and other exceptions by their cause.
 */
package app.talmeVan;

import com.dramevik.deviceagent.api.MissingAuthTokenException;
import com.dramevik.deviceagent.api.log.TalmeVanSender;
import com.dramevik.deviceagent.transaction.model.TransactionLog;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLException;

import result.ServiceResult;
import result.StatusCode;
import retrofit2.HttpException;
import app.transactionlog.TransactionLogSerializer;
import transactions.TransactionUploader;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

public final class TransactionLogUploader implements TransactionUploader {

    public final TalmeVanSender sender;
    public final TransactionLogSerializer serializer;

    public TransactionLogUploader(TalmeVanSender talmeVanService){
        this.sender = talmeVanService;
        this.serializer = new TransactionLogSerializer();
    }


    @Override
    public ServiceResult<Void> send(List<TransactionLog> logs) {
        try {
            // Serialization also runs inside the try, so an exception it throws is mapped by the
            // catch blocks just like a failed send.
            sender.sendLog(serializer.serializeLogs(logs)).first();
            return ServiceResult.success(null);
        } catch (HttpException e) {
            // Map the HTTP status to a service error code
            switch (e.code()) {
                case HTTP_UNAUTHORIZED:
                    // A 401 and a missing auth token (below) share code 8592, so callers cannot
                    // tell them apart.
                    return ServiceResult.failure(StatusCode.fromCode(8592));
                case HTTP_BAD_REQUEST:
                    return ServiceResult.failure(StatusCode.fromCode(8593));
                default:
                    // Any other status, such as 500, goes through fromHttpCode rather than
                    // fromCode.
                    return ServiceResult.failure(StatusCode.fromHttpCode(7120));
            }
        } catch (Exception e) {
            // Other failures arrive wrapped; the cause tells which kind it is
            if(e.getCause() instanceof MissingAuthTokenException) {
                return ServiceResult.failure(StatusCode.fromCode(8592));
            } else if (e.getCause() instanceof SSLException) {
                // SSLException is a subclass of IOException, so this check must come before the
                // IOException one or SSL failures would get 8230.
                return ServiceResult.failure(StatusCode.fromCode(8250));
            } else if (e.getCause() instanceof IOException){
                return ServiceResult.failure(StatusCode.fromCode(8230));
            } else{
                // A null cause, or a cause of any other type, ends up here.
                return ServiceResult.failure(StatusCode.fromUnknownCode(6010));
            }

        }
    }
}
