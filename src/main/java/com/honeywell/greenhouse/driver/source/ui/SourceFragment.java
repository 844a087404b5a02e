/*
 * Shows a paged list of orders with pull-to-refresh, filtered by origin, destination, truck length
 * and truck type. Each filter is chosen in a picker whose callback stores names, adcodes and
 * picker indexes in fields, then calls requestOrders. requestOrders either asks the presenter for
 * a first page or fetches the next 10-item page through HttpUtils, and the results come back
 * through the OrderSearchView callbacks (showOrders, appendOrders, setRefreshing,
 * setLoadMoreEnabled, lazyLoad). The origin is saved to PreferenceUtils and restored in initView.
 * After every refresh, setRefreshing starts a location request, and a located origin that returns
 * no orders falls back to the nationwide origin.
 */
package com.honeywell.greenhouse.driver.source.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b.b;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarFragment;
import com.honeywell.greenhouse.common.component.city.CityPickerDialog;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.ProvinceData;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;
import com.honeywell.greenhouse.driver.source.order.OrderSearchMoreObserver;
import com.honeywell.greenhouse.driver.source.order.OrderSearchContract;
import com.honeywell.greenhouse.driver.source.order.OrderSearchPresenter;
import com.honeywell.greenhouse.driver.source.adapter.SourceAdapter;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;
import com.honeywell.greenhouse.driver.source.model.StringBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SourceFragment extends ToolbarFragment<OrderSearchPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, OrderSearchContract.OrderSearchView {

    @BindView(R.id.rv_fg_source)
    protected RecyclerView recyclerView;
    @BindView(R.id.srl_fg_source)
    protected SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_fg_source_new_hint)
    protected TextView tvNewHint;
    @BindView(R.id.tv_fg_source_original)
    protected TextView tvOriginal;
    @BindView(R.id.tv_fg_source_dest)
    protected TextView tvDest;
    @BindView(R.id.tv_fg_source_length)
    protected TextView tvLength;
    @BindView(R.id.tv_fg_source_type)
    protected TextView tvType;
    @BindView(R.id.ll_fg_source_all)
    protected LinearLayout llAll;

    /**
     * Built only once in initView behind a null check, so re-running initView keeps the list
     * already loaded.
     */
    SourceAdapter adapter;

    /**
     * Three nested lists filled by ProvinceData.getDataWithNation on a background thread.
     * cities.get(p) holds the cities of provinces.get(p), and districts.get(p).get(c) holds the
     * districts of that city, so picker indexes p, c and d must point into all three lists
     * together.
     */
    List<DistrictInfo> provinces = new ArrayList<>();
    List<List<DistrictInfo>> cities = new ArrayList<>();
    List<List<List<DistrictInfo>>> districts = new ArrayList<>();

    private MainActivity activity;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_source;
    }

    /**
     * sourceMode is set here and later used as the toolbar title in initView.
     */
    public static SourceFragment newInstance(String sourceMode) {
        SourceFragment fragment = new SourceFragment();
        fragment.sourceMode = sourceMode;
        return fragment;
    }

    /**
     * Blocks a second truck picker from opening while one is shown. Only the length and type
     * pickers set it to true, and pickerDismissListener sets it back to false.
     */
    private boolean pickerShowing = false;
    private b pickerDismissListener = new b() {
        @Override
        public final void a() {
            pickerShowing = false;
        }
    };

    /**
     * Holds the truck picker built most recently; the close and confirm buttons of both truck
     * pickers act on whatever this field holds.
     */
    private a_2 pickerView;

    /**
     * Origin filter. An empty name means no limit at that level, and originalAdcode is the code of
     * the narrowest level chosen; that code is what the search sends.
     */
    String originalProvince = "";
    String originalCity = "";
    String originalDistrict = "";
    String originalAdcode = "";

    String destProvince = "";
    String destCity = "";
    String destDistrict = "";
    String destAdcode = "";

    /**
     * Position of the last origin and destination choice in the nested lists, used to preselect
     * the city dialog when it opens.
     */
    int originalProvinceIndex = 0;
    int originalCityIndex = 0;
    int originalDistrictIndex = 0;

    int destProvinceIndex = 0;
    int destCityIndex = 0;
    int destDistrictIndex = 0;

    /**
     * A truckLength of 0 means no limit. truckType holds the value OrderDescUtils returns for the
     * chosen label. The index fields preselect the last choice the next time a picker opens.
     */
    private double truckLength;
    private List<StringBean> truckLengthOptions;
    private int truckLengthIndex = 0;
    private int truckType;
    private List<StringBean> truckTypeOptions;
    private int truckTypeIndex = 0;

    /**
     * addressChanged is set by saveSourceAddress and markAddressChanged and cleared at the end of
     * useLocationAsOrigin. locating stays true while a request made with a located origin is
     * pending, so that setRefreshing can check its result.
     */
    boolean addressChanged = false;
    boolean locating = false;

    public String sourceMode;

    // 以定位所在城市作为出发地
    static void useLocationAsOrigin(SourceFragment fragment, AMapLocation location) {
        // The adcode must have at least two characters, or substring throws.
        String adcode = location.getAdCode();
        // Replaces the last two digits with "00" to lift the code from district level to city
        // level; for example "330106" becomes "330100".
        String cityAdcode = adcode.substring(0, adcode.length() - 2) + "00";
        fragment.originalProvince = location.getProvince();
        fragment.originalCity = location.getCity();
        // The origin is narrowed only to the city, so any saved district is dropped.
        fragment.originalDistrict = "";
        fragment.tvOriginal.setText(fragment.originalCity);
        fragment.originalAdcode = cityAdcode;
        // Set before the request so that setRefreshing knows this result came from a located
        // origin.
        fragment.locating = true;
        fragment.requestOrders(true, true);
        fragment.saveSourceAddress();
        // Must come after saveSourceAddress, which sets the flag to true; clearing it first would
        // leave it true.
        fragment.addressChanged = false;
    }

    /**
     * Always returns true.
     */
    static boolean markAddressChanged(SourceFragment fragment) {
        fragment.addressChanged = true;
        return true;
    }

    @Override
    public final void initView() {
        this.presenter = new OrderSearchPresenter(context, this);

        // Assumes the host is a MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) context;

        setTitle(sourceMode);

        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                requestOrders(true, true);
            }
        });

        recyclerView.setVisibility(View.VISIBLE);
        llAll.setVisibility(View.GONE);

        // Restores the saved origin. The later setText calls override the earlier ones, so the
        // label shows the narrowest non-empty level: a saved province P, city C and empty district
        // shows C.
        originalProvince = (String) PreferenceUtils.get("sourceFromProvince", "");
        originalCity = (String) PreferenceUtils.get("sourceFromCity", "");
        originalDistrict = (String) PreferenceUtils.get("sourceFromDistrict", "");
        originalAdcode = (String) PreferenceUtils.get("sourceFromAdcode", "");
        if (!TextUtils.isEmpty(originalProvince)) {
            tvOriginal.setText(originalProvince);
        }
        if (!TextUtils.isEmpty(originalCity)) {
            tvOriginal.setText(originalCity);
        }
        if (!TextUtils.isEmpty(originalDistrict)) {
            tvOriginal.setText(originalDistrict);
        }

        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new SourceAdapter(context, new ArrayList<MyOrderEntity>());
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setEmptyView(R.layout.layout_empty_source);
            // Kept in a field so requestOrders can reset its end-view state before each new
            // first-page search.
            adapter.setLoadMoreView(loadMoreView = new DefaultLoadMoreView());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new SourceItemClickListener(this));
        }
        adapter.setOnItemChildClickListener(new SourcePhoneClickListener(this));
    }

    private DefaultLoadMoreView loadMoreView;

    @Override
    public final void initData() {
        // There are three cases. A pending static refresh or the first load shows the spinner and
        // refreshes; any other visit calls requestOrders with refresh false, which keeps load-more
        // enabled.
        hideLeftNaviIcon();
        if (refreshPending) {
            // Cleared before the request so that each set of refreshPending triggers only one
            // refresh.
            refreshPending = false;
            srlRefresh.setRefreshing(true);
            requestOrders(true, true);
        } else if (firstLoad) {
            srlRefresh.setRefreshing(true);
            requestOrders(true, true);
            firstLoad = false;
        } else {
            requestOrders(true, false);
        }
    }

    private boolean firstLoad = true;

    @Override
    public final void setRefreshing(boolean noMore) {
        // Every completed refresh starts a new location request, and OriginLocationListener may
        // then offer the current city as the origin.
        LocationManager.getInstance().startLocation(new OriginLocationListener(this));

        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        // Load-more is turned back on here because requestOrders turns it off when a refresh
        // starts.
        adapter.setEnableLoadMore(true);
        if (noMore) {
            // BaseQuickAdapter's loadMoreEnd(true) hides the end-of-list view; setLoadMoreEnabled
            // passes false instead, so its end view stays visible.
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        recyclerView.scrollToPosition(0);       // 结束之后，让recyclerview第一行显示
        // When a located city returns no orders, the origin is reset to nationwide, searched again
        // and saved. locating is cleared first, so the second result cannot trigger this fallback
        // again.
        if (locating) {
            locating = false;
            if (adapter.getData().isEmpty()) {
                ToastUtils.show(getString(R.string.common_source_location_hint));
                originalAdcode = "";
                originalProvince = getString(R.string.source_nation);
                originalCity = "";
                originalDistrict = "";
                tvOriginal.setText(getString(R.string.source_nation));

                // The indexes are reset so the origin picker next opens at the first entry of each
                // list.
                originalProvinceIndex = 0;
                originalCityIndex = 0;
                originalDistrictIndex = 0;

                requestOrders(true, true);
                saveSourceAddress();
            }
        }
    }

    @OnClick(R.id.ib_fg_source_refresh)
    void onClickRefresh() {
        srlRefresh.setRefreshing(true);
        requestOrders(true, true);
    }

    @Override
    public final void showOrders(List<MyOrderEntity> orders, boolean clear) {
        // With clear set, the list is replaced. Otherwise the list is left unchanged and only the
        // number of new orders is shown in a hint; for example, 3 orders fills the hint string
        // with 3.
        if (clear) {
            adapter.setNewData(orders);
        } else {
            if (orders.size() > 0) {
                // Fades the hint in from transparent to opaque over 500 ms; requestOrders fades it
                // out on the next first-page search.
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(500);
                tvNewHint.startAnimation(animation);
                tvNewHint.setVisibility(View.VISIBLE);
                tvNewHint.setText(getString(R.string.source_new_source_hint, orders.size()));
            }
        }
    }

    @Override
    public final void appendOrders(List<MyOrderEntity> orders) {
        // Adds a fetched page to the end of the current list.
        adapter.addData(orders);
    }

    @Override
    public final void setLoadMoreEnabled(boolean noMore) {
        // Ends a next-page load and re-enables pull-to-refresh, which onLoadMoreRequested turned
        // off.
        if (noMore) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        srlRefresh.setEnabled(true);
    }

    @Override
    public final void lazyLoad() {
        // Marks the load-more attempt as failed on the adapter.
        adapter.loadMoreFail();
    }

    @Override
    public final void showLocation(String city, String cityCode) {
        // Only the city and its code change; the province and district fields keep their old
        // values, and nothing is saved.
        tvOriginal.setText(city);
        originalCity = city;
        originalAdcode = cityCode;
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 items means the first page was not full, so there is no next page to
        // fetch. Otherwise swipe refresh is turned off while the page loads, so a refresh cannot
        // run at the same time.
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
        } else {
            srlRefresh.setEnabled(false);
            requestOrders(false, true);
        }
    }

    @OnClick(R.id.ll_fg_source_original)
    void onClickOriginal() {
        if (!pickerShowing) {
            showAddressPicker(true);
        }
    }

    @OnClick(R.id.ll_fg_source_dest)
    void onClickDest() {
        if (!pickerShowing) {
            showAddressPicker(false);
        }
    }

    @OnClick(R.id.ll_fg_source_length)
    void onClickLengths() {
        if (!pickerShowing) {
            // The options are built once from the string array and then reused.
            if (truckLengthOptions == null) {
                String[] ss = getResources().getStringArray(R.array.trunk_lengths);
                truckLengthOptions = new ArrayList<>();
                for (String s : ss) {
                    StringBean bean = new StringBean(s);
                    truckLengthOptions.add(bean);
                }
            }

            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public final void a(int index, int indexOpt, int indexThrOpt) {
                    // The "no limit" entry resets the label and sets truckLength to 0. Every other
                    // entry must parse as a double, or parseDouble throws NumberFormatException.
                    String content = truckLengthOptions.get(index).getPickerViewText();
                    truckLengthIndex = index;
                    if (content.equals(getString(R.string.source_no_limit))) {
                        tvLength.setText(getString(R.string.source_truck_length));
                        truckLength = 0;
                    } else {
                        tvLength.setText(content + getString(R.string.source_meter));
                        truckLength = Double.parseDouble(content);
                    }
                    requestOrders(true, true);
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public final void a(View v) {
                    ImageButton ibClose = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    Button btnSure = (Button) v.findViewById(R.id.btn_dialog_sure);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_dialog_title);
                    tvTitle.setText(getString(R.string.source_choose_truck_length));
                    ibClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });
            // 选择器显示设置
            builder.y = true;
            builder.p = true;
            // The builder is given the selected-item colour resource.
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);
            pickerView = builder.a();
            pickerView.a(truckLengthOptions, null, null);
            // Preselects the entry chosen last time.
            pickerView.a(truckLengthIndex);
            pickerView.e();

            // The flag is set and the dismiss listener attached after the picker is shown; the
            // listener clears the flag again.
            pickerShowing = true;
            pickerView.j = pickerDismissListener;
        }
    }

    @OnClick(R.id.ll_fg_source_type)
    void onClickType() {
        if (!pickerShowing) {
            // Built lazily once, in the same way as the length options.
            if (truckTypeOptions == null) {
                String[] ss = getResources().getStringArray(R.array.trunk_types);
                truckTypeOptions = new ArrayList<>();
                for (String s : ss) {
                    StringBean bean = new StringBean(s);
                    truckTypeOptions.add(bean);
                }
            }

            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public final void a(int index, int indexOpt, int indexThrOpt) {
                    String content = truckTypeOptions.get(index).getPickerViewText();
                    truckTypeIndex = index;

                    // The "no limit" label restores the default caption, but getTruckTypeValue is
                    // still called with that label to get the value sent in the search.
                    if (content.equals(getString(R.string.source_no_limit))) {
                        tvType.setText(getString(R.string.source_truck_type));
                    } else {
                        tvType.setText(content);
                    }
                    truckType = OrderDescUtils.getTruckTypeValue(content);
                    requestOrders(true, true);
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public final void a(View v) {
                    ImageButton ibClose = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    Button btnSure = (Button) v.findViewById(R.id.btn_dialog_sure);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_dialog_title);
                    tvTitle.setText(getString(R.string.source_choose_truck_type));
                    ibClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });

                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });
            // 选择器显示设置
            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);
            pickerView = builder.a();
            pickerView.a(truckTypeOptions, null, null);
            pickerView.a(truckTypeIndex);
            pickerView.e();

            pickerShowing = true;
            pickerView.j = pickerDismissListener;
        }
    }

    private void showAddressPicker(final boolean original) {
        // The loading indicator stays up until onError or onComplete hides it.
        showLoading("");
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Runs on the io thread and fills the shared nested lists. The success flag is
                // emitted before the index search, and observeOn delivers it to onNext on the main
                // thread.
                boolean bool = ProvinceData.getInstance().getDataWithNation(provinces, cities, districts);
                e.onNext(bool);
                // 查找已保存出发地在列表中的位置
                if (!TextUtils.isEmpty(originalProvince)) {
                    // The loop is bounded by cities.size(), which must equal provinces.size()
                    // because both are read with the same p.
                    int pSize = cities.size();
                    search:
                    for (int p = 0; p < pSize; p++) {
                        int cSize = cities.get(p).size();
                        if (provinces.get(p).getName().equals(originalProvince)) {
                            originalProvinceIndex = p;
                            for (int c = 0; c < cSize; c++) {
                                int dSize = districts.get(p).get(c).size();
                                if (cities.get(p).get(c).getName().equals(originalCity)) {
                                    originalCityIndex = c;
                                    for (int d = 0; d < dSize; d++) {
                                        if (districts.get(p).get(c).get(d).getName().equals(originalDistrict)) {
                                            originalDistrictIndex = d;
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {// 加载完成之后的操作
                // When loading fails, only a log line is written and no dialog is shown.
                if (!aBoolean) {
                    com.orhanobut.logger.Logger.d((Object) "加载数据失败");
                } else {
                    CityPickerDialog dialog = new CityPickerDialog();
                    dialog.showHistory = false;
                    // setData returns the dialog itself, so the listener can be assigned in the
                    // same statement.
                    dialog.setData(provinces, cities, districts).listener = new CityPickerDialog.CitySelectListener() {
                        @Override
                        public final void onHistorySelect(int historyIndex) {
                        }

                        @Override
                        public final void onDataSelect(int optionsProvince, int optionsCity, int optionsDistrict) {
                            // Reads the names at the chosen indexes from the same nested lists the
                            // dialog was given.
                            String province = provinces.get(optionsProvince).getPickerViewText();
                            String city = cities.get(optionsProvince).get(optionsCity).getPickerViewText();
                            String district = districts.get(optionsProvince).get(optionsCity).get(optionsDistrict).getPickerViewText();

                            com.orhanobut.logger.Logger.d((Object) ("option===" + originalProvinceIndex + "===" + originalCityIndex + "==" + originalDistrictIndex));
                            // For the origin, the adcode starts at province level and is narrowed
                            // to the city and then the district when each is a real choice, and
                            // the label shows the narrowest one. For example, province P with city
                            // "no limit" gives an empty originalCity, P's adcode, and label P.
                            if (original) {
                                originalProvince = province;
                                originalAdcode = provinces.get(optionsProvince).getAdcode();
                                tvOriginal.setText(originalProvince);
                                if (TextUtils.isEmpty(city) || city.equals(getString(R.string.source_no_limit))) {
                                    originalCity = "";
                                } else {
                                    originalCity = city;
                                    originalAdcode = cities.get(optionsProvince).get(optionsCity).getAdcode();
                                    tvOriginal.setText(originalCity);
                                }
                                if (TextUtils.isEmpty(district) || district.equals(getString(R.string.source_no_limit))) {
                                    originalDistrict = "";
                                } else {
                                    originalDistrict = district;
                                    originalAdcode = districts.get(optionsProvince).get(optionsCity).get(optionsDistrict).getAdcode();
                                    tvOriginal.setText(originalDistrict);
                                }

                                originalProvinceIndex = optionsProvince;
                                originalCityIndex = optionsCity;
                                originalDistrictIndex = optionsDistrict;

                                // Only the origin is saved; the destination resets when the
                                // fragment is created again.
                                saveSourceAddress();
                            } else {
                                // The nationwide entry and the destination placeholder clear
                                // destProvince, but the label still shows the province text.
                                destProvince = (province.equals(getString(R.string.source_nation)) || province.equals(getString(R.string.source_dest))) ? "" : province;
                                destAdcode = provinces.get(optionsProvince).getAdcode();
                                tvDest.setText(province);
                                if (TextUtils.isEmpty(city) || city.equals(getString(R.string.source_no_limit))) {
                                    destCity = "";
                                } else {
                                    destCity = city;
                                    destAdcode = cities.get(optionsProvince).get(optionsCity).getAdcode();
                                    tvDest.setText(destCity);
                                }
                                if (TextUtils.isEmpty(district) || district.equals(getString(R.string.source_no_limit))) {
                                    destDistrict = "";
                                } else {
                                    destDistrict = district;
                                    destAdcode = districts.get(optionsProvince).get(optionsCity).get(optionsDistrict).getAdcode();
                                    tvDest.setText(destDistrict);
                                }

                                destProvinceIndex = optionsProvince;
                                destCityIndex = optionsCity;
                                destDistrictIndex = optionsDistrict;
                            }

                            // Every choice, whether origin or destination, starts a fresh
                            // first-page search.
                            requestOrders(true, true);
                        }
                    };

                    if (original) {
                        // The origin indexes come from the name search above. The destination
                        // indexes come only from the last choice made in this fragment.
                        dialog.setSelection(originalProvinceIndex, originalCityIndex, originalDistrictIndex);
                        dialog.title = getString(R.string.source_choose_original);
                    } else {
                        dialog.setSelection(destProvinceIndex, destCityIndex, destDistrictIndex);
                        dialog.title = getString(R.string.source_choose_dest);
                    }
                    dialog.show(getFragmentManager(), "city");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * When first is true, the presenter searches with the current filters and the refresh flag.
     * When first is false, the next page is fetched directly and the presenter handles the result
     * through OrderSearchMoreObserver.
     */
    private void requestOrders(boolean first, boolean refresh) {
        if (first) {
            if (adapter != null && refresh) {
                adapter.setEnableLoadMore(false);   //防止刚开始刷新和上滑加载同时出现
            }
            // Resets the end view so that the hidden-end state set by setRefreshing does not carry
            // over to the new list.
            if (loadMoreView != null) {
                loadMoreView.setLoadMoreEndGone(false);
            }
            presenter.searchOrders(originalAdcode, destAdcode, truckType, truckLength, refresh);
            if (tvNewHint.getVisibility() == View.VISIBLE) {
                // The fade-out is posted to the view's queue, so it runs after the current click
                // or refresh handling.
                tvNewHint.post(new Runnable() {
                    @Override
                    public final void run() {
                        AlphaAnimation animation = new AlphaAnimation(1, 0);
                        animation.setDuration(500);
                        tvNewHint.startAnimation(animation);
                        tvNewHint.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // 加载下一页，每页10条
            presenter.pageIndex++;
            HttpUtils instance = HttpUtils.getInstance();
            // pageIndex is incremented before use, so it goes from 0 to 1 on the first call and
            // the offset becomes 10, skipping the 10 items already shown.
            int offset = presenter.pageIndex * 10;
            OrderSearchMoreObserver observer = new OrderSearchMoreObserver(presenter);
            instance.searchOrder(originalAdcode, destAdcode, 0L, truckType, truckLength, offset, 10, observer);
            // Registers the observer with the presenter's subscriptions.
            presenter.addSubscription(observer);
        }
    }

    final void saveSourceAddress() {
        // Sets addressChanged and writes all four origin fields under the same keys that initView
        // reads.
        addressChanged = true;

        PreferenceUtils.put("sourceFromProvince", originalProvince);
        PreferenceUtils.put("sourceFromCity", originalCity);
        PreferenceUtils.put("sourceFromDistrict", originalDistrict);
        PreferenceUtils.put("sourceFromAdcode", originalAdcode);
    }

    /**
     * Static, so it can be set while no instance is shown; the next initData uses it once and
     * clears it.
     */
    public static boolean refreshPending = false;

}
