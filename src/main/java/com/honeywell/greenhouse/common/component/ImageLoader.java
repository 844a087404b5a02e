/*
 * Static helpers that load images into views or targets with Glide, choosing between a local file
 * path and a remote URL. Most methods branch on isLocalPath: local paths load directly, and
 * anything else goes through buildGlideUrl, which resolves relative paths against
 * BaseConfig.BASE_URL and adds a bearer token header for that server. The variants differ only in
 * their placeholder and error drawables, except loadNoCache, which loads the raw path with no
 * header and turns off disk caching and animation.
 */
package com.honeywell.greenhouse.common.component;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;

/**
 * 功能描述：图片加载器
 */
public final class ImageLoader {

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void load(Context context, String path, ImageView imageView) {
        // A null or empty path does not count as local, so it is sent to buildGlideUrl.
        if (isLocalPath(path)) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(buildGlideUrl(path))
                    .into(imageView);
        }
    }

    /**
     * 加载用户头像
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadAvatar(Context context, String path, ImageView imageView) {
        // default_avatar is shown both while loading and on failure.
        if (isLocalPath(path)) {
            Glide.with(context)
                    .load(path)
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(buildGlideUrl(path))
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(imageView);
        }
    }

    /**
     * 加载和URL相关图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeholder
     * @param error
     */
    public static void loadWithPlaceholders(Context context, String path, ImageView imageView, int placeholder, int error) {
        if (isLocalPath(path)) {
            Glide.with(context)
                    .load(path)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(buildGlideUrl(path))
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }

    /**
     * 加载和URL相关图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeholder
     * @param error
     */
    public static void loadWithPlaceholdersAuth(Context context, String path, ImageView imageView, int placeholder, int error) {
        // Same code as loadWithPlaceholders; the remote branch adds the auth header only when the
        // resolved URL is on BASE_URL, like every other remote load here.
        if (isLocalPath(path)) {
            Glide.with(context)
                    .load(path)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(buildGlideUrl(path))
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }

    public static void loadNoCache(Context context, String path, ImageView imageView, int placeholder, int error){
        // The path is passed unchanged, so a relative path is not prefixed with BASE_URL and no
        // Authorization header is sent; DiskCacheStrategy.NONE makes every load skip Glide's disk
        // cache.
        Glide.with(context)
                .load(path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     * @param placeholder
     * @param error
     */
    public static void loadWithErrorImage(Context context, String path, ImageView imageView, int placeholder, int error) {
        if (isLocalPath(path)) {
            Glide.with(context)
                    .load(path)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(buildGlideUrl(path))
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }

    /**
     * 加载图片到指定Target
     *
     * @param context
     * @param path
     * @param target
     */
    public static void loadIntoTarget(Context context, String path, SimpleTarget target) {
        // The commonGray colour is both the placeholder and the error image for the target.
        if (isLocalPath(path)) {
            Glide.with(context)
                    .load(path)
                    .placeholder(R.color.commonGray)
                    .error(R.color.commonGray)
                    .into(target);
        } else {
            Glide.with(context)
                    .load(buildGlideUrl(path))
                    .placeholder(R.color.commonGray)
                    .error(R.color.commonGray)
                    .into(target);
        }
    }

    private static GlideUrl buildGlideUrl(String path) {
        // An empty path is replaced by "-" so that a URL can still be built from it.
        if (TextUtils.isEmpty(path)) {
            path = "-";
        }
        // Any path not starting with http: or https: is treated as relative; for example,
        // "upload/a.png" becomes BASE_URL + "upload/a.png".
        if (!path.startsWith("http:") && !path.startsWith("https:")) path = BaseConfig.BASE_URL + path;
        // Absolute URLs on other hosts get no header, so the token is sent only to the configured
        // server.
        if (!path.startsWith(BaseConfig.BASE_URL)) return new GlideUrl(path);

        // The token stored under accessToken is read on every call and sent as "Bearer " followed
        // by the token.
        String token = (String) PreferenceUtils.get("accessToken", "");
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("Authorization","Bearer " + token)
                .build();

        return new GlideUrl(path, headers);
    }

    private static boolean isLocalPath(String filePath) {
        // A path is local only if it is non-empty and lies under the external storage directory or
        // the app's internal files directory; content Uris and other locations go the remote
        // route.
        return !TextUtils.isEmpty(filePath) && (filePath.startsWith(Environment.getExternalStorageDirectory().getPath()) || filePath.startsWith(AppContext.getInstance().getFilesDir().getPath()));
    }
}
