/*
 * Base for checks that count their passed stages: verify runs check, then rejects a zero count or
 * one not divisible by getModulus.
 */
package integrity;

import static app.drarolio.ErrorCodes.joinCodes;

import app.drarolio.ErrorCodes.SecurityCheckError;

public abstract class IntegrityCheck {
    public int count = 0;

    public abstract int getModulus();

    public abstract void check();

    public final void increment() {
        count++;
    }

    public final void verify() {
        check();

        // With modulus 3, counts of 3 or 6 pass and 2 fails. count is never reset, so a second
        // verify on one instance adds to the first run's count.
        if ((count % getModulus() != 0) || count == 0) {
            throw new SecurityException(
                    joinCodes(SecurityCheckError.INVALID_COUNT));
        }
    }
}
