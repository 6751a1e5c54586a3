/*
 * The application: keeps its one instance for getInstance and gives the app's theme colour.
 */
package com.ixtalor.qingkcloud.general.appmanage;

import android.app.Application;

import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getStatusColor() {
        return getResources().getColor(R.color.colorPrimary, getTheme());
    }
}
