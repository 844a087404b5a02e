/*
 * Binds TrackPathActivity's map view field to the layout view with that ID, failing if it is
 * missing or of another type, and clears it again in unbind.
 */
package com.honeywell.greenhouse.driver.misc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.honeywell.greenhouse.driver.R;

public class TrackPathActivity_ViewBinding implements Unbinder {
  private TrackPathActivity target;

  @UiThread
  public TrackPathActivity_ViewBinding(TrackPathActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_track_path, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackPathActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
