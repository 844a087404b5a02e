/*
 * Full-screen pager of album images opened from the grid at a given position. The camera entry is
 * dropped from the list, so the grid position is converted to its index among the remaining paths.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册中点开的大图, 可左右翻看
 */
public class ImageDetailFragment extends Fragment {
    public static final String TAG = ImageDetailFragment.class.getSimpleName();

    /**
     * position is an index into images, which may include the camera entry.
     */
    public static ImageDetailFragment newInstance(ArrayList<ImageInfo> images, int position) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("images", images);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<ImageInfo> images = getArguments().getParcelableArrayList("images");
        int position = getArguments().getInt("position");
        List<String> paths = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getItemType() == 1) continue; // 拍照按钮
            // Records the index the tapped item gets among paths; e.g. with [camera, A, B] and
            // position 2, A gets 0 and B gets 1, so current is 1. If position points at the camera
            // entry, current stays 0.
            if (i == position) current = paths.size();
            paths.add(images.get(i).path);
        }
        HackyViewPager pager = new HackyViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImagePagerAdapter(paths));
        pager.setCurrentItem(current);
        return pager;
    }
}
