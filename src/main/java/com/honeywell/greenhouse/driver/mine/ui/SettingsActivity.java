/*
 * On logout, runs the shared settings logout first and then UserManager's logout.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import com.honeywell.greenhouse.common.ui.activity.CommonSettingsActivity;
import com.honeywell.greenhouse.driver.misc.model.UserManager;

public class SettingsActivity extends CommonSettingsActivity {

  @Override
  protected final void onLogout() {
    super.onLogout();
    UserManager.getInstance().logout();
  }

}
