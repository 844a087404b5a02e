/*
 * Lets a driver rate a cargo owner for an order with one to five stars, tag phrases, a comment and
 * an anonymity toggle, and posts the rating. Order data arrives as sticky EventBus events once the
 * activity registers in onStart; each handler stores its event on the presenter and then removes
 * it. The header is filled by showMyOrder or showOrderDetail, and the star views' selected states
 * are the only record of the chosen score. Commit reads that state, takes the ids from the
 * presenter's stored order and sends the request with an observer tied to the presenter.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.adapter.TagListAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.model.entity.CargoOwnerEntity;
import com.honeywell.greenhouse.common.model.entity.OrderFullDetailEntity;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.CustomGridView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.order.EvaluateOwnerObserver;
import com.honeywell.greenhouse.driver.source.order.OrderDetailContract;
import com.honeywell.greenhouse.driver.source.order.OrderDetailPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, so the presenter can push order data here and call refresh once
 * evaluation succeeds.
 */
public class EvaluateOwnerActivity extends ToolbarBaseActivity<OrderDetailPresenter> implements
    OrderDetailContract.OrderDetailView {

  /**
   * Used both for the remaining-characters counter and to clamp the cursor after a tag is
   * appended.
   */
  private final int maxCommentLength = 140;

  @BindView(R.id.iv_evaluate_owner_avatar)
  protected ImageView ivAvatar;

  @BindView(R.id.tv_evaluate_owner_name)
  protected TextView tvName;

  @BindView(R.id.tv_evaluate_owner_company)
  protected TextView tvCompany;

  @BindView(R.id.tv_evaluate_owner_average)
  protected TextView tvScore;

  @BindView(R.id.iv_evaluate_owner_star1)
  protected ImageView ivStar1;

  @BindView(R.id.iv_evaluate_owner_star2)
  protected ImageView ivStar2;

  @BindView(R.id.iv_evaluate_owner_star3)
  protected ImageView ivStar3;

  @BindView(R.id.iv_evaluate_owner_star4)
  protected ImageView ivStar4;

  @BindView(R.id.iv_evaluate_owner_star5)
  protected ImageView ivStar5;

  @BindView(R.id.tv_evaluate_owner_evaluate)
  protected TextView tvEvaluate;

  @BindView(R.id.gv_evaluate_owner_tag)
  protected CustomGridView gvTag;

  @BindView(R.id.et_evaluate_owner_comment)
  protected EditText etComment;

  @BindView(R.id.tv_evaluate_owner_input_count)
  protected TextView tvInputCount;

  @BindView(R.id.iv_evaluate_owner_anonymous)
  protected ImageView ivAnonymous;

  @BindView(R.id.btn_evaluate_owner_commit)
  protected Button btnCommit;

  /**
   * Filled once from the evaluate_tag string array; the grid position indexes straight into this
   * list.
   */
  List<String> tagList;
  private TagListAdapter tagAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluate_owner);
    setToolbarTitle(getString(R.string.my_order_evaluate_owner));
    // Passes this activity as the view, so presenter.view in getFullDetail refers back here.
    presenter = new OrderDetailPresenter(context, this);
    //默认匿名
    ivAnonymous.setSelected(true);
    String[] tags = getResources().getStringArray(R.array.evaluate_tag);
    tagList = new ArrayList<>();
    Collections.addAll(tagList, tags);
    tagAdapter = new TagListAdapter(context, tagList);
    gvTag.setAdapter(tagAdapter);
    gvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Appends the tapped tag to the comment, with a space only when text is already there: ""
        // plus "Fast" gives "Fast", and then "Fast" plus "Polite" gives "Fast Polite".
        String content = etComment.getText().toString();
        content += TextUtils.isEmpty(content) ? tagList.get(position)
            : " " + tagList.get(position);
        etComment.setText(content);
        // The cursor goes to the end of the text but never past index 140, so a 150-character
        // result puts it at 140.
        etComment.setSelection(content.length() >= maxCommentLength ? maxCommentLength
            : content.length());
      }
    });
    etComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows how many characters are left, for example 140 minus 100 typed leaves "40".
        int restCount = maxCommentLength - s.length();
        tvInputCount.setText(Integer.toString(restCount));
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // EventBus delivers any pending sticky OrderFullDetailEntity or MyOrderEntity as soon as the
    // activity registers, so both handlers below can run here.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    // Unregisters before super.onStop so no event reaches the activity once it is stopped.
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  /**
   * Stores the full detail for onClickCommit, where it is the fallback source of ids, and shows
   * the owner header from it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void getFullDetail(OrderFullDetailEntity event) {
    presenter.orderDetail = event;
    if (event != null) {
      presenter.view.showOrderDetail(event);
    }
    // Clears the sticky event so a later onStart re-register does not deliver the same detail
    // again.
    OrderFullDetailEntity dataModel = EventBus.getDefault().getStickyEvent(OrderFullDetailEntity.class);
    if (dataModel != null) {
      EventBus.getDefault().removeStickyEvent(dataModel);
    }
  }

  /**
   * Stores the list entry, which onClickCommit prefers for ids, and asks the presenter to load the
   * full detail for it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void getOrderInfo(MyOrderEntity myOrder) {
    presenter.myOrder = myOrder;
    presenter.loadOrderDetail();
    // Removed for the same reason as in getFullDetail, so the entry is handled only once per post.
    MyOrderEntity dataModel = EventBus.getDefault().getStickyEvent(MyOrderEntity.class);
    if (dataModel != null) {
      EventBus.getDefault().removeStickyEvent(dataModel);
    }
  }

  @OnClick(R.id.iv_evaluate_owner_anonymous)
  void onClickAnonymous() {
    ivAnonymous.setSelected(!ivAnonymous.isSelected());
  }

  /**
   * Each star handler selects every star up to and including its own and clears the rest. One or
   * two stars read "bad", three "good", and four or five "satisfied".
   */
  @OnClick(R.id.iv_evaluate_owner_star1)
  void onClickStar1() {
    ivStar1.setSelected(true);
    ivStar2.setSelected(false);
    ivStar3.setSelected(false);
    ivStar4.setSelected(false);
    ivStar5.setSelected(false);
    tvEvaluate.setText(getString(R.string.common_evaluate_bad));
  }

  @OnClick(R.id.iv_evaluate_owner_star2)
  void onClickStar2() {
    ivStar1.setSelected(true);
    ivStar2.setSelected(true);
    ivStar3.setSelected(false);
    ivStar4.setSelected(false);
    ivStar5.setSelected(false);
    tvEvaluate.setText(getString(R.string.common_evaluate_bad));
  }

  @OnClick(R.id.iv_evaluate_owner_star3)
  void onClickStar3() {
    ivStar1.setSelected(true);
    ivStar2.setSelected(true);
    ivStar3.setSelected(true);
    ivStar4.setSelected(false);
    ivStar5.setSelected(false);
    tvEvaluate.setText(getString(R.string.common_evaluate_good));
  }

  @OnClick(R.id.iv_evaluate_owner_star4)
  void onClickStar4() {
    ivStar1.setSelected(true);
    ivStar2.setSelected(true);
    ivStar3.setSelected(true);
    ivStar4.setSelected(true);
    ivStar5.setSelected(false);
    tvEvaluate.setText(getString(R.string.common_evaluate_satisfied));
  }

  @OnClick(R.id.iv_evaluate_owner_star5)
  void onClickStar5() {
    ivStar1.setSelected(true);
    ivStar2.setSelected(true);
    ivStar3.setSelected(true);
    ivStar4.setSelected(true);
    ivStar5.setSelected(true);
    tvEvaluate.setText(getString(R.string.common_evaluate_satisfied));
  }

  /**
   * Fills the owner header from a list entry and does nothing on null.
   */
  @Override
  public final void showMyOrder(MyOrderEntity order) {
    if (order != null) {
      ImageLoader.loadAvatar(context, order.getCargo_owner_avatar_url(), ivAvatar);
      tvName.setText(order.getCargo_owner_name());
      tvCompany.setText(order.getCompany_name());
      double avgRating = order.getCargo_owner_avg_rating();
      // The average is rounded to one decimal before formatting, so 4.26 becomes "4.3".
      tvScore.setText(
          MoneyFormatter.format(String.format("%.1f", Double.valueOf(avgRating))));
    }
  }

  /**
   * Same header as showMyOrder, but taken from the nested cargo owner. The header is left
   * unchanged if the detail or its owner is null.
   */
  @Override
  public final void showOrderDetail(OrderFullDetailEntity orderDetail) {
    if (orderDetail != null) {
      CargoOwnerEntity cargoOwner = orderDetail.getCargo_owner();
      if (cargoOwner != null) {
        ImageLoader.loadAvatar(context, cargoOwner.getAvatar_url(), ivAvatar);
        tvName.setText(cargoOwner.getName());
        tvCompany.setText(cargoOwner.getCompany_name());
        double avgRating = orderDetail.getCargo_owner_avg_rating();
        tvScore.setText(MoneyFormatter.format(String.format("%.1f", Double.valueOf(avgRating))));
      }
    }
  }

  @OnClick(R.id.btn_evaluate_owner_commit)
  void onClickCommit() {
    // Stays -1 when neither order source has been received.
    int orderId = -1;
    int score = 0;
    // The last selected star in this chain sets the score. Since the star handlers always select a
    // prefix, the score equals the number of lit stars: stars 1 to 3 lit gives 3.
    if (ivStar1.isSelected()) {
      score = 1;
    }
    if (ivStar2.isSelected()) {
      score = 2;
    }
    if (ivStar3.isSelected()) {
      score = 3;
    }
    if (ivStar4.isSelected()) {
      score = 4;
    }
    if (ivStar5.isSelected()) {
      score = 5;
    }
    // No star chosen means no request is sent, only a prompt.
    if (score == 0) {
      ToastUtils.show(getString(R.string.common_evaluate_hint));
    } else {
      String comment = etComment.getText().toString();
      boolean anonymous = ivAnonymous.isSelected();
      int cargoOwnerId;
      // Ids come from whichever order data was received, the order list entry first
      if (presenter.myOrder != null) {
        cargoOwnerId = presenter.myOrder.getCargoowner_id();
        orderId = presenter.myOrder.getOrder_id();
      } else if (presenter.orderDetail != null) {
        cargoOwnerId = presenter.orderDetail.getCargo_owner().getId();
        orderId = presenter.orderDetail.getOrder().getId();
      } else {
        // With no order data, both ids are sent as -1.
        cargoOwnerId = -1;
      }
      HttpUtils httpUtils = HttpUtils.getInstance();
      // The observer gets the presenter, and registering it with addSubscription ties the request
      // to the presenter's subscriptions.
      EvaluateOwnerObserver callback = new EvaluateOwnerObserver(presenter);
      httpUtils.evaluateOwner(cargoOwnerId, orderId, score, comment, anonymous, callback);
      presenter.addSubscription(callback);
    }
  }

  /**
   * Returns RESULT_OK to the caller and closes the screen.
   */
  @Override
  public final void refresh() {
    setResult(RESULT_OK);
    finish();
  }
}
