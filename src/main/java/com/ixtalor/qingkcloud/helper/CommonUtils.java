/*
 * Small helpers shared by the screens: checks of typed input, the theme colour on buttons, the
 * icon font, the network state, the loading view and the customer's picture.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

import java.io.InputStream;
import java.net.URL;

public class CommonUtils {
    /** Marks the view that BaseActivity.showLoadingView lays over a layout. */
    public static final String LOADING_TAG = "loading_view";

    /** Tints the view's background with the theme colour, grey while it is disabled. */
    public static void setThemeButtonViewBackground(Activity activity, View view) {
        view.setBackgroundTintList(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{Color.GRAY, AppContext.getInstance().getStatusColor()}));
    }

    /** True when the view's trimmed text is empty; then a non-null msg is toasted. */
    public static boolean checkIsNull(Context context, TextView view, String msg) {
        if (!TextUtils.isEmpty(view.getText().toString().trim())) {
            return false;
        }
        if (msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /** True for a Chinese name: two or more Chinese characters, with single "·" between them. */
    public static boolean checkUserName(EditText editText) {
        return editText.getText().toString().trim().matches("[\u4e00-\u9fa5](·?[\u4e00-\u9fa5])+");
    }

    public static Typeface getLeftIconFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
    }

    public static boolean isNetOk(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void cancelLoadingView(RelativeLayout layout) {
        layout.removeView(layout.findViewWithTag(LOADING_TAG));
    }

    /**
     * Shows the placeholder, then loads the picture at url off the main thread and shows it when
     * it arrives; an empty url or a failed load keeps the placeholder.
     */
    public static void setUserHeadImg(Context context, final ImageView imageView, final String url) {
        imageView.setImageResource(R.drawable.head_placeholder);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    imageView.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                PrintLog.printDebug("CommonUtils", "head image not loaded: " + e);
            }
        }).start();
    }

    /** "yyyy-MM-dd HH:mm" times on one day give "yyyy-MM-dd HH:mm-HH:mm", others start-end. */
    public static String getTimeDuration(String start, String end) {
        if (start.length() == 16 && end.length() == 16 && start.startsWith(end.substring(0, 11))) {
            return start + "-" + end.substring(11);
        }
        return start + "-" + end;
    }
}
