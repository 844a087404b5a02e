/*
 * Builds and sends the app's HTTP requests. Each public method puts its parameters in a map, and
 * wrapperBody adds a timestamp, a request channel and a sign from AesUtils.encrypt before
 * serializing the map to JSON. The resulting call is passed, with the caller's observer, to
 * toObserver from BaseRetrofit. One lazily created singleton holds a Retrofit proxy per service
 * interface, built in the constructor, and every request goes through those proxies. Several calls
 * pick cargo or driver endpoints by BaseConfig.APP_TYPE, and the multipart uploads assemble their
 * parts by hand without the JSON signature.
 */
package com.honeywell.greenhouse.common.component.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.LocationPoint;
import com.honeywell.greenhouse.common.model.UnloadEntity;
import com.honeywell.greenhouse.common.model.entity.UserEntity;
import com.honeywell.greenhouse.common.utils.AesUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 网络请求管理类
 */
public class RetrofitHelper extends BaseRetrofit {
	/**
	 * Holds the singleton, set by the first getInstance call of any overload; after that every
	 * overload returns it unchanged, so the url or ip given to a later call has no effect.
	 */
	public static RetrofitHelper instance;

	/**
	 * Builds the helper with no url and no ip map if none exists yet; synchronized on the class so
	 * two threads can't each build one. wrapperBody calls this overload, so a request made before
	 * any other getInstance fixes the instance to one built with a null url.
	 */
	public static synchronized RetrofitHelper getInstance() {
		if (instance == null) {
			instance = new RetrofitHelper(null, null);
		}
		return instance;
	}

	/**
	 * Same as the no-argument form but hands url to the constructor; ignored once an instance
	 * exists.
	 */
	public static synchronized RetrofitHelper getInstance(String url) {
		if (instance == null) {
			instance = new RetrofitHelper(url, null);
		}
		return instance;
	}

	/**
	 * Passes host and the ip map through to BaseRetrofit; like the other overloads it only takes
	 * effect on the very first call.
	 */
	public static synchronized RetrofitHelper getInstance(String host, Map<String, String> ip) {
		if (instance == null) {
			instance = new RetrofitHelper(host, ip);
		}
		return instance;
	}

	/**
	 * Retrofit service proxies, created once in the constructor and shared by all the request
	 * methods below.
	 */
	private IUserService mIUserService;
	private IAppService mAppService;
	private ICouponService mCouponService;
	private IMessageService mMsgService;
	private IAttachService mAttachService;
	private IUnloadService mUnloadService;

	/**
	 * 初始化操作
	 */
	private RetrofitHelper(String url, Map<String, String> ip) {
		// super runs first, so BaseRetrofit is configured with the application context, url and ip
		// map before create() builds each proxy from it.
		super(AppContext.getContext(), url, ip);

		// One proxy per service interface; a new interface needs both a field and a create call
		// here.
		mIUserService = create(IUserService.class);
		mAppService = create(IAppService.class);
		mCouponService = create(ICouponService.class);
		mMsgService = create(IMessageService.class);
		mAttachService = create(IAttachService.class);
		mUnloadService = create(IUnloadService.class);
	}


	/**
	 * 包装Body
	 *
	 * @return Body
	 */
	public static RequestBody wrapperBody(Map<String, Object> map) {
		// Mutates the caller's map in place: timestamp, request_channel and sign are added to it
		// before Gson turns it into the JSON body, so a map reused after this call already holds
		// those keys.
		RetrofitHelper.getInstance().addCommonMap(map);
		// A fresh Gson with default settings, which leaves null-valued entries out of the JSON,
		// matching the signature loop that skips them.
		String json = new Gson().toJson(map);
		return RequestBody.create(
			MediaType.parse("application/json;charset=UTF-8"), json);
	}

