/*
 * Screen for editing the driver's truck product type. It prefills the field from the stored user
 * and sends the new value through UpdateInfoPresenter when the button is tapped. Only after the
 * presenter reports success through onInfoUpdated does it copy the text into the cached user, save
 * it and leave the screen.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.order.UpdateInfoContract;
import com.honeywell.greenhouse.driver.mine.order.UpdateInfoPresenter;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

public class UpdateTruckProductActivity extends ToolbarBaseActivity<UpdateInfoPresenter> implements UpdateInfoContract.UpdateInfoView {

	@BindView(R.id.et_update_truck_product)
	protected EditText etTruck;
	@BindView(R.id.btn_update_truck_product_next)
	protected Button btnCommit;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_truck_product);
		// The presenter must exist before any click, because onClickCommit calls it; the activity
		// passes itself as both constructor arguments.
		this.presenter = new UpdateInfoPresenter(this,this);
		setToolbarTitle(getString(R.string.mine_truck_product_type));
		DriverUserInfo driverUserInfo = UserManager.getInstance().getUser();
		// This requires a user to be stored already; a null from getUser would throw here.
		etTruck.setText(driverUserInfo.getFactory_truck_type());
	}

	@OnClick(R.id.btn_update_truck_product_next)
	void onClickCommit() {
		// Empty input only shows the hint as a toast, and no update is sent.
		if (TextUtils.isEmpty(etTruck.getText().toString())) {
			ToastUtils.show(getString(R.string.mine_truck_product_type_hint));
			return;
		}
		// Only the fifth argument carries a value; the first four are sent as empty strings.
		presenter.updateInfo("","","","", etTruck.getText().toString());
	}

	@Override
	public void onInfoUpdated() {
		DriverUserInfo driverUserInfo = UserManager.getInstance().getUser();
		// The field is read again here, so the value saved is whatever it holds when success
		// arrives, not necessarily what was sent.
		driverUserInfo.setFactory_truck_type(etTruck.getText().toString());
		UserManager.getInstance().saveUser(driverUserInfo);
		onBackPressed();
	}
}
