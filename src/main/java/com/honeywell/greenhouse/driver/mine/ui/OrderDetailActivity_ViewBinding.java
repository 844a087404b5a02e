/*
 * Connects the order detail activity to its layout. The constructor looks up every view by id into
 * the activity's fields and attaches click handlers that forward to the activity's methods; unbind
 * undoes both. A missing or wrongly typed view makes construction fail with an exception naming
 * the field. After a single allowed unbind, the activity's view fields are null.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.ui.view.MapContainerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the activity. This lets unbind still reach it
   * to remove its listener after the activity's field has been nulled. There are nine, one per
   * click handler.
   */
  private View rlCurrentSourceView;
  private View btnContactView;
  private View btnPickView;
  private View rlAttachmentLayoutView;
  private View rlReceiptLayoutView;
  private View tvConsigneePhoneView;
  private View llContractView;
  private View llContract2View;
  private View llContractThirdView;

  /**
   * Must be called on the UI thread with the view that holds the activity's layout; every lookup
   * searches only inside source.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast into the typed
    // field, stored here, and given a listener.
    View view;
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
    // The current source row calls onClickOther. DebouncingOnClickListener shares one enabled flag
    // across every such listener and clears it on each click. It drops further clicks on any of
    // these views until the re-enable it posts has run on the main thread.
    view = Utils.findRequiredView(source, R.id.rl_source_detail_current, "field 'rlCurrentSource' and method 'onClickOther'");
    target.rlCurrentSource = Utils.castView(view, R.id.rl_source_detail_current, "field 'rlCurrentSource'", RelativeLayout.class);
    rlCurrentSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther();
      }
    });
    target.tvCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_current_count, "field 'tvCurrentCount'", TextView.class);
    // The contact button forwards to onClickLeft, and the pick button bound next forwards to
    // onClickRight; each keeps its own stored view.
    view = Utils.findRequiredView(source, R.id.btn_source_detail_contact, "field 'btnContact' and method 'onClickLeft'");
    target.btnContact = Utils.castView(view, R.id.btn_source_detail_contact, "field 'btnContact'", Button.class);
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_source_detail_pick, "field 'btnPick' and method 'onClickRight'");
    target.btnPick = Utils.castView(view, R.id.btn_source_detail_pick, "field 'btnPick'", Button.class);
    btnPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
    // Views with no handler, such as the recycler, the arrow icon and the company label, need no
    // stored view, so unbind only nulls them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_source_detail, "field 'recyclerView'", RecyclerView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_source_detail_down, "field 'ivDown'", ImageView.class);
    target.tvOauthCompany = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_oauth_company, "field 'tvOauthCompany'", TextView.class);
    // The attachment row forwards to onClickAttachment; tvAttachCount, looked up next, is its
    // count label.
    view = Utils.findRequiredView(source, R.id.rl_source_detail_attachment, "field 'rlAttachmentLayout' and method 'onClickAttachment'");
    target.rlAttachmentLayout = Utils.castView(view, R.id.rl_source_detail_attachment, "field 'rlAttachmentLayout'", RelativeLayout.class);
    rlAttachmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAttachment();
      }
    });
    target.tvAttachCount = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_attachment_count, "field 'tvAttachCount'", TextView.class);
    // The receipt row forwards to onClickReceipt, with tvReceiptCount as its count label.
    view = Utils.findRequiredView(source, R.id.rl_source_detail_receipt, "field 'rlReceiptLayout' and method 'onClickReceipt'");
    target.rlReceiptLayout = Utils.castView(view, R.id.rl_source_detail_receipt, "field 'rlReceiptLayout'", RelativeLayout.class);
    rlReceiptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReceipt();
      }
    });
    target.tvReceiptCount = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_receipt_count, "field 'tvReceiptCount'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_source_detail_company, "field 'ivCompany'", ImageView.class);
    // This id has a different prefix from the rest, yet the view must still exist inside the same
    // source view or construction fails.
    target.tvNoTpl = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_new_no_tpl, "field 'tvNoTpl'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_consignee, "field 'tvConsignee'", TextView.class);
    // Tapping the consignee phone text calls onClickCallConsignee, so a TextView serves as the
    // click target here.
    view = Utils.findRequiredView(source, R.id.tv_source_detail_consignee_phone, "field 'tvConsigneePhone' and method 'onClickCallConsignee'");
    target.tvConsigneePhone = Utils.castView(view, R.id.tv_source_detail_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    tvConsigneePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCallConsignee();
      }
    });
    // The three contract rows each forward to their own handler, onClickContract, onClickContract2
    // and onClickContractThird. Each row is followed by the lookup of its status label.
    view = Utils.findRequiredView(source, R.id.rl_source_detail_contract, "field 'llContract' and method 'onClickContract'");
    target.llContract = Utils.castView(view, R.id.rl_source_detail_contract, "field 'llContract'", RelativeLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContract();
      }
    });
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_contract_status, "field 'tvContractStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_source_detail_contract2, "field 'llContract2' and method 'onClickContract2'");
    target.llContract2 = Utils.castView(view, R.id.rl_source_detail_contract2, "field 'llContract2'", RelativeLayout.class);
    llContract2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContract2();
      }
    });
    target.tvContractStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_contract_status2, "field 'tvContractStatus2'", TextView.class);
    // Last clickable binding: once the constructor returns, all nine stored views are set, which
    // unbind relies on when it calls setOnClickListener on each.
    view = Utils.findRequiredView(source, R.id.rl_source_detail_contract_third, "field 'llContractThird' and method 'onClickContractThird'");
    target.llContractThird = Utils.castView(view, R.id.rl_source_detail_contract_third, "field 'llContractThird'", RelativeLayout.class);
    llContractThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContractThird();
      }
    });
    target.tvContractStatusThird = Utils.findRequiredViewAsType(source, R.id.tv_source_detail_contract_status_third, "field 'tvContractStatusThird'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local and nulling the field first makes a second call throw
    // instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them in
    // the activity sees null.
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
    target.tvAttachCount = null;
    target.rlReceiptLayout = null;
    target.tvReceiptCount = null;
    target.ivCompany = null;
    target.tvNoTpl = null;
    target.tvConsignee = null;
    target.tvConsigneePhone = null;
    target.llContract = null;
    target.tvContractStatus = null;
    target.llContract2 = null;
    target.tvContractStatus2 = null;
    target.llContractThird = null;
    target.tvContractStatusThird = null;

    // Each listener holds the final target, so a view that outlived this binding would otherwise
    // keep the activity reachable. Removing the listeners breaks that link, and the stored views
    // are then dropped too.
    rlCurrentSourceView.setOnClickListener(null);
    rlCurrentSourceView = null;
    btnContactView.setOnClickListener(null);
    btnContactView = null;
    btnPickView.setOnClickListener(null);
    btnPickView = null;
    rlAttachmentLayoutView.setOnClickListener(null);
    rlAttachmentLayoutView = null;
    rlReceiptLayoutView.setOnClickListener(null);
    rlReceiptLayoutView = null;
    tvConsigneePhoneView.setOnClickListener(null);
    tvConsigneePhoneView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llContract2View.setOnClickListener(null);
    llContract2View = null;
    llContractThirdView.setOnClickListener(null);
    llContractThirdView = null;
  }
}
