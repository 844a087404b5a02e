/*
 * Connects VerifyPersonActivity to its layout. It looks up each required view by id, stores it in
 * the matching activity field, and gives seven views debounced click listeners that call the
 * activity's handlers for the company, avatar, ID front and back photos, driver licence,
 * recommender and completion. Each clickable view is also kept in a field of this binding so
 * unbind can detach every listener. That includes the ID back photo row, which the activity never
 * receives. unbind clears the activity fields, then the listeners, and refuses to run twice.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class VerifyPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private VerifyPersonActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set on that
   * view.
   */
  private View viewCorpName;

  private View viewAvatar;

  private View viewIdPhoto;

  private View viewDriverLicence;

  private View viewRecommender;

  private View viewComplete;

  private View viewIdBackPhoto;

  @UiThread
  public VerifyPersonActivity_ViewBinding(final VerifyPersonActivity target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a click listener; plain lookups are assigned
    // straight to the activity field.
    View view;
    // Lookups do not depend on each other. A missing id or a wrong view type stops binding at the
    // first failure with an exception that names the field.
    target.etVerifyPersonBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_verify_person_bank_card_no, "field 'etVerifyPersonBankCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_verify_person_corp_name, "field 'etVerifyPersonCorpName' and method 'onClickChooseCorp'");
    // The same view goes into the activity field and into viewCorpName, so one lookup serves both
    // the field and its listener.
    target.etVerifyPersonCorpName = Utils.castView(view, R.id.et_verify_person_corp_name, "field 'etVerifyPersonCorpName'", EditText.class);
    viewCorpName = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseCorp();
      }
    });
    // Each document slot has an image view for the picture and a separate add icon, and both are
    // bound as fields.
    target.ivVerifyPersonIdPhoto = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_id_photo, "field 'ivVerifyPersonIdPhoto'", ImageView.class);
    target.ivVerifyPersonIdPhotoAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_id_photo_add, "field 'ivVerifyPersonIdPhotoAdd'", ImageView.class);
    target.ivVerifyPersonDriverLicence = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_driver_licence, "field 'ivVerifyPersonDriverLicence'", ImageView.class);
    target.ivVerifyPersonDriverLicenceAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_driver_licence_add, "field 'ivVerifyPersonDriverLicenceAdd'", ImageView.class);
    target.etVerifyPersonBankName = Utils.findRequiredViewAsType(source, R.id.et_verify_person_bank_name, "field 'etVerifyPersonBankName'", EditText.class);
    // The avatar row is both stored on the activity and clickable, so it goes through the find,
    // cast and listener sequence.
    view = Utils.findRequiredView(source, R.id.rl_verify_person_avatar, "field 'rlVerifyPersonAvatar' and method 'onClickAvatar'");
    target.rlVerifyPersonAvatar = Utils.castView(view, R.id.rl_verify_person_avatar, "field 'rlVerifyPersonAvatar'", RelativeLayout.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    target.tvVerifyPersonIdPhoto = Utils.findRequiredViewAsType(source, R.id.tv_verify_person_id_photo, "field 'tvVerifyPersonIdPhoto'", TextView.class);
    target.tvVerifyPersonIdPhotoMust = Utils.findRequiredViewAsType(source, R.id.tv_verify_person_id_photo_must, "field 'tvVerifyPersonIdPhotoMust'", TextView.class);
    // The ID front photo row follows the same sequence, with clicks going to onClickUploadIDPhoto.
    view = Utils.findRequiredView(source, R.id.rl_verify_person_id_photo, "field 'rlVerifyPersonIdPhoto' and method 'onClickUploadIDPhoto'");
    target.rlVerifyPersonIdPhoto = Utils.castView(view, R.id.rl_verify_person_id_photo, "field 'rlVerifyPersonIdPhoto'", RelativeLayout.class);
    viewIdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadIDPhoto();
      }
    });
    target.tvVerifyPersonDriverLicence = Utils.findRequiredViewAsType(source, R.id.tv_verify_person_driver_licence, "field 'tvVerifyPersonDriverLicence'", TextView.class);
    target.tvVerifyPersonDriverLicenceMust = Utils.findRequiredViewAsType(source, R.id.tv_verify_person_driver_licence_must, "field 'tvVerifyPersonDriverLicenceMust'", TextView.class);
    // The driver licence row follows the same sequence, with clicks going to
    // onClickUploadDriverLicence.
    view = Utils.findRequiredView(source, R.id.rl_verify_person_driver_licence, "field 'rlVerifyPersonDriverLicence' and method 'onClickUploadDriverLicence'");
    target.rlVerifyPersonDriverLicence = Utils.castView(view, R.id.rl_verify_person_driver_licence, "field 'rlVerifyPersonDriverLicence'", RelativeLayout.class);
    viewDriverLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadDriverLicence();
      }
    });
    target.ivVerifyPersonIdBackPhoto = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_id_back_photo, "field 'ivVerifyPersonIdBackPhoto'", ImageView.class);
    target.ivVerifyPersonIdBackPhotoAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_id_back_photo_add, "field 'ivVerifyPersonIdBackPhotoAdd'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_verify_person_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_verify_person_id, "field 'etId'", EditText.class);
    // The recommender field is an EditText that also takes clicks, so taps call onClickRecommender
    // as well as any typing.
    view = Utils.findRequiredView(source, R.id.et_verify_person_recommender, "field 'etRecommender' and method 'onClickRecommender'");
    target.etRecommender = Utils.castView(view, R.id.et_verify_person_recommender, "field 'etRecommender'", EditText.class);
    viewRecommender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecommender();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_person_add, "field 'ivAdd'", ImageView.class);
    // The handler name onbClickNext is spelled as on the activity; renaming it there requires the
    // same change here.
    view = Utils.findRequiredView(source, R.id.btn_verify_person_complete, "field 'btnComplete' and method 'onbClickNext'");
    target.btnComplete = Utils.castView(view, R.id.btn_verify_person_complete, "field 'btnComplete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbClickNext();
      }
    });
    target.tvAvatarHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_person_avatar, "field 'tvAvatarHint'", TextView.class);
    // The ID back photo row is looked up only for its click. No activity field receives it, so
    // viewIdBackPhoto holds its only reference in this class.
    view = Utils.findRequiredView(source, R.id.rl_verify_person_id_back_photo, "method 'onClickIDBackPhoto'");
    viewIdBackPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIDBackPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the activity's fields can still be cleared after this.target
    // is nulled.
    VerifyPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field on the activity reads null, so any later code that touches
    // these views must check for that.
    target.etVerifyPersonBankCardNo = null;
    target.etVerifyPersonCorpName = null;
    target.ivVerifyPersonIdPhoto = null;
    target.ivVerifyPersonIdPhotoAdd = null;
    target.ivVerifyPersonDriverLicence = null;
    target.ivVerifyPersonDriverLicenceAdd = null;
    target.etVerifyPersonBankName = null;
    target.rlVerifyPersonAvatar = null;
    target.tvVerifyPersonIdPhoto = null;
    target.tvVerifyPersonIdPhotoMust = null;
    target.rlVerifyPersonIdPhoto = null;
    target.tvVerifyPersonDriverLicence = null;
    target.tvVerifyPersonDriverLicenceMust = null;
    target.rlVerifyPersonDriverLicence = null;
    target.ivVerifyPersonIdBackPhoto = null;
    target.ivVerifyPersonIdBackPhotoAdd = null;
    target.etName = null;
    target.etId = null;
    target.etRecommender = null;
    target.ivAvatar = null;
    target.ivAdd = null;
    target.btnComplete = null;
    target.tvAvatarHint = null;

    // All seven listeners are removed, so the views stop holding the anonymous listeners that
    // capture the activity.
    viewCorpName.setOnClickListener(null);
    viewCorpName = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewIdPhoto.setOnClickListener(null);
    viewIdPhoto = null;
    viewDriverLicence.setOnClickListener(null);
    viewDriverLicence = null;
    viewRecommender.setOnClickListener(null);
    viewRecommender = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewIdBackPhoto.setOnClickListener(null);
    viewIdBackPhoto = null;
  }
}
