/*
 * Detects debugging of the running app in three stages, throwing SecurityException with a joined
 * error code at the first hit: an attached Java debugger, a nonzero TracerPid in
 * /proc/self/status, and the ADB setting switched on. Each stage that passes calls increment. A
 * clean run therefore leaves count at 3, the value getModulus returns, so IntegrityCheck.verify
 * accepts it.
 */
package integrity;

import static app.drarolio.ErrorCodes.joinCodes;

import android.content.Context;
import android.os.Debug;
import android.provider.Settings;

import app.drarolio.ErrorCodes.DebugDetectionError;
import app.drarolio.ErrorCodes.DeviceIntegrityError;
import app.crypto.CryptoHelpers;
import app.util2.Base64Util;
import bytes.ByteString;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class DebuggerCheck extends IntegrityCheck {

    public final Context context;

    public DebuggerCheck(Context context) {
        this.context = context;
    }

    @Override
    public int getModulus() {
        // Matches the three increment calls in check, so adding or removing a stage means changing
        // this value too.
        return 3;
    }

    @Override
    public void check() {
        if (Debug.isDebuggerConnected()) {
            throw new SecurityException(joinCodes(DebugDetectionError.DEBUG_CONNECTED));
        }

        Base64Util.checksum(((ByteString) CryptoHelpers.generateRandomBytes(4)).data);

        increment();

        BufferedReader br = null;
        try
        {
            // The kernel's status file for this process has a TracerPid line, which is the PID of
            // any process tracing it, or 0 when none.
            br = new BufferedReader(new InputStreamReader((new FileInputStream("/proc/self/status"))), 1000);
            String line;
            while ((line = br.readLine()) != null)
            {
                if (line != null && line.length() > 9 && line.substring(0, 9).equalsIgnoreCase("TracerPid"))
                {
                    // For a line such as 'TracerPid:\t1234', substring(10) skips the key and colon
                    // and trim leaves '1234'. Integer.decode also accepts 0x-prefixed hex.
                    int ppid = Integer.decode(line.substring(10).trim());
                    if (ppid > 0)
                    {
                        throw new SecurityException(joinCodes(DebugDetectionError.DEBUG_TRACE_PID));
                    }
                    break;
                }
            }
        }
        catch (SecurityException e)
        {
            // A detected tracer is rethrown as is, so it keeps its own code instead of falling
            // into the generic catch below.
            throw e;
        }
        catch (Exception e)
        {
            // Any read or parse failure, such as an unreadable file or a non-numeric PID, is
            // reported under its own code rather than passing.
            throw new SecurityException(joinCodes(DebugDetectionError.DEBUG_TRACE_PID_EXCEPTION));
        }
        finally
        {
            Base64Util.closeQuietly(br);
            increment();
        }

        // The setting reads as 0 when it is absent, so only an explicit 1 fails the check.
        if (Settings.System.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            throw new SecurityException(joinCodes(DeviceIntegrityError.ADB_ENABLED));
        }

        increment();
    }
}