	/**
	 * 1.添加数字签名 2.添加时间戳 3.添加请求渠道
	 */
	public void addCommonMap(Map<String, Object> bodyMap) {
		// The timestamp and channel go in before sorting so they are part of the signed string;
		// because the timestamp is never null, the string always has at least one value and the
		// final deleteCharAt always removes a comma.
		bodyMap.put("timestamp", System.currentTimeMillis());
		bodyMap.put("request_channel", 1);
		// Copies the entries so they can be ordered without depending on the HashMap's own
		// iteration order.
		List<Map.Entry<String, Object>> list = new ArrayList<>(bodyMap.entrySet());
		//升序排序
		Collections.sort(list, new Comparator<Map.Entry<String, Object>>() {
			public int compare(Map.Entry<String, Object> o1,
							   Map.Entry<String, Object> o2) {
				// Plain String.compareTo, so keys order by character code: uppercase before
				// lowercase, and '_' before lowercase letters.
				return o1.getKey().compareTo(o2.getKey());
			}
		});
		//按照key的升序顺序拼接各个值
		StringBuilder b = new StringBuilder();
		// Only values are concatenated, never keys. For a map holding mob_no=138 and op=1, the
		// sorted keys are mob_no, op, request_channel, timestamp, and the string becomes
		// [138,1,1,<timestamp>].
		b.append("[");
		for (Map.Entry<String, Object> entry : list) {
			// A null value adds nothing, not even a comma, so a null field and an absent field
			// produce the same sign.
			if (entry.getValue() != null) {
				// int arrays are written as a nested list such as [3,4], because an array's own
				// toString gives a type and hash code instead of the numbers.
				if (entry.getValue() instanceof int[]) {
					int length = ((int[]) entry.getValue()).length;
					b.append("[");
					for (int i = 0; i < length; i++) {
						b.append(((int[]) entry.getValue())[i]).append(",");
					}
					// Removes the comma after the last array element before closing the inner
					// bracket.
					b.deleteCharAt(b.length() - 1);
					b.append("]").append(",");
				} else {
					// Every other value, including doubles and Lists such as GIS points,
					// contributes its toString(), so the sign depends on each class's toString
					// output.
					b.append(entry.getValue().toString()).append(",");
				}
			}
		}
		// Drops the trailing comma left by the last value before closing the outer bracket.
		b.deleteCharAt(b.length() - 1);
		b.append("]");
		//计算签名
		bodyMap.put("sign", AesUtils.encrypt(b.toString()));
	}


	// 获取验证码
	public void getVerifyCode(String nationCode, String mobNo, boolean isLogin, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("nation_code", nationCode);
		params.put("mob_no", mobNo);
		params.put("app_type", BaseConfig.APP_TYPE);

		//1登陆，2修改密码
		int op = isLogin ? 1 : 2;
		params.put("op", op);

		// wrapperBody signs and serializes params; the Observable and the caller's observer then
		// go to toObserver, the pattern most request methods below follow.
		Observable o = mIUserService.getVerifyCode(wrapperBody(params));
		toObserver(o, l);
	}

	/**
	 * 检测验证码是否正确
	 */
	public void checkVerifyCode(String nationCode, String mobNo, String verifyCode, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("nation_code", nationCode);
		params.put("mob_no", mobNo);
		params.put("verify_code", verifyCode);

		Observable o = mIUserService.checkVerifyCode(wrapperBody(params));
		toObserver(o, l);
	}

	/**
	 * 注册
	 */
	public void register(String nationCode, String mobNo, String psw, String verifyCode,
						 int userType, String recommender, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("nation_code", nationCode);
		params.put("mob_no", mobNo);
		params.put("psw", psw);
		params.put("app_type", BaseConfig.APP_TYPE);
		params.put("verify_code", verifyCode);
		params.put("user_type", userType);
		params.put("device_type", 1);
		// A null recommender is left out of both the JSON body and the signed string.
		params.put("recommender", recommender);
		// Reads the push device token saved under deviceToken, with an empty string as the default
		// when none was stored.
		params.put("device_token", PreferenceUtils.get("deviceToken", ""));

		Observable o = mIUserService.register(wrapperBody(params));
		toObserver(o, l);
	}

