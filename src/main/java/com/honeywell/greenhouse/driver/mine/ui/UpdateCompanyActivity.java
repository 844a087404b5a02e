/*
 * Lets the driver change the company name. The field starts with the current user's company, and
 * tapping it opens a picker whose search box calls searchCompany. The next button sends the name
 * through RetrofitHelper.updateCompanyInfo and leaves the screen on success. companyList is shared
 * by the picker, its button handlers and the search results, and an entry with id -1 stands for
 * "no result". Network observers go into a CompositeDisposable that onDestroy clears.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b.b;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.model.entity.CompanyEntity;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DrawableEditText;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改公司界面
 */
public class UpdateCompanyActivity extends ToolbarBaseActivity {

  @BindView(R.id.et_update_company)
  protected EditText etCompany;

  /**
   * Set to null by pickerDismissListener, which is why the click handlers check it first.
   */
  a_2 companyPicker;
  /**
   * Replaced on each search, so the selection callback indexes whatever list is current at that
   * moment.
   */
  List<CompanyEntity> companyList;
  private DrawableEditText searchEdit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_company);
    setToolbarTitle(getString(R.string.mine_company_name));

    // 初始化公司名称
    DriverUserInfo user = UserManager.getInstance().getUser();
    etCompany.setText(user.getCompany_name());
  }

  @OnClick(R.id.et_update_company)
  void onClickEtCorpName() {
    // Each tap starts with a fresh list, so results from an earlier search are dropped.
    companyList = new ArrayList<>();
    a_2.a pickerBuilder = new a_2.a(context, new a_2.b() {
      @Override
      public void a(int options1, int option2, int options3) {
        etCompany.setText(companyList.get(options1).getPickerViewText());
      }
    }).a(R.layout.common_layout_picker_with_search, new com.bigkoo.pickerview.b.a() {
      @Override
      public void a(View v) {
        ImageButton ibClose = (ImageButton) v.findViewById(R.id.ib_dialog_close);
        Button btnSure = (Button) v.findViewById(R.id.btn_dialog_sure);
        searchEdit = (DrawableEditText) v.findViewById(R.id.et_picker_search_edit);
        searchEdit.setHint(getString(R.string.common_verify_search_company));
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right-hand drawable. A touch counts as a
            // search tap only on ACTION_UP to the right of width minus right padding minus
            // drawable width. For example, width 600, padding 20 and drawable 40 need x greater
            // than 540.
            boolean isTrigger = false;
            Drawable drawable = searchEdit.getCompoundDrawables()[2];
            if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
              isTrigger = event.getX() > searchEdit.getWidth() - searchEdit.getPaddingRight() - drawable.getIntrinsicWidth();
              if (isTrigger) searchCompany(searchEdit.getText().toString().trim());
            }
            // Returns true only for a search tap, so every other touch gets normal EditText
            // handling.
            return isTrigger;
          }
        });
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getString(R.string.common_verify_choose_company));

        ibClose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (companyPicker != null) {
              companyPicker.g();
            }
          }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 校验，检查是否选择公司
            if (!companyList.isEmpty() && companyList.get(0).getId() > 0) {
              companyPicker.a();
            }
            if (companyPicker != null) {
              companyPicker.g();
            }
          }
        });
      }
    });
    pickerBuilder.y = true;
    pickerBuilder.p = true;
    pickerBuilder.j = getResources().getColor(R.color.commonCitySelectedColor);
    companyPicker = pickerBuilder.a();
    // 初始化默认空数据
    CompanyEntity entity = new CompanyEntity();
    entity.setId(-1L);
    companyList.add(entity);
    companyPicker.a(companyList, null, null);
    companyPicker.e();
    companyPicker.j = pickerDismissListener;
  }

  private b pickerDismissListener = new b() {
    @Override
    public void a() {
      companyPicker = null;
    }
  };

  /**
   * Rejects an empty name. Otherwise the observer shows loading during the update and returns to
   * the previous screen through onBackPressed on success.
   */
  @OnClick(2131296379)
  void onClickNext() {
    if (TextUtils.isEmpty(etCompany.getText().toString())) {
      ToastUtils.show(getString(R.string.mine_company_name_hint));
      return;
    }

    // 调接口修改公司名称
    BaseObserver observer = new BaseObserver() {
      @Override
      public void onError(ResponseThrowable e) {
        ToastUtils.show(e.getMessage());
      }

      @Override
      public void hideDialog() {
        hideLoading();
      }

      @Override
      public void showDialog() {
        showLoading(getString(R.string.common_loading));
      }

      @Override
      public void onNext(Object o) {
        onBackPressed();
      }
    };
    RetrofitHelper.getInstance().updateCompanyInfo(etCompany.getText().toString(), observer);
    addDisposable(observer);
  }

  /**
   * Created on the first addDisposable call and null until then, so onDestroy checks it before
   * clearing.
   */
  protected CompositeDisposable disposables;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (disposables != null) {
      disposables.clear();
    }
  }

  private void addDisposable(Disposable disposable) {
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(disposable);
  }

  /**
   * 搜索公司
   *
   * @param keyword 关键字
   */
  public void searchCompany(String keyword) {
    // The caller trims the keyword, so input made only of spaces is rejected here as empty.
    if (TextUtils.isEmpty(keyword)) {
      ToastUtils.show(getString(R.string.search_corp_name_must_not_empty));
      return;
    }
    // 调接口查询公司名称
    BaseObserver observer = new BaseObserver<List<CompanyEntity>>() {
      @Override
      public void onError(ResponseThrowable e) {
        ToastUtils.show(e.getMessage());
      }

      @Override
      public void hideDialog() {
        hideLoading();
      }

      @Override
      public void showDialog() {
        showLoading(context.getString(R.string.common_loading));
      }

      @Override
      public void onNext(List<CompanyEntity> list) {
        // A null or empty result is replaced by the id -1 placeholder, so the sure button skips
        // confirming.
        if (list != null && !list.isEmpty()) {
          UpdateCompanyActivity.this.companyList = list;
        } else {
          UpdateCompanyActivity.this.companyList = new ArrayList<>();
          CompanyEntity entity = new CompanyEntity();
          entity.setId(-1L);
          UpdateCompanyActivity.this.companyList.add(entity);
        }
        // The picker may have been dismissed while the request ran. In that case the list is only
        // stored.
        if (companyPicker != null) {
          companyPicker.a(UpdateCompanyActivity.this.companyList, null, null);
        }
      }
    };
    HttpUtils.getInstance().searchCompany(keyword, observer);
    addDisposable(observer);
  }

}
