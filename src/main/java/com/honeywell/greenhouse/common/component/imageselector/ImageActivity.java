/*
 * Album screen that hosts the image grid fragment, wires it to an ImagePresenter and shows a
 * confirm button in the toolbar. The grid fragment is reused by tag after recreation, and back
 * closes an open detail page before leaving the activity.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;

/**
 * 相册界面, 承载ImageFragment和大图ImageDetailFragment
 */
public class ImageActivity extends ToolbarBaseActivity<ImagePresenter> {
    private ImageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_image);
        setToolbarTitle(getString(R.string.common_image_album));
        // After recreation the fragment manager already holds the grid fragment, so it is looked
        // up by tag before a new one is added.
        fragment = (ImageFragment) getSupportFragmentManager().findFragmentByTag(ImageFragment.TAG);
        if (fragment == null) {
            fragment = ImageFragment.lazyLoad();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_image, fragment, ImageFragment.TAG).commit();
        }
        // The fragment is the presenter's view and also holds the same presenter, so both ends
        // share one selection state.
        presenter = new ImagePresenter(this, fragment);
        fragment.presenter = presenter;
        // The confirm button starts disabled; later calls can enable it.
        setMenuText(getString(R.string.common_sure), false);
    }

    /**
     * 右上角完成按钮
     */
    public void setMenuText(String text, boolean enabled) {
        // Each call replaces the click handler, which submits the presenter's current selection;
        // both the layout and its text are toggled so the text shows the disabled state.
        setRightButton(text, () -> presenter.submit());
        rightLayout.setEnabled(enabled);
        rightText.setEnabled(enabled);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(ImageDetailFragment.TAG) != null) {
            // While the detail page is showing, back pops it and shows the grid fragment again
            // instead of leaving.
            fm.popBackStackImmediate();
            fm.beginTransaction().show(fragment).commit();
        } else {
            super.onBackPressed();
        }
    }
}
