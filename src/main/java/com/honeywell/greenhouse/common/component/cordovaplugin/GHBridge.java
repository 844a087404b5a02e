/*
 * Bridges a Cordova web page to native Android features: execute maps each action name from
 * JavaScript to a handler, and each handler answers through the CallbackContext it is given.
 * Network calls go through RetrofitHelper with BaseObserver subclasses that show and hide the host
 * activity's loading view. Image upload runs in two stages: URIs are compressed into a temp
 * directory on an RxJava io thread, then uploaded on the main thread, and the directory is deleted
 * afterwards. The city picker keeps three nested district lists and three selected indexes as
 * fields, so pickCity must fill them before showProvinces reads them. A static callback kept by
 * the "nativeCall" action lets callJs push strings to the page later.
 */
package com.honeywell.greenhouse.common.component.cordovaplugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.CommonException;
import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.component.city.CityPickerDialog;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.CordovaConfig;
import com.honeywell.greenhouse.common.coupon.CouponShopActivity;
import com.honeywell.greenhouse.common.model.CargoUserEntity;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.model.ICheckVerifyDialogUtils;
import com.honeywell.greenhouse.common.model.ProvinceData;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.common.module.bonuspoints.BonusPointsActivity;
import com.honeywell.greenhouse.common.module.payment.PaymentActivity;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.ui.activity.RemoteUnloadListActivity;
import com.honeywell.greenhouse.common.ui.activity.SignContractActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.BitmapUtils;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State kept in instance fields, such as the district lists and the picker indexes, carries over
 * from one action call to the next on the same plugin object.
 */
public class GHBridge extends CordovaPlugin {

    /**
     * Set only by the "nativeCall" action, and replaced by each later call. It is static so that
     * callJs can reach the page without a plugin instance.
     */
    private static CallbackContext mCallbackContext;
    /**
     * Kept in a field so that the upload observer's own onComplete can dispose it.
     */
    private BaseObserver mBaseObserver;
    /**
     * Parallel district lists. provinces.get(i) is a province, cityList.get(i) holds its cities,
     * and areaList.get(i).get(j) holds the areas of city j. Index positions must match across all
     * three.
     */
    private List<DistrictInfo> provinces = new ArrayList<>();
    private List<List<DistrictInfo>> cityList = new ArrayList<>();
    private List<List<List<DistrictInfo>>> areaList = new ArrayList<>();
    /**
     * Picker indexes for province, city and area, where -1 means nothing is selected.
     * setFromOption fills them from the page's current values, onDataSelect fills them from the
     * user's choice, and they are handed to setSelection each time the dialog opens.
     */
    private int mFromOptions1 = -1, mFromOptions2 = -1, mFromOptions3 = -1;
    /**
     * Placeholder text inside web-supplied URLs. httpPost replaces it with the role name of this
     * app build.
     */
    private static final String URL_ROLE_TYPE = "selfDefineUrlRoleType";
    /**
     * Assigned from outside this class. checkVerifyShowDialog calls it only when it is not null.
     */
    public static ICheckVerifyDialogUtils checkVerifyDialogUtils;

    /**
     * Cordova broadcasts page events to plugins through this method. Only "onPageFinished" is
     * handled here, and every id is still passed to the superclass.
     */
    @Override
    public Object onMessage(String id, Object data) {
        if (id.equals("onPageFinished")) {
            //网页加载完成 隐藏进度条
            ((CordovaWebActivity) this.cordova.getActivity()).hideLoading();
        }
        return super.onMessage(id, data);
    }

