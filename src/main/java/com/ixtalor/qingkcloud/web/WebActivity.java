package com.ixtalor.qingkcloud.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The in-app web screen: a WebView showing the page at the URL extra. */
public class WebActivity extends Activity {
    static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
