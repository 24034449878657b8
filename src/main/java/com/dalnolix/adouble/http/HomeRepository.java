/*
 * Funnels the app's server calls through one lazily created instance. Each method fetches a fresh
 * ApiService from ApiManager, so a base URL changed through updateBaseUrl applies to the next
 * call, and returns the Observable without subscribing; the request is sent only on subscription.
 * Most methods add the channel tag "Double", either by setting it on the caller's request object,
 * which mutates that object, or by passing it as an extra argument or map entry. The other methods
 * pass their arguments through unchanged. The first call of any method builds ApiManager and can
 * throw RuntimeException if its certificate setup fails.
 */
package com.dalnolix.adouble.http;

import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.adouble.bean.CloudBean;
import com.dalnolix.adouble.bean.DialogueBean;
import com.dalnolix.adouble.bean.HistoricalDataBean;
import com.dalnolix.adouble.bean.LoginBean;
import com.dalnolix.adouble.bean.MessageActivityBean;
import com.dalnolix.adouble.bean.MessageModel;
import com.dalnolix.adouble.bean.ProblemBean;
import com.dalnolix.adouble.bean.SearchBean;
import com.dalnolix.adouble.bean.UploadBean;
import com.dalnolix.adouble.bean.request.LoginRequest;
import com.dalnolix.adouble.bean.request.ServiceBean;
import com.dalnolix.adouble.bean.request.SetPwdRequest;
import com.dalnolix.adouble.bean.response.LoginReponse;
import com.dalnolix.adouble.bean.response.ProfessionalResponse;
import com.dalnolix.adouble.bean.response.VersionChannelResponse;
import com.dalnolix.adouble.bean.response.VersionReponse;
import com.dalnolix.adouble.request.MobileRequest;
import com.dalnolix.adouble.request.MusicRequest;
import com.dalnolix.adouble.response.MusicResponse;
import com.dalnolix.adouble.response.StyleResponse;

import http.Result;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * data processing management class
 */

public class HomeRepository {

    /**
     * Passes phone and type straight through, with no channel tag.
     */
    public Observable<Result> getSmsInfo(String phoneNum, String type) {
        return ApiManager.get().getApiService()
                .getSmsInfo(phoneNum, type);
    }


    /**
     * Sets the channel type on the caller's own request to "Double" before sending; every method
     * here that takes a LoginRequest, SetPwdRequest or MobileRequest does the same.
     */
    public Observable<Result<LoginReponse>> getLoginInfo(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().getLoginInfo(request);
    }

    public Observable<Result<LoginReponse>> getPwdLoginInfo(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().getPwdLoginInfo(request);
    }

    public Observable<Result> getPwdInfo(SetPwdRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().getPwdInfo(request);
    }


    public Observable<Result> modifyPwdInfo(MobileRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().modifyPwdInfo(request);
    }

    /**
     * Sends doubleId with platform "Android" and channel "Double".
     */
    public Observable<MessageModel> getUnreadMessage(String doubleId) {
        return ApiManager.get().getApiService().getUnreadMessage(doubleId, "Android", "Double");
    }

    public Observable<Result<ProfessionalResponse>> modifyProfessinal(MobileRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().modifyProfessinal(request);
    }

    public Observable<Result> cancellation(String phone) {
        return ApiManager.get().getApiService().cancellation(phone, "Double");
    }

    /**
     * Argument order is phone, code, doubleId, then channel.
     */
    public Observable<Result> checkPhoneCode(String phone, String vcode, String doubleId) {
        return ApiManager.get().getApiService().checkPhoneCode(phone, vcode, doubleId, "Double");
    }

    /**
     * Order here is doubleId, new number, code, unlike checkPhoneCode; no channel tag is added.
     */
    public Observable<Result> updatePhoneNumber(String doubleId, String newPhoneNumber, String vcode) {
        return ApiManager.get().getApiService().updatePhoneNumber(doubleId, newPhoneNumber, vcode);
    }


    public Observable<Result<List<MusicResponse>>> queryMusixStyle(MusicRequest request) {
        return ApiManager.get().getApiService().queryMusixStyle(request);
    }

    /**
     * Yields the raw ResponseBody, which the subscriber must read and close itself.
     */
    public Observable<ResponseBody> uploadImg(MultipartBody.Part part) {
        return ApiManager.get().getApiService().uploadImg(part);
    }


