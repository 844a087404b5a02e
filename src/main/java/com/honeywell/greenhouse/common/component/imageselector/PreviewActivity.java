/*
 * Shows the chosen images full size in a pager, with a thumbnail strip below it that stays in
 * step, plus a comment box and a commit button. Paths, order id and target class name come from
 * the intent extras set by ImageFragment.onImagesChosen. Commit sends the paths, order id and
 * trimmed comment to the presenter. The presenter calls back navigateToJumpClass through the
 * listener interface, which opens the named activity and closes this one.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;

import java.util.List;

/**
 * 图片预览界面
 */
public class PreviewActivity extends ToolbarBaseActivity<PreviewPresenter> implements PreviewContract.PreviewActionListener {

    @BindView(R2.id.viewpager_preview)
    protected HackyViewPager viewPager;

    @BindView(R2.id.recycleview_preview)
    protected RecyclerView recyclerView;

    @BindView(R2.id.commit_images)
    protected Button btnCommit;

    @BindView(R2.id.et_enter_preview)
    protected EditText etComment;

    @BindView(R2.id.tv_comment_length)
    protected TextView tvCommentLength;

    /**
     * The same list instance feeds both the pager and the thumbnail adapter, so their positions
     * match.
     */
    private List<String> imagePaths;
    private int orderId;
    private String jumpClassName = null;
    private ImagePagerAdapter pagerAdapter;
    ImagePreviewAdapter thumbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_preview);
        setToolbarTitle(getString(R.string.common_image_preview));
        // The presenter is built here with this activity as its listener, so it can call
        // navigateToJumpClass.
        presenter = new PreviewPresenter(context, this);
        if (getIntent() != null) {
            // These keys match the extras put in ImageFragment.onImagesChosen; orderId defaults to
            // 0.
            imagePaths = getIntent().getStringArrayListExtra("imagesPreview");
            orderId = getIntent().getIntExtra("orderId", 0);
            jumpClassName = getIntent().getStringExtra("jumpClass");
        }
        btnCommit.setText(getString(R.string.common_image_preview_sure, imagePaths.size()));
        // A static presenter field; only the value 2 switches the comment hint.
        if (PreviewPresenter.attachmentType == 2) {
            etComment.setHint(context.getString(R.string.common_receipt_comment_hint));
        }

        // 设置ViewPager图片
        pagerAdapter = new ImagePagerAdapter(imagePaths);
        viewPager.setAdapter(pagerAdapter);
        // The listener is added after this call, so it does not fire before thumbAdapter is
        // created further down.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Moving the pager highlights the matching thumbnail and scrolls the strip to it.
                thumbAdapter.selectedPosition = i;
                thumbAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // 设置缩略图
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // One span in horizontal orientation gives a single row of thumbnails.
        GridLayoutManager thumbManager = new GridLayoutManager(context, 1);
        thumbManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(thumbManager);
        thumbAdapter = new ImagePreviewAdapter(context, imagePaths);
        thumbAdapter.selectedPosition = 0;
        recyclerView.setAdapter(thumbAdapter);
        thumbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A thumbnail tap sets the highlight and moves the pager, whose page listener then
                // repeats the same highlight update.
                thumbAdapter.selectedPosition = position;
                thumbAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position);
            }
        });

        // 评论栏剩余字数显示
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the characters left out of 100, e.g. 30 typed gives "70".
                int max = 100 - s.length();
                tvCommentLength.setText(Integer.toString(max));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R2.id.commit_images)
    void onClickCommit() {
        // An empty path list shows a toast and uploads nothing.
        if (imagePaths.size() == 0) {
            ToastUtils.show(getString(R.string.common_image_empty));
        } else {
            presenter.uploadImages(imagePaths, orderId, etComment.getText().toString().trim());
        }
    }

    @Override
    public void navigateToJumpClass() {
        // Does nothing when no class name was passed, so the activity stays open; otherwise it
        // opens that class in this package with CLEAR_TOP and SINGLE_TOP, then finishes with the
        // right-push animation.
        if (!TextUtils.isEmpty(jumpClassName)) {
            ActivityUtils.jumpToActivity(this,
                    null,
                    getPackageName(),
                    jumpClassName,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        }
    }
}
