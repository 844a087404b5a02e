/*
 * Lets the user pick an origin and destination region from a three-level province, city and
 * district picker. It then requests three driving routes between the regions' center points and
 * bills a user-entered per-kilometer rate against the chosen route's distance. loadCityData fills
 * the shared region lists off the main thread before showCityPicker opens the picker. The picker's
 * selection callback stores names, indices and center strings, places two markers and fires three
 * asynchronous drive queries. onDriveRouteSearched files each reply by query mode, and after three
 * replies updateDistances fills the tab labels, draws the selected tab's route and sets the
 * totalDistance that onClickCommit multiplies.
 */
package com.honeywell.greenhouse.driver.service.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b.b;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.map.DriveRouteOverlay;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.ProvinceData;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.driver.R;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
 里程计费
 */
public class MileageCalculateActivity extends ToolbarBaseActivity
		implements AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {
	@BindView(R.id.tl_mileage_calculate)
	protected TabLayout tabLayout;
	@BindView(R.id.mv_mileage_calculate_map)
	protected MapView mapView;
	@BindView(R.id.tv_mileage_calculate_from)
	protected TextView tvFrom;
	@BindView(R.id.tv_mileage_calculate_to)
	protected TextView tvTo;
	@BindView(R.id.et_mileage_calculate_cost)
	protected EditText etCost;

	/**
	 * Distance labels inside the custom tab views, filled by updateDistances; tab positions are
	 * nearest (0), least time (1) and no freeway (2).
	 */
	private TextView nearestDistanceText;
	private TextView timelessDistanceText;
	private TextView noFreewayDistanceText;

	a_2 cityPicker;

	/**
	 * Linked picker data: cities.get(p) holds the cities of provinces.get(p), and
	 * districts.get(p).get(c) holds that city's districts; ProvinceData.getData fills these lists,
	 * and both pickers share them.
	 */
	List<DistrictInfo> provinces = new ArrayList<>();
	List<List<DistrictInfo>> cities = new ArrayList<>();
	List<List<List<DistrictInfo>>> districts = new ArrayList<>();

	/**
	 * Set once a picker is shown and cleared by pickerDismissListener, so both click handlers
	 * ignore taps while a picker is open.
	 */
	private boolean pickerShowing = false;
	/**
	 * Last chosen positions for each end, passed back to the picker so it reopens at the previous
	 * choice.
	 */
	int fromProvinceIndex = 0;
	int fromCityIndex = 0;
	int fromDistrictIndex = 0;
	int toProvinceIndex = 0;
	int toCityIndex = 0;
	int toDistrictIndex = 0;

	/**
	 * An empty province means not chosen yet, or a whole-country or placeholder entry; routing and
	 * updateDistances run only when both provinces are non-empty. Center strings hold "lng,lat" of
	 * the most specific level chosen.
	 */
	String fromProvince = "";
	String fromCity = "";
	String fromDistrict = "";
	String fromCenter = "";
	String toProvince = "";
	String toCity = "";
	String toDistrict = "";
	String toCenter = "";

	AMap map;
	/**
	 * Length in meters of the route drawn for the selected tab; onClickCommit bills on this value.
	 */
	private float totalDistance;
	/**
	 * Counts successful replies for the current search; reset to 0 after three, or when any reply
	 * fails.
	 */
	private int routeResultCount;
	/**
	 * Route currently drawn; it is removed from the map before a new one is created.
	 */
	private DriveRouteOverlay routeOverlay;
	private DriveRouteResult nearestResult;
	private DriveRouteResult timelessResult;
	private DriveRouteResult noFreewayResult;
	RouteSearch routeSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mileage_calculate);
		// MapView needs each activity lifecycle call forwarded, here and in onResume, onPause,
		// onSaveInstanceState and onDestroy.
		mapView.onCreate(savedInstanceState);
		setToolbarTitle(getString(R.string.service_calculate));

		View nearestTab = LayoutInflater.from(this).inflate(R.layout.layout_mileage_distance, null);
		((TextView) nearestTab.findViewById(R.id.tv_mileage_distance_desc)).setText(getString(R.string.service_mileage_nearest));
		nearestDistanceText = ((TextView) nearestTab.findViewById(R.id.tv_mileage_distance_text));

		View timelessTab = LayoutInflater.from(this).inflate(R.layout.layout_mileage_distance, null);
		((TextView) timelessTab.findViewById(R.id.tv_mileage_distance_desc)).setText(getString(R.string.service_mileage_timelest));
		timelessDistanceText = ((TextView) timelessTab.findViewById(R.id.tv_mileage_distance_text));

		View noFreewayTab = LayoutInflater.from(this).inflate(R.layout.layout_mileage_distance, null);
		((TextView) noFreewayTab.findViewById(R.id.tv_mileage_distance_desc)).setText(getString(R.string.service_mileage_no_freeway));
		noFreewayDistanceText = ((TextView) noFreewayTab.findViewById(R.id.tv_mileage_distance_text));

		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.addTab(tabLayout.newTab().setCustomView(nearestTab));
		tabLayout.addTab(tabLayout.newTab().setCustomView(timelessTab));
		tabLayout.addTab(tabLayout.newTab().setCustomView(noFreewayTab));
		// The least-time tab is selected before the listener is attached, so this first selection
		// does not call updateDistances.
		tabLayout.getTabAt(1).select();
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Redraws for the new tab; before all three routes exist and with both provinces
				// set, this only shows the route-failed toast.
				updateDistances();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		if (map == null) {
			map = mapView.getMap();
			map.setInfoWindowAdapter(this);
			try {
				routeSearch = new RouteSearch(this);
			} catch (Exception e) {
			}
			// This one listener receives the replies to all three queries fired from
			// showCityPicker.
			routeSearch.setRouteSearchListener(this);
		}

		etCost.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//限制小数点后两位
				MoneyFormatter.limitDecimal(s, etCost, 10, 2);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@OnClick(R.id.ll_mileage_calculate_from)
	void onClickFromCity() {
		//防止快速多次点击导致显示多个picker
		if(pickerShowing)return;

		loadCityData(true);
	}

	/**
	 * Assigned to cityPicker.j after each picker is shown; its a() callback clears pickerShowing
	 * so the next tap can open a picker again.
	 */
	private b pickerDismissListener = new b() {
		@Override
		public void a() {
			pickerShowing = false;
		}
	};

	@OnClick(R.id.ll_mileage_calculate_to)
	void onClickToCity() {
		//防止快速多次点击导致显示多个picker
		if(pickerShowing)return;

		loadCityData(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before the superclass teardown runs.
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * getData runs on the io scheduler with the shared lists on every tap, and the picker opens on
	 * the main thread. A false result only writes a log entry and no picker appears. The loading
	 * indicator is hidden on both completion and error.
	 */
	private void loadCityData(final boolean isFrom) {
		showLoading(getString(R.string.common_loading));
		Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
				emitter.onNext(ProvinceData.getInstance().getData(provinces, cities, districts));
				emitter.onComplete();
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					public void onNext(Boolean success) {
						if (!success) {
							Logger.d("加载数据失败");
						} else {
							showCityPicker(isFrom);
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

	private void showCityPicker(final boolean fromIndex) {
		a_2.a builder = new a_2.a(context, new a_2.b() {
			@Override
			public void a(int options1, int option2, int options3) {
				//返回的分别是三个级别的选中位置
				String proName = provinces.get(options1).getPickerViewText();
				String cityName = cities.get(options1).get(option2).getPickerViewText();
				String districtName = districts.get(options1).get(option2).get(options3).getPickerViewText();
				Logger.d("province=== " + proName + "  city==" + cityName + " district==" + districtName);
				if (fromIndex) {
					// The center starts at the province and is overwritten by the city, then the
					// district, when those are real entries. For example, a province with city "no
					// limit" keeps the province center.
					fromCenter = provinces.get(options1).getCenter();
					// The nation entry and the origin placeholder both yield an empty province,
					// which keeps the route search below from running.
					fromProvince = proName.equals(getString(R.string.source_nation)) || proName.equals(getString(R.string.source_original)) ? "" : proName;
					if (TextUtils.isEmpty(cityName) || cityName.equals(getString(R.string.source_no_limit))) {
						fromCity = "";
					} else {
						fromCenter = cities.get(options1).get(option2).getCenter();
						fromCity = cityName;
					}
					if (TextUtils.isEmpty(districtName) || districtName.equals(getString(R.string.source_no_limit))) {
						fromDistrict = "";
					} else {
						fromCenter = districts.get(options1).get(option2).get(options3).getCenter();
						fromDistrict = districtName;
					}
					fromProvinceIndex = options1;
					fromCityIndex = option2;
					fromDistrictIndex = options3;
					// For example, province "A", city "A" and district "B" display as "AB" rather
					// than "AAB".
					if (fromProvince.equals(fromCity)) {//省名与市名相同时不重复显示
						tvFrom.setText(fromProvince + fromDistrict);
					} else {
						tvFrom.setText(fromProvince + fromCity + fromDistrict);
					}
				} else {
					toCenter = provinces.get(options1).getCenter();
					// Mirrors the origin branch, but compares against the destination placeholder
					// string instead.
					toProvince = proName.equals(getString(R.string.source_nation)) || proName.equals(getString(R.string.source_dest)) ? "" : proName;
					if (TextUtils.isEmpty(cityName) || cityName.equals(getString(R.string.source_no_limit))) {
						toCity = "";
					} else {
						toCenter = cities.get(options1).get(option2).getCenter();
						toCity = cityName;
					}
					if (TextUtils.isEmpty(districtName) || districtName.equals(getString(R.string.source_no_limit))) {
						toDistrict = "";
					} else {
						toCenter = districts.get(options1).get(option2).get(options3).getCenter();
						toDistrict = districtName;
					}
					toProvinceIndex = options1;
					toCityIndex = option2;
					toDistrictIndex = options3;
					if (toProvince.equals(toCity)) {//省名与市名相同时不重复显示
						tvTo.setText(toProvince + toDistrict);
					} else {
						tvTo.setText(toProvince + toCity + toDistrict);
					}
				}
				// Runs after either pick, but only once both ends have a province.
				if (!fromProvince.isEmpty() && !toProvince.isEmpty()) {
					//中心点格式为"经度,纬度"
					String[] fromLngLat = fromCenter.split(",");
					String[] toLngLat = toCenter.split(",");
					// Centers with fewer than two comma parts skip markers and search. For
					// "116.40,39.90", part 0 is longitude 116.40 and part 1 is latitude 39.90.
					if (fromLngLat.length >= 2 && toLngLat.length >= 2) {
						double fromLat = Double.valueOf(fromLngLat[1]);
						double fromLng = Double.valueOf(fromLngLat[0]);
						double toLat = Double.valueOf(toLngLat[1]);
						double toLng = Double.valueOf(toLngLat[0]);
						showLoading(getString(R.string.common_loading));
						// Removes earlier markers and route lines before the new start and end
						// markers are placed.
						map.clear();
						ImageView imageView = new ImageView(MileageCalculateActivity.this);
						imageView.setImageResource(R.drawable.ic_map_from);
						Marker marker = map.addMarker(new MarkerOptions().draggable(false));
						marker.setPosition(new LatLng(fromLat, fromLng));
						marker.setClickable(false);
						// The marker icon is rendered from an ImageView through
						// BitmapDescriptorFactory.fromView.
						marker.setIcon(BitmapDescriptorFactory.fromView(imageView));
						imageView = new ImageView(MileageCalculateActivity.this);
						imageView.setImageResource(R.drawable.ic_map_to);
						marker = map.addMarker(new MarkerOptions().draggable(false));
						marker.setPosition(new LatLng(toLat, toLng));
						marker.setClickable(false);
						marker.setIcon(BitmapDescriptorFactory.fromView(imageView));

						//更新计费方案
						LatLonPoint fromPoint = new LatLonPoint(fromLat, fromLng);
						LatLonPoint toPoint = new LatLonPoint(toLat, toLng);
						RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
						//获取时间最少的
						RouteSearch.DriveRouteQuery timelessQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
								0, null,
								null, "");
						// Three asynchronous queries share one listener, and replies may arrive in
						// any order. onDriveRouteSearched separates them by getMode: 0 goes to
						// timelessResult, 2 to nearestResult and 6 to noFreewayResult.
						routeSearch.calculateDriveRouteAsyn(timelessQuery);
						//获取距离最近的
						RouteSearch.DriveRouteQuery nearestQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
								2, null,
								null, "");
						routeSearch.calculateDriveRouteAsyn(nearestQuery);
						//获取不走高速的
						RouteSearch.DriveRouteQuery noFreewayQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
								6, null,
								null, "");
						routeSearch.calculateDriveRouteAsyn(noFreewayQuery);
					}
				}
			}
		})
				.a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
					@Override
					public void a(View v) {
						final ImageButton closeButton = (ImageButton) v.findViewById(R.id.ib_dialog_close);
						final Button sureButton = (Button) v.findViewById(R.id.btn_dialog_sure);

						// The same layout serves both ends; only the title text tells origin from
						// destination.
						if (fromIndex) {
							((TextView) v.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.source_choose_original));
						} else {
							((TextView) v.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.source_choose_dest));
						}

						closeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (cityPicker != null) {
									cityPicker.g();
								}
							}
						});
						sureButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								cityPicker.a();
								if (cityPicker != null) {
									cityPicker.g();
								}
							}
						});
					}
				});
		builder.y = true;
		builder.p = true;
		builder.j = getResources().getColor(R.color.commonCitySelectedColor);
		cityPicker = builder.a();
		// The picker receives the three linked lists, then the saved indices of the end being
		// edited.
		cityPicker.a(provinces, cities, districts);
		if (fromIndex) {
			cityPicker.a(fromProvinceIndex, fromCityIndex, fromDistrictIndex);
		} else {
			cityPicker.a(toProvinceIndex, toCityIndex, toDistrictIndex);
		}
		cityPicker.d();
		// Set only after the picker is shown; pickerDismissListener clears it again.
		pickerShowing = true;
		cityPicker.j = pickerDismissListener;

	}

	@OnClick(R.id.btn_mileage_calculate_commit)
	void onClickCommit() {
		// Checks run in order: origin text, destination text, rate, then all three routes; the
		// first failing check shows its toast.
		if (TextUtils.isEmpty(tvFrom.getText().toString())) {
			ToastUtils.show(getString(R.string.choose_original_hint));
		} else if (TextUtils.isEmpty(tvTo.getText().toString())) {
			ToastUtils.show(getString(R.string.choose_dest_hint));
		} else if (etCost.getText().toString().isEmpty()) {
			ToastUtils.show(getString(R.string.service_mileage_cost_hint));
		} else if (nearestResult == null || timelessResult == null || noFreewayResult == null) {
			ToastUtils.show(getString(R.string.service_mileage_route_failed));
		} else {
			// Distance is rounded to one decimal of a kilometer before multiplying. For example,
			// rate 2.5 and totalDistance 12345 m give "12.3" km, then 30.75, shown as "30.75".
			String cost = String.format("%.2f", Double.valueOf(etCost.getText().toString()) * Float.parseFloat(String.format("%.1f", totalDistance / 1000)));
			final CommonDialog dialog = new CommonDialog(context);
			CommonDialog titledDialog = dialog.setDialogTitle(null).setMessageTextSize();
			titledDialog.messageView.setTextColor(getResources().getColor(R.color.commonNormalText));
			CommonDialog messageDialog = titledDialog.setMessage(getString(R.string.service_mileage_cost_result, cost));
			messageDialog.clearCustomView().setSureText(getString(R.string.status_tips_konw))
					.setCloseListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					}).setSureListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			}).show();
		}
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null from both adapter methods leaves the map's default info window in use.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
		// Only code 1000 counts as success. Any other code, a null result or an empty path list
		// resets the counter and hides loading, and earlier stored results stay in place.
		if (errorCode == 1000) {
			if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
				if (driveRouteResult.getPaths().size() > 0) {
					switch (driveRouteResult.getDriveQuery().getMode()) {
						case 0:
							timelessResult = driveRouteResult;
							routeResultCount++;
							break;
						case 2:
							nearestResult = driveRouteResult;
							routeResultCount++;
							break;
						case 6:
							noFreewayResult = driveRouteResult;
							routeResultCount++;
							break;
						default:
							// A reply with an unrecognized mode is stored as the least-time result
							// but not counted.
							timelessResult = driveRouteResult;
							break;
					}
					// The third counted reply renders the labels and route, then ends the loading
					// state.
					if (routeResultCount == 3) {
						routeResultCount = 0;
						updateDistances();
						hideLoading();
					}
				} else {
					Logger.d("no result");
					routeResultCount = 0;
					hideLoading();
				}

			} else {
				Logger.d("no result");
				routeResultCount = 0;
				hideLoading();
			}
		} else {
			Logger.d("error==" + errorCode);
			routeResultCount = 0;
			hideLoading();
		}
	}

	final void updateDistances() {
		if (!fromProvince.isEmpty() && !toProvince.isEmpty()) {
			// All three results are required; otherwise a toast is shown and nothing is drawn.
			if (nearestResult == null || timelessResult == null || noFreewayResult == null) {
				ToastUtils.show(getString(R.string.service_mileage_route_failed));
				return;
			}
			// getDistance is in meters, divided by 1000 and formatted to one decimal. For example,
			// 12345 gives "12.3" followed by the km string.
			nearestDistanceText.setText(String.format("%.1f", ((DrivePath) nearestResult.getPaths().get(0)).getDistance() / 1000) + getString(R.string.km));
			timelessDistanceText.setText(String.format("%.1f", ((DrivePath) timelessResult.getPaths().get(0)).getDistance() / 1000) + getString(R.string.km));
			noFreewayDistanceText.setText(String.format("%.1f", ((DrivePath) noFreewayResult.getPaths().get(0)).getDistance() / 1000) + getString(R.string.km));

			// Default path; if no tab is selected (position -1), the least-time route is kept.
			DrivePath drivePath = timelessResult.getPaths().get(0);
			int position = tabLayout.getSelectedTabPosition();
			switch (position) {
				case 0:
					drivePath = nearestResult.getPaths().get(0);
					break;
				case 1:
					drivePath = timelessResult.getPaths().get(0);
					break;
				case 2:
					drivePath = noFreewayResult.getPaths().get(0);
					break;
			}
			if (routeOverlay != null) {
				routeOverlay.removeFromMap();
			}
			// This is the only assignment of totalDistance, so the bill follows whichever tab was
			// selected when this last ran.
			totalDistance = drivePath.getDistance();
			// Start and end points come from timelessResult whichever tab's path is drawn.
			routeOverlay = new DriveRouteOverlay(context, map, drivePath,
					timelessResult.getStartPos(),
					timelessResult.getTargetPos());
			routeOverlay.addToMap();
			routeOverlay.autoZoom = false;
			routeOverlay.removeFromMap();
			routeOverlay.zoomToSpan();
			routeOverlay.showRoute();
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

	}

	@Override
	public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

	}
}
