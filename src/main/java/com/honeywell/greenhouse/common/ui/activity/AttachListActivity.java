/*
 * Shows one order's attachments in a paged, pull-to-refresh list and lets the user enlarge a
 * thumbnail full-screen, save the enlarged image, delete their own attachments, or add new ones
 * from the camera or the album. onResume and the refresh gesture call
 * presenter.loadAttachmentCounts; the results arrive through the AttachContract.AttachView
 * methods, which replace or append rows, set attachCount and reset the refresh and load-more
 * states. Further pages are requested straight from onLoadMoreRequested through RetrofitHelper,
 * using the presenter's orderId, pageIndex and attachType. attachCount is shared by the delete
 * callback, the 10-attachment limit check and the album selection size. datum is shared by the
 * enlarge and close animations, so a close always returns to the last tapped thumbnail.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.account.AttachBitmapSaver;
import com.honeywell.greenhouse.common.account.AttachLoadCallback;
import com.honeywell.greenhouse.common.account.AttachSaveSubscriber;
import com.honeywell.greenhouse.common.account.AttachmentPresenter;
import com.honeywell.greenhouse.common.mvp.contract.AttachContract;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.imageselector.ImageSelector;
import com.honeywell.greenhouse.common.component.imageselector.ImageSelectorConfig;
import com.honeywell.greenhouse.common.component.imageselector.PreviewActivity;
import com.honeywell.greenhouse.common.component.photoview.PhotoView;
import com.honeywell.greenhouse.common.component.photoview.PhotoViewInfo;
import com.honeywell.greenhouse.common.constant.NormalConst;
import com.honeywell.greenhouse.common.model.AttachInfo;
import com.honeywell.greenhouse.common.ui.adapter.AttachListAdapter;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.Prompt;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.TSnackbar;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件管理列表界面。给出当前订单的附件信息列表，包括信息数量
 * 点击缩略图界面放大显示，支持图片上下放大缩小
 */
