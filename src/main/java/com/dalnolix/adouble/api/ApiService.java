/*
 * Declares the app's server calls as a Retrofit interface. Each annotation gives the HTTP verb and
 * a path relative to the configured base URL; @Query and @QueryMap become URL parameters, @Body
 * objects are serialized by the converter, and @Multipart sends a file part. Every method returns
 * an RxJava Observable, and the request is made when it is subscribed. Most responses are wrapped
 * in Result, some arrive as their own bean classes, and uploadImg returns the raw body. Two paths
 * are declared more than once with different parameters, so the chosen overload decides what is
 * sent.
 */
package com.dalnolix.adouble.api;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 服务器接口。参数名按 HomeRepository 实际传入的值命名（例如 search 的第一个值是 doubleId）。
 */
public interface ApiService {

    // ---------------- 账号 ----------------

    /** 发送短信验证码 */
    @POST("app/user/getSmsInfo")
    Observable<Result> getSmsInfo(@Query("phone") String phone, @Query("areaCode") String areaCode);

    /** 短信验证码登录，新手机号即注册 */
    @POST("app/user/login")
    Observable<Result<LoginReponse>> getLoginInfo(@Body LoginRequest request);

    /**
     * Posts the same LoginRequest body as getLoginInfo and answers in the same
     * Result<LoginReponse> shape, so both can share response handling.
     */
    @POST("app/user/pwdLogin")
    Observable<Result<LoginReponse>> getPwdLoginInfo(@Body LoginRequest request);

    /** 设置密码 */
    @POST("app/user/setPassword")
    Observable<Result> getPwdInfo(@Body SetPwdRequest request);

    /** 修改昵称，或凭短信验证码重设密码 */
    @POST("app/user/modifyInfo")
    Observable<Result> modifyPwdInfo(@Body MobileRequest request);

    /**
     * Shares MobileRequest with modifyPwdInfo but gets a typed ProfessionalResponse back instead
     * of a bare Result.
     */
    @POST("app/user/modifyProfessinal")
    Observable<Result<ProfessionalResponse>> modifyProfessinal(@Body MobileRequest request);

    /** 注销账号 */
    @POST("app/user/cancellation")
    Observable<Result> cancellation(@Query("doubleId") String doubleId, @Query("channel") String channel);

    /** 校验手机号的验证码；手机号与账号的不同时换绑 */
    @POST("app/user/checkPhoneCode")
    Observable<Result> checkPhoneCode(@Query("doubleId") String doubleId, @Query("phone") String phone,
                                      @Query("code") String code, @Query("channel") String channel);

    /**
     * Takes the same doubleId, phone and code as checkPhoneCode, but sends no channel.
     */
    @POST("app/user/updatePhoneNumber")
    Observable<Result> updatePhoneNumber(@Query("doubleId") String doubleId, @Query("phone") String phone,
                                         @Query("code") String code);

    /** 发送邮箱验证码，type：0 注册，1 忘记密码，2 修改邮箱 */
    @POST("app/user/sendEmail")
    Observable<Result> sendEmail(@Query("type") int type, @Query("email") String email,
                                 @Query("language") String language, @Query("channel") String channel);

    /**
     * Posts a LoginRequest and gets an untyped Result; the body type alone does not say which
     * fields this path reads.
     */
    @POST("app/user/checkCode")
    Observable<Result> checkCode(@Body LoginRequest request);

    /**
     * Same LoginRequest body and bare Result as checkCode.
     */
    @POST("app/user/updatePassword")
    Observable<Result> updatePassword(@Body LoginRequest request);

    /**
     * Same LoginRequest body and bare Result as checkCode.
     */
    @POST("app/user/updateEmail")
    Observable<Result> updateEmail(@Body LoginRequest request);

    /**
     * Answers with Result<LoginReponse>, the same shape as the phone logins.
     */
    @POST("app/user/emailLogin")
    Observable<Result<LoginReponse>> emailLogin(@Body LoginRequest request);

    /**
     * Answers with Result<LoginReponse>, so a registration can be handled like a login.
     */
    @POST("app/user/registerByEmail")
    Observable<Result<LoginReponse>> registerByEmail(@Body LoginRequest request);

    /**
     * LoginRequest body with a bare Result, like updatePassword.
     */
    @POST("app/user/forgetPassword")
    Observable<Result> forgetPassword(@Body LoginRequest request);

    /**
     * A GET that returns the same LoginReponse shape as the login calls.
     */
    @GET("app/user/getUserData")
    Observable<Result<LoginReponse>> getUserData(@Query("doubleId") String doubleId, @Query("channel") String channel);

    /** 上传图片（头像、售后图片），result 为图片地址 */
    @Multipart
    @POST("app/file/uploadImg")
    Observable<ResponseBody> uploadImg(@Part MultipartBody.Part file);

    // ---------------- 曲库 ----------------

    @POST("app/music/queryMusixStyle")
    Observable<Result<List<MusicResponse>>> queryMusixStyle(@Body MusicRequest request);

    /**
     * A GET with no parameters; its StyleResponse carries the ImageList entries that
     * LocalDataAdapter shows.
     */
    @GET("app/music/getMusicStyle")
    Observable<Result<StyleResponse>> getMusicStyle();

    // ---------------- 反馈、售后、消息 ----------------

    @POST("app/feedback/addFeedBack")
    Observable<Result> addFeedBack(@Body Map<String, String> map);

    /**
     * The whole ServiceBean is serialized as the request body.
     */
    @POST("app/service/addService")
    Observable<Result> addService(@Body ServiceBean bean);

