/*
 * ButterKnife view binding for EvaluateOwnerActivity. The constructor looks up each annotated view
 * by id, casts it, assigns it to the activity field and attaches debounced click listeners that
 * call the activity's handlers. References to every clicked view are kept so that unbind can
 * detach their listeners. unbind also nulls the activity's fields and works only once.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.widget.CustomGridView;
import com.honeywell.greenhouse.driver.R;

public class EvaluateOwnerActivity_ViewBinding implements Unbinder {

  /**
   * Cleared in unbind, and a null value there marks the binding as already released.
   */
  private EvaluateOwnerActivity target;

  /**
   * Views that got click listeners, kept only so unbind can remove those listeners.
   */
  private View viewStar1;
  private View viewStar2;
  private View viewStar3;
  private View viewStar4;
  private View viewStar5;
  private View viewAnonymous;
  private View viewCommit;

  @UiThread
  public EvaluateOwnerActivity_ViewBinding(final EvaluateOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_owner_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_owner_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_owner_company, "field 'tvCompany'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_owner_average, "field 'tvScore'", TextView.class);
    // Views that are both fields and click targets are found once, then cast to the field type,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_evaluate_owner_star1, "field 'ivStar1' and method 'onClickStar1'");
    target.ivStar1 = Utils.castView(view, R.id.iv_evaluate_owner_star1, "field 'ivStar1'", ImageView.class);
    viewStar1 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickStar1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluate_owner_star2, "field 'ivStar2' and method 'onClickStar2'");
    target.ivStar2 = Utils.castView(view, R.id.iv_evaluate_owner_star2, "field 'ivStar2'", ImageView.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickStar2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluate_owner_star3, "field 'ivStar3' and method 'onClickStar3'");
    target.ivStar3 = Utils.castView(view, R.id.iv_evaluate_owner_star3, "field 'ivStar3'", ImageView.class);
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickStar3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluate_owner_star4, "field 'ivStar4' and method 'onClickStar4'");
    target.ivStar4 = Utils.castView(view, R.id.iv_evaluate_owner_star4, "field 'ivStar4'", ImageView.class);
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickStar4();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluate_owner_star5, "field 'ivStar5' and method 'onClickStar5'");
    target.ivStar5 = Utils.castView(view, R.id.iv_evaluate_owner_star5, "field 'ivStar5'", ImageView.class);
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickStar5();
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_owner_evaluate, "field 'tvEvaluate'", TextView.class);
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gv_evaluate_owner_tag, "field 'gvTag'", CustomGridView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_evaluate_owner_comment, "field 'etComment'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_owner_input_count, "field 'tvInputCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_evaluate_owner_anonymous, "field 'ivAnonymous' and method 'onClickAnonymous'");
    target.ivAnonymous = Utils.castView(view, R.id.iv_evaluate_owner_anonymous, "field 'ivAnonymous'", ImageView.class);
    viewAnonymous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickAnonymous();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate_owner_commit, "field 'btnCommit' and method 'onClickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_evaluate_owner_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    // Debouncing here also keeps a double tap on commit from sending two evaluation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOwnerActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding holds no reference to the activity
    // afterward.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvScore = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvEvaluate = null;
    target.gvTag = null;
    target.etComment = null;
    target.tvInputCount = null;
    target.ivAnonymous = null;
    target.btnCommit = null;

    // Detaching the listeners drops their references to the activity, and nulling each saved view
    // releases it.
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
    viewAnonymous.setOnClickListener(null);
    viewAnonymous = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
