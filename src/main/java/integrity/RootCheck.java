/*
 * Looks for signs of a rooted device in nine stages, throwing SecurityException at the first hit.
 * The stages are: su found by which, output from listing /data/su, su or busybox binaries in
 * common directories, test-keys or dev-keys build tags, system directories mounted read-write,
 * installed superuser or hooking packages, insecure properties from getprop, and a daemonsu entry
 * in /system/xbin. Each stage calls increment once it passes, and the last stage increments in its
 * finally block. A clean run therefore reaches 9, matching getModulus.
 */
package integrity;

import static app.drarolio.ErrorCodes.joinCodes;

import android.content.Context;
import android.content.pm.PackageManager;

import app.drarolio.ErrorCodes.RootDetectionError;
import app.util2.Base64Util;
import app.util2.FileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;

public final class RootCheck extends IntegrityCheck {

    /**
     * Each entry ends in '/', so checkPaths can append a bare name: '/system/xbin/' plus 'su'
     * gives '/system/xbin/su'.
     */
    public static final String[] rootPaths = {
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/"
    };

    /**
     * Finding any one of these packages installed fails the PACKAGES stage.
     */
    public static final String[] rootPackages = {
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.devadvance.rootcloak",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.devadvance.rootcloakplus",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.formyhm.hideroot",
            "com.koushikdutta.rommanager",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine"
    };

    /**
     * Matched as substrings of mount output lines, so '/system' also matches mount points such as
     * '/system/bin'.
     */
    public static final String[] writablePaths = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/etc"
    };

    public final Context context;

    public RootCheck(Context context) {
        this.context = context;
    }

    @Override
    public int getModulus() {
        return 9;
    }

    /**
     * Treats any line the command writes to standard output as detection. A command that cannot
     * start, or prints nothing, passes because other throwables are swallowed.
     */
    public final void runSuCommand(String[] cmdline) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmdline);
            // readLine waits only for the first line or end of stream, and the rest of the output
            // is never read.
            if ((new BufferedReader(new InputStreamReader(process.getInputStream()))).readLine() != null) {
                throw new SecurityException(joinCodes(RootDetectionError.SU_RUNTIME));
            }
        } catch (SecurityException e) {
            // process is non-null here, since SU_RUNTIME is thrown only after exec has returned.
            process.destroy();
            throw e;
        } catch (Throwable localThrowable) {
        }
        if(process != null) {
            process.destroy();
        }
    }

    /**
     * The message is the literal code '405' rather than a joinCodes result.
     */
    public final void checkPaths(String path, String[] paths) {
        for (String currentPath : paths) {
            File file = FileUtils.validatedFile(currentPath + path);
            if (file.exists()) {
                throw new SecurityException("405");
            }
        }
    }

    @Override
    public void check() {

        runSuCommand(new String[] { "/system/xbin/which", "su" });
        increment();

        runSuCommand(new String[] { "sh", "-c", "cd /data/su && ls", "su" });
        increment();

        checkPaths("su", rootPaths);
        increment();

        checkPaths("busybox", rootPaths);
        increment();

        // Check the debug flags
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && (buildTags.contains("test-keys") || buildTags.contains("dev-keys"))) {
            // The literal '404' is used here in the same way as in checkPaths.
            throw new SecurityException("404");
        }

        increment();

        InputStream is = null;
        Process mountProcess = null;
        try {
            mountProcess = Runtime.getRuntime().exec("mount");
            is = mountProcess.getInputStream();
        } catch (IOException e) {
        }

        String[] mountResult = null;
        if (is != null) {
            String s = "";
            try {
                // The \\A delimiter makes next return the whole stream as one token. Empty output
                // throws NoSuchElementException, which leaves s empty and yields no matches.
                s = new Scanner(is).useDelimiter("\\A").next();
            } catch (NoSuchElementException e) {
            } finally {
                Base64Util.closeQuietly(is);
                // mountProcess is non-null whenever is is non-null, because both are set in the
                // same try.
                mountProcess.destroy();
            }
            mountResult = s.split("\n");
        }

        // Check whether any of the system paths is mounted read-write
        if (mountResult != null) {
            for (String line : mountResult) {
                for (String path : writablePaths) {
                    // A line like '/dev/block/dm-0 /system ext4 rw,relatime 0 0' fails, while the
                    // same line with 'ro,' passes.
                    if (line.contains(path) && line.contains(" rw,")) {
                        throw new SecurityException(joinCodes(RootDetectionError.WRITABLE_PATHS));
                    }
                }
            }
        }

        increment();

        // Check for the super-user package names
        PackageManager pm = context.getPackageManager();
        for (String packageName : rootPackages) {
            try {
                // If getPackageInfo returns, the package exists and the throw runs.
                // NameNotFoundException means it is absent, and the loop moves on.
                pm.getPackageInfo(packageName, 0);
                throw new SecurityException(joinCodes(RootDetectionError.PACKAGES));
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        increment();

        // Check system properties for ROM modifications
        HashMap<String, String> properties = new HashMap<>();
        // Values are matched in brackets because getprop prints lines like '[ro.debuggable]: [1]',
        // which fails here. A line needs both the key and the bracketed value.
        properties.put("ro.debuggable", "1");
        properties.put("ro.secure", "0");
        properties.put("service.adb.root", "1");
        properties.put("ro.adb.secure", "0");

        InputStream props = null;
        Process propsProcess = null;

        String[] propertiesInJSON;

        try {
            propsProcess = Runtime.getRuntime().exec("getprop");
            props = propsProcess.getInputStream();
            String propertiesProcessed = new Scanner(props).useDelimiter("\\A").next();
            propertiesInJSON =propertiesProcessed.split("\n");
        } catch (IOException e) {
            // If getprop cannot start, there are no lines to scan, so this stage passes.
            propertiesInJSON = new String[]{};
        } finally {
            Base64Util.closeQuietly(props);
            if (propsProcess != null) {
                propsProcess.destroy();
            }
        }


        for (String line : propertiesInJSON) {
            for (String key : properties.keySet()) {
                if (line.contains(key) && line.contains("[" + properties.get(key) + "]")) {
                    throw new SecurityException(joinCodes(RootDetectionError.SYSTEM_PROPERTIES));
                }
            }
        }

        increment();

        ArrayList<String> cmdList = new ArrayList<>();
        cmdList.add("sh");
        cmdList.add("-c");
        cmdList.add("ls -l /system/xbin/");
        ProcessBuilder builder = new ProcessBuilder(cmdList);

        Process p = null;
        InputStream isSu = null;
        ByteArrayOutputStream baos = null;
        try {
            p = builder.start();
            // The listing is read only after the process has exited.
            p.waitFor();
            isSu = p.getInputStream();

            int read;
            byte[] buffer = new byte[4096];
            baos = new ByteArrayOutputStream();
            while ((read = isSu.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }

            // Any occurrence of 'daemonsu' anywhere in the listing text fails the stage.
            if (new String(baos.toByteArray()).contains("daemonsu")) {
                throw new SecurityException(joinCodes(RootDetectionError.SU_DAEMON));
            }

        } catch (IOException | InterruptedException e) {
        } finally {
            try {
                Base64Util.closeQuietly(isSu);
                Base64Util.closeQuietly(baos);
            } catch (Exception e) {
            }
            if (p != null) {
                p.destroy();
            }
            // This increment runs even when SU_DAEMON is thrown or the command fails, so it always
            // counts the ninth stage.
            increment();
        }
    }
}