    /**
     * Returns HistoricalDataBean directly, not wrapped in Result; its DataBean rows are what
     * HistoricalDataAdapter binds.
     */
    @GET("app/service/getHistoryData")
    Observable<HistoricalDataBean> getHistoryData(@Query("doubleId") String doubleId);

    /** 服务单的对话 */
    @GET("app/service/selectMessage")
    Observable<DialogueBean> selectMessage(@Query("serviceId") int serviceId);

    /**
     * The body is a single DialogueBean.ResultBean, and the reply is a whole DialogueBean, the
     * same type as selectMessage.
     */
    @POST("app/service/insertMessage")
    Observable<DialogueBean> insertMessage(@Body DialogueBean.ResultBean bean);

    /**
     * Returns its own MessageModel instead of a Result.
     */
    @GET("app/message/getUnreadMessage")
    Observable<MessageModel> getUnreadMessage(@Query("doubleId") String doubleId, @Query("platform") String platform,
                                              @Query("channel") String channel);

    /**
     * Same path as the next overload, but this one sends no doubleId.
     */
    @GET("app/message/getMessageData")
    Observable<MessageActivityBean> getMessageData(@Query("platform") String platform, @Query("channel") String channel);

    @GET("app/message/getMessageData")
    Observable<MessageActivityBean> getMessageData(@Query("doubleId") String doubleId, @Query("platform") String platform,
                                                   @Query("channel") String channel);

    /** 常见问题，type 为设备名 */
    @GET("app/problem/getProblem")
    Observable<ProblemBean> getProblem(@Query("type") String type, @Query("keyword") String keyword,
                                       @Query("channel") String channel);

    // ---------------- 使用统计、版本 ----------------

    /** 记录使用时长（秒），type：1 鼓机，2 均衡，3 循环，4 效果器，5 节拍器，6 调音器 */
    @POST("app/statistics/statisticalDuration")
    Observable<Result> statisticalDuration(@Body Map<String, String> map);

    /**
     * Every map entry becomes a query parameter, so the caller chooses the names; this is a GET,
     * while statisticalDuration posts its map as a body.
     */
    @GET("app/statistics/trackerRecord")
    Observable<Result> trackerRecord(@QueryMap Map<String, String> map);

    /**
     * The query map is sent as is; the answer is Result<VersionReponse>.
     */
    @GET("app/version/checkVersion")
    Observable<Result<VersionReponse>> checkVersion(@QueryMap Map<String, String> map);

    /**
     * Sends only the channel and gets Result<VersionChannelResponse>.
     */
    @GET("app/version/getNewVersion")
    Observable<Result<VersionChannelResponse>> getNewVersion(@Query("channel") String channel);

    // ---------------- 云端预设 ----------------

    /** modeType：1 全部，3 我收藏的 */
    @GET("app/cloud/getCloudData")
    Observable<CloudBean> getCloudData(@Query("modeType") int modeType, @Query("doubleId") String doubleId,
                                       @Query("page") int page, @Query("limit") int limit,
                                       @Query("channel") String channel, @Query("toneType") String toneType);

    /**
     * Same path without doubleId. page and limit are primitives, so they are always in the URL,
     * while null String parameters such as toneType drop out.
     */
    @GET("app/cloud/getCloudData")
    Observable<CloudBean> getCloudData(@Query("modeType") int modeType, @Query("page") int page, @Query("limit") int limit,
                                       @Query("channel") String channel, @Query("toneType") String toneType);

    /** 没有 modeType：doubleId 上传的 */
    @GET("app/cloud/getCloudData")
    Observable<CloudBean> getCloudData(@Query("doubleId") String doubleId, @Query("page") int page, @Query("limit") int limit,
                                       @Query("channel") String channel, @Query("toneType") String toneType);

    /** 记一次使用 */
    @POST("app/cloud/download")
    Observable<Result> download(@Query("id") int id, @Query("channel") String channel);

    /**
     * Returns a LoginBean rather than a Result wrapper.
     */
    @GET("app/cloud/getAuthorList")
    Observable<LoginBean> getAuthorList(@Query("channel") String channel);

    /** operationType：1 收藏，0 取消收藏 */
    @POST("app/cloud/collect")
    Observable<Result> collect(@Query("doubleId") String doubleId, @Query("id") int id,
                               @Query("operationType") int operationType, @Query("channel") String channel);

    /** 上传预设；id 不为空时更新这条 */
    @POST("app/cloud/addData")
    Observable<Result> addData(@Body UploadBean bean);

    /** type：1 最新上传，2 推荐 */
    @GET("app/cloud/getLatestUploadOrSuggest")
    Observable<CloudBean> getLatestUploadOrSuggest(@Query("doubleId") String doubleId, @Query("page") int page,
                                                   @Query("limit") int limit, @Query("type") int type,
                                                   @Query("toneType") String toneType, @Query("channel") String channel);

    /** authorId 上传的预设，收藏状态按 doubleId */
    @GET("app/cloud/getAuthorMusic")
    Observable<CloudBean> getAuthorMusic(@Query("authorId") String authorId, @Query("doubleId") String doubleId,
                                         @Query("page") int page, @Query("limit") int limit,
                                         @Query("modeType") int modeType, @Query("toneType") String toneType,
                                         @Query("channel") String channel);

    /**
     * Returns SearchBean directly; a null toneType or channel is left out of the URL.
     */
    @GET("app/cloud/search")
    Observable<SearchBean> search(@Query("doubleId") String doubleId, @Query("keyword") String keyword,
                                  @Query("toneType") String toneType, @Query("channel") String channel);
}
