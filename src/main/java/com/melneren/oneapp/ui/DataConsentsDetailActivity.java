/*
 * Shows a consent detail screen whose header and body text come from the launching Intent's
 * "header" and "body" extras. It hides the search icon and the title field, and its back icon
 * returns to the previous screen.
 */
package com.melneren.oneapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class DataConsentsDetailActivity extends MVPBaseActivity {

    @Override
    public void onBackClick(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedState) {

        super.onCreate(savedState);
        setContentView(LayoutIds.activity_data_consents_detail);

        ImageView back = (ImageView) findViewById(ViewIds.iv_back);
        TextView header = (TextView) findViewById(ViewIds.lm_header);
        TextView body = (TextView) findViewById(ViewIds.lm_body);
        ImageView search = (ImageView) findViewById(ViewIds.iv_search);
        EditText title = (EditText) findViewById(ViewIds.et_title);

        // Both the back icon and onBackClick end in the platform's back handling.
        back.setOnClickListener(this::onBackClick);

        // getStringExtra returns null when an extra is absent, and setText then shows empty text.
        header.setText(getIntent().getStringExtra("header"));
        body.setText(getIntent().getStringExtra("body"));
        search.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public EXMVPresenter createPresenter() {
        return null;
    }
}
