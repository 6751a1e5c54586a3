/*
 * Connects CitizenOrderDetailsActivity's view fields to their layout ids and clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup fails, using the
 * quoted field description, if the id is missing or has another view type. unbind sets all nine
 * fields to null and may be called only once.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;

/**
 * 点单详情
 * <p>
 * Activity   xml界面显示文件
 */

public class CitizenOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks bindings that were already
   * cleared.
   */
  private CitizenOrderDetailsActivity target;

  public CitizenOrderDetailsActivity_ViewBinding(CitizenOrderDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CitizenOrderDetailsActivity_ViewBinding(CitizenOrderDetailsActivity target,
      View source) {
    this.target = target;

    // parentLayout must be bound, because the activity shows and cancels its loading view on it.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.citizenorder_details_layout, "field 'parentLayout'", RelativeLayout.class);
    target.citizenImg = Utils.findRequiredViewAsType(source, R.id.citizen_img, "field 'citizenImg'", RoundImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.serverTimeTxt = Utils.findRequiredViewAsType(source, R.id.servertime_txt, "field 'serverTimeTxt'", TextView.class);
    target.statusBtn = Utils.findRequiredViewAsType(source, R.id.status_btn, "field 'statusBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CitizenOrderDetailsActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields, such as a late request callback calling
    // showDetails, would meet null views.
    target.parentLayout = null;
    target.citizenImg = null;
    target.nameTxt = null;
    target.timeTxt = null;
    target.typeTxt = null;
    target.contentTxt = null;
    target.addressTxt = null;
    target.serverTimeTxt = null;
    target.statusBtn = null;
  }
}
