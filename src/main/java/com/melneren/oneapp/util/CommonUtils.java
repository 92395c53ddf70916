/*
 * Holds static helpers used across the app. They open the brand manual in an external app, launch
 * InternalWebActivity with its URL and title extras, and answer simple checks on country codes and
 * vehicle capability lists.
 */
package com.melneren.oneapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.resources.AppDefaults;
import app.tallevik.TalleVik;
import app.util.ActivityHelper;

import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem;
import com.melneren.oneapp.ui.web.InternalWebActivity;

import java.util.ArrayList;

public class CommonUtils {
    public static void openWebPage(FragmentActivity fragmentActivity, TalleVik talleVik) {
        // Uses ACTION_VIEW, so another app on the device opens the manual URL rather than
        // InternalWebActivity.
        fragmentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getTargetUrl(talleVik))));
    }

    public static String getTargetUrl(TalleVik talleVik) {
        return talleVik.getBrandManual().getManualUrl(AppDefaults.DEFAULT_BRAND);
    }

    /*
     * Check 17CY
     */
    public static boolean is17CY(String countryCode) {
        // True only for the two listed codes, compared without regard to case. A null code gives
        // false.
        return ("17CY".equalsIgnoreCase(countryCode) || "PRE17CY".equalsIgnoreCase(countryCode)) ? true : false;
    }

    /*
     * Check Remote Capability
     */
    public static boolean hasRemoteCapability(ArrayList<CapabilityItem> capabilityItems) {
        // A null or empty list gives false. Entries with a null name are skipped rather than
        // compared.
        if (capabilityItems != null && !capabilityItems.isEmpty()) {
            for (CapabilityItem capabilityItem : capabilityItems) {
                if (capabilityItem.getName() != null && capabilityItem.getName().equalsIgnoreCase("RemoteCapable"))
                    return true;
            }
        }
        return false;
    }

    public static void startInternalWeb(Context context, String url, @Nullable String title) {
        try {
            Intent intent = new Intent(context, InternalWebActivity.class);
            intent.putExtra("URL", url);
            // A null title is allowed. InternalWebActivity then shows the page's own title.
            intent.putExtra("TITLE", title);
            context.startActivity(intent);
        } catch (Exception e) {
            // A failed launch is only logged, and the caller is not told.
            e.printStackTrace();
        }
    }
}