    /**
     * Returning false tells Cordova the action is unknown. Every handled action returns true, even
     * when its handler later reports an error through the callback.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Filled only by the getImageBase64 case.
        String params;
        boolean isValidAction = true;
        Logger.d("action===" + action);
        Logger.d("params===" + args.toString());
        switch (action) {
            case "httpPost":
                httpPost(args, callbackContext);
                break;
            case "getCurrentUser":
                getCurrentUser(args, callbackContext);
                break;
            case "exit":
                exit(args, callbackContext);
                break;
            case "getCityJSON":
                getCityJson(args, callbackContext);
                break;
            // callPhone and showToast never answer the callback, so a JavaScript success handler
            // for them does not run.
            case "callPhone":
                ActivityUtils.callPhone(this.cordova.getActivity(), args.get(0).toString());
                break;
            case "showToast":
                ToastUtils.show(args.get(0).toString());
                break;
            case "postNotification":
                notification(args, callbackContext);
                break;
            case "pickCity":
                pickCity(args, callbackContext);
                break;
            case "getBaseUrl":
                getBaseUrl(args, callbackContext);
                break;
            case "checkVerifyShowDialog":
                checkVerifyShowDialog(args, callbackContext);
                break;
            // The callback is stored without being answered. This leaves it open so that callJs
            // can send results to it later.
            case "nativeCall":
                mCallbackContext = callbackContext;
                break;
            case "uploadFile":
                uploadFile(args, callbackContext);
                break;
            case "getImageBase64":
                params = args.get(0).toString();
                getImageBase64(params, callbackContext);
                break;
            default:
                isValidAction = false;
        }
        return isValidAction;
    }

    /**
     * args[0] is a JSON array of URI strings. Each URI is resolved to a file path and compressed
     * on an io thread, and the upload starts on the main thread only after every file has
     * compressed.
     */
    private void uploadFile(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        String params = args.get(0).toString();
        Gson gson = new Gson();
        //获取文件路径
        List<String> uris = gson.fromJson(params, new TypeToken<List<String>>() {
        }.getType());

        //获取压缩路径
        String tempFileDir = StorageUtils.getStoragePath("temp");
        // Written on the io thread and read in onNext on the main thread. onNext is emitted only
        // after the loop ends, so the list is complete when the upload reads it.
        ArrayList<String> compressUrl = new ArrayList<>();
        Logger.d("uris==" + uris.size());
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The loop stops at the first image that fails to compress. The thrown
                // CommonException reaches onError, which hides the loading view and passes the
                // message to JavaScript.
                for (int i = 0; i < uris.size(); i++) {
                    String path = PhotoPicker.getFilePath(GHBridge.this.cordova.getContext(), Uri.parse(uris.get(i)));
                    String url = BitmapUtils.compressImage(path, tempFileDir);
                    if (TextUtils.isEmpty(url)) {
                        throw new CommonException(GHBridge.this.cordova.getContext().getString(R.string.common_image_image_error));
                    }
                    compressUrl.add(url);
                }
                // This source only ever emits true, so onNext always takes the upload branch.
                emitter.onNext(true);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The loading view is shown only when the host activity is a
                        // CordovaWebActivity.
                        if (GHBridge.this.cordova.getActivity() instanceof CordovaWebActivity) {
                            ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).showLoading(AppContext.getContext().getString(R.string.common_loading));
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            Logger.d("加载数据失败");
                        } else {
                            //上传压缩后的图片
                            uploadFileToServer(compressUrl, callbackContext);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).hideLoading();
                        callbackContext.error(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getImageBase64(String url, CallbackContext callbackContext) {
        String path = url;
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or undecodable file, and that case is reported as
        // an error.
        if (bitmap == null) {
            callbackContext.error("can't load image");
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] bytes = baos.toByteArray();
        // Recycled only after the compressed bytes have been copied into the byte array.
        bitmap.recycle();
        // NO_WRAP keeps the Base64 text on one line. The data-URI prefix added next lets the page
        // use the string directly as an image source.
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        base64 = "data:image/jpg;base64," + base64;
        callbackContext.success(base64);
    }

    /**
     * Uploads the compressed files through RetrofitHelper. The BaseObserver hooks showDialog and
     * hideDialog drive the loading view, and onNext returns the server's file list to JavaScript
     * as a JSON array.
     */
    private void uploadFileToServer(ArrayList<String> urls, final
    CallbackContext callbackContext) {
        mBaseObserver = new BaseObserver<List<UploadFileResp>>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                ToastUtils.show(responseThrowable.getMessage());
                callbackContext.error(responseThrowable.getMessage());
            }

            @Override
            public void hideDialog() {
                if (GHBridge.this.cordova.getActivity() instanceof CordovaWebActivity) {
                    ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).hideLoading();
                }
            }