    public Observable<Result<StyleResponse>> getMusicStyle() {
        return ApiManager.get().getApiService().getMusicStyle();
    }

    private HomeRepository() {

    }

    /**
     * The holder class, and with it the single instance, is initialised on the first get() call;
     * the JVM runs class initialisation once even with concurrent callers.
     */
    private static class Inner {
        public static final HomeRepository INSTANCE = new HomeRepository();
    }

    public static HomeRepository get() {
        return Inner.INSTANCE;
    }

    /**
     * The keys concatPhone, content and model are passed as written, with no channel entry.
     */
    public Observable<Result> addFeedBack(String phone, String content, String phoneModle) {
        HashMap<String, String> map = new HashMap<>();
        map.put("concatPhone", phone);
        map.put("content", content);
        map.put("model", phoneModle);
        return ApiManager.get().getApiService().addFeedBack(map);
    }

    public Observable<Result> addService(ServiceBean bean) {
        return ApiManager.get().getApiService().addService(bean);
    }

    /**
     * Unlike addFeedBack, this map also carries channelType "Double" beside the three caller
     * values.
     */
    public Observable<Result> statisticalDuration(String doubleId, String type, String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("doubleId", doubleId);
        map.put("type", type);
        map.put("time", time);
        map.put("channelType", "Double");
        return ApiManager.get().getApiService().statisticalDuration(map);
    }

    /**
     * No channel entry is added; a null argument is stored in the HashMap as a null value.
     */
    public Observable<Result<VersionReponse>> checkVersion(String mode, String hardVersion, String doubleId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mode", mode);
        map.put("hardVersion", hardVersion);
        map.put("doubleId", doubleId);
        return ApiManager.get().getApiService().checkVersion(map);
    }

    /**
     * The date is sent as three separate strings, exactly as the caller formats them.
     */
    public Observable<Result> trackerRecord(String doubleId, String year, String month, String day) {
        HashMap<String, String> map = new HashMap<>();
        map.put("doubleId", doubleId);
        map.put("year", year);
        map.put("month", month);
        map.put("day", day);
        return ApiManager.get().getApiService().trackerRecord(map);
    }
    /**
     * 获取新版本
     * @param channel 渠道
     * @return 实体类
     */
    public Observable<Result<VersionChannelResponse>> getNewVersion(String channel) {
        // The channel comes from the caller; nothing is added here.
        return ApiManager.get().getApiService().getNewVersion(channel);
    }

    /**
     * 获取历史数据
     */
    public Observable<HistoricalDataBean> getHistoryData(String doubleId) {
        return ApiManager.get().getApiService().getHistoryData(doubleId);
    }


    /**
     * 获取消息数据
     */
    public Observable<MessageActivityBean> getMessageData(String doubleId) {
        // StringUtils.isEmpty is true for null or "", which selects the overload without an id
        // rather than sending an empty one.
        if (StringUtils.isEmpty(doubleId)) {
            return ApiManager.get().getApiService().getMessageData("Android", "Double");
        } else {
            return ApiManager.get().getApiService().getMessageData(doubleId, "Android", "Double");
        }
    }

    /**
     * 获取对话消息
     * @param messageId messageId
     * @return bean
     */
    public Observable<DialogueBean> selectMessage(int messageId) {
        // Passes the message id through unchanged.
        return ApiManager.get().getApiService().selectMessage(messageId);
    }

    /**
     * 保存对话消息
     * @param resultBean 消息
     * @return bean
     */
    public Observable<DialogueBean> insertMessage(DialogueBean.ResultBean resultBean) {
        // Sends the caller's bean unchanged, with no channel tag.
        return ApiManager.get().getApiService().insertMessage(resultBean);
    }
    public Observable<ProblemBean> getProblem(String type, String doubleId) {
       // Channel goes last, after type and doubleId.
       return ApiManager.get().getApiService().getProblem(type,doubleId,"Double");
    }

    /**
     * send email code
     * @param type type send code
     * @param email recevice email
     * @param channel   channel
     * @return  result
     */
    public Observable<Result> sendEmail(int type, String email, String channel) {
        // The caller's channel is passed second and email third, the reverse of this method's
        // parameters, and the fixed tag here is lowercase "double".
        return ApiManager.get().getApiService().sendEmail(type, channel, email, "double");
    }

    /**
     * check code
     * @param request  request
     * @return Result
     */
    public Observable<Result> checkCode(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().checkCode(request);
    }

