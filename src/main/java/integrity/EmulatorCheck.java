/*
 * Looks for signs that the app runs in an emulator, throwing SecurityException with a joined code
 * at the first match. It checks Build fields with generic or sdk values, QEMU device files, any
 * output of a find command, Genymotion sockets, system properties read through reflection, and a
 * network operator name containing 'android'. Each stage that passes calls increment, and a second
 * call follows the property stage. A clean run therefore reaches 7, matching getModulus.
 */
package integrity;

import static app.drarolio.ErrorCodes.joinCodes;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.drarolio.ErrorCodes.EmulatorDetectionError;
import app.util2.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class EmulatorCheck extends IntegrityCheck {

    /**
     * Both loops below use a fixed bound of 2, so adding a path to either array also needs that
     * loop bound changed.
     */
    public static final String[] qemuPaths = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] genyPaths = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    public final Context context;

    public EmulatorCheck(Context context) {
        this.context = context;
    }

    @Override
    public int getModulus() {
        // Equals the seven increment calls that a clean run of check makes.
        return 7;
    }

    @Override
    public void check() {

        // Possible Emulator configurations
        String BOARD = android.os.Build.BOARD;
        String BRAND = android.os.Build.BRAND;
        String DEVICE = android.os.Build.DEVICE;
        String HARDWARE = android.os.Build.HARDWARE;
        String MODEL = android.os.Build.MODEL;
        String PRODUCT = android.os.Build.PRODUCT;

        // Check the Build properties for emulator values
        if (BOARD.contains("unknown")
                || BRAND.contains("generic")
                || DEVICE.contains("generic")
                || MODEL.contains("sdk")
                || PRODUCT.contains("sdk")
                || HARDWARE.contains("goldfish")
                ) {
            // Any single substring match is enough, and matching is case-sensitive. For example, a
            // PRODUCT of 'sdk_x86' fails while 'SDK' alone does not.
            throw new SecurityException(joinCodes(EmulatorDetectionError.EMULATOR_BUILD));
        }

        increment();

        for (int i = 0; i<2; i++) {
            File qemuFile = FileUtils.validatedFile(qemuPaths[i]);
            if (qemuFile.exists()) {
                throw new SecurityException(joinCodes(EmulatorDetectionError.QEMU_PIPE));
            }
        }

        increment();

        // The command runs through exec with an argument array, and its standard output is
        // collected line by line below.
        String[] cmds = new String[] {
                "find",
                "|",
                "grep",
                "-i",
                "qemu"
        };

        ArrayList<String> list = new ArrayList<>();

        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmds);
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }


        } catch (Exception e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }


        // Any captured output line at all triggers QEMU_FILE. Because the catch above swallows
        // exec or read failures, they leave the list empty and the stage passes.
        if (list != null && !list.isEmpty()) {
            throw new SecurityException(joinCodes(EmulatorDetectionError.QEMU_FILE));
        }

        increment();

        for (int i = 0; i<2; i++) {
            File genyFile = FileUtils.validatedFile(genyPaths[i]);
            if (genyFile.exists()) {
                throw new SecurityException(joinCodes(EmulatorDetectionError.GENY_FILE));
            }
        }

        increment();

        // A null expected value means the property must be unset or empty. A non-null value fails
        // when the read value contains it, so a ro.hardware of 'goldfish_arm' fails.
        SystemProperty[] properties = {
                new SystemProperty("init.svc.qemud", null),
                new SystemProperty("init.svc.qemu-props", null),
                new SystemProperty("ro.debuggable", "1"),
                new SystemProperty("qemu.sf.fake_camera", null),
                new SystemProperty("qemu.sf.lcd_density", null),
                new SystemProperty("ro.kernel.qemu", "1"),
                new SystemProperty("ro.hardware", "goldfish"),
                new SystemProperty("ro.kernel.android.qemud", null),
                new SystemProperty("ro.product.device", "generic"),
                new SystemProperty("ro.product.model", "sdk"),
                new SystemProperty("ro.product.name", "sdk"),
        };

        for (int i = 0; i < properties.length; i++) {
            Object[] args = new Object[1];
            String val = null;
            args[0] = properties[i].name;

            // Read the property through android.os.SystemProperties via reflection
            try {

                // Reflection reaches android.os.SystemProperties.get(String). Any lookup or invoke
                // failure aborts the whole check with QEMU_PROPERTIES_INVALID rather than skipping
                // that property.
                final ClassLoader cl = context.getClassLoader();
                final Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
                final Method get = SystemProperties.getMethod("get", String.class);

                // get is static, so the Class object passed as the receiver is ignored by invoke.
                val = (String) get.invoke(SystemProperties, args);
            } catch (Exception e){
                throw new SecurityException(joinCodes(EmulatorDetectionError.QEMU_PROPERTIES_INVALID));
            }

            if (properties[i].expectedValue == null && val != null && !val.equals("")) {
                throw new SecurityException(joinCodes(EmulatorDetectionError.QEMU_PROPERTIES_NON_NULL));
            }

            // An expected value found in the property reports QEMU_PROPERTIES_NULL, while an
            // unexpected present property above reports QEMU_PROPERTIES_NON_NULL.
            if (properties[i].expectedValue != null && val.contains(properties[i].expectedValue)) {
                throw new SecurityException(joinCodes(EmulatorDetectionError.QEMU_PROPERTIES_NULL));
            }
        }

        increment();

        // This second increment with no stage between keeps the total at 7. Removing it makes
        // verify fail on every clean device.
        increment();

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String netOperator = tm.getNetworkOperatorName();

        // The name is lower-cased first, so 'Android' or 'ANDROID' also fails.
        if (netOperator.toLowerCase().contains("android")) {
            throw new SecurityException(joinCodes(EmulatorDetectionError.OPERATOR_NAME));
        }

        increment();
    }
}