            @Override
            public void showDialog() {
                if (GHBridge.this.cordova.getActivity() instanceof CordovaWebActivity) {
                    ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).showLoading(AppContext.getContext().getString
                            (R.string.common_loading));
                }
            }

            @Override
            public void onNext(List<UploadFileResp> jsonElement) {
                // The typed response is turned back into JSON text with Gson, then parsed into an
                // org.json JSONArray, because the Cordova callback accepts org.json types.
                String data = new Gson().toJson(jsonElement);
                try {
                    JSONArray jsonObject = new JSONArray(data);
                    callbackContext.success(jsonObject);
                } catch (JSONException e) {
                    callbackContext.error("http response error");
                }

                Logger.d("data==" + data);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Once the upload completes, the whole temp directory is removed, including every
                // file compressed for this upload.
                mBaseObserver.dispose();
                cleanTemp(StorageUtils.getStoragePath("temp"));
            }
        };

        RetrofitHelper.getInstance().uploadFiles(urls, mBaseObserver);
    }

    /**
     * Deletes the whole directory at the given path, not single files.
     */
    private void cleanTemp(String path) {
        FileUtils.deleteDir(path);
    }

    /**
     * args[0] is the required VIP rank and must arrive as a JSON integer for the int cast to
     * succeed. The stored user's rank is compared with it: success(1) when the rank is high
     * enough, otherwise 1 or 0 depending on whether the verify dialog utility reports a dialog.
     */
    private void checkVerifyShowDialog(JSONArray args, CallbackContext callbackContext) throws JSONException {
        int max_vip_rank = (int) args.get(0);
        String user = (String) PreferenceUtils.get("user", "");
        if (TextUtils.isEmpty(user)) {
            callbackContext.error("error");
        } else {
            Gson gson = new Gson();
            HashMap<String, Object> profileMap = new HashMap<>();
            int vip_rank = 0;
            // APP_TYPE 1 selects the CargoUserEntity model, and any other value selects
            // DriverUserInfo. Both parse the same "user" preference string.
            if (BaseConfig.APP_TYPE == 1) {
                CargoUserEntity userEntity = gson.fromJson(user, CargoUserEntity.class);
                vip_rank = userEntity.getVip_rank();
            } else {
                DriverUserInfo userEntity = gson.fromJson(user, DriverUserInfo.class);
                vip_rank = userEntity.getVip_rank();
            }

            // For example, a required rank of 2 and a stored rank of 3 answers 1 without showing
            // any dialog.
            if (vip_rank >= max_vip_rank) {
                callbackContext.success(1);
            } else {
                if (checkVerifyDialogUtils != null) {
                    boolean show = checkVerifyDialogUtils.checkUnVerifiedDialog(cordova.getContext(), true, CordovaWebActivity.class.getName());
                    callbackContext.success(show ? 1 : 0);
                }
            }
        }
    }

    private void getBaseUrl(JSONArray args, CallbackContext callbackContext) {
        callbackContext.success(BaseConfig.BASE_URL);
    }

    /**
     * args[0] is a JSON object holding infoTitle, noLimit, targetLevel and the current province,
     * city and region. District data loads on an io thread into the field lists, the preset
     * indexes are computed, and the dialog opens on the main thread.
     */
    private void pickCity(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        if (args.length() <= 0) {
            callbackContext.error("params error");
            return;
        }
        String params = args.get(0).toString();
        if (TextUtils.isEmpty(params)) {
            callbackContext.error("no data");
            return;
        }
        Gson gson = new Gson();
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Gson parses JSON numbers in an Object-valued map as Double, which is why noLimit and
        // targetLevel are cast to double and then to int.
        HashMap<String, Object> maps = gson.fromJson(params, mapType);
        final String title = (String) maps.get("infoTitle");
        final double noLimit = (double) maps.get("noLimit");
        final double targetLevel = (double) maps.get("targetLevel");
        maps.get("historyPath");
        final String province = (String) maps.get("province");
        final String city = (String) maps.get("city");
        final String region = (String) maps.get("region");
        ((CordovaWebActivity) this.cordova.getActivity()).showLoading(this.cordova.getContext().getString(R.string.common_loading));
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // noLimit selects the ProvinceData loader; for example, 1.0 becomes 1 and uses
                // getData. Any value outside 0 to 3 emits nothing, so the dialog does not open and
                // only the loading view is hidden.
                switch ((int) noLimit) {
                    case 0:
                        emitter.onNext(ProvinceData.getInstance().getDataWithoutLimit(provinces, cityList, areaList));
                        break;
                    case 1:
                        emitter.onNext(ProvinceData.getInstance().getData(provinces, cityList, areaList));
                        break;
                    case 2:
                        emitter.onNext(ProvinceData.getInstance().getDataWithNation(provinces, cityList, areaList));
                        break;
                    case 3:
                        emitter.onNext(ProvinceData.getInstance().getDataWithNation(provinces, cityList, areaList));
                        break;
                }
                // Runs on the io thread after the lists are filled, because the index search walks
                // those same lists.
                setFromOption(province, city, region);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            Logger.d("加载数据失败");
                        } else {
                            showProvinces(title, false, (int) targetLevel, callbackContext);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).hideLoading();
                    }
                });
    }


    /**
     * @param title       当前页面标题
     * @param showHistory 是否显示历史记录 true：显示
     * @param targetLevel 目标等级
     */
    private void showProvinces(String title, boolean showHistory, int targetLevel, final CallbackContext
            callbackContext) {
        // targetLevel sets the picker depth. At 0 only provinces are offered, at 1 provinces and
        // cities, and at any other value all three levels. Lower levels are replaced with new
        // empty lists rather than cleared.
        switch (targetLevel) {
            case 0:
                cityList = new ArrayList<>();
                areaList = new ArrayList<>();
                break;
            case 1:
                areaList = new ArrayList<>();
                break;
        }

        CityPickerDialog cityPickerDialog = new CityPickerDialog<>();
        cityPickerDialog.showHistory = showHistory;
        cityPickerDialog.setData(provinces, cityList, areaList)
                .listener = new CityPickerDialog.CitySelectListener() {
            @Override
            public void onHistorySelect(int position) {

            }


            // The three indexes point into the parallel lists. An empty cityList or areaList
            // yields an empty city or area, which in turn leaves adcode at the province value.
            @Override
            public void onDataSelect(int pCurrentIndex, int cCurrentIndex, int
                    aCurrentIndex) {
                Gson gson = new Gson();
                HashMap<String, Object> maps = new HashMap<>();
                String province = provinces.get(pCurrentIndex).getPickerViewText();
                String city = "";
                if (cityList != null && cityList.size() > 0) {
                    city = cityList.get(pCurrentIndex).get(cCurrentIndex).getPickerViewText();
                }
                String area = "";
                if (areaList != null && areaList.size() > 0) {
                    area = areaList.get(pCurrentIndex).get(cCurrentIndex).get(aCurrentIndex).getPickerViewText();
                }

                Logger.d("option===" + mFromOptions1 + "===" + mFromOptions2 + "==" + mFromOptions3);
                String adcode = provinces.get(pCurrentIndex).getAdcode();
                double lat = 0, lon = 0;
                // An entry whose text equals the localized "no limit" string is treated like an
                // empty choice. Its name is blanked, and it does not override adcode or the
                // coordinates.
                String no_limit = GHBridge.this.cordova.getContext().getString(R.string.common_no_limit);
                if (!TextUtils.isEmpty(city) && !city.equals(no_limit)) {
                    adcode = cityList.get(pCurrentIndex).get(cCurrentIndex).getAdcode();
                    // The center string holds longitude first, then latitude. For example,
                    // "116.40,39.90" gives lon 116.40 and lat 39.90, and a choice made at province
                    // level only keeps lat and lon at 0.
                    lon = Double.parseDouble(cityList.get(pCurrentIndex).get(cCurrentIndex).getCenter().split(",")[0]);
                    lat = Double.parseDouble(cityList.get(pCurrentIndex).get(cCurrentIndex).getCenter().split(",")[1]);
                } else {
                    city = "";
                }
                // A specific area overrides the city's adcode and coordinates, so the most
                // detailed level chosen wins.
                if (!TextUtils.isEmpty(area) && !area.equals(no_limit)) {
                    adcode = areaList.get(pCurrentIndex).get(cCurrentIndex).get(aCurrentIndex).getAdcode();
                    lon = Double.parseDouble(areaList.get(pCurrentIndex).get(cCurrentIndex).get(aCurrentIndex).getCenter()
                            .split(",")[0]);
                    lat = Double.parseDouble(areaList.get(pCurrentIndex).get(cCurrentIndex).get(aCurrentIndex).getCenter()
                            .split(",")[1]);
                } else {
                    area = "";
                }
                // The choice is remembered so the next dialog opened by this plugin instance
                // starts at the same position.
                mFromOptions1 = pCurrentIndex;
                mFromOptions2 = cCurrentIndex;
                mFromOptions3 = aCurrentIndex;

                maps.put("province", province);
                maps.put("city", city);
                maps.put("region", area);
                maps.put("adcode", adcode);
                maps.put("lat", lat);
                maps.put("lon", lon);

                JSONObject jsonObject = new JSONObject(maps);
                callbackContext.success(jsonObject);
            }
        };
        // Receives either the indexes computed from the page's values or -1 for levels that were
        // not matched.
        cityPickerDialog.setSelection(mFromOptions1, mFromOptions2, mFromOptions3);
        cityPickerDialog.title = title;
        cityPickerDialog.show(((CordovaWebActivity) this.cordova.getActivity()).getSupportFragmentManager(), "city");

    }

    /**
     * Finds the indexes whose names match the given province, city and region. It returns at the
     * first full match, so a matched province with no matching city leaves, for example, (i, -1,
     * -1).
     */
    private void setFromOption(String province, String city, String region) {
        mFromOptions1 = -1;
        mFromOptions2 = -1;
        mFromOptions3 = -1;
        if (TextUtils.isEmpty(province)) {
            return;
        }

        // The loop bound comes from cityList, so it relies on cityList having one entry per
        // province.
        int pLength = cityList.size();
        for (int i = 0; i < pLength; i++) {
            int cLength = cityList.get(i).size();
            // Matching here uses getName, while onDataSelect reports getPickerViewText.
            if (provinces.get(i).getName().equals(province)) {
                mFromOptions1 = i;
                for (int j = 0; j < cLength; j++) {
                    int aLength = areaList.get(i).get(j).size();
                    if (cityList.get(i).get(j).getName().equals(city)) {
                        mFromOptions2 = j;
                        for (int k = 0; k < aLength; k++) {
                            if (areaList.get(i).get(j).get(k).getName().equals(region)) {
                                mFromOptions3 = k;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * args[0] is the URL and the optional args[1] is a JSON body. The request goes through
     * RetrofitHelper, and the response comes back as a JSONArray or JSONObject to match its shape.
     */
    private void httpPost(JSONArray args, CallbackContext callbackContext) throws JSONException {
        String params;
        if (args.length() <= 0) {
            callbackContext.error("params error");
            return;
        }
        String url = args.get(0).toString();
        if (TextUtils.isEmpty(url)) {
            callbackContext.error("no url");
            return;
        } else {
            // For example, ".../selfDefineUrlRoleType/list" becomes ".../cargo/list" when APP_TYPE
            // is 1 and ".../driver/list" otherwise.
            if (BaseConfig.APP_TYPE == 1) {
                url = url.replace(URL_ROLE_TYPE, "cargo");
            } else {
                url = url.replace(URL_ROLE_TYPE, "driver");
            }
        }
        params = null;
        // A body is read only when there are exactly two arguments. With any other count params
        // stays null, getMapData returns null, and the request is sent with a null map.
        if (args.length() == 2) {
            params = args.get(1).toString();
            if (TextUtils.isEmpty(params)) {
                callbackContext.error("params error, no params");
                return;
            }
        }
        HashMap<String, Object> maps = getMapData(params);
        Logger.d("url==" + url);
        if (maps != null) {
            Logger.d("maps==" + maps.toString());
        }
        String finalUrl = url;
        RetrofitHelper.getInstance().webHttpRequest(finalUrl, maps, new BaseObserver<JsonElement>() {
            @Override
            public void onError(ResponseThrowable responseThrowable) {
                ToastUtils.show(responseThrowable.getMessage());
                callbackContext.error(responseThrowable.getMessage());
            }

            @Override
            public void hideDialog() {
                if (GHBridge.this.cordova.getActivity() instanceof CordovaWebActivity) {
                    ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).hideLoading();
                }
            }

            @Override
            public void showDialog() {
                if (GHBridge.this.cordova.getActivity() instanceof CordovaWebActivity) {
                    ((CordovaWebActivity) GHBridge.this.cordova.getActivity()).showLoading(AppContext.getContext().getString
                            (R.string.common_loading));
                }
            }

            @Override
            public void onNext(JsonElement jsonElement) {
                try {
                    // Only an array or object response can be returned. A primitive response fails
                    // to parse into a JSONObject and is reported as "http response error".
                    if (jsonElement.isJsonArray()) {
                        JSONArray jsonObject = new JSONArray(jsonElement.toString());
                        callbackContext.success(jsonObject);
                    } else {
                        JSONObject jsonObject = new JSONObject(jsonElement.toString());
                        callbackContext.success(jsonObject);
                    }
                } catch (JSONException e) {
                    callbackContext.error("http response error");
                }

                Logger.d("data==" + jsonElement.toString());
            }
        });
    }

    /**
     * Reads the stored user JSON and reshapes it into camelCase keys for the page, with isCargo
     * marking which model was used. The driver model also adds truck and ID-card fields.
     */
    private void getCurrentUser(JSONArray args, CallbackContext callbackContext) {
        String user = (String) PreferenceUtils.get("user", "");
        if (TextUtils.isEmpty(user)) {
            callbackContext.error("error");
        } else {
            Gson gson = new Gson();
            HashMap<String, Object> profileMap = new HashMap<>();
            if (BaseConfig.APP_TYPE == 1) {
                CargoUserEntity userEntity = gson.fromJson(user, CargoUserEntity.class);
                profileMap.put("isCargo", true);
                profileMap.put("userId", userEntity.getUser_id());
                profileMap.put("name", userEntity.getName());
                profileMap.put("nationCode", userEntity.getNation_code());
                profileMap.put("mobNo", userEntity.getMob_no());
                profileMap.put("personId", userEntity.getPerson_id());
                profileMap.put("avatarUrl", userEntity.getAvatar_url());
                // The shared "status" key takes the owner status in the cargo model and the driver
                // status in the driver model.
                profileMap.put("status", userEntity.getOwner_status());
                profileMap.put("recommender", userEntity.getRecommender());
                profileMap.put("referralCode", userEntity.getReferral_code());
                profileMap.put("registerDate", userEntity.getRegister_date());
                profileMap.put("verifyPassDate", userEntity.getVerify_date());
                profileMap.put("verifyOperatorId", userEntity.getVerify_operator_id());
                profileMap.put("verifyOperatorComment", userEntity.getVerify_operator_comment());
                profileMap.put("lastUpdateDate", userEntity.getLast_update_date());
                profileMap.put("notificationSwitch", userEntity.getNotification_switch());
                profileMap.put("deviceType", userEntity.getDevice_type());
                profileMap.put("companyName", userEntity.getCompany_name());
                profileMap.put("companyAddress1", userEntity.getCompany_address_1());
                profileMap.put("companyAddress2", userEntity.getCompany_address_2());
                profileMap.put("companyAddress3", userEntity.getCompany_address_3());
                profileMap.put("companyAddress4", userEntity.getCompany_address_4());
                profileMap.put("companyNationCode", userEntity.getCompany_nation_code());
                profileMap.put("companyTelephone", userEntity.getCompany_telephone());
                profileMap.put("trail_expired_date", userEntity.getTrial_expired_date());
                profileMap.put("vip_rank", userEntity.getVip_rank());
                profileMap.put("user_provider", userEntity.getUser_provider());
            } else {
                DriverUserInfo userEntity = gson.fromJson(user, DriverUserInfo.class);
                profileMap.put("isCargo", false);
                profileMap.put("userId", userEntity.getUser_id());
                profileMap.put("name", userEntity.getName());
                profileMap.put("nationCode", userEntity.getNation_code());
                profileMap.put("mobNo", userEntity.getMob_no());
                profileMap.put("personId", userEntity.getPerson_id());
                profileMap.put("avatarUrl", userEntity.getAvatar_url());
                profileMap.put("status", userEntity.getDriver_status());
                profileMap.put("recommender", userEntity.getRecommender());
                profileMap.put("referralCode", userEntity.getReferral_code());
                profileMap.put("registerDate", userEntity.getRegister_date());
                profileMap.put("verifyPassDate", userEntity.getVerify_date());
                profileMap.put("verifyOperatorId", userEntity.getVerify_operator_id());
                profileMap.put("verifyOperatorComment", userEntity.getVerify_operator_comment());
                profileMap.put("lastUpdateDate", userEntity.getLast_update_date());
                profileMap.put("notificationSwitch", userEntity.getNotification_switch());
                profileMap.put("deviceType", userEntity.getDevice_type());
                profileMap.put("truckId", userEntity.getTruck_id());
                profileMap.put("truckLength", userEntity.getTruck_length());
                profileMap.put("truckType", userEntity.getTruck_type());
                profileMap.put("truckLoadingAbility", userEntity.getTruck_loading_ability());
                profileMap.put("truckBand", userEntity.getTruck_brand());
                profileMap.put("truckYear", userEntity.getTruck_year());
                profileMap.put("driverType", userEntity.getDriver_type());
                profileMap.put("factory_truck_type", userEntity.getFactory_truck_type());
                profileMap.put("trail_expired_date", userEntity.getTrial_expired_date());
                profileMap.put("vip_rank", userEntity.getVip_rank());
                profileMap.put("user_provider", userEntity.getUser_provider());
                profileMap.put("id_card_province", userEntity.getId_card_province());
                profileMap.put("id_card_city", userEntity.getId_card_city());
                profileMap.put("id_card_district", userEntity.getId_card_district());
            }

            JSONObject jsonObject = new JSONObject(profileMap);
            callbackContext.success(jsonObject);
        }
    }

    /**
     * Acts only when the top activity is a CordovaWebActivity. Otherwise no callback is sent.
     */
    private void exit(JSONArray args, CallbackContext callbackContext) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof CordovaWebActivity) {
            CordovaWebActivity cordovaWebActivity = (CordovaWebActivity) activity;
            // The static initialized flag is reset before leaving the page.
            CordovaWebActivity.initialized = false;
            // When previousActivity names a class, that activity is launched by name; otherwise
            // the web activity simply finishes.
            if (!TextUtils.isEmpty(CordovaWebActivity.previousActivity)) {
                ActivityUtils.launchActivity(AppContext.getContext(), null, cordovaWebActivity.getPackageName(), CordovaWebActivity.previousActivity, null);
            } else {
                cordovaWebActivity.finish();
            }
            cordovaWebActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            callbackContext.success();
        }
    }

    /**
     * Local lists are used here, so the picker's field lists and indexes are left untouched. Only
     * the provinces list is serialized, while cityList and areaList are filled but not sent.
     */
    private void getCityJson(JSONArray args, final CallbackContext callbackContext) {
        final List<DistrictInfo> provinces = new ArrayList<>();
        final List<List<DistrictInfo>> cityList = new ArrayList<>();
        final List<List<List<DistrictInfo>>> areaList = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(ProvinceData.getInstance().getDataWithoutLimit(provinces, cityList, areaList));

                Gson gson = new Gson();
                String json = gson.toJson(provinces);

                try {
                    JSONArray jsonObject = new JSONArray(json);
                    // The callback is answered from inside subscribe, which runs on the io thread,
                    // and every observer method below is empty.
                    callbackContext.success(jsonObject);
                } catch (JSONException e) {
                    Logger.d(e);
                    callbackContext.error("convert json error");
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null for an empty string. The registered deserializer stores each top-level value as
     * its raw JsonElement instead of Gson's default conversion, so {"n":1} keeps a JsonPrimitive 1
     * rather than the Double 1.0.
     */
    private HashMap<String, Object> getMapData(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) return null;
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapter(new TypeToken<HashMap<String, Object>>() {
        }.getType(), new JsonDeserializer<HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                HashMap<String, Object> hashMap = new HashMap<>();
                // The top-level JSON must be an object, because getAsJsonObject throws for arrays
                // and primitives.
                JsonObject jsonObject = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    hashMap.put(entry.getKey(), entry.getValue());
                }
                return hashMap;
            }
        });
        Gson gson = gb.create();
        return gson.fromJson(jsonString, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    /**
     * args[0] names a native event and the optional args[1] holds its JSON parameters. Most titles
     * open another activity and tag it with this page as previousActivity, and no title answers
     * the callback.
     */
    private void notification(JSONArray args, CallbackContext callbackContext) throws JSONException {
        String params;
        if (args.length() <= 0) {
            callbackContext.error("params error");
            return;
        }
        String title = args.get(0).toString();
        if (TextUtils.isEmpty(title)) {
            callbackContext.error("no url");
            return;
        }
        HashMap<String, Object> maps = null;
        if (args.length() == 2) {
            params = args.get(1).toString();
            if (TextUtils.isEmpty(params)) {
                callbackContext.error("params error, no params");
                return;
            } else {
                // Plain Gson is used here, so numeric values arrive as Double and are cast below.
                maps = new Gson().fromJson(params, new TypeToken<HashMap<String, Object>>() {
                }.getType());
            }
        }
        switch (title) {
            case "Notification_Get_Unload_List":
                // orderId is expected as a JSON string and parsed in base 10; for example, "1024"
                // becomes 1024.
                int orderId = Integer.valueOf((String) maps.get("orderId"), 10);
                Intent intent = new Intent(cordova.getActivity(), RemoteUnloadListActivity.class);
                intent.putExtra("previousActivity", CordovaWebActivity.class.getName());
                intent.putExtra("orderId", orderId);
                cordova.getActivity().startActivity(intent);
                cordova.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "Notification_Payment_Page":
                // Both values are JSON numbers. The id is truncated to int, while pay_amount is
                // passed on as a double.
                double delId = (double) maps.get("id");
                double delPay = (double) maps.get("pay_amount");
                Intent intent1 = new Intent(cordova.getActivity(), PaymentActivity.class);
                intent1.putExtra(PaymentActivity.ORDER_ID_EXTRA, (int) delId);
                intent1.putExtra(PaymentActivity.PAY_AMOUNT_EXTRA, delPay);
                intent1.putExtra("previousActivity", CordovaWebActivity.class.getName());
                cordova.getActivity().startActivity(intent1);
                cordova.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case "Notification_Shopping_Page":
                // Only the pages "POINTS" and "COUPONS" open an activity. Without params the
                // method returns at once, skipping the reset of initialized at the end.
                if (maps != null) {
                    if ("POINTS".equals(maps.get("page"))) {
                        Intent intent2 =
                                new Intent(this.cordova.getActivity(), BonusPointsActivity.class);
                        intent2.putExtra("previousActivity", CordovaWebActivity.class.getName());
                        this.cordova.getActivity().startActivity(intent2);
                        this.cordova.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if ("COUPONS".equals(maps.get("page"))) {
                        Intent intent2 =
                                new Intent(this.cordova.getActivity(), CouponShopActivity.class);
                        intent2.putExtra("previousActivity", CordovaWebActivity.class.getName());
                        this.cordova.getActivity().startActivity(intent2);
                        this.cordova.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else {
                    return;
                }
                break;
            case "Notification_Buy_Insurance":
                // An implicit intent is used here, so the main screen is resolved by action name
                // and opened at the configured tab index.
                Intent intent3 = new Intent("com.honeywell.greenhouse.action.main");
                intent3.putExtra("mainPageIndex", CordovaConfig.BUY_INSURANCE_JUMP_CENTER_INDEX);
                intent3.putExtra("previousActivity", CordovaWebActivity.class.getName());
                cordova.getActivity().startActivity(intent3);
                cordova.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case "Notification_Sign_View_Contract":
                int orderId1 = Integer.valueOf((String) maps.get("orderId"), 10);
                boolean contractNeedSign = (boolean) maps.get("contractNeedSign");
                double contractNum = (double) maps.get("contractNum");
                String contractUrl = (String) maps.get("contractUrl");
                String contractId = (String) maps.get("contractId");
                // The static flag is set before the contract screen launches.
                CordovaWebActivity.finishOnResume = true;
                Intent intent4 = new Intent(cordova.getActivity(), SignContractActivity.class);
                intent4.putExtra("previousActivity", CordovaWebActivity.class.getName());
                intent4.putExtra("orderId", orderId1);
                intent4.putExtra("contractNum", (int) contractNum);
                intent4.putExtra("contractUrl", contractUrl);
                intent4.putExtra("contractId", contractId);
                intent4.putExtra("contractSign", contractNeedSign);
                cordova.getActivity().startActivity(intent4);
                cordova.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "Notification_Driver_Depart":
                int orderId2 = Integer.valueOf((String) maps.get("orderId"), 10);
                // The event is posted on the app-wide RxBus with the parsed order id, and no
                // screen is opened.
                EventData eventData = new EventData(2013L, orderId2);
                RxBus.getInstance().post(eventData);
                break;
            default:
                break;
        }

        // Reached after every title, including unknown ones, except the shopping case without
        // params.
        CordovaWebActivity.initialized = false;
    }

    /**
     * 通过保留的回调调用js方法
     */
    public static void callJs(String params) {
        // Does nothing until the page has called "nativeCall". setKeepCallback(true) keeps the
        // JavaScript callback registered, so it can receive more messages from later calls.
        if (mCallbackContext != null) {
            PluginResult result = new PluginResult(PluginResult.Status.OK, params);
            result.setKeepCallback(true);
            mCallbackContext.sendPluginResult(result);
        }
    }
}