public class AttachListActivity extends BaseActivity<AttachmentPresenter>
        implements AttachContract.AttachView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These view fields are assigned by AttachListActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call and are set back to null by its unbind.
     */
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    protected TextView tvTitle;
    @BindView(R.id.rv_attach_list)
    protected RecyclerView recyclerView;
    @BindView(R.id.ll_attach_list_album)
    protected LinearLayout llAlbum; // 底部 查看相册 布局
    @BindView(R.id.ll_attach_list_camera)
    protected LinearLayout llCamera; // 底部 照相 布局
    @BindView(R.id.srl_attach_list)
    protected SwipeRefreshLayout srlRefresh;
    @BindView(R.id.fl_attach_list_big_parent)
    protected FrameLayout flBigParent; // 图片放大显示时全屏的父布局
    @BindView(R.id.iv_attach_list_bg)
    protected ImageView ivBigBg; // 图片放大显示时全屏的背景
    @BindView(R.id.pv_attach_list_big)
    protected PhotoView bigPhotoView; // 放大的图片视图
    @BindView(R.id.iv_attach_list_download)
    protected ImageView ivDownload; // 图片下载按钮

    protected AttachListAdapter attachAdapter; // 附件列表适配器

    /**
     * Set by onAttachPageChanged and lowered by one per deletion in onAttachPageLoaded;
     * isAttachLimitReached compares it with 10, and the album picker allows 10 minus this many new
     * images.
     */
    protected int attachCount; // 当前订单总附件数量
    /**
     * Created on the first camera click only; onActivityResult forwards results only once it
     * exists.
     */
    protected PhotoPicker cameraHelper; // 拍照工具类
    protected DefaultLoadMoreView loadMoreView; // 加载更多 布局

    protected TextView emptyText;

    /**
     * Evaluated once when the class is initialised; both camera flows pass this same path to
     * takePhoto.
     */
    public static final String CAMERA_IMAGE_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/attach.jpg"; // 相机照片临时存放路径

    /**
     * Taken from the tapped thumbnail so animateIn grows from it and animateOut in hideBigPhoto
     * shrinks back to it; each new tap overwrites it.
     */
    PhotoViewInfo datum; // 放大的图片
    /**
     * Both animations get their 300 ms duration in onCreate; the fade-out also gets a listener
     * that hides the background when it ends.
     */
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1); // 遮罩层 显示动画
    AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0); // 遮罩层 隐藏动画

    /**
     * Passed to the image selector and to PreviewActivity as "jumpClass"; filled with this class's
     * name at the end of onCreate.
     */
    protected String jumpClassName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_attach_list);
        // Must run before any bound view field is touched below, since binding is what assigns
        // them.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.order_attachments_list));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        // The title is hidden so that only the custom tvTitle text shows in the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false); // 使用自定义的TextView

        // Created after binding because it is handed this activity as its view.
        presenter = new AttachmentPresenter(context, this);

        // 下拉刷新
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so reaching the list end cannot
                // request a next page while the first page reloads; setAttachRefreshing switches
                // it back on.
                if (attachAdapter != null) {
                    attachAdapter.setEnableLoadMore(false);
                }

                // 下拉刷新后设置 加载更多 为初始状态
                if (loadMoreView != null) {
                    // Undoes any earlier loadMoreEnd so the footer starts again from its initial
                    // state.
                    loadMoreView.setLoadMoreEndGone(false);
                }

                presenter.loadAttachmentCounts(); // 第一次加载
            }
        });

        // 初始化附件列表
        attachAdapter = new AttachListAdapter(context, new ArrayList<AttachInfo>());
        // The adapter picks one of these three layouts per row by an item type value of 2, 1 or 3.
        attachAdapter.addItemType(2, R.layout.common_layout_attach_item_me);
        attachAdapter.addItemType(1, R.layout.common_layout_attach_item_other);
        attachAdapter.addItemType(3, R.layout.common_layout_attach_item_delete);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置加载更多
        loadMoreView = new DefaultLoadMoreView();
        attachAdapter.setLoadMoreView(loadMoreView);
        // Tying the listener to recyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        attachAdapter.setOnLoadMoreListener(this, recyclerView);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_layout_empty_attach, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_attach);
        // Shown by the adapter whenever its data list is empty.
        attachAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(attachAdapter);

        // 附件子项点击监听
        attachAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The delete button exists only in the "me" item layout, so only those rows can
                // start a deletion.
                if (view.getId() == R.id.tv_attach_item_me_delete) { // 删除附件
                    showDeleteDialog(position);

                } else if (view.getId() == R.id.iv_attach_item_me_image
                        || view.getId() == R.id.iv_attach_item_other_image) { // 放大显示图片

                    final ImageView imageView = (ImageView) view;
                    // Captured before the full image loads so the enlarge animation starts from
                    // the thumbnail's place on screen.
                    datum = PhotoView.getPhotoViewInfo(imageView);

                    // 加载图片时 显示加载框
                    showLoading(context.getString(R.string.common_loading));
                    // 加载大图
                    ImageLoader.loadIntoTarget(context, attachAdapter.getData().get(position).getUrl(), new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, GlideAnimation animation) {
                            // The cast relies on Glide delivering a GlideDrawable for this
                            // request.
                            GlideDrawable drawable = (GlideDrawable) resource;
                            hideLoading();
                            // 加载完成后显示动画
                            bigPhotoView.setImageDrawable(drawable);
                            // The dark background fades in and the parent layout becomes visible
                            // before animateIn, so the animated photo is drawn above the list.
                            ivBigBg.startAnimation(fadeInAnimation);
                            ivBigBg.setVisibility(View.VISIBLE);
                            flBigParent.setVisibility(View.VISIBLE);
                            bigPhotoView.animateIn(datum);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On failure only the loading dialog is hidden; the enlarged view
                            // stays closed.
                            super.onLoadFailed(e, errorDrawable);
                            hideLoading();
                        }
                    });
                }
            }
        });

        fadeInAnimation.setDuration(300L);
        fadeOutAnimation.setDuration(300L);
        // The background is made INVISIBLE only when its fade-out ends, so the fade stays visible;
        // flBigParent is hidden separately by the animateOut callback in hideBigPhoto.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivBigBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Lets the enlarged photo be pinch-zoomed and flung.
        bigPhotoView.zoomable = true;
        bigPhotoView.flingable = true;
        bigPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 大图点击后恢复动画
        bigPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBigPhoto();
            }
        });

        // 设置图片选择器模式
        ImageSelectorConfig.selectMode = 1;
        ImageSelectorConfig.attachType = 1;
        jumpClassName = AttachListActivity.class.getName().trim();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including a return from the preview or the selector, so the list
        // and the count are reloaded each time.
        super.onResume();

        // 设置SwipeRefreshLayout为加载中状态
        srlRefresh.setRefreshing(true);

        presenter.loadAttachmentCounts(); // 第一次加载

    }

    @Override
    public void onLoadMoreRequested() {
        // Pages hold 10 rows; with fewer than 10 rows loaded in total there is no next page, and
        // loadMoreEnd(true) ends loading without showing the end footer.
        if (attachAdapter.getData().size() < 10) {
            // 不足一页，结束加载更多且不显示结束信息
            attachAdapter.loadMoreEnd(true);
        } else {
            // 设置SwipeRefreshLayout不可用，防止加载过程中可以刷新
            srlRefresh.setEnabled(false);
            // 请求下一页附件，每页 10 条
            presenter.pageIndex++;
            RetrofitHelper instance = RetrofitHelper.getInstance();
            AttachLoadCallback callback = new AttachLoadCallback(presenter);
            // Arguments are the order id, the row offset pageIndex * 10, a page size of 10 and the
            // attachment type, all read from the presenter.
            instance.listAttachment(presenter.orderId, presenter.pageIndex * 10, 10, presenter.attachType, callback);
            presenter.addDisposable(callback);
        }
    }

    /**
     * 执行删除附件操作
     *
     * @param position 当前要删除的项位置
     */
    protected void showDeleteDialog(final int position) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setDialogTitle(getString(R.string.common_attach_delete))
                .setMessage(getString(R.string.common_attach_delete_hint))
                .setCloseIcon(R.drawable.icon_close).clearCustomView()
                .setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The attachment id is read at the clicked position when the user
                        // confirms, and the position is passed along so that row can be marked
                        // later.
                        presenter.deleteAttachment(attachAdapter.getData().get(position).getAttachment_id(), position);
                    }
                })
                .show();
    }

    /**
     * 下载大图
     */
    @OnClick(R.id.iv_attach_list_download)
    void onClickDownload() {
        // The file is named by the current time in milliseconds, so each save goes to a new file
        // in NormalConst.DOWNLOAD_PATH.
        String path = NormalConst.DOWNLOAD_PATH + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // 将当前显示的大图绘制成位图
        Bitmap bitmap = Bitmap.createBitmap(bigPhotoView.getWidth(), bigPhotoView.getHeight(), Bitmap.Config.ARGB_8888);
        bigPhotoView.draw(new Canvas(bitmap));
        if (bitmap == null) {
            presenter.view.showToast(presenter.context.getString(R.string.common_attach_save_failed));
        } else {
            // The bitmap is written on an io thread by AttachBitmapSaver, and the outcome is
            // delivered on the main thread to AttachSaveSubscriber with the same path and file;
            // the subscription is registered with the presenter.
            presenter.addDisposable(Observable.create(new AttachBitmapSaver(presenter, file, bitmap)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AttachSaveSubscriber(presenter, path, file)));
        }
    }

    @Override
    public void onAttachPageLoaded(int position) {
        // 标记为删除
        attachAdapter.getData().get(position).setDelete_date(System.currentTimeMillis());
        attachAdapter.getData().get(position).setDeleted(1);
        attachAdapter.notifyItemChanged(position);

        attachCount--;
    }

    @Override
    public void showAttachments(List<AttachInfo> attachInfo) {
        // 刷新时 清空数据
        if (attachAdapter != null) {
            attachAdapter.setNewData(attachInfo);
        }
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void appendAttachments(List<AttachInfo> attachInfo) {
        // 追加数据
        if (attachAdapter != null) {
            attachAdapter.addData(attachInfo);
        }
    }

    @Override
    public void onAttachPageChanged(int count) {
        attachCount = count;
    }

    @Override
    public void onAttachRetry() {
        // Puts the load-more footer into its failed state.
        attachAdapter.loadMoreFail();
    }

    /**
     * 设置下拉刷新状态，同时设置加载更多为完成状态
     *
     * @param loadMoreEnd true 表示没有更多数据, false 表示本次加载完成
     */
    @Override
    public void setAttachRefreshing(boolean loadMoreEnd) {
        // Ends the spinner started in onResume or by the gesture and turns load-more back on after
        // the refresh listener disabled it; loadMoreEnd(true) hides the end footer.
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        // 加载完成后开启 监听
        attachAdapter.setEnableLoadMore(true);

        if (loadMoreEnd) {
            attachAdapter.loadMoreEnd(true);
        } else {
            attachAdapter.loadMoreComplete();
        }
    }

    /**
     * 下拉加载更多完成
     *
     * @param loadMoreEnd true 表示没有更多数据, false 表示本次加载完成
     */
    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnd) {
        if (loadMoreEnd) {
            // Unlike setAttachRefreshing, loadMoreEnd(false) keeps the end footer visible.
            attachAdapter.loadMoreEnd(false);
        } else {
            attachAdapter.loadMoreComplete();
        }
        // 加载完成后打开SwipeRefreshLayout
        srlRefresh.setEnabled(true);
    }

    /**
     * 点击toolbar左侧返回键回调
     *
     * @param item MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar back arrow is handled, yet true is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    /**
     * 隐藏全屏图片，带动画效果
     */
    final void hideBigPhoto() {
        // The background fade-out and the photo's shrink run together; flBigParent is hidden only
        // when animateOut finishes.
        ivBigBg.startAnimation(fadeOutAnimation);
        bigPhotoView.animateOut(datum, new Runnable() {
            @Override
            public void run() {
                flBigParent.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While a photo is enlarged, back closes it instead of leaving the screen.
        if (flBigParent.getVisibility() == View.VISIBLE) { // 隐藏放大的视图
            hideBigPhoto();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll_attach_list_camera)
    void onClickCamera(View view) {
        // At 10 or more attachments, a snackbar is shown and no camera is opened.
        if (isAttachLimitReached()) {
            return;
        }

        if (cameraHelper == null) {
            cameraHelper = new PhotoPicker(this);
        }
        // 动态请求拍照权限
        PermissionUtils.requestPermissions(new String[]{
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        }, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                cameraHelper.takePhoto(context, CAMERA_IMAGE_PATH, new PhotoPicker.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        // The single captured photo is sent to PreviewActivity with the order id
                        // and this screen's class name.
                        ArrayList<String> preImages = new ArrayList<>();
                        preImages.add(path);
                        Intent intent = new Intent(context, PreviewActivity.class);
                        intent.putStringArrayListExtra("imagesPreview", preImages);
                        intent.putExtra("orderId", presenter.orderId);
                        intent.putExtra("jumpClass", jumpClassName);
                        startActivity(intent);
                        // Slide-in-from-right transition for the preview screen.
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                PermissionUtils.requestPermissions(AttachListActivity.this, new String[]{
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                }, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Logger.d((Object) "onPermissionGranted");
                        // Same capture and preview steps as after the first grant.
                        cameraHelper.takePhoto(context, CAMERA_IMAGE_PATH, new PhotoPicker.PathCallback() {
                            @Override
                            public void onPathReady(String path) {
                                ArrayList<String> preImages = new ArrayList<>();
                                preImages.add(path);
                                Intent intent = new Intent(context, PreviewActivity.class);
                                intent.putStringArrayListExtra("imagesPreview", preImages);
                                intent.putExtra("orderId", presenter.orderId);
                                intent.putExtra("jumpClass", jumpClassName);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied() {
                        PermissionUtils.showPermissionDeniedToast(AttachListActivity.this, "相机和存储空间");
                        Logger.d((Object) "onPermissionDenied");
                    }
                });
                Logger.i("onPermissionDenied");
            }
        });
    }

    @OnClick(R.id.ll_attach_list_album)
    protected void onClickAlbum(View view) {
        // At 10 or more attachments, a snackbar is shown and the album is not opened.
        if (isAttachLimitReached()) {
            return;
        }

        // 相册选择
        PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                ImageSelector.getInstance()
                        .reset()
                        .setMaxCount(10 - attachCount)
                        .setShowCamera()
                        .setOrderId(presenter.orderId)
                        .setJumpClassName(jumpClassName)
                        .show().start(context);
            }

            @Override
            public void onPermissionDenied() {
                // On a first denial, storage read permission is requested again with this
                // activity, and a second denial shows a toast.
                PermissionUtils.requestPermissions(AttachListActivity.this, new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE"
                }, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Logger.d((Object) "onPermissionGranted");
                        ImageSelector.getInstance()
                                .reset()
                                .setMaxCount(10 - attachCount)
                                .setShowCamera()
                                .setOrderId(presenter.orderId)
                                .setJumpClassName(jumpClassName)
                                .show().start(context);
                    }

                    @Override
                    public void onPermissionDenied() {
                        PermissionUtils.showPermissionDeniedToast(AttachListActivity.this, "存储空间");
                        Logger.d((Object) "onPermissionDenied");
                    }
                });
            }
        };
        PermissionUtils.requestPermissions(new String[]{
                "android.permission.READ_EXTERNAL_STORAGE"
        }, permissionCallback);
    }

    /**
     * 附件上传数量是否达到上限
     *
     * @return boolean
     */
    protected boolean isAttachLimitReached() {
        boolean limitReached = false;
        // The cap is 10 attachments per order, the same 10 used in the album's max count.
        if (attachCount >= 10) {

            String errorMessage = context.getString(R.string.common_attach_over_max, Integer.valueOf(10));

            // 发出错误警告弹窗
            Window window = ((Activity) context).getWindow();
            // Shown on the window's decor view so the warning covers the whole screen.
            TSnackbar.make(window.getDecorView(), errorMessage)
                    .setPrompt(Prompt.ERROR)
                    .show();

            limitReached = true;
        }
        return limitReached;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results reach PhotoPicker only after a camera click has created it; before that
        // they are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        if (cameraHelper != null) {
            cameraHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

}
