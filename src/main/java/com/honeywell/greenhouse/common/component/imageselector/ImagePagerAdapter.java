/*
 * Pager adapter that makes one zoomable, scrollable PhotoView per path, loads the image into it
 * and removes it when the page is destroyed. The view itself is the page key, which is why
 * isViewFromObject compares by identity.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.photoview.PhotoView;

import java.util.List;

/**
 * 大图翻页, 每页一张可缩放的图片
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final List<String> paths;

    public ImagePagerAdapter(List<String> paths) {
        // The list is kept as given, not copied, so the pager reads its current size.
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        view.zoomable = true;
        view.scrollable = true;
        ImageLoader.loadWithPlaceholders(container.getContext(), paths.get(position), view,
                R.drawable.ic_placeholder_attachment, R.drawable.ic_placeholder_attachment);
        // Added at full size so each image fills its page.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
