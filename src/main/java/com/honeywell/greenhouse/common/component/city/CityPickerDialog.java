/*
 * Lets the user drill down through up to three nested levels of items (one grid page per level in
 * a non-swipeable pager) and reports the chosen indices to a listener. Callers call setData, and
 * optionally setSelection, before the dialog is shown. onCreateView builds one page for each
 * non-empty level. Each grid's click handler records its index, highlights the item, then either
 * fills and shows the next page or reports and dismisses. The three selected indices are shared by
 * the click handlers, onResume and showPage, so every nested list must line up by position with
 * its parent list. onResume restores a preset selection once.
 */
package com.honeywell.greenhouse.common.component.city;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.adapter.pager.ViewPagerAdapter;
import com.honeywell.greenhouse.common.widget.CustomGridView;
import com.honeywell.greenhouse.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * There are cases for how to use: <br/>
 * 1: only double values, pass only {@link #provinces} and {@link #cities}, {@link #districts} is null; <br/>
 * 2: only triple values, pass {@link #provinces}, {@link #cities} and {@link #districts}; <br/>
 * for the nested lists, if only two levels, pass null for the third one, if only first level, pass null for the second and third.<br/>
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class CityPickerDialog<T> extends DialogFragment {

    public String title;                        //标题
    // cities.get(i) holds the children of provinces.get(i), and districts.get(i).get(j) holds the
    // children of cities.get(i).get(j); a null or empty list at any level means that level gets no
    // page.
    List<T> provinces;                          //省
    List<List<T>> cities;                       //城市
    List<List<List<T>>> districts;              //区

    // -1 means nothing is selected at that level; values come from setSelection before showing or
    // from grid clicks afterwards.
    int selectedProvince = -1;                  //选择的上一级
    int selectedCity = -1;                      //选择的下一级
    int selectedDistrict = -1;                  //选择的下下一级

    // May be null, in which case a completed choice only dismisses the dialog.
    public CitySelectListener listener;

    public boolean showHistory = false;         //是否显示双级选择上面的已选区域
    private List<T> history;                    //已选项集合


    private View rootView;
    private TextView titleView, selectView, backView;
    private ImageView closeView;
    // Pages are added in level order (province, city, district), and showPage(1) and showPage(2)
    // rely on that order.
    NoScrollViewPager pager;
    private LinearLayout historyLayout;
    private CustomGridView historyGrid;
    private CustomGridView provinceGrid;
    private CustomGridView cityGrid;
    private CustomGridView districtGrid;
    private ViewPagerAdapter pagerAdapter;
    // Each of the three level adapters is created only when its level's list is non-empty, so it
    // stays null otherwise.
    CityUnitAdapter provinceAdapter;
    CityUnitAdapter cityAdapter;
    CityUnitAdapter districtAdapter;
    private CityUnitAdapter historyAdapter;

    // Filled in parallel with pageTitles while onCreateView runs, before pagerAdapter is built, so
    // the page count is fixed once the adapter exists.
    private List<View> pageViews = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    // Guards the restore in onResume so that a later resume, such as returning from another
    // screen, does not reset the visible page.
    private boolean initialized = false;                    //是否已经初始化完成

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_layout_city_dialog, container, false);
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        titleView = (TextView) rootView.findViewById(R.id.tv_city_dialog_title);
        closeView = (ImageView) rootView.findViewById(R.id.iv_city_dialog_close);
        historyGrid = (CustomGridView) rootView.findViewById(R.id.gv_city_dialog_history);

        selectView = (TextView) rootView.findViewById(R.id.tv_city_dialog_select);
        backView = (TextView) rootView.findViewById(R.id.tv_city_dialog_back);
        pager = (NoScrollViewPager) rootView.findViewById(R.id.vp_city_dialog_city);
        historyLayout = (LinearLayout) rootView.findViewById(R.id.ll_city_dialog_history);

        // The layout's own title text stays unless a non-empty title was assigned before showing.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);

        //创建各级页面
        if (provinces != null && provinces.size() > 0) {
            // Inflated without a parent because the pager adapter attaches each page view itself.
            View provinceLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_item_selector, null);
            pageViews.add(provinceLayout);
            pageTitles.add("");
            provinceGrid = (CustomGridView) provinceLayout.findViewById(R.id.gv_item_selector);
            provinceAdapter = new CityUnitAdapter<>(getContext(), provinces);
            provinceGrid.setAdapter(provinceAdapter);
            provinceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedProvince = position;
                    Object item = provinces.get(selectedProvince);
                    // selectedText is set only for ViewTextProvider items, and CityUnitAdapter
                    // highlights a cell only when both this text and selectedIndex match.
                    if (item instanceof ViewTextProvider) {
                        provinceAdapter.selectedText = ((ViewTextProvider) item).getViewText();
                    }
                    provinceAdapter.selectedIndex = selectedProvince;
                    provinceAdapter.notifyDataSetChanged();

                    //判断是否需要打开第二级
                    if (cities != null && cities.size() > 0) {
                        // A province whose only child has empty text counts as having no second
                        // level. For example, if cities.get(2) holds one item with text "",
                        // clicking province 2 reports (2, 0, 0) and closes. This check casts the
                        // child, so that child must implement ViewTextProvider.
                        if (cities.get(selectedProvince).size() == 1 && TextUtils.isEmpty(((ViewTextProvider) cities.get(selectedProvince).get(0)).getViewText())) {
                            selectedCity = 0;
                            selectedDistrict = 0;
                            if (listener != null) listener.onDataSelect(selectedProvince, selectedCity, selectedDistrict);
                            dismiss();
                        } else {
                            // Loads the clicked province's children into the city page, which
                            // starts empty.
                            cityAdapter.replaceItems(cities.get(selectedProvince));
                            cityAdapter.notifyDataSetChanged();
                            showPage(1);
                        }
                    } else {
                        // With no city level the choice is complete, and 0 is reported for both
                        // lower levels.
                        selectedCity = 0;
                        selectedDistrict = 0;
                        if (listener != null) listener.onDataSelect(selectedProvince, selectedCity, selectedDistrict);
                        dismiss();
                    }
                }
            });
        }

        //adapter先创建，选择第一级的时候再填充数据
        if (cities != null && cities.size() > 0) {
            View cityLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_item_selector, null);
            pageViews.add(cityLayout);
            pageTitles.add("");
            cityGrid = (CustomGridView) cityLayout.findViewById(R.id.gv_item_selector);
            cityAdapter = new CityUnitAdapter<>(getContext(), new ArrayList<T>());
            cityGrid.setAdapter(cityAdapter);
            cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedCity = position;
                    // Relies on selectedProvince having been set by the earlier province click
                    // that opened this page.
                    Object item = cities.get(selectedProvince).get(selectedCity);
                    if (item instanceof ViewTextProvider) {
                        cityAdapter.selectedText = ((ViewTextProvider) item).getViewText();
                    }
                    cityAdapter.selectedIndex = selectedCity;
                    cityAdapter.notifyDataSetChanged();

                    //判断是否需要打开第三级
                    if (districts != null && districts.size() > 0) {
                        // Same empty-placeholder rule as the province level: a city whose only
                        // district has empty text is treated as final, and district 0 is reported.
                        if (districts.get(selectedProvince).get(selectedCity).size() == 1 && TextUtils.isEmpty(((ViewTextProvider) districts.get(selectedProvince).get(selectedCity).get(0)).getViewText())) {
                            selectedDistrict = 0;
                            if (listener != null) listener.onDataSelect(selectedProvince, selectedCity, selectedDistrict);
                            dismiss();
                        } else {
                            districtAdapter.replaceItems(districts.get(selectedProvince).get(selectedCity));
                            districtAdapter.notifyDataSetChanged();
                            showPage(2);
                        }
                    } else {
                        // Without a district level, the city click completes the choice, reporting
                        // district 0.
                        selectedDistrict = 0;
                        if (listener != null) listener.onDataSelect(selectedProvince, selectedCity, selectedDistrict);
                        dismiss();
                    }
                }
            });
        }

        //要选完了第二级才开始填充第三级的数据
        if (districts != null && districts.size() > 0) {
            View districtLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_item_selector, null);
            pageViews.add(districtLayout);
            pageTitles.add("");
            districtGrid = (CustomGridView) districtLayout.findViewById(R.id.gv_item_selector);
            districtAdapter = new CityUnitAdapter<>(getContext(), new ArrayList<T>());
            districtGrid.setAdapter(districtAdapter);
            districtGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedDistrict = position;
                    // Clicking a district always completes the choice, since there is no deeper
                    // level.
                    Object item = districts.get(selectedProvince).get(selectedCity).get(selectedDistrict);
                    if (item instanceof ViewTextProvider) {
                        districtAdapter.selectedText = ((ViewTextProvider) item).getViewText();
                    }
                    districtAdapter.selectedIndex = selectedDistrict;
                    districtAdapter.notifyDataSetChanged();
                    if (listener != null) listener.onDataSelect(selectedProvince, selectedCity, selectedDistrict);
                    dismiss();
                }
            });
        }

        if (history != null && history.size() > 0) {
            historyAdapter = new CityUnitAdapter<>(getContext(), history);
            historyGrid.setAdapter(historyAdapter);
            historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports a position in the history list, not in the level lists.
                    if (listener != null) listener.onHistorySelect(position);
                    dismiss();
                }
            });
        }

        if (showHistory) historyLayout.setVisibility(View.VISIBLE);
        else historyLayout.setVisibility(View.GONE);

        pagerAdapter = new ViewPagerAdapter(pageViews, pageTitles);
        pager.setAnimateEnable(false);
        pager.setAdapter(pagerAdapter);

        // Hidden on the first page because there is no earlier level to return to.
        backView.setVisibility(View.INVISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving a page clears that page's highlight, because its items will be replaced
                // when a different parent is picked.
                int currentIndex = pager.getCurrentItem();
                if (currentIndex == 1) {
                    cityAdapter.selectedIndex = -1;
                    cityAdapter.selectedText = "";
                    cityAdapter.notifyDataSetChanged();
                }
                if (currentIndex == 2) {
                    districtAdapter.selectedIndex = -1;
                    districtAdapter.selectedText = "";
                    districtAdapter.notifyDataSetChanged();
                }
                // On page 0 this would be showPage(-1), which returns early, but the button is
                // invisible there anyway.
                showPage(currentIndex - 1);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() can return null when the fragment is not shown as a dialog, so the window
        // setup is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            //设置弹框背景和大小
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fixed width from a dimension resource, with height following the content.
            dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x350), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if(!initialized) {
            initialized = true;
            //如果pager已经有数值则显示到那个页面
            if (provinces != null && provinces.size() > 0) {
                // Without a preset province there is nothing to restore, so onResume ends here.
                if (selectedProvince < 0) return;
                T p = provinces.get(selectedProvince);
                if (p instanceof ViewTextProvider) {
                    provinceAdapter.selectedText = ((ViewTextProvider) p).getViewText();
                }
                provinceAdapter.selectedIndex = selectedProvince;
                provinceAdapter.notifyDataSetChanged();
                // A preset province beyond the end of cities cannot be used to look up children,
                // so restoring stops after highlighting the province.
                if (cities != null && cities.size() <= selectedProvince)
                    return;
                if (cities != null && cities.get(selectedProvince).size() > 0) {
                    // Stops on the province page if the province's only child is an empty
                    // placeholder or no city was preset.
                    if ((cities.get(selectedProvince).size() == 1 && TextUtils.isEmpty(((ViewTextProvider) cities.get(selectedProvince).get(0)).getViewText())) || selectedCity < 0)
                        return;
                    T c = cities.get(selectedProvince).get(selectedCity);
                    if (c instanceof ViewTextProvider) {
                        cityAdapter.selectedText = ((ViewTextProvider) c).getViewText();
                    }
                    cityAdapter.selectedIndex = selectedCity;
                    // The highlight fields are set before replaceItems and notify, so the first
                    // rebind of the city grid already shows the preset city.
                    cityAdapter.replaceItems(cities.get(selectedProvince));
                    cityAdapter.notifyDataSetChanged();
                    showPage(1);
                }
            }
            if (cities != null && cities.size() > 0) {
                if (districts != null) {
                    // Size checks keep an out-of-range preset province or city from indexing
                    // districts.
                    if (districts.size() > selectedProvince && districts.get(selectedProvince).size() > selectedCity) {
                        if (districts != null && districts.get(selectedProvince).get(selectedCity).size() > 0) {
                            // An empty-text placeholder district leaves the view on the city page,
                            // matching the click path where such a city is final.
                            if (districts.get(selectedProvince).get(selectedCity).size() == 1 && TextUtils.isEmpty(((ViewTextProvider) districts.get(selectedProvince).get(selectedCity).get(0)).getViewText())) {

                            } else {
                                // For setSelection(1, 2, 0) with three levels, this point is
                                // reached with province 1 and city 2 highlighted; district 0 is
                                // then highlighted and page 2 shown.
                                if (selectedDistrict < 0) return;
                                T d = districts.get(selectedProvince).get(selectedCity).get(selectedDistrict);
                                if (d instanceof ViewTextProvider) {
                                    districtAdapter.selectedText = ((ViewTextProvider) d).getViewText();
                                }
                                districtAdapter.selectedIndex = selectedDistrict;
                                districtAdapter.replaceItems(districts.get(selectedProvince).get(selectedCity));
                                districtAdapter.notifyDataSetChanged();
                                showPage(2);
                            }
                        }
                    }
                }
            }
        }
    }

    void showPage(int pageIndex) {
        // Negative indices are ignored, which covers going back from the first page.
        if (pageIndex < 0) return;
        if (pageIndex == 0) backView.setVisibility(View.INVISIBLE);
        else backView.setVisibility(View.VISIBLE);
        pager.setCurrentItem(pageIndex);
        // selectView shows the parent of the visible page. Page 0 clears it, page 1 shows the
        // chosen province, and page 2 shows the chosen city. For an item that is not a
        // ViewTextProvider, the previous text stays.
        if (pageIndex == 0) {
            selectView.setText("");
        } else if (pageIndex == 1) {
            if (provinces.get(selectedProvince) instanceof ViewTextProvider) {
                selectView.setText(((ViewTextProvider) provinces.get(selectedProvince)).getViewText());
            }
        } else {
            if (cities.get(selectedProvince).get(selectedCity) instanceof ViewTextProvider) {
                selectView.setText(((ViewTextProvider) cities.get(selectedProvince).get(selectedCity)).getViewText());
            }
        }
    }

    /**
     * 只有在{@link #onResume()}方法执行前才有效
     */
    public CityPickerDialog setSelection(int province, int city, int district) {
        // No range check happens here; onResume uses these values directly as indices into the
        // lists.
        this.selectedProvince = province;
        this.selectedCity = city;
        this.selectedDistrict = district;
        return this;
    }

    // Stores the caller's lists by reference. Pages are built from these lists in onCreateView, so
    // this must be called before the dialog is shown.
    public CityPickerDialog setData(List<T> provinces, List<List<T>> cities, List<List<List<T>>> districts) {
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
        return this;
    }

    // When a lower level is absent or is an empty placeholder, its index is reported as 0.
    public interface CitySelectListener {

        /**
         * 用户选择完城市后的回调方法，<br/>
         * 索引数值必须按照传入的list进行位置对应
         * @param provinceIndex     上一级选择的索引值
         * @param cityIndex         下一级选择的索引值
         * @param regionIndex       下下一级的索引值
         */
        void onDataSelect(int provinceIndex, int cityIndex, int regionIndex);

        /**
         * {@link CityPickerDialog#showHistory}为true的时候，用户点击了历史中的选项
         * @param index     历史数组的索引值
         */
        void onHistorySelect(int index);
    }
}
