/*
 * Looks up the views of the source-detail screen by id, stores each one into the matching field of
 * the given SourceDetailActivity, and routes clicks on three of them to the activity's
 * onClickOther, onClickContact and onClickPick methods. The constructor does all lookups at once,
 * so every id it asks for must be in the inflated layout. unbind reverses this: it nulls the
 * activity's fields, detaches the three click listeners and then refuses any second call.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.ui.view.MapContainerView;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it stays non-null until unbind runs, and unbind
   * relies on that to detect a repeated call.
   */
  private SourceDetailActivity target;

  /**
   * The clickable views are also kept here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View viewCurrentSource;

  private View viewContact;

  private View viewPick;

  /**
   * Runs on the UI thread against the inflated root view; one missing or mistyped view makes the
   * whole bind fail, so nothing is left half-bound without an exception.
   */
  @UiThread
  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType finds the view by id under source and casts it; if it
    // is absent or of another class it throws IllegalStateException, and the quoted description
    // names the field in that message.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_source_detail, "field 'nestedScrollView'", NestedScrollView.class);
    target.mapContainerView = Utils.findRequiredViewAsType(source, R.id.mcv_source_detail_map_container, "field 'mapContainerView'", MapContainerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_source_detail_map, "field 'mapView'", TextureMapView.class);
    target.tvOriginalDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_original_detail1, "field 'tvOriginalDetail1'", TextView.class);
    target.tvOriginalDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_original_detail2, "field 'tvOriginalDetail2'", TextView.class);
    target.tvDestDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_dest_detail1, "field 'tvDestDetail1'", TextView.class);
    target.tvDestDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_dest_detail2, "field 'tvDestDetail2'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_from_to_distance, "field 'tvDistance'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_score, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_type, "field 'tvType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_volume, "field 'tvVolume'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_length, "field 'tvLength'", TextView.class);
    target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_truck_type, "field 'tvTruckType'", TextView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_load, "field 'tvLoad'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_source_detail_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_comment, "field 'tvComment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_name, "field 'tvName'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_send_num, "field 'tvSendNum'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_company, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_company_address, "field 'tvCompanyAddress'", TextView.class);
    // A clickable view is found as a plain View first and cast afterwards, because the uncast
    // reference is what gets stored for unbind and receives the listener; the description
    // therefore names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.rl_source_detail_current, "field 'rlCurrentSource' and method 'onClickOther'");
    target.rlCurrentSource = Utils.castView(view, R.id.rl_source_detail_current, "field 'rlCurrentSource'", RelativeLayout.class);
    viewCurrentSource = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the main thread. This guards against a quick double tap firing onClickOther twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOther();
      }
    });
    target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_current_count, "field 'tvCurrentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_source_detail_contact, "field 'btnContact' and method 'onClickContact'");
    target.btnContact = Utils.castView(view, R.id.btn_source_detail_contact, "field 'btnContact'", Button.class);
    viewContact = view;
    // Same pattern as above: a tap on the contact button calls onClickContact on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_source_detail_pick, "field 'btnPick' and method 'onClickPick'");
    target.btnPick = Utils.castView(view, R.id.btn_source_detail_pick, "field 'btnPick'", Button.class);
    viewPick = view;
    // A tap on the pick button calls onClickPick, with the same debounce against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_source_detail, "field 'recyclerView'", RecyclerView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_source_detail_down, "field 'ivDown'", ImageView.class);
    target.tvOauthCompany = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_oauth_company, "field 'tvOauthCompany'", TextView.class);
    target.rlAttachmentLayout = Utils.findRequiredViewAsType(source, R.id.rl_source_detail_attachment, "field 'rlAttachmentLayout'", RelativeLayout.class);
    target.rlReceiptLayout = Utils.findRequiredViewAsType(source, R.id.rl_source_detail_receipt, "field 'rlReceiptLayout'", RelativeLayout.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_source_detail_company, "field 'ivCompany'", ImageView.class);
    target.tvOrderNoTpl = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_new_no_tpl, "field 'tvOrderNoTpl'", TextView.class);
    target.rlOrderNoTpl = Utils.findRequiredViewAsType(source, R.id.rl_source_detail_order_no_tpl, "field 'rlOrderNoTpl'", RelativeLayout.class);
    // The rl-prefixed consignee rows are cast to LinearLayout, so the layout must declare
    // LinearLayout at these ids or binding throws.
    target.rlConsignee = Utils.findRequiredViewAsType(source, R.id.rl_source_detail_consignee, "field 'rlConsignee'", LinearLayout.class);
    target.rlConsigneePhone = Utils.findRequiredViewAsType(source, R.id.rl_source_detail_consignee_phone, "field 'rlConsigneePhone'", LinearLayout.class);
    // Both dividers are bound as plain View with no cast, so any view type at these ids is
    // accepted.
    target.consigneeDivider = Utils.findRequiredView(source, R.id.view_source_detail_consignee_divider, "field 'consigneeDivider'");
    target.consigneePhoneDivider = Utils.findRequiredView(source, R.id.view_source_detail_consignee_phone_divider, "field 'consigneePhoneDivider'");
  }

  /**
   * Must be called at most once per binding. A second call finds target already null and throws
   * IllegalStateException with the message below.
   */
  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so even if a later step throws, the binding is
    // already marked as cleared and a retry still fails fast.
    this.target = null;

    // Each bound field of the activity is set to null, so the activity no longer holds these views
    // after unbinding; code that touches them afterwards gets a NullPointerException.
    target.nestedScrollView = null;
    target.mapContainerView = null;
    target.mapView = null;
    target.tvOriginalDetail1 = null;
    target.tvOriginalDetail2 = null;
    target.tvDestDetail1 = null;
    target.tvDestDetail2 = null;
    target.tvDistance = null;
    target.tvScore = null;
    target.tvType = null;
    target.tvWeight = null;
    target.tvVolume = null;
    target.tvLength = null;
    target.tvTruckType = null;
    target.tvLoad = null;
    target.ivAvatar = null;
    target.tvLoadTime = null;
    target.tvComment = null;
    target.tvName = null;
    target.tvSendNum = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.rlCurrentSource = null;
    target.tvCurrentCount = null;
    target.btnContact = null;
    target.btnPick = null;
    target.recyclerView = null;
    target.ivDown = null;
    target.tvOauthCompany = null;
    target.rlAttachmentLayout = null;
    target.rlReceiptLayout = null;
    target.ivCompany = null;
    target.tvOrderNoTpl = null;
    target.rlOrderNoTpl = null;
    target.rlConsignee = null;
    target.rlConsigneePhone = null;
    target.consigneeDivider = null;
    target.consigneePhoneDivider = null;

    // Listeners are removed through the stored references rather than the activity's fields, which
    // are already null at this point; clearing them stops the anonymous listeners from holding on
    // to the activity through the views.
    viewCurrentSource.setOnClickListener(null);
    viewCurrentSource = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewPick.setOnClickListener(null);
    viewPick = null;
  }
}
