/*
 * The frame of every screen: sets the layout, binds the views with Butter Knife, shows the title
 * in the action bar, then runs initView and initData. The bindings are cleared in onDestroy.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.helper.CommonUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setTitle(setTitle());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract String setTitle();

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Lays a progress indicator over the middle of the layout; CommonUtils.cancelLoadingView
     * removes it again.
     */
    public void showLoadingView(boolean flag, RelativeLayout layout) {
        ProgressBar loading = new ProgressBar(this);
        loading.setTag(CommonUtils.LOADING_TAG);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(loading, params);
    }
}