	/**
	 * 登录
	 */
	public void login(String nationCode, String mobNo, String psw, String orgCode, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		// The mobile number is sent under the username key.
		params.put("username", mobNo);
		params.put("password", psw);
		params.put("org_code", orgCode);
		params.put("device_token", PreferenceUtils.get("deviceToken", ""));
		params.put("app_type", BaseConfig.APP_TYPE);
		// Also written by addCommonMap, which puts the same value 1 again.
		params.put("request_channel", 1);
		params.put("device_type", 1);

		Observable<?> observable;
		// APP_TYPE 1 takes the cargo login with account_type 1; any other value takes the driver
		// login with account_type 2. account_type is added before wrapperBody, so it is covered by
		// the sign.
		if (BaseConfig.APP_TYPE == 1) {
			params.put("account_type", 1);
			observable = mIUserService.cargoLogin(wrapperBody(params));
		} else {
			params.put("account_type", 2);
			observable = mIUserService.driverLogin(wrapperBody(params));
		}
		toObserver(observable, l);
	}

	/**
	 * 忘记密码
	 */
	public void findPwd(String nationCode, String mobNo, String psw, String verifyCode, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("nation_code", nationCode);
		params.put("mob_no", mobNo);
		params.put("psw", psw);
		params.put("app_type", BaseConfig.APP_TYPE);
		params.put("verify_code", verifyCode);

		Observable o = null;
		//token不为空，就是修改密码
		if (!TextUtils.isEmpty((String) PreferenceUtils.get("accessToken", ""))) {
			o = mIUserService.findPwdWithToken(wrapperBody(params));
		}
		//token为空，就是忘记密码
		else {
			o = mIUserService.findPwd(wrapperBody(params));
		}
		toObserver(o, l);
	}

