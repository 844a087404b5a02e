/*
 * Shows a grid of images for one album plus a slide-out list of albums, with the presenter loading
 * the data and calling back into showFolders, showImages, updateSelectedCount and onImagesChosen.
 * The selector config comes from the ImageSelector singleton, or from saved state after
 * recreation, and sets the column count and whether a camera tile sits at index 0. Picking an
 * album replaces the grid contents and the toolbar title. Tapping an image hides this fragment and
 * shows an ImageDetailFragment inside the activity. Chosen paths either open PreviewActivity when
 * config.orderId is above zero or are returned to the calling activity as its result.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.BaseFragment;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.ScreenUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.konifar.fab_transformation.FabTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片Fragment
 */
public class ImageFragment extends BaseFragment<ImagePresenter> implements ImageSelectContract.ImageSelectView {

    public static final String TAG = ImageFragment.class.getSimpleName();
    /**
     * Every capture targets this one fixed file name, so each new photo is written to the same
     * path as the previous one.
     */
    public static final String CAMERA_PHOTO_PATH = StorageUtils.getStoragePath(Environment
            .DIRECTORY_PICTURES) + "/photo.jpg";
    /**
     * Request code passed to startActivityForResult; onActivityResult forwards every request code
     * to the presenter without filtering.
     */
    private static final int REQUEST_CAMERA = 998;

    @BindView(R2.id.rv_fg_image)
    protected RecyclerView rvImageGrid;

    @BindView(R2.id.rv_album_list)
    protected RecyclerView rvFolderList;

    @BindView(R2.id.view_album_list_overlay)
    protected View overLay;

    @BindView(R2.id.fab_image)
    public FloatingActionButton fab;

    /**
     * The list last given to showImages, including the camera tile at index 0 when it is shown, so
     * the positions handed to the detail screen line up with adapter positions.
     */
    private List<ImageInfo> imageList;
    private ImageAdapter imageAdapter;
    private FolderListAdapter folderAdapter;

    private ImageConfig config;

    /**
     * Cast from context in initView and null before then, which is why setToolbarTitle checks it.
     */
    private ImageActivity activity;
    /**
     * Remembered so the album title can be put back when this fragment is shown again after the
     * detail screen.
     */
    private String currentFolderName = "";

    /**
     * Set only when the camera is opened; stays null if it never was, and is passed to the
     * presenter as is.
     */
    private File cameraFile;
    /**
     * Tracks whether the button is slid in, so scroll events start an animation only when the
     * direction changes.
     */
    private boolean isFabShown = true;

