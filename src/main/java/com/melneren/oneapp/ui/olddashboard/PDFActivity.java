/*
 * Reads the PDF address from the KEY_PDF_URL extra and, when it is not blank, shows it in a
 * WebView built in code; otherwise the activity finishes at once.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.melneren.oneapp.ui.MVPBaseActivity;

import app.util.TextFormatter;

import elbenex.commonlib.mvpcore.EXMVPresenter;

/**
 * Shows a PDF in a WebView through an online document viewer. The PDF URL is encoded into the
 * viewer's url parameter.
 */
public class PDFActivity  extends MVPBaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pdfURL = "";
        if (getIntent().getExtras().get("KEY_PDF_URL") != null) {
            pdfURL = getIntent().getStringExtra("KEY_PDF_URL");
        }
        if (TextFormatter.isNotBlank(pdfURL)) {
            WebView webView = new WebView(this);
            final String dm = "https://docs.google.com/gview?embedded=true&url=";
            webView.getSettings().setJavaScriptEnabled(true);
            // Uri.encode escapes the whole address, including slashes, "?" and "&", so it travels
            // as one url parameter value. For example, a link ending in ?a=1&b=2 keeps its &
            // inside the value instead of splitting the viewer's query.
            webView.loadUrl(dm.concat(Uri.encode(pdfURL)));
            setContentView(webView);
        } else {
            finish();
        }
    }

    @NonNull @Override
    public EXMVPresenter getPresenter() {
        return null;
    }
}