	/**
	 * 上传文件
	 */
	public Observable uploadAttach(int orderId, String description, String path, int fileType, double lat, double lon, String location) {
		// File parts go in this map, while the order metadata travels separately as one text/plain
		// JSON body.
		Map<String, RequestBody> params = new HashMap<>();
		Map<String, Object> sign = new HashMap<>();
		File f = new File(path);
		RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), f);
		params.put("file\"; filename=\"" + f.getName(), body);

		// This metadata does not pass through addCommonMap: sign is the literal "1" and only the
		// timestamp is current.
		sign.put("sign", "1");
		sign.put("timestamp", System.currentTimeMillis());
		sign.put("order_id", orderId);
		sign.put("description", description);
		// attachment_type is 1 for both upload kinds; fileType only chooses the endpoint.
		sign.put("attachment_type", 1);
		sign.put("lat", lat);
		sign.put("lon", lon);
		sign.put("location", location);
		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), gson.toJson(sign));
		// 1 goes to the exception upload and 2 to the receipt upload; any other value returns
		// null, so callers have to check before subscribing. Unlike most methods here, this
		// returns the Observable instead of passing it to toObserver.
		switch (fileType) {
			case 1:
				return mAppService.exceptionUpload(requestBody, params);
			case 2:
				return mAppService.receiptUpload(requestBody, params);
		}
		return null;
	}

	/**
	 * Runs synchronously with execute(), blocking the calling thread, so it can't run on Android's
	 * main thread; network failures surface as IOException.
	 */
	public String refreshToken() throws IOException {
		Map<String, Object> params = new HashMap<>();
		params.put("refresh_token", PreferenceUtils.get("refreshToken", ""));
		Response<ResponseResult<UserEntity>> execute = mAppService.refreshToken(wrapperBody(params)).execute();
		String access_token = null;
		// With no body (Retrofit gives none for error status codes) or no data, the stored refresh
		// token stays as it was and null is returned. On success the new refresh token is saved,
		// but the access token is only returned, so the caller must store it.
		if (execute.body() != null && execute.body().data != null) {
			UserEntity result = execute.body().data;
			PreferenceUtils.put("refreshToken", result.getRefresh_token());
			access_token = result.getAccess_token();
		}
		return access_token;
	}


	///////////////////////////////////////////////////////////////////////////////////
	//               获得城市列表                                                      //
	/////////////////////////////////////////////////////////////////////////////////
	public void getChinaCityList(Observer<?> l) {
		// An empty map still gets the common timestamp, channel and sign, so the body is never
		// empty.
		HashMap<String, Object> params = new HashMap<>();
		Observable<?> o = mIUserService.getChinaCityList(wrapperBody(params));
		toObserver(o, l);
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                                 app升级接口                                    //
	///////////////////////////////////////////////////////////////////////////////////
	public void getLatestAppVersion(Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("device_type", 1);
		// Any APP_TYPE other than 1 reports app_type 2.
		if (BaseConfig.APP_TYPE == 1) {
			params.put("app_type", 1);
		} else {
			params.put("app_type", 2);
		}
		toObserver(mAppService.getLatestAppVersion(wrapperBody(params)), l);
	}

	public void webHttpRequest(String url, HashMap<String, Object> data, Observer<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		if (data != null) {
			// Cloned so the keys wrapperBody adds land in the copy and the caller's map stays as
			// it was; the clone is shallow, so values are shared. A null data sends only the
			// common fields.
			params = (HashMap<String, Object>) data.clone();
		}
		Observable<?> o = mAppService.webHttpPost(url, wrapperBody(params));
		toObserver(o, l);
	}

	/**
	 * 上传GIS
	 */
	public void uploadGis(List<LocationPoint> points, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		// Gson writes the points as a JSON array, while their part of the sign comes from
		// List.toString().
		params.put("points", points);

		Observable o = mAppService.uploadGis(wrapperBody(params));
		toObserver(o, l);
	}

	public void uploadFeedback(String msg, List<String> images, Observer<?> l) {
		// Multipart map built without addCommonMap: each image becomes a files part, and
		// description, timestamp and a literal sign of "1" go as text/plain parts.
		Map<String, RequestBody> params = new HashMap<>();
		for (String str : images) {
			File file = new File(str);
			RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
			// Same quote trick as in uploadAttach; two images with the same file name share a key,
			// so the later one replaces the earlier.
			params.put("files\"; filename=\"" + file.getName(), requestFile);
		}
		params.put("description", RequestBody.create(MediaType.parse("text/plain"), msg));
		params.put("timestamp", RequestBody.create(MediaType.parse("text/plain"), System.currentTimeMillis() + ""));
		params.put("sign", RequestBody.create(MediaType.parse("text/plain"), "1"));

		toObserver(mAppService.feedback(params), l);
	}

	///////////////////////////////////////////////////////////////
	//                  优惠券相关接口
	///////////////////////////////////////////////////////////////
	public void getAvailableCoupon(int offset, int limit, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("offset", offset);
		params.put("limit", limit);
		Observable<?> o = mCouponService.getAvailableCoupon(wrapperBody(params));
		toObserver(o, l);
	}

	public void getMyCouponList(int offset, int limit, int status, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("offset", offset);
		params.put("limit", limit);
		params.put("status", status);
		Observable<?> o = mCouponService.listMyCoupon(wrapperBody(params));
		toObserver(o, l);
	}

	public void deleteCoupon(int id, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("user_coupon_id", id);
		Observable<?> o = mCouponService.deleteCoupon(wrapperBody(params));
		toObserver(o, l);
	}


	public void exchangeCoupon(int couponId, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("coupon_id", couponId);
		toObserver(mCouponService.exchangeCoupon(wrapperBody(params)), l);
	}

	public void getCouponSummary(int limitType, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		// limitType is sent under the key status.
		params.put("status", limitType);
		toObserver(mCouponService.getCouponSummary(wrapperBody(params)), l);
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                                 金币相关接口                                           //
	///////////////////////////////////////////////////////////////////////////////////
	public void getPointsHistory(int pageNo, int pageSize, long beginDate, long endDate, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		// pageNo goes out as offset and pageSize as limit.
		params.put("offset", pageNo);
		params.put("limit", pageSize);
		toObserver(mAppService.getPointsHistory(wrapperBody(params)), l);
	}

	public void getTotalPoints(Observer<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		toObserver(mAppService.getTotalPoints(wrapperBody(params)), l);
	}

	public void signIn(Observer<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		toObserver(mAppService.signIn(wrapperBody(params)), l);
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                                消息相关接口                                  //
	///////////////////////////////////////////////////////////////////////////////////
	public void getMessageList(int offset, int limit, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("offset", offset);
		params.put("limit", limit);
		toObserver(mMsgService.getMessageList(wrapperBody(params)), l);
	}

	public void getMessageDetail(int id, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("message_id", id);
		toObserver(mMsgService.getMessageDetail(wrapperBody(params)), l);
	}

	public void getUnreadMessageCount(Observer<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		toObserver(mMsgService.getUnreadMessageCount(wrapperBody(params)), l);
	}

	public void deleteMessage(int id, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("message_id", id);
		toObserver(mMsgService.deleteMessage(wrapperBody(params)), l);
	}

	public void updateMessageReadStatus(int id, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("message_id", id);
		toObserver(mMsgService.updateMessageReadStatus(wrapperBody(params)), l);
	}

	public void shareSuccess(Observer<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		toObserver(mAppService.shareSuccess(wrapperBody(params)), l);
	}

	public void driverContractSign(String url, int contractId, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("return_url", url);
		// url is sent as return_url and contractId as e_contract_id.
		params.put("e_contract_id", contractId);
		toObserver(mAppService.driverContractSign(wrapperBody(params)), l);
	}

	public void getShensyRecommenderList(String keyword, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("keyword", keyword);
		toObserver(mIUserService.getRecommenderList(wrapperBody(params)), l);
	}

	/**
	 * @param attachType 1 异常照片， 2 回单照片
	 */
	public void listAttachment(int orderId, int pageNo, int pageSize, int attachType, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_id", orderId);
		params.put("offset", pageNo);
		params.put("limit", pageSize);
		switch (attachType) {
			case 1:
				// The constructor is private and only getInstance calls it, so getInstance() here
				// is this same object. An attachType other than 1 or 2 sends no request and the
				// observer is never called.
				getInstance().toObserver(mAttachService.exceptionList(wrapperBody(params)), l);
				break;
			case 2:
				getInstance().toObserver(mAttachService.receiptList(wrapperBody(params)), l);
				break;
			default:
				break;
		}
	}

	/**
	 * @param id       attachment id
	 * @param attachType 1 异常照片， 2 回单照片
	 */
	public void deleteAttachment(int id, int attachType, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("attachment_id", id);
		switch (attachType) {
			case 1:
				// As in listAttachment, 1 targets exception photos, 2 receipts, and any other type
				// sends nothing.
				getInstance().toObserver(mAttachService.deleteException(wrapperBody(params)), l);
				break;
			case 2:
				getInstance().toObserver(mAttachService.deleteReceipt(wrapperBody(params)), l);
				break;
			default:
				break;
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	//                                钱包相关接口                                    //
	///////////////////////////////////////////////////////////////////////////////////

	public void getTotalMoney(Observer<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		// Cargo (APP_TYPE 1) and driver apps read their balance from separate endpoints with the
		// same body.
		if (BaseConfig.APP_TYPE == 1) {
			getInstance().toObserver(mAppService.cargoGetTotalMoney(wrapperBody(params)), l);
		} else {
			getInstance().toObserver(mAppService.driverGetTotalMoney(wrapperBody(params)), l);
		}
	}

	public void getMoneyHistoryList(int payType, int offset, int limit, long beginDate, long endDate, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		// A negative payType leaves pay_type out of both the body and the sign.
		if (payType >= 0) {
			params.put("pay_type", payType);
		}
		params.put("offset", offset);
		params.put("limit", limit);
		if (BaseConfig.APP_TYPE == 1) {
			getInstance().toObserver(mAppService.cargoGetPaymentHistory(wrapperBody(params)), l);
		} else {
			getInstance().toObserver(mAppService.driverGetPaymentHistory(wrapperBody(params)), l);
		}
	}

	public void withdraw(String payAccount, String payName, double payAmount, int payChannel, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("pay_account", payAccount);
		params.put("pay_name", payName);
		// payAmount is a double, so both the JSON and the sign carry a decimal form: 100 becomes
		// 100.0 through Double.toString.
		params.put("pay_amount", payAmount);
		params.put("pay_channel", payChannel);
		if (BaseConfig.APP_TYPE == 1) {
			getInstance().toObserver(mAppService.cargoWithdraw(wrapperBody(params)), l);
		} else {
			getInstance().toObserver(mAppService.driverWithdraw(wrapperBody(params)), l);
		}
	}

	/**
	 * @param type 1 exception; 2 receipt
	 */
	public void getAttachmentCounts(int orderId, int type, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_id", orderId);
		switch (type) {
			case 1:
				getInstance().toObserver(mAttachService.getExceptionCounts(wrapperBody(params)), l);
				break;
			case 2:
				getInstance().toObserver(mAttachService.getReceiptCounts(wrapperBody(params)), l);
				break;
			default:
				break;
		}
	}

	/**
	 * 上传文件
	 */
	public void uploadFiles(List<String> files, Observer<?> l) {
		Map<String, RequestBody> params = new HashMap<>();
		for (String file : files) {
			File temp;
			if (file.startsWith("file://")) {
				try {
					temp = new File(new URI(file));
				} catch (URISyntaxException e) {
					e.printStackTrace();
					continue;
				}
			} else {
				temp = new File(file);
			}
			// Every file is labelled image/png whatever its content, and shares the files key
			// pattern, so duplicate names overwrite.
			RequestBody body = RequestBody.create(MediaType.parse("image/png"), temp);
			params.put("files\"; filename=\"" + temp.getName(), body);
		}
		// These parts are fixed strings, not a current timestamp or a computed sign.
		params.put("timestamp", RequestBody.create(MediaType.parse("form-data"), "121"));
		params.put("sign", RequestBody.create(MediaType.parse("form-data"), "123213213213"));
		getInstance().toObserver(mAppService.uploadFile(params), l);
	}

	/**
	 * 押金相关功能
	 */
	public void deposit(int orderId, double payAmount, int payChannel, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		// The order id is sent as bidding_order_id here, while returnDeposit uses order_id.
		params.put("bidding_order_id", orderId);
		params.put("pay_amount", payAmount);
		params.put("pay_channel", payChannel);
		getInstance().toObserver(mAppService.depositPay(wrapperBody(params)), l);
	}

	public void checkDepositResult(int payId, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("pay_id", payId);
		getInstance().toObserver(mAppService.checkDeposit(wrapperBody(params)), l);
	}

	public void returnDeposit(int orderId, double payAmount, int payChannel, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_id", orderId);
		params.put("pay_amount", payAmount);
		getInstance().toObserver(mAppService.returnDeposit(wrapperBody(params)), l);
	}

	public void checkReturnResult(int payId, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("pay_id", payId);
		getInstance().toObserver(mAppService.checkRefund(wrapperBody(params)), l);
	}

	///////////////////////////////////////////////////////////////////
	//                        用户信息修改                             //
	///////////////////////////////////////////////////////////////////
	public void saveAvatar(String avatar, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("avatar_url", avatar);
		getInstance().toObserver(mIUserService.saveAvatar(wrapperBody(params)), l);
	}

	public void updateBankInfo(String bankCardNumber, String bankName, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("bank_card_number", bankCardNumber);
		params.put("bank_name", bankName);
		getInstance().toObserver(mIUserService.updateBankInfo(wrapperBody(params)), l);
	}

	public void updateCompanyInfo(String companyName, Observer<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("company_name", companyName);
		getInstance().toObserver(mIUserService.updateCompanyInfo(wrapperBody(params)), l);
	}

	///////////////////////////////////////////////////////////////////
	//                        卸货点相关操作                           //
	///////////////////////////////////////////////////////////////////
	public void getUnloadPoints(int orderId, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_id", orderId);
		getInstance().toObserver(mUnloadService.getUnloadPoints(wrapperBody(params)), l);
	}

	public void addUnloadPoint(int orderId, UnloadEntity unloadEntity, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("order_id", orderId);
		// Each UnloadEntity field goes under its snake_case key; null getters drop out of both
		// JSON and sign. editUnloadPoint sends the same fields with id in place of order_id.
		params.put("price_type", unloadEntity.getPrice_type());
		params.put("base_price", unloadEntity.getBase_price());
		params.put("weight", unloadEntity.getWeight());
		params.put("volume", unloadEntity.getVolume());
		params.put("line_total_price", unloadEntity.getLine_total_price());
		params.put("to_province", unloadEntity.getTo_province());
		params.put("to_city", unloadEntity.getTo_city());
		params.put("to_district", unloadEntity.getTo_district());
		params.put("to_address", unloadEntity.getTo_address());
		params.put("to_address_typed", unloadEntity.getTo_address_typed());
		params.put("to_lat", unloadEntity.getTo_lat());
		params.put("to_lon", unloadEntity.getTo_lon());
		params.put("customer_number", unloadEntity.getCustomer_number());
		params.put("customer_number_fid", unloadEntity.getCustomer_number_fid());
		params.put("quantity", unloadEntity.getQuantity());
		getInstance().toObserver(mUnloadService.addUnloadPoint(wrapperBody(params)), l);
	}

	public void editUnloadPoint(UnloadEntity unloadEntity, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		// The point is identified by the entity's own id; no order_id is sent.
		params.put("id", unloadEntity.getId());
		params.put("price_type", unloadEntity.getPrice_type());
		params.put("base_price", unloadEntity.getBase_price());
		params.put("weight", unloadEntity.getWeight());
		params.put("volume", unloadEntity.getVolume());
		params.put("line_total_price", unloadEntity.getLine_total_price());
		params.put("to_province", unloadEntity.getTo_province());
		params.put("to_city", unloadEntity.getTo_city());
		params.put("to_district", unloadEntity.getTo_district());
		params.put("to_address", unloadEntity.getTo_address());
		params.put("to_address_typed", unloadEntity.getTo_address_typed());
		params.put("to_lat", unloadEntity.getTo_lat());
		params.put("to_lon", unloadEntity.getTo_lon());
		params.put("customer_number", unloadEntity.getCustomer_number());
		params.put("customer_number_fid", unloadEntity.getCustomer_number_fid());
		params.put("quantity", unloadEntity.getQuantity());
		getInstance().toObserver(mUnloadService.editUnloadPoint(wrapperBody(params)), l);
	}

	public void deletePoint(int unloadId, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		params.put("id", unloadId);
		getInstance().toObserver(mUnloadService.deleteUnloadPoint(wrapperBody(params)), l);
	}

	public void getFixedPrice(String customerNumber, String customerNumberFid, String toAddressTyped,
							  String toProvince, String toCity, String toDistrict, BaseObserver<?> l) {
		Map<String, Object> params = new HashMap<>();
		// Parameter names differ from the keys: customerNumber goes as project_group,
		// customerNumberFid as customer_name and toAddressTyped as servprov_gid.
		params.put("project_group", customerNumber);
		params.put("customer_name", customerNumberFid);
		params.put("servprov_gid", toAddressTyped);
		params.put("to_province", toProvince);
		params.put("to_city", toCity);
		params.put("to_district", toDistrict);
		getInstance().toObserver(mUnloadService.getFixedPrice(wrapperBody(params)), l);
	}



	public void signContract(int contractType, int signatureId, int contractId, BaseObserver<?> l) {
		Map<String,Object> params = new HashMap<>();
		params.put("id",contractId);
		// A negative signatureId leaves signature_id out. contractType 1, 2 and 3 pick the
		// settler, driver and replenish endpoints; any other value sends nothing and the observer
		// is never called.
		if (signatureId >= 0) {
			params.put("signature_id",signatureId);
		}
		switch (contractType) {
			case 1:
				toObserver(mAppService.signSettlerContract(wrapperBody(params)), l);
				break;
			case 2:
				toObserver(mAppService.signDriverContract(wrapperBody(params)), l);
				break;
			case 3:
				toObserver(mAppService.signReplenishContract(wrapperBody(params)), l);
				break;
		}
	}

	/**
	 * 拒绝电子合同签署
	 * @param reason 拒绝理由
	 * @param contractId 合同ID
	 */
	public void rejectSign(String reason, String contractId, BaseObserver<?> l) {
		Map<String,Object> params = new HashMap<>();
		// contractId is a String here, so Gson writes it as a JSON string, unlike the int id in
		// signContract.
		params.put("contract_id",contractId);
		params.put("reject_reason",reason);
		toObserver(mAppService.rejectSignContract(wrapperBody(params)),l);
	}

	public void getSignatureList(BaseObserver<?> l) {
		HashMap<String, Object> params = new HashMap<>();
		// Like the other empty-map calls, the body holds only the common timestamp, channel and
		// sign.
		getInstance().toObserver(mAppService.getSignatureList(wrapperBody(params)), l);
	}
}
