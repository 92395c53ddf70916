package transactionlog;

import com.dramevik.deviceagent.KeyType;
import com.dramevik.deviceagent.transaction.model.LogEventStatus;
import com.dramevik.deviceagent.transaction.model.TransactionType;

import java.util.Date;

/**
 * A transaction log entry as sent to the log service, its id sets joined into strings; the value
 * type behind the generated TransactionLogFormat.
 */
public interface AbstractTransactionLogFormat {

    Date getTimestamp();

    String getVehicleIds();

    String getSubjectIds();

    String getDeviceIds();

    String getKeyInfoIds();

    String getCardIds();

    String getTokenIds();

    KeyType getKeyType();

    TransactionType getTransaction();

    String getAction();

    LogEventStatus getStatus();

    String getParameter1();

    String getParameter2();
}