    /**
     * Takes no arguments; the config is read from the singleton in onCreate instead.
     */
    public static ImageFragment lazyLoad() {
        final ImageFragment fragment = new ImageFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the singleton may no longer hold the config, so the saved copy is
        // written back into it for other code that reads ImageSelector.
        if (savedInstanceState != null) {
            config = (ImageConfig) savedInstanceState.getSerializable("imageConfig");
            ImageSelector.getInstance().config = config;
        } else {
            config = ImageSelector.getInstance().config;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same "imageConfig" key that onCreate reads back.
        outState.putSerializable("imageConfig", config);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to load images on every resume, including after returning from the
        // camera app.
        presenter.loadImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_image;
    }

    @Override
    public void initView() {
        // The host must be an ImageActivity, or this cast throws ClassCastException.
        activity = (ImageActivity) context;
        currentFolderName = getString(R.string.common_image_album);

        //图片文件夹列表
        rvFolderList.setHasFixedSize(true);
        rvFolderList.setLayoutManager(new LinearLayoutManager(context));
        //存放图片文件夹
        final List<ImageFolder> folderList = new ArrayList<>();
        folderAdapter = new FolderListAdapter(context, folderList);
        rvFolderList.setAdapter(folderAdapter);
        // Highlights the tapped album, shows its images and title, closes the panel through
        // showFolderPanel, then stores the name for onHiddenChanged.
        folderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final ImageFolder folder = folderAdapter.getData().get(position);
                folderAdapter.selectedPosition = position;
                folderAdapter.notifyDataSetChanged();
                setToolbarTitle(folder.name);
                showImages(folder.images);
                showFolderPanel();
                currentFolderName = folder.name;
            }
        });

        //图片列表
        rvImageGrid.setHasFixedSize(true);
        // config.spanCount sets the number of grid columns.
        rvImageGrid.setLayoutManager(new GridLayoutManager(context, config.spanCount));
        rvImageGrid.addItemDecoration(new ImageItemDecoration(context));
        //存放图片数据
        List<ImageInfo> imageList = new ArrayList<>();
        imageAdapter = new ImageAdapter(context, config, imageList);
        rvImageGrid.setAdapter(imageAdapter);
        // Binding comes first because setEmptyView with a layout id inflates that layout into the
        // bound RecyclerView.
        imageAdapter.bindToRecyclerView(rvImageGrid);
        imageAdapter.setEmptyView(R.layout.common_layout_empty_image);
        // Selection toggles go straight to the presenter together with the allowed maximum; the
        // camera tile triggers onOpenCamera.
        imageAdapter.actionListener = new ImageActionListener() {
            @Override
            public void onImageSelectChanged(ImageInfo image, int maxCount, int position, boolean selected) {
                presenter.onImageSelectChanged(image, maxCount, position, selected);
            }

            @Override
            public void onOpenCamera() {
                final Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Shows a toast if no app handles the capture intent; otherwise the target file is
                // created first, because the camera app is told to write to its file Uri through
                // EXTRA_OUTPUT.
                if (photoIntent.resolveActivity(context.getPackageManager()) != null) {
                    cameraFile = new File(CAMERA_PHOTO_PATH);
                    FileUtils.createFile(cameraFile);
                    if (cameraFile.exists()) {
                        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        startActivityForResult(photoIntent, REQUEST_CAMERA);
                    } else {
                        ToastUtils.show(getString(R.string.common_image_image_error));
                    }
                } else {
                    ToastUtils.show(getString(R.string.common_image_no_camera));
                }
            }
        };
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail fragment is added and pushed on the back stack only the first time;
                // later taps reuse the one found by tag, and in both cases a second transaction
                // hides this fragment and shows it.
                ImageDetailFragment fragment = (ImageDetailFragment) activity.getSupportFragmentManager().findFragmentByTag(ImageDetailFragment.TAG);
                if (fragment == null) {
                    // The position counts the camera tile when it is present, matching the list
                    // that is passed.
                    fragment = ImageDetailFragment.newInstance((ArrayList<ImageInfo>) ImageFragment.this.imageList, position);
                    final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_image, fragment, ImageDetailFragment.TAG);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .hide(ImageFragment.this)
                        .show(fragment)
                        .commit();
            }
        });
        rvImageGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向下滚动隐藏按钮，向上滚动显示按钮
                if (dy > 0) {
                    if (isFabShown) {
                        isFabShown = false;
                        fab.animate().translationY(ScreenUtils.getScreenHeight() - fab.getY());
                    }
                } else if (dy < 0) {
                    if (!isFabShown) {
                        isFabShown = true;
                        fab.animate().translationY(0);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    private void setToolbarTitle(String name) {
        if (activity != null) {
            activity.setToolbarTitle(name);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the detail fragment is hidden and this one is shown again, putting back the
        // current album's title.
        if (!hidden) {
            setToolbarTitle(currentFolderName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the camera file whatever the request or result code; the presenter decides what
        // to do with it.
        presenter.onActivityResult(requestCode, resultCode, cameraFile);

    }

    @Override
    public void showFolders(List<ImageFolder> data) {
        folderAdapter.setNewData(data);
    }

    @Override
    public void showImages(List<ImageInfo> data) {
        imageList = data;
        // 类型1为拍照按钮
        if (config.showCamera && (imageList.isEmpty() || imageList.get(0).getItemType() != 1)) {
            final ImageInfo camera = new ImageInfo();
            camera.itemType = 1;
            imageList.add(0, camera);
        }
        imageAdapter.setNewData(imageList);
    }

    @Override
    public void refreshImageItem(int position) {
        imageAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshImageItemAt(int position) {
        imageAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateSelectedCount(int selected) {
        // A count above zero shows the formatted count and passes true; zero shows the plain
        // confirm text and passes false.
        if (selected > 0) {
            final String menuTitle = getString(R.string.common_image_selected_count, selected);
            activity.setMenuText(menuTitle, true);
        } else {
            final String menuTitle = getString(R.string.common_sure);
            activity.setMenuText(menuTitle, false);
        }
    }

    @Override
    public void onImagesChosen(List<String> paths) {
        ArrayList<String> mSelectImages = new ArrayList<>();
        mSelectImages.addAll(paths);
        // With an order id, the paths, order id and jumpClass go to PreviewActivity and this
        // screen stays open; otherwise the paths are set as the RESULT_OK result under
        // "imageSelector" and the activity closes through onBackPressed.
        if (config.orderId > 0) {
            final ArrayList<String> mSelectImagesPreview = new ArrayList<>();
            mSelectImagesPreview.addAll(paths);
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putStringArrayListExtra("imagesPreview", mSelectImagesPreview);
            intent.putExtra("orderId", config.orderId);
            intent.putExtra("jumpClass", config.jumpClass);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("imageSelector", mSelectImages);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.onBackPressed();
        }
    }

    @OnClick(R2.id.view_album_list_overlay)
    void onClickOverLay() {
        showFolderPanel();
    }

    /**
     * Despite its name, transformFrom turns the album list back into the button, which hides the
     * panel; it reverses onClickFab.
     */
    public void showFolderPanel() {
        FabTransformation.with(fab)
                .setOverlay(overLay)
                .transformFrom(rvFolderList);
    }

    @OnClick(R2.id.fab_image)
    void onClickFab() {
        // Expands the button into the album list and shows the overlay, whose click closes the
        // list again.
        FabTransformation.with(fab)
                .setOverlay(overLay)
                .transformTo(rvFolderList);
    }

    /**
     * 点击图片item回调接口, 支持点击选中和打开相机功能
     */
    public interface ImageActionListener {

        /*点击图片回调*/
        void onImageSelectChanged(ImageInfo image, int maxImagesCount, int position,
                                  boolean isChecked);

        /*打开相机回调*/
        void onOpenCamera();
    }

}
