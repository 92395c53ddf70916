/*
 * Groups static Android helpers that act on a Context, Activity, field or Window: opening a URL in
 * a Custom Tab, building an embedded document-viewer URL, focusing a field and raising the soft
 * keyboard after a delay, starting the dialer, and drawing content under a transparent status bar.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsIntent;

public class ActivityHelper {
    /** @noinspection deprecation*/ @Deprecated
    public static void openInCustomTab(Context context, String httpUrl) {
        CustomTabsIntent customTab = new CustomTabsIntent.Builder().build();
        customTab.launchUrl(context, Uri.parse(httpUrl));
    }

    public static String buildDocsViewerUrl(String urlStr) {
        // Uri.encode escapes the whole target URL, so its own ? and & stay inside the url
        // parameter instead of splitting the viewer's query.
        return "http://docs.google.com/viewer?embedded=true&url=" + Uri.encode(urlStr);
    }

    private static void showKeyboard(Activity activity, EditText editText) {
        InputMethodManager inputMethodManager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.showSoftInput(editText, 0);
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        // The keyboard request is posted 300 ms later on the field's message queue, so it runs
        // after the focus request has been handled.
        editText.postDelayed(() -> showKeyboard(activity, editText), 300);
    }

    /** @noinspection deprecation*/ @Deprecated
    public static void dialPhoneNumber(Context context, String phoneNumber) {
        if (phoneNumber == null) return;
        try {
            // Edge whitespace is trimmed and inner spaces removed, so " 98 765 43210" becomes
            // "tel:9876543210".
            String tel = phoneNumber.trim().replace(" ", "");
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            // NEW_TASK lets the dialer start from a non-Activity Context; any failure is caught
            // and only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void makeStatusBarTransparent(Window window) {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // The first two flags lay content out behind the status bar; LIGHT_STATUS_BAR asks for
        // dark icons over it.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }
}