    /**
     * update account password
     * @param request request
     * @return result
     */
    public Observable<Result> updatePassword(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().updatePassword(request);
    }

    /**
     * update account email
     * @param request request
     * @return Result
     */
    public Observable<Result> updateEmail(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().updateEmail(request);
    }

    /**
     *  email login
     * @param emailLoginRequest request
     * @return result LoginReponse
     */
    public Observable<Result<LoginReponse>> emailLogin(LoginRequest emailLoginRequest) {
        emailLoginRequest.setChannelType("Double");
        return ApiManager.get().getApiService().emailLogin(emailLoginRequest);
    }

    /**
     * email registor
     * @param request request
     * @return Result LoginReponse
     */
    public Observable<Result<LoginReponse>> registerByEmail(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().registerByEmail(request);
    }

    /**
     * forget password
     * @param request request
     * @return Result
     */
    public Observable<Result> forgetPassword(LoginRequest request) {
        request.setChannelType("Double");
        return ApiManager.get().getApiService().forgetPassword(request);
    }

    /**
     *   获取云盘数据
     * @param modeType  类型
     * @param doubleId  id
     * @param page  页数
     * @param limit 条数
     * @param url url
     * @return //
     */
    public Observable<CloudBean> getCloudData(int modeType, String doubleId, int page, int limit, String url) {
        // Three request shapes. With modeType -1, doubleId is sent without a mode. Otherwise an
        // empty doubleId drops the id and a non-empty one sends both. For example (3, "", 1, 20,
        // url) goes to the mode-only overload.
        if (modeType == -1) {
            return ApiManager.get().getApiService().getCloudData(doubleId ,page, limit, "Double", url);
        }
        if (StringUtils.isEmpty(doubleId)) {
            return ApiManager.get().getApiService().getCloudData(modeType, page, limit, "Double", url);
        } else {
            return ApiManager.get().getApiService().getCloudData(modeType, doubleId, page, limit, "Double", url);
        }
    }

    /**
     *  云盘下载
     * @param id  id
     * @return Result
     */
    public Observable<Result> download(int id) {
        // Sends the item id with channel "Double".
        return ApiManager.get().getApiService().download(id, "Double");
    }

    public Observable<LoginBean> getAuthorList() {
        return ApiManager.get().getApiService().getAuthorList("Double");
    }

    /**
     * 云盘音乐收藏
     * @param musicSource musicSource
     * @param musicType  type
     * @param operationType   操作
     * @return Result
     */
    public Observable<Result> collect(String musicSource, int musicType, int operationType) {
        // Passes source, type and operation as given, with channel "Double" appended.
        return ApiManager.get().getApiService().collect(musicSource, musicType, operationType, "Double");
    }

    /**
     * 云盘上传或节目建议
     * @param uploadDTO //
     */
    public Observable<Result> addData(UploadBean uploadDTO) {
        // Mutates the caller's upload object by setting its upload channel to "Double" before
        // sending.
        uploadDTO.setUploadChannel("Double");
        return ApiManager.get().getApiService().addData(uploadDTO);
    }

    /**
     * 获取云盘上传或节目建议列表
     * @param doubleId doubleId
     * @param modeType modeType
     * @param page page
     * @param limit limit
     * @param url  url
     * @return //  listResults
     */
    public Observable<CloudBean> getLatestUploadOrSuggest(String doubleId, int modeType, int page, int limit, String url) {
        // Channel goes last, after url, as in getAuthorMusic below.
        return ApiManager.get().getApiService().getLatestUploadOrSuggest(doubleId, modeType, page, limit, url, "Double");
    }

    public Observable<CloudBean> getAuthorMusic(String key, String value, int page, int limit, int modeType, String url) {
        return ApiManager.get().getApiService().getAuthorMusic(key, value, page, limit, modeType, url, "Double");
    }


    /**
     * 搜索
     * @param key keyword
     * @param url  url
     * @param doubleId  doubleId
     */
    public Observable<SearchBean> search(String key, String url, String doubleId) {
        // Channel "Double" follows key, url and doubleId.
        return ApiManager.get().getApiService().search(key, url, doubleId, "Double");
    }

    /**
     * 获取个人中心数据
     * @param doubleId doubleId
     * @return Result
     */
    public Observable<Result<LoginReponse>> getUserData(String doubleId) {
        // Fetches profile data for doubleId with channel "Double".
        return ApiManager.get().getApiService().getUserData(doubleId, "Double");
    }
}
