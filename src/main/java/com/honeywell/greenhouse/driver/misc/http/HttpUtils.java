/*
 * Builds the request bodies for a driver-side HTTP API and sends them through one Retrofit service
 * interface. Nearly every public method puts its arguments into a map under the server's field
 * names, sometimes leaving out zero or empty values. It wraps the map with
 * RetrofitHelper.wrapperBody, then hands the resulting call and the caller's observer to
 * RetrofitHelper's toObserver, so results reach the caller only through that observer.
 * uploadIdFile instead builds a multipart request from a file and a Gson-encoded parameter part.
 * The only state the methods share is the service proxy held by the single instance, so they can
 * be called in any order.
 */
package com.honeywell.greenhouse.driver.misc.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.driver.shensi.model.EditDriverVehicleInfo;
import com.honeywell.greenhouse.driver.shensi.model.SubmitDriverVehicleInfo;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {
    /**
     * Lazily created singleton. The field is public, so code that reads it directly instead of
     * calling getInstance sees null until the first getInstance call.
     */
    public static HttpUtils instance;
    /**
     * Retrofit proxy for IDriverService. It is created once in the constructor and shared by every
     * request method, so each call after getInstance reuses the same proxy.
     */
    private IDriverService mDriverService;

    /**
     * The method is synchronized, so two threads calling it at the same time cannot both see null
     * and build two instances, and each caller gets the same object.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    private HttpUtils() {
        mDriverService = RetrofitHelper.getInstance().create(IDriverService.class);
    }

    /**
     * Builds one page of an order search. Route codes, truck type, offset and limit are always
     * sent, while the length and publish-date filters are optional.
     */
    public void searchOrder(String fromAdcode, String toAdcode, long fromPublishDate, int truckType,
                            double truckLength, int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("from_adcode", fromAdcode);
        map.put("to_adcode", toAdcode);
        map.put("truck_type", truckType);
        // Zero means "no length filter", so the key is left out rather than sent as 0. For
        // example, 9.6 is sent as truck_length, but 0.0 drops the key. The comparison is exact, so
        // only a value that is exactly zero is skipped.
        if (truckLength != 0) {
            map.put("truck_length", truckLength);
        }
        // Same rule as the length filter: a publish date of 0 leaves min_publish_date out of the
        // body entirely.
        if (fromPublishDate != 0) {
            map.put("min_publish_date", fromPublishDate);
        }
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.searchOrder(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends only order_id, with no addCommonMap step. getOrderFullDetail below covers the same id
     * with the common map added first.
     */
    @Deprecated
    public void getOrderDetail(int orderId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        RetrofitHelper.getInstance().toObserver(mDriverService.getOrderDetail(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void takeOrder(int orderId, double lat, double lon, String location, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("location", location);
        // The service method called here is takerOrder. The body carries the order id plus the
        // position and location text given by the caller.
        RetrofitHelper.getInstance().toObserver(mDriverService.takerOrder(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void listPendingOrder(int biddingStatus, int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("bidding_status", biddingStatus);
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.listPendingOrder(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void listAssignedOrder(int[] orderStatusSet, int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        // The status array is put into the map as an int array under driver_status_set, not as a
        // string. How it appears on the wire depends on wrapperBody. getDriverOrderCount uses the
        // same key.
        map.put("driver_status_set", orderStatusSet);
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.listAssignedOrder(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * The lng parameter is sent under the key "lon", matching the key used by takeOrder and
     * updateOrderStatus.
     */
    public void emptyTruckReport(double lat, double lng, String adcode, String province, String city,
                                 String district, String address, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lon", lng);
        map.put("adcode", adcode);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        RetrofitHelper.getInstance().toObserver(mDriverService.emptyTruckReport(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void cancelReport(Observer<?> observer) {
        // An empty map is still wrapped and sent, so the request body comes entirely from whatever
        // wrapperBody adds around it.
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.cancelReport(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void queryReportStatus(Observer<?> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.queryReportStatus(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Both branches send the same {id} body; the flag only chooses the endpoint. true goes to
     * signSettlerContract and false goes to signDriverContract.
     */
    public void signContract(boolean signForContractor, int driverContractId, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", driverContractId);
        if (signForContractor) {
            RetrofitHelper.getInstance().toObserver(mDriverService.signSettlerContract(RetrofitHelper.wrapperBody(map)), observer);
        } else {
            RetrofitHelper.getInstance().toObserver(mDriverService.signDriverContract(RetrofitHelper.wrapperBody(map)), observer);
        }
    }

    public void updateOrderStatus(int orderId, double lat,
                                  double lon, String location, int status, String acceptReason, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // lat and lon are checked separately, so an exactly-zero coordinate is left out while the
        // other is still sent. For example, lat 0 and lon 120.1 give a body with lon but no lat.
        if (lat != 0) {
            map.put("lat", lat);
        }
        if (lon != 0) {
            map.put("lon", lon);
        }
        // location and accept_reason are put even when null, because HashMap accepts null values.
        // Whether a null key survives into the body depends on wrapperBody.
        map.put("location", location);
        map.put("driver_status", status);
        map.put("accept_reason", acceptReason);
        RetrofitHelper.getInstance().toObserver(mDriverService.updateOrderStatus(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Both ids are always sent. orderId and cargoownerId go in as given, with no zero check.
     */
    public void getOrderCountUnderOwner(int cargoownerId, int orderId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cargoowner_id", cargoownerId);
        RetrofitHelper.getInstance().toObserver(mDriverService.getOrderCountUnderOwner(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Paged version of the owner query above. It sends the same order_id and cargoowner_id keys
     * plus offset and limit.
     */
    public void listOrderUnderOwner(int cargoownerId, int offset, int limit, int orderId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("cargoowner_id", cargoownerId);
        RetrofitHelper.getInstance().toObserver(mDriverService.listOrderUnderOwner(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void evaluateOwner(int cargoownerId, int orderId, int rating, String comment, boolean anonymously, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cargoowner_id", cargoownerId);
        map.put("rating", rating);
        map.put("comment", comment);
        // The boolean is sent as an integer flag: true becomes 1 and false becomes 0.
        map.put("anonymously", anonymously ? 1 : 0);
        RetrofitHelper.getInstance().toObserver(mDriverService.evaluateOwner(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Takes no arguments; the empty map is still passed through wrapperBody.
     */
    public void getUserInfo(Observer<?> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.getUserInfo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Unlike the other methods, this one does not use wrapperBody. The file goes as a multipart
     * part, and the parameters go as a separate text/plain part of raw JSON.
     */
    public void uploadIdFile(int idFileType, String idFile, Observer<?> observer) {
        Map<String, RequestBody> files = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        File id = new File(idFile);
        // the key carries the multipart filename along with the part name
        files.put("file\"; filename=\"" + id.getName(), RequestBody.create(MediaType.parse("image/jpeg"), id));
        // The timestamp is taken at call time in epoch milliseconds. sign is the fixed string "1",
        // and file_type is the caller's type code.
        params.put("timestamp", System.currentTimeMillis());
        params.put("sign", "1");
        params.put("file_type", idFileType);
        Gson gson = new Gson();
        // Gson turns the parameter map into a JSON object string, for example
        // {"timestamp":...,"sign":"1","file_type":2}. Key order follows HashMap iteration.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), gson.toJson(params));
        RetrofitHelper.getInstance().toObserver(mDriverService.uploadIdFile(body, files), observer);
    }

    public void updateUserAuth(String realName, String idNumber, String introducer, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", realName);
        map.put("person_id", idNumber);
        // TextUtils.isEmpty is true for both null and "", so recommender is sent only when an
        // introducer was actually entered. name and person_id are always sent.
        if (!TextUtils.isEmpty(introducer)) {
            map.put("recommender", introducer);
        }
        RetrofitHelper.getInstance().toObserver(mDriverService.updateUserAuth(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void listTruckBrand(Observer<?> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.listTruckBrand(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void finishUploadVrfInfo(Observer<?> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.finishUploadVrfInfo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * The licensePlate parameter is sent under truck_id. All six truck fields are sent as given,
     * with no zero or empty checks.
     */
    public void updateTruckInfo(String licensePlate, double truckLength, int truckType, double truckLoadingAbility, String truckBrand, int truckYear, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("truck_id", licensePlate);
        map.put("truck_length", truckLength);
        map.put("truck_type", truckType);
        map.put("truck_loading_ability", truckLoadingAbility);
        map.put("truck_brand", truckBrand);
        map.put("truck_year", truckYear);
        RetrofitHelper.getInstance().toObserver(mDriverService.updateTruckInfo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Each from_* and to_* field is sent as given. The source adcode goes under from_adcode and
     * the target adcode under to_adcode.
     */
    public void addRoute(String fromAdcode, String fromProvince, String fromCity, String fromDistrict, String targetAdcode, String targetProvince, String targetCity, String targetDistrict, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("from_adcode", fromAdcode);
        map.put("from_province", fromProvince);
        map.put("from_city", fromCity);
        map.put("from_district", fromDistrict);
        map.put("to_adcode", targetAdcode);
        map.put("to_province", targetProvince);
        map.put("to_city", targetCity);
        map.put("to_district", targetDistrict);
        // A newly added route is always sent with notification_switch 1. enableRouteNotification
        // changes it later by route_id.
        map.put("notification_switch", 1);
        RetrofitHelper.getInstance().toObserver(mDriverService.addRoute(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void listDefinedRoute(int offset, int limit, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        // addCommonMap runs before offset and limit are put, so if it adds either key, the values
        // put after it replace those entries. searchMyOrder and getOrderFullDetail use the same
        // order.
        RetrofitHelper.getInstance().addCommonMap(map);
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.listDefinedRoute(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * route_id picks the saved route, and offset and limit page through its orders.
     */
    public void listOrderOnRoute(int routeId, int offset, int limit, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("route_id", routeId);
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.listOrderOnRoute(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * The boolean is sent as notification_switch 1 or 0. This is the same key that addRoute sets
     * to 1 for a single route.
     */
    public void enableGlobalNotification(boolean enable, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("notification_switch", enable ? 1 : 0);
        RetrofitHelper.getInstance().toObserver(mDriverService.enableGlobalNotification(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Same 1/0 encoding as the global switch, but scoped by route_id to one saved route.
     */
    public void enableRouteNotification(int routeId, boolean enable, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("notification_switch", enable ? 1 : 0);
        map.put("route_id", routeId);
        RetrofitHelper.getInstance().toObserver(mDriverService.enableRouteNotification(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends only route_id; the result reaches the caller through the observer.
     */
    public void deleteRoute(int routeId, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("route_id", routeId);
        RetrofitHelper.getInstance().toObserver(mDriverService.deleteRoute(RetrofitHelper.wrapperBody(map)), observer);
    }

    public void getVerifyCode(String nationCode, String mobileNumber, boolean changeNumber, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("nation_code", nationCode);
        map.put("mob_no", mobileNumber);
        // The flag picks op 12 when changeNumber is true, otherwise 11. checkVerifyCode maps the
        // same flag the same way, so a request and its check made with the same flag carry the
        // same op.
        map.put("op", changeNumber ? 12 : 11);
        RetrofitHelper.getInstance().toObserver(mDriverService.getVerifyCode(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends the same nation_code, mob_no and op as getVerifyCode, plus the code the user entered.
     */
    public void checkVerifyCode(String nationCode, String mobileNumber, String verifyCode, boolean changeNumber, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("nation_code", nationCode);
        map.put("mob_no", mobileNumber);
        map.put("op", changeNumber ? 12 : 11);
        map.put("verify_code", verifyCode);
        RetrofitHelper.getInstance().toObserver(mDriverService.checkVerifyCode(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * mob_no carries the new number. The code for the old number and the code for the new number
     * go under separate keys, so the caller needs both before calling.
     */
    public void changePhoneNum(String nationCoode, String newMob, String oldCode, String newCode, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("nation_code", nationCoode);
        map.put("mob_no", newMob);
        map.put("old_verify_code", oldCode);
        map.put("new_verify_code", newCode);
        RetrofitHelper.getInstance().toObserver(mDriverService.changeMobNo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * The first argument is sent as old_psw and the second as new_psw. Neither is checked for null
     * or empty before sending.
     */
    public void resetPassword(String password, String verifyCode, BaseObserver<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("old_psw", password);
        map.put("new_psw", verifyCode);
        RetrofitHelper.getInstance().toObserver(mDriverService.resetPassword(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends only order_id to listOrderHistory.
     */
    public void listOrderHistory(int orderId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        RetrofitHelper.getInstance().toObserver(mDriverService.listOrderHistory(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Uses the same driver_status_set key and int-array form as listAssignedOrder, but without
     * paging.
     */
    public void getDriverOrderCount(int[] orderStatus, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_status_set", orderStatus);
        RetrofitHelper.getInstance().toObserver(mDriverService.getDriverOrderCount(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Common map first, then paging and the search text under keyword. Later puts win if
     * addCommonMap used any of these keys.
     */
    public void searchMyOrder(String condition, int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().addCommonMap(map);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("keyword", condition);
        RetrofitHelper.getInstance().toObserver(mDriverService.searchMyOrder(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * order_id is put after addCommonMap, so the caller's id is the value sent even if the common
     * map had an order_id.
     */
    public void getOrderFullDetail(int orderId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().addCommonMap(map);
        map.put("order_id", orderId);
        RetrofitHelper.getInstance().toObserver(mDriverService.getOrderFullDetail(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends device_token as given. A null token is still put into the map.
     */
    public void updateDeviceToken(String deviceToken, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_token", deviceToken);
        RetrofitHelper.getInstance().toObserver(mDriverService.updateDeviceToken(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Only non-empty fields go into the update, so passing null or "" leaves that field out. If
     * all five are empty, an empty map is still wrapped and sent.
     */
    public void updateInfo(String idCardProvince, String idCardCity, String idCardDistrict, String idCardHouseNoAddress, String factoryTruckType, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(idCardProvince)) {
            map.put("id_card_province", idCardProvince);
        }
        if (!TextUtils.isEmpty(idCardCity)) {
            map.put("id_card_city", idCardCity);
        }
        if (!TextUtils.isEmpty(idCardDistrict)) {
            map.put("id_card_district", idCardDistrict);
        }
        if (!TextUtils.isEmpty(idCardHouseNoAddress)) {
            map.put("id_card_house_no_address", idCardHouseNoAddress);
        }
        if (!TextUtils.isEmpty(factoryTruckType)) {
            map.put("factory_truck_type", factoryTruckType);
        }
        RetrofitHelper.getInstance().toObserver(mDriverService.updateDriverInfo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * All ten fields are put unconditionally, including null or empty ones. Empty values are not
     * dropped here, unlike updateUserAuth and updateInfo.
     */
    public void uploadPersonalInfo(String realName, String idNumber, String bankCard, String bankName, String recommender, String company,
                                   String profileUrl, String idFrontUrl, String driverLicenseUrl, String idBackUrl, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", realName);
        map.put("person_id", idNumber);
        map.put("bank_card_number", bankCard);
        map.put("bank_name", bankName);
        map.put("recommender", recommender);
        map.put("company_name", company);
        map.put("avatar_url", profileUrl);
        map.put("person_id_url_front", idFrontUrl);
        map.put("driver_license_url", driverLicenseUrl);
        map.put("person_id_url_back", idBackUrl);
        RetrofitHelper.getInstance().toObserver(mDriverService.uploadPersonalInfo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends only company_name to searchCompany.
     */
    public void searchCompany(String companyName, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("company_name", companyName);
        RetrofitHelper.getInstance().toObserver(mDriverService.searchCompany(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * The whole vehicle object is nested under driver_vehicle, and wrapperBody decides how it is
     * serialized. addVehicle builds the same body shape but calls a different endpoint.
     */
    public void uploadVehicleInfo(SubmitDriverVehicleInfo vehicleInfo, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_vehicle", vehicleInfo);
        RetrofitHelper.getInstance().toObserver(mDriverService.uploadVehicleInfo(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * The keyword parameter is sent as settlement_company, alongside name and mob_no.
     */
    public void searchSettlement(String keyword, String name, String mobNo, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("settlement_company", keyword);
        map.put("name", name);
        map.put("mob_no", mobNo);
        RetrofitHelper.getInstance().toObserver(mDriverService.searchSettlement(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends the plate under truck_id, the same key updateTruckInfo uses for the plate.
     */
    public void matchVehicle(String licensePlate, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("truck_id", licensePlate);
        RetrofitHelper.getInstance().toObserver(mDriverService.matchVehicle(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Same driver_vehicle body shape as uploadVehicleInfo, sent to addVehicle.
     */
    public void addVehicle(SubmitDriverVehicleInfo vehicleInfo, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_vehicle", vehicleInfo);
        RetrofitHelper.getInstance().toObserver(mDriverService.addVehicle(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Takes EditDriverVehicleInfo rather than SubmitDriverVehicleInfo, still nested under
     * driver_vehicle.
     */
    public void updateVehicle(EditDriverVehicleInfo vehicleInfo, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_vehicle", vehicleInfo);
        RetrofitHelper.getInstance().toObserver(mDriverService.updateVehicle(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Plain paging request: offset and limit only, passed through as given.
     */
    public void getVehicleList(int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.getVehicleList(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Paging request for empty-truck reports, with the same offset and limit keys as the other
     * list calls.
     */
    public void getEmptyTruckReportList(int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.getEmptyTruckReportList(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * carId is sent under the generic key id. deleteVehicle builds the identical body and calls a
     * different endpoint.
     */
    public void setDefaultVehicle(int carId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", carId);
        RetrofitHelper.getInstance().toObserver(mDriverService.setDefaultVehicle(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Same {id} body as setDefaultVehicle.
     */
    public void deleteVehicle(int carId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", carId);
        RetrofitHelper.getInstance().toObserver(mDriverService.deleteVehicle(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Takes no arguments; the empty map is still passed through wrapperBody.
     */
    public void getMileagePoints(Observer<?> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.getMileagePoints(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Takes no arguments; like getMileagePoints, it sends only the wrapped empty map.
     */
    public void getLotteryRemain(Observer<?> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitHelper.getInstance().toObserver(mDriverService.getLotteryRemain(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * This method calls the service method getMileageList, sending offset and limit.
     */
    public void listMileageHistory(int offset, int limit, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", limit);
        RetrofitHelper.getInstance().toObserver(mDriverService.getMileageList(RetrofitHelper.wrapperBody(map)), observer);
    }

    /**
     * Sends only order_id; the result reaches the caller through the observer.
     */
    public void checkAssessment(int orderId, Observer<?> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        RetrofitHelper.getInstance().toObserver(mDriverService.checkAssessment(RetrofitHelper.wrapperBody(map)), observer);
    }
}
