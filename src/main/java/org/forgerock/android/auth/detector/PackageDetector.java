package org.forgerock.android.auth.detector;

import android.content.Context;
import android.content.pm.PackageManager;

import oneapp.utilsnative.extensions.LogExtensionsKt;

/**
 * Package detection that looks for root installed packages
 */
public abstract class PackageDetector implements RootDetector {

    /**
     * Returns true at the first package the PackageManager knows. A missing package is only
     * logged, and the search moves on to the next one. An empty array gives false.
     */
    boolean exists(Context context, String[] packages) {
        PackageManager pm = context.getPackageManager();
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not found, check for others.
                LogExtensionsKt.logThrowable(this.getClass(), e);
            }
        }
        return false;
    }

    /**
     * Gets the names of the packages to check
     *
     * @return array of package names
     */
    protected abstract String[] getPackages();

    @Override
    public double isRooted(Context context) {
        // The score is always exactly 1 or 0, never a fraction.
        return exists(context, getPackages()) ? 1 : 0;
    }

}
