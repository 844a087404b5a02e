/*
 * ButterKnife binding: looks up the activity's five required views by id and stores them in its
 * fields. It also wires three layout views to the click handlers through debouncing listeners.
 * unbind nulls those fields and detaches the listeners; a second call throws.
 */
package com.honeywell.greenhouse.driver.service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.honeywell.greenhouse.driver.R;

public class MileageCalculateActivity_ViewBinding implements Unbinder {
	private MileageCalculateActivity target;

	/**
	 * Clickable views kept so unbind can remove their listeners.
	 */
	private View view2131296739;
	private View view2131296740;
	private View view2131296354;

	@UiThread
	public MileageCalculateActivity_ViewBinding(final MileageCalculateActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the view is missing or has another type; the string
		// names the field in that error.
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_mileage_calculate, "field 'tabLayout'", TabLayout.class);
		target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_mileage_calculate_map, "field 'mapView'", MapView.class);
		target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_mileage_calculate_from, "field 'tvFrom'", TextView.class);
		target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_mileage_calculate_to, "field 'tvTo'", TextView.class);
		target.etCost = Utils.findRequiredViewAsType(source, R.id.et_mileage_calculate_cost, "field 'etCost'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ll_mileage_calculate_from, "method 'onClickFromCity'");
		view2131296739 = view;
		// Debouncing listeners filter rapid repeated taps before onClickFromCity runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickFromCity();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mileage_calculate_to, "method 'onClickToCity'");
		view2131296740 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickToCity();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_mileage_calculate_commit, "method 'onClickCommit'");
		view2131296354 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickCommit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MileageCalculateActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call fail the null check above.
		this.target = null;

		target.tabLayout = null;
		target.mapView = null;
		target.tvFrom = null;
		target.tvTo = null;
		target.etCost = null;

		view2131296739.setOnClickListener(null);
		view2131296739 = null;
		view2131296740.setOnClickListener(null);
		view2131296740 = null;
		view2131296354.setOnClickListener(null);
		view2131296354 = null;
	}
}
