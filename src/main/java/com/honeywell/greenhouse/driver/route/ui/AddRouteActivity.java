/*
 * Screen where the user picks an origin and a destination region and submits them as a new route.
 * Tapping either text field loads province data off the main thread and opens a picker. The chosen
 * entry's adcode, name parts and picker indices go into per-end fields, which the commit button
 * later sends through HttpUtils.addRoute. When the static showGuide flag is set, onCreate first
 * plays a chain of four overlay guides, each started from the previous one's finish callback. The
 * pending request observer is kept so that onDestroy can dispose it.
 */
package com.honeywell.greenhouse.driver.route.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.b.b;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.city.CityPickerDialog;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.ProvinceData;
import com.honeywell.greenhouse.common.module.guide.GuideCreateRoute;
import com.honeywell.greenhouse.common.module.guide.GuideDest;
import com.honeywell.greenhouse.common.module.guide.GuideMultipleDest;
import com.honeywell.greenhouse.common.module.guide.GuideOriginal;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.guideview.Guide;
import com.honeywell.greenhouse.common.widget.guideview.GuideBuilder;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddRouteActivity extends ToolbarBaseActivity {

    @BindView(R.id.et_add_route_original)
    protected EditText etOriginal;

    @BindView(R.id.et_add_route_dest)
    protected EditText etDest;

    @BindView(R.id.btn_add_route_sure)
    protected Button btnCommit;

    @BindView(R.id.view_add_route_original_overlay)
    protected View originalOverlay;

    @BindView(R.id.view_add_route_dest_overlay)
    protected View destOverlay;

    /**
     * Province-level entries filled by ProvinceData.getData; the picker's option1 indexes into
     * this list. cities and counties are filled alongside it, but only this list is handed to the
     * picker.
     */
    List<DistrictInfo> districts = new ArrayList<>();
    private List<List<DistrictInfo>> cities = new ArrayList<>();
    private List<List<List<DistrictInfo>>> counties = new ArrayList<>();

    /**
     * Guards the field click handlers, so loadDistricts runs only while this is false. The dismiss
     * listener below sets it back to false.
     */
    private boolean loading = false;

    /**
     * Origin values sent by onClickCommit, all empty strings until a selection is made.
     * onDataSelect assigns adcode and province, and reads city and district to build the field
     * text.
     */
    String originalAdcode = "";
    String originalProvince = "";
    String originalCity = "";
    String originalDistrict = "";

    String destAdcode = "";
    String destProvince = "";
    String destCity = "";
    String destDistrict = "";

    /**
     * Last picker positions for the origin, -1 before any choice. They are passed to setSelection
     * so the picker reopens on the previous pick.
     */
    int originalProvinceIndex = -1;
    int originalCityIndex = -1;
    int originalDistrictIndex = -1;

    /**
     * Destination counterparts of the origin indices, with the same -1 starting value.
     */
    int destProvinceIndex = -1;
    int destCityIndex = -1;
    int destDistrictIndex = -1;

    /**
     * Its a() override clears loading, so a later field tap can open the picker again.
     */
    private b dismissListener = new  b() {

        @Override
        public void a() {
            // 关闭dialog的时候，允许下一次弹出
            AddRouteActivity.this.loading = false;
        }
    };

    /**
     * Holds the latest addRoute observer so onDestroy can dispose it; each commit replaces it.
     */
    private BaseObserver requestObserver;

    // 设定一个标志知道是否要显示引导
    public static boolean showGuide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        setToolbarTitle(getString(R.string.route_add_title));

        // The flag is cleared before the guides are shown, so they appear once each time some
        // caller sets it.
        if (showGuide) {
            showGuide = false;

            // Posting to etOriginal defers the chain to a later turn of the UI thread's queue,
            // after the layout already queued for the new content view.
            etOriginal.post(new Runnable() {
                @Override
                public void run() {
                    final GuideBuilder originalBuilder = new GuideBuilder();
                    originalBuilder.setTargetView(originalOverlay)
                            .useDefaultAlpha()
                            .useDefaultCorner()
                            .overlayTarget()
                            .outsideTouchable();
                    originalBuilder.addComponent(new GuideOriginal());
                    // Each finish callback builds and shows the next guide in this order: origin
                    // overlay, destination overlay, the multiple-destination hint on that same
                    // overlay, then the commit button.
                    originalBuilder.setCallback(new GuideBuilder.GuideCallback() {
                        @Override
                        public void onGuideFinished() {
                            final GuideBuilder destBuilder = new GuideBuilder();
                            destBuilder.setTargetView(destOverlay)
                                    .useDefaultAlpha()
                                    .useDefaultCorner()
                                    .overlayTarget()
                                    .outsideTouchable();
                            destBuilder.addComponent(new GuideDest());
                            destBuilder.setCallback(new GuideBuilder.GuideCallback() {
                                @Override
                                public void onGuideFinished() {
                                    final GuideBuilder dest2Builder = new GuideBuilder();
                                    dest2Builder.setTargetView(destOverlay)
                                            .useDefaultAlpha()
                                            .useDefaultCorner()
                                            .overlayTarget()
                                            .outsideTouchable();
                                    dest2Builder.addComponent(new GuideMultipleDest());
                                    dest2Builder.setCallback(new GuideBuilder.GuideCallback() {
                                        @Override
                                        public void onGuideFinished() {
                                            final GuideBuilder createBuilder = new GuideBuilder();
                                            // Only the commit guide shifts its highlight, by the
                                            // negative of the x50 dimension.
                                            createBuilder.setTargetView(btnCommit)
                                                    .useDefaultAlpha()
                                                    .useDefaultCorner()
                                                    .setTargetOffset((int) -getResources().getDimension(R.dimen.x50))
                                                    .overlayTarget()
                                                    .outsideTouchable();
                                            createBuilder.addComponent(new GuideCreateRoute());
                                            // Last guide in the chain, so finishing it starts
                                            // nothing further.
                                            createBuilder.setCallback(new GuideBuilder.GuideCallback() {
                                                @Override
                                                public void onGuideFinished() {

                                                }
                                            });

                                            Guide createCallback = createBuilder.createGuide();
                                            createCallback.shouldCheckLocation = false;
                                            createCallback.show(AddRouteActivity.this);
                                        }
                                    });

                                    Guide dest2Callback = dest2Builder.createGuide();
                                    dest2Callback.shouldCheckLocation = false;
                                    dest2Callback.show(AddRouteActivity.this);
                                }
                            });

                            Guide destCallback = destBuilder.createGuide();
                            destCallback.shouldCheckLocation = false;
                            destCallback.show(AddRouteActivity.this);
                        }
                    });

                    // As with every guide in the chain, shouldCheckLocation is turned off before
                    // show.
                    Guide originalCallback = originalBuilder.createGuide();
                    originalCallback.shouldCheckLocation = false;
                    originalCallback.show(AddRouteActivity.this);
                }
            });
        }
    }

    @OnClick(R.id.et_add_route_original)
    void onClickOriginal() {
        // The tap is ignored while loading is true.
        if (!loading) {
            loadDistricts(true);
        }
    }

    @OnClick(R.id.et_add_route_dest)
    void onClickDest() {
        // Same guard as the origin field, opening the picker for the destination.
        if (!loading) {
            loadDistricts(false);
        }
    }

    /**
     * original selects which end the picker edits: the origin when true, the destination when
     * false. The loading dialog shown here is hidden by onComplete or onError.
     */
    private void loadDistricts(final boolean original) {
        showLoading(getString(R.string.common_loading));

        // ProvinceData.getData fills the three lists on an io thread and emits whether it
        // succeeded. Results are observed on the main thread because the observer builds the
        // dialog and writes to the text fields.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // 通过线程池解析
                boolean succeed = ProvinceData.getInstance().getData(districts, cities, counties);
                e.onNext(succeed);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean succeed) {
                        // On failure only a log line is written, and onComplete still hides the
                        // loading dialog.
                        if (!succeed) {
                            com.orhanobut.logger.Logger.d((Object) "加载数据失败");
                        } else {
                            // With an empty list no picker is shown.
                            if (!districts.isEmpty()) {
                                final CityPickerDialog cityPicker = new CityPickerDialog<>();
                                cityPicker.showHistory = false;
                                // Only the province-level list is passed, with the other two
                                // levels null, yet option2 and option3 are still stored as
                                // indices.
                                cityPicker.setData(districts, null, null).listener =
                                        new CityPickerDialog.CitySelectListener() {
                                            @Override
                                            public void onHistorySelect(int position) {
                                            }

                                            @Override
                                            public void onDataSelect(int option1, int option2, int option3) {
                                                // option1 indexes districts, so option1 = 3 takes
                                                // the display text and adcode of the fourth entry.
                                                String province = districts.get(option1).getPickerViewText();
                                                if (original) {
                                                    originalAdcode = districts.get(option1).getAdcode();
                                                    // A province whose text equals the source_nation
                                                    // string is stored as empty, so it adds nothing to
                                                    // the field text or to the request.
                                                    originalProvince = province.equals(getString(R.string.source_nation)) ? "" : province;
                                                    if (originalCity.equals(originalProvince)) {
                                                        // 省与市同名时只显示 城市+区域
                                                        etOriginal.setText(originalCity + originalDistrict);
                                                    } else {
                                                        // Example: province "P", city "C" and district "D"
                                                        // give the text "PCD".
                                                        String sourceText = originalProvince + originalCity + originalDistrict;
                                                        etOriginal.setText(sourceText);
                                                    }
                                                    originalProvinceIndex = option1;
                                                    originalCityIndex = option2;
                                                    originalDistrictIndex = option3;
                                                } else {
                                                    destAdcode = districts.get(option1).getAdcode();
                                                    destProvince = province.equals(getString(R.string.source_nation)) ? "" : province;
                                                    // Same rule as the origin branch, applied to the
                                                    // destination fields.
                                                    if (destCity.equals(destProvince)) {
                                                        String targetText = destCity + destDistrict;
                                                        etDest.setText(targetText);
                                                    } else {
                                                        String targetText = destProvince + destCity + destDistrict;
                                                        etDest.setText(targetText);
                                                    }
                                                    destProvinceIndex = option1;
                                                    destCityIndex = option2;
                                                    destDistrictIndex = option3;
                                                }
                                            }
                                        };
                                // The stored indices reopen the picker on this end's previous
                                // choice; they are -1 before the first selection.
                                if (original) {
                                    cityPicker.setSelection(originalProvinceIndex, originalCityIndex, originalDistrictIndex);
                                    cityPicker.title = getString(R.string.source_choose_original);
                                } else {
                                    cityPicker.setSelection(destProvinceIndex, destCityIndex, destDistrictIndex);
                                    cityPicker.title = getString(R.string.source_choose_dest);
                                }
                                cityPicker.show(AddRouteActivity.this.getSupportFragmentManager(), "city");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading(); // 数据加载异常，关闭加载进度条dialog
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.btn_add_route_sure)
    void onClickCommit() {
        // Both fields must have text. The origin is checked first, so with both empty only the
        // origin hint appears.
        if (TextUtils.isEmpty(etOriginal.getText().toString())) {
            ToastUtils.show(getString(R.string.choose_original_hint));
        } else if (TextUtils.isEmpty(etDest.getText().toString())) {
            ToastUtils.show(getString(R.string.choose_dest_hint));
        } else {
            // Sends the stored fields rather than the field text, so the request carries the
            // values set by the last picker selection. The observer is kept in requestObserver for
            // onDestroy.
            HttpUtils.getInstance().addRoute(originalAdcode, originalProvince, originalCity, originalDistrict,
                    destAdcode, destProvince, destCity, destDistrict, requestObserver = new BaseObserver<Object>() {
                        @Override
                        public void onError(ResponseThrowable e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onNext(Object value) {
                            // RESULT_OK reports the added route to the caller. The transition
                            // override follows finish so that it applies to this closing.
                            setResult(RESULT_OK);
                            finish();
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }

                        @Override
                        public void showDialog() {
                            showLoading(getString(R.string.common_loading));
                        }

                        @Override
                        public void hideDialog() {
                            hideLoading();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first commit. Otherwise the last request's observer is disposed together
        // with the activity.
        if (requestObserver != null) {
            requestObserver.dispose();
        }
    }

}
