/*
 * Connects AddRemoteUnloadActivity's fields and click handlers to the views under a given root,
 * and undoes that in unbind. The constructor looks up each required view by id, casts it, and
 * stores it in the activity's field. Each clickable view gets a DebouncingOnClickListener that
 * forwards to an activity method, and the view is also kept in a field here. unbind clears the
 * activity's fields and removes those listeners; it may run only once per binding.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.photoview.PhotoView;

public class AddRemoteUnloadActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private AddRemoteUnloadActivity target;
    /**
     * Each view below received a click listener and is kept only so unbind can remove it. Four of
     * them (back, city, choose-pic, save) have no matching activity field, so this is the only
     * reference to them.
     */
    private View viewPriceType;
    private View viewDetailAddress;
    private View viewContractPhoto;
    private View viewChooseNoPic;
    private View viewNoPic;
    private View viewBack;
    private View viewCity;
    private View viewChoosePic;
    private View viewSave;

    @UiThread
    public AddRemoteUnloadActivity_ViewBinding(final AddRemoteUnloadActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error if the id is absent from source or the view
        // is not of the requested class. The quoted text names the field in that error.
        target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_add_remote_unload_volume, "field 'etVolume'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_add_remote_unload_weight, "field 'etWeight'", EditText.class);
        target.etTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_add_remote_unload_total, "field 'etTotalMoney'", EditText.class);
        target.llVolume = Utils.findRequiredViewAsType(source, R.id.ll_add_remote_unload_volume, "field 'llVolume'", LinearLayout.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_add_remote_unload_weight, "field 'llWeight'", LinearLayout.class);
        target.etBaseMoney = Utils.findRequiredViewAsType(source, R.id.et_add_remote_unload_base_money, "field 'etBaseMoney'", EditText.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_add_remote_unload_price_type, "field 'tvPriceType'", TextView.class);
        // Views with a handler are found once with findRequiredView and then cast, so one lookup
        // serves both the field and the listener. The local variable view is reused for every
        // clickable view below.
        View view = Utils.findRequiredView(source, R.id.ll_add_remote_unload_price_type, "field 'llPriceType' and method 'onClickPriceType'");
        target.llPriceType = Utils.castView(view, R.id.ll_add_remote_unload_price_type, "field 'llPriceType'", LinearLayout.class);
        this.viewPriceType = view;
        // Lambdas would not work here because DebouncingOnClickListener is an abstract class. It
        // debounces taps and calls doClick, which forwards to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickPriceType();
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_add_remote_unload_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_remote_unload_detail_address, "field 'tvDetailAddress' and method 'onDetailAddressEdit'");
        target.tvDetailAddress = Utils.castView(view, R.id.tv_add_remote_unload_detail_address, "field 'tvDetailAddress'", TextView.class);
        this.viewDetailAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onDetailAddressEdit(v);
            }
        });
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_add_remote_unload_count, "field 'etCount'", EditText.class);
        // The contract-number field is an EditText, yet a tap still goes to onViewClicked. The
        // same method also receives taps from vv_confirm_info_choose_pic further down; the view v
        // passed in is the only thing that differs between the two calls.
        view = Utils.findRequiredView(source, R.id.et_add_remote_unload_contract_photo, "field 'etContractNoPhoto' and method 'onViewClicked'");
        target.etContractNoPhoto = Utils.castView(view, R.id.et_add_remote_unload_contract_photo, "field 'etContractNoPhoto'", EditText.class);
        this.viewContractPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the image view below, this handler passes no view to the activity.
        view = Utils.findRequiredView(source, R.id.iv_confirm_info_choose_pic, "field 'ivChooseNoPic' and method 'onClickNoPic'");
        target.ivChooseNoPic = Utils.castView(view, R.id.iv_confirm_info_choose_pic, "field 'ivChooseNoPic'", ImageView.class);
        this.viewChooseNoPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickNoPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_remote_unload_pic, "field 'ivNoPic' and method 'onClickPicBig'");
        target.ivNoPic = Utils.castView(view, R.id.iv_add_remote_unload_pic, "field 'ivNoPic'", ImageView.class);
        this.viewNoPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickPicBig(v);
            }
        });
        // These views are bound with no handlers: the toolbar title, the large-photo overlay
        // (parent, background, PhotoView) and the customer-number field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.flBigParent = Utils.findRequiredViewAsType(source, R.id.fl_add_remote_unload_big_parent, "field 'flBigParent'", FrameLayout.class);
        target.ivBigBg = Utils.findRequiredViewAsType(source, R.id.iv_add_remote_unload_bg, "field 'ivBigBg'", ImageView.class);
        target.bigPhotoView = Utils.findRequiredViewAsType(source, R.id.pv_confirm_info_bigadd_remote_unload, "field 'bigPhotoView'", PhotoView.class);
        target.etCustomerNo = Utils.findRequiredViewAsType(source, R.id.et_confirm_info_customer_no, "field 'etCustomerNo'", EditText.class);
        // The back icon and the three views after it are bound for their click handler only; the
        // activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left_navi_icon, "method 'onClickBack'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_remote_unload_city, "method 'onClickDest'");
        this.viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickDest();
            }
        });
        view = Utils.findRequiredView(source, R.id.vv_confirm_info_choose_pic, "method 'onViewClicked'");
        this.viewChoosePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Save is wired last, but order does not matter here because every lookup uses the same
        // source root.
        view = Utils.findRequiredView(source, R.id.btn_add_remote_unload_save, "method 'onClickSave'");
        this.viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local variable so the field can be cleared first while the
        // activity's fields are still reachable.
        AddRemoteUnloadActivity target = this.target;
        // A repeated unbind, or one after the binding was cleared, ends here with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The activity's view fields are nulled so it keeps no views once unbinding is done.
        target.etVolume = null;
        target.etWeight = null;
        target.etTotalMoney = null;
        target.llVolume = null;
        target.llWeight = null;
        target.etBaseMoney = null;
        target.tvPriceType = null;
        target.llPriceType = null;
        target.tvCity = null;
        target.tvDetailAddress = null;
        target.etCount = null;
        target.etContractNoPhoto = null;
        target.ivChooseNoPic = null;
        target.ivNoPic = null;
        target.tvTitle = null;
        target.flBigParent = null;
        target.ivBigBg = null;
        target.bigPhotoView = null;
        target.etCustomerNo = null;
        // The listener is removed before the reference is dropped. Each anonymous listener
        // captures target, so a view that outlives the binding would otherwise keep the activity
        // reachable and could still call into it.
        this.viewPriceType.setOnClickListener(null);
        this.viewPriceType = null;
        this.viewDetailAddress.setOnClickListener(null);
        this.viewDetailAddress = null;
        this.viewContractPhoto.setOnClickListener(null);
        this.viewContractPhoto = null;
        this.viewChooseNoPic.setOnClickListener(null);
        this.viewChooseNoPic = null;
        this.viewNoPic.setOnClickListener(null);
        this.viewNoPic = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewCity.setOnClickListener(null);
        this.viewCity = null;
        this.viewChoosePic.setOnClickListener(null);
        this.viewChoosePic = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
    }
}
