/*
 * Feedback screen that collects text and up to four photos in a grid, then compresses and submits
 * them through the presenter. The photos list is shared with FeedbackImageAdapter, and its last
 * cell is an "add" placeholder while fewer than four photos are chosen. A picked photo is inserted
 * before the placeholder, and a delete brings the placeholder back; both notify the adapter.
 * submit copies the list, filters and compresses each entry on the io scheduler, and collects the
 * results in FeedbackPhotoCollectObserver. onDeviceRefresh, the success callback, shows a
 * confirmation and closes the screen after 1.5 seconds.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.account.FeedbackPhotoCollectObserver;
import com.honeywell.greenhouse.common.account.FeedbackPhotoCompressFunction;
import com.honeywell.greenhouse.common.account.FeedbackPhotoFilter;
import com.honeywell.greenhouse.common.account.FeedbackPresenter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.model.PhotoInfo;
import com.honeywell.greenhouse.common.mvp.contract.DeviceContract;
import com.honeywell.greenhouse.common.ui.adapter.FeedbackImageAdapter;
import com.honeywell.greenhouse.common.widget.FeedbackToastDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: 文字及最多4张图片
 */
public class FeedbackActivity extends ToolbarBaseActivity<FeedbackPresenter> implements DeviceContract.DeviceView {
    private static final int MAX_PHOTOS = 4;

    public interface AddPhotoListener {
        void onAddPhoto();
    }

    private EditText etContent;
    private FeedbackImageAdapter adapter;
    private final List<PhotoInfo> photos = new ArrayList<>();
    private PhotoPicker photoPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_feedback);
        setToolbarTitle(getString(R.string.common_feedback_title));
        // The presenter is assigned here because the filter, map and observer built in submit all
        // take it.
        presenter = new FeedbackPresenter(context, this);
        photoPicker = new PhotoPicker(this);
        etContent = findViewById(R.id.et_feedback_content);
        appendAddItem();
        RecyclerView recyclerView = findViewById(R.id.rv_feedback_image);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new FeedbackImageAdapter(context, photos);
        adapter.addClickListener = () -> photoPicker.pickPhoto(path -> {
            PhotoInfo photo = new PhotoInfo();
            photo.url = path;
            photos.add(photos.size() - 1, photo);
            // Trace: three photos give [p1,p2,p3,add]; a fourth is inserted before add, making
            // five entries, so index 4, the placeholder, is removed, and four photos leave no add
            // cell.
            if (photos.size() > MAX_PHOTOS) {
                photos.remove(MAX_PHOTOS);
            }
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_item_note_delete) {
                photos.remove(position);
                // After a delete, the placeholder is appended again only if the last entry is a
                // photo, which happens when the list was full at four photos; otherwise it is
                // already present.
                if (photos.get(photos.size() - 1).getItemType() != PhotoInfo.ADD_ITEM) {
                    appendAddItem();
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> submit());
    }

    private void appendAddItem() {
        PhotoInfo add = new PhotoInfo();
        add.setItemType(PhotoInfo.ADD_ITEM);
        photos.add(add);
    }

    private void submit() {
        // Only the text is required; a submission with no photos goes ahead.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.common_feedback_empty));
            return;
        }
        showLoading(getString(R.string.common_loading));
        // 压缩图片到暂存目录, 全部完成后提交
        Observable.fromIterable(new ArrayList<>(photos)).filter(new FeedbackPhotoFilter(presenter)).map(new FeedbackPhotoCompressFunction(presenter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackPhotoCollectObserver(presenter, new ArrayList<String>(), content));
    }

    @Override
    public void onDeviceRefresh() {
        final FeedbackToastDialog dialog = new FeedbackToastDialog(context);
        dialog.show();
        // The Handler is created on the main thread, so dismiss and finish run there 1500 ms
        // later.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
            finish();
        }, 1500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets PhotoPicker deliver the picked path to the callback
        // registered in onCreate.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }
}
