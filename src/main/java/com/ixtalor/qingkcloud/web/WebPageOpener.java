package com.ixtalor.qingkcloud.web;

import android.content.Context;
import android.content.Intent;

import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

/** Opens one of the server's web pages in the in-app web screen. */
public class WebPageOpener {
    public static void open(Context context, String page, String extra, boolean flag) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.URL, context.getString(R.string.server_url) + page));
    }
}
