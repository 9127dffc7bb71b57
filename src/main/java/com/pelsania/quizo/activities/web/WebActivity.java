/*
 * Web screen built on QuizHost. It reads a heading and an address from the launching Intent and
 * shows the page in an in-app WebView, and one callback handles both system back and the on-screen
 * back control.
 */
package com.pelsania.quizo.activities.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelsania.quizo.R;

import base.QuizHost;
import quiz.ui.callbacks.QuizBackCallback;

/**
 * Shows the page of the extra "accessURL" under the heading of the extra "webHeading".
 */
public class WebActivity extends QuizHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        TextView heading = findViewById(R.id.web_heading);
        heading.setText(getIntent().getStringExtra("webHeading"));

        WebView webView = findViewById(R.id.web_view);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("accessURL"));

        getOnBackPressedDispatcher().addCallback(this, new QuizBackCallback(this, 5));
        // The button calls the dispatcher instead of finish, so it takes the same path as system
        // back and reaches the callback added above.
        findViewById(R.id.web_back).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }
}
