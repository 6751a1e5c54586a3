/*
 * Connects CitizenOrderAddActivity's view fields to their layout ids and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view. Each
 * findRequiredViewAsType call fails, using the quoted field description, if the id is missing or
 * of another type. unbind sets every field to null and can run only once.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

/**
 * 
 * 我要点单
 */

public class CitizenOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from the constructor onward. Setting it to null in unbind is what
   * lets a second unbind be detected.
   */
  private CitizenOrderAddActivity target;

  public CitizenOrderAddActivity_ViewBinding(CitizenOrderAddActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CitizenOrderAddActivity_ViewBinding(CitizenOrderAddActivity target, View source) {
    this.target = target;

    // The ids must exist in the layout with these exact view types. The quoted strings only appear
    // in the error raised when one does not.
    target.troubleEdit = Utils.findRequiredViewAsType(source, R.id.trouble_edit, "field 'troubleEdit'", EditText.class);
    target.contentLengthTv = Utils.findRequiredViewAsType(source, R.id.content_length_tv, "field 'contentLengthTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.orderType_tv, "field 'orderTypeTv'", TextView.class);
    target.teamChooseTv = Utils.findRequiredViewAsType(source, R.id.teamChoose_tv, "field 'teamChooseTv'", TextView.class);
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeChoose_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeChoose_tv, "field 'endTimeTv'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    target.tvConfrim = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfrim'", TextView.class);
    target.tvAddressChoose = Utils.findRequiredViewAsType(source, R.id.tv_address_choose, "field 'tvAddressChoose'", TextView.class);
  }

  @Override
  public void unbind() {
    CitizenOrderAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the activity's view fields throws NullPointerException.
    target.troubleEdit = null;
    target.contentLengthTv = null;
    target.orderTypeTv = null;
    target.teamChooseTv = null;
    target.checkTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.nameEdit = null;
    target.phoneTv = null;
    target.addressEdit = null;
    target.tvConfrim = null;
    target.tvAddressChoose = null;
  }
}
