/*
 * Runs the root and emulator checks on a background thread, then waits a random delay before
 * reporting success to the listener. Any failure, including interruption during the wait, goes to
 * onError instead. The listener may be null, in which case results are dropped.
 */
package integrity;

import android.content.Context;

import com.dramevik.acs.event.EventListener;

import java.security.SecureRandom;

public final class IntegrityThread extends Thread {

    public SecureRandom random = new SecureRandom();

    public EventListener listener;
    public EmulatorCheck emulatorCheck;
    public RootCheck rootCheck;

    public IntegrityThread(Context context, EventListener listener) {
        this.listener = listener;
        this.emulatorCheck = new EmulatorCheck(context);
        this.rootCheck = new RootCheck(context);
    }

    @Override
    public void run() {
        try {
            rootCheck.verify();
            emulatorCheck.verify();

            // nextInt(20) yields 0 to 19, so the sleep lasts 5000 to 24000 ms, and onSuccess fires
            // only after it.
            Thread.sleep((random.nextInt(20) + 5) * 1000);

            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception ex) {
            if (listener != null) {
                listener.onError(ex);
            }
        }
    }
}
