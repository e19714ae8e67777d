/*
 * Retrofit interface declaring the app's REST calls: login and registration, profiles, settings,
 * buddy, block and track lists, conversations and messages, photo uploads, email and password
 * flows, GDPR status and billing plans. Every call returns an RxJava Observable of a Retrofit
 * Response, so a non-2xx status arrives as a Response to inspect, while network failures reach
 * onError. Paths starting with a slash resolve from the host root, and those without one resolve
 * under the base URL's path. Many calls carry a CSRF token, either as a path segment or as the
 * _csrf_token query parameter.
 */
package com.jalrenix.manhuntgaychat.repository.network;

import com.jalrenix.manhuntgaychat.additional.gdpr.network.GDPRResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.request.ConversationFavoriteRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.request.NotificationViewedRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.request.chat.MessageSendRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.EntitlementsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.SuccessSettingsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.UploadChatImageResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.UploadPhotoResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.VerifyCodeResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.EmailAvailableResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessBooleanResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.CanSendMessageResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ConversationListResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen.ListOfMenResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.Blocklist;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.Buddy;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.BuddyListResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.Track;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.LoginResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.notifications.NotificationsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.pingdata.PingDataResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.plans.BillingPlansResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.settings.ChangeEmailResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.settings.ChangePasswordResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiManager {
    /*
     * login api
     */
    @FormUrlEncoded
    @POST("/api/login")
    Observable<Response<LoginResponse>> login(@FieldMap Map<String, String> params);

    /**
     * age is sent as its decimal text, and a null string argument is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/api/registration")
    Observable<Response<BaseErrorResponse>> register(
            @Field("username") String username,
            @Field("password") String password,
            @Field("email") String email,
            @Field("age") int age,
            @Field("platformID") String platformId);

    @GET("/api/entitlements")
    Observable<Response<EntitlementsResponse>> getEntitlements();

    @GET("/api/mysettings")
    Observable<Response<SuccessSettingsResponse>> getSettings();

    @PUT("api/en/profiles/{userUid}/unlock/{token}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<SuccessResponse>> unlockProfile(
            @Path("userUid") String profileId,
            @Path("token") String csrftoken);

    /**
     * Also relative; the token travels as a query parameter, and the raw body is returned for the
     * caller to parse.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/en/men/unlockmine")
    Observable<Response<ResponseBody>> unlockMine(@Query("_csrf_token") String csrfToken);

    /**
     * The whole form body comes from the map; lang fills the segment right after /api.
     */
    @FormUrlEncoded
    @POST("/api/{lang}/account/passwordUpdate")
    Observable<Response<ChangePasswordResponse>> updatePassword(@Path("lang") String language, @FieldMap() Map<String, String> changePasswordRequest);

    /**
     * The photo move parameters travel in the query string of a GET.
     */
    @GET("/api/photomove")
    Observable<Response<SuccessResponse>> movePhoto(
            @QueryMap Map<String, String> paramsMap);

    /**
     * The placeholder named cfsrtoken takes the CSRF token.
     */
    @GET("/api/ping/allData/{cfsrtoken}")
    @Headers({"Accept: application/json"})
    Observable<Response<PingDataResponse>> getPingData(
            @Path("cfsrtoken") String csrftoken);

    /**
     * Status and update share one shape: the token goes in the path and the form fields come from
     * the map.
     */
    @FormUrlEncoded
    @POST("/api/gdpr/status/{csrftoken}")
    Observable<Response<GDPRResponse>> getGdprStatus(
            @Path("csrftoken") String csrftoken,
            @FieldMap Map<String, String> paramsMapBody
    );

    @FormUrlEncoded
    @POST("/api/gdpr/update/{csrftoken}")
    Observable<Response<GDPRResponse>> updateGdpr(
            @Path("csrftoken") String csrftoken,
            @FieldMap Map<String, String> paramsMapBody
    );

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @PUT("/api/channels/conversation/{partnerId}/setread/{token}")
    Observable<Response<BaseErrorResponse>> markConversationRead(
            @Path("partnerId") String partnerId,
            @Path("token") String csrfToken
    );

    /**
     * The form fields come from the map, and the response is returned unparsed.
     */
    @FormUrlEncoded
    @POST("/api/channels/send/msg/profile/img/{csrftoken}")
    Observable<Response<ResponseBody>> sendProfileImage(
            @Path("csrftoken") String token,
            @FieldMap Map<String, String> paramsMapBody
    );

    /**
     * This sends exactly the same request as updateSettingsQuery for the same map.
     */
    @GET("/api/updatesettings")
    Observable<Response<SuccessResponse>> updateSettings(@QueryMap() Map<String, String> settingsRequestMap);

    /**
     * The two ids go as uid and newUid query parameters; a null id is left out of the URL.
     */
    @GET("/api/addlock")
    Observable<Response<SuccessResponse>> addLock(@Query("uid") String userId,
                                                  @Query("newUid") String lockedUserId);

    @GET("/api/{lang}/emailValidate/request")
    Observable<Response<VerifyCodeResponse>> requestEmailValidation(@Path("lang") String languageEmail);

    @GET("/api/unblockindividual")
    Observable<Response<SuccessResponse>> unblockIndividual(@Query("uid") String userId,
                                                            @Query("newUid") String lockedUserId);


    /**
     * Same path as getProfile, but with uid and newUid added as query parameters.
     */
    @GET("/api/profile")
    Observable<Response<ProfileResponse>> getProfileWithUid(@Query("uid") String userId,
                                                            @Query("newUid") String otherId);


    @GET("/api/logout")
    Observable<Response<SuccessResponse>> logout(@Query("uid") String userId);

    /**
     * The path contains /user/pwd/update/, which AddCookiesInterceptor matches so that this
     * request goes without any Cookie header; the new password is the only form field.
     */
    @FormUrlEncoded
    @POST("/api/{lang}/user/pwd/update/{username}/{resetPasswordCode}")
    Observable<Response<SuccessBooleanResponse>> resetPassword(
            @Path("lang") String languageEmail,
            @Path("username") String email,
            @Path("resetPasswordCode") String governorHash,
            @Field("pwd") String password
    );

    /**
     * A null newNote is left out of the URL, and the other two ids are still sent.
     */
    @GET("/api/addbuddy")
    Observable<Response<SuccessResponse>> addBuddy(@Query("uid") String userId,
                                                   @Query("newNote") String newNote,
                                                   @Query("newUid") String newUid);

    /**
     * The fixed segments make this the same path as getConversationsFiltered("0", "0", "active",
     * "newest", "0", token). This version sends no _csrf_token and resolves relative to the base
     * URL.
     */
    @GET("api/channels/conversations/customized/0/0/active/newest/0")
    @Headers("Accept: application/json")
    Observable<Response<ConversationListResponse>> getConversations();

    @GET("/api/profile")
    Observable<Response<ProfileResponse>> getProfile();

    /**
     * Every path segment is a string, so page 2 is passed as "2"; the token goes in the query
     * string.
     */
    @GET("/api/channels/conversations/customized/{timeFrom}/{timeTo}/{filter}/{sort}/{page}")
    @Headers("Accept: application/json")
    Observable<Response<ConversationListResponse>> getConversationsFiltered(
            @Path("timeFrom") String timeFrom,
            @Path("timeTo") String timeTo,
            @Path("filter") String filter,
            @Path("sort") String sort,
            @Path("page") String page,
            @Query("_csrf_token") String csrfToken
    );

    @GET("/api/blockindividual")
    Observable<Response<SuccessResponse>> blockIndividual(@Query("uid") String userId,
                                                          @Query("newUid") String blockedUid);

    @GET("/api/report")
    Observable<Response<SuccessResponse>> reportUser(@QueryMap Map<String, String> paramsMap);

    /**
     * A relative path outside /api, resolved under the base URL.
     */
    @GET("list/ajaxDeleteUnlock")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> deleteUnlock(
            @Query("uid") String userId,
            @Query("name") String rowName);

    /**
     * The longs become decimal segments; for example, 10 and 42 give .../page/10/42/<token>. The
     * raw body is returned for the caller to parse.
     */
    @GET("/api/channels/messages/{uid}/page/{oldestMessageNo}/{newestMessageNo}/{csrftoken}")
    @Headers("Accept: application/json")
    Observable<Response<ResponseBody>> getMessagePage(
            @Path("uid") String userId,
            @Path("oldestMessageNo") long oldestMessageNo,
            @Path("newestMessageNo") long newestMessageNo,
            @Path("csrftoken") String csrfToken);

    @GET("/api/addunlock")
    Observable<Response<SuccessResponse>> addUnlock(@Query("uid") String userId,
                                                    @Query("newUid") String newUid);

    /**
     * Buddy, block and track lists share BuddyListResponse, typed by the element class.
     */
    @GET("/api/buddylist")
    Observable<Response<BuddyListResponse<Buddy>>> getBuddyList(@Query("uid") String u_uid);

    @GET("/api/{lang}/emailValidate/do/{uid}/{code}")
    Observable<Response<VerifyCodeResponse>> validateEmail(
            @Path("lang") String languageEmail,
            @Path("uid") String userId,
            @Path("code") String validationCode
    );

    /**
     * The favorite request is written as a JSON body by the Gson request converter.
     */
    @PUT("/api/channels/conversation/{uid}/favorite/{csrftoken}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<SuccessResponse>> setConversationFavorite(@Path("uid") String userId,
                                                                  @Path("csrftoken") String csrfToken,
                                                                  @Body ConversationFavoriteRequest conversationFavoriteRequest);

    /**
     * The response is returned unparsed.
     */
    @GET("/api/profileUsername")
    Observable<Response<ResponseBody>> getProfileUsername(@Query("uid") String userId,
                                                          @Query("s_username") String otherUsername);

    @FormUrlEncoded
    @POST("/api/listofmen")
    Observable<Response<ListOfMenResponse>> getListOfMen(@FieldMap Map<String, String> paramsMap);

    /**
     * Identical in path and shape to updateSettings.
     */
    @GET("/api/updatesettings")
    Observable<Response<SuccessResponse>> updateSettingsQuery(@QueryMap Map<String, String> settingsRequestMap);

    @GET("/api/blocklist")
    Observable<Response<BuddyListResponse<Blocklist>>> getBlockList(@Query("uid") String uid);

    @GET("/api/updateprofile")
    Observable<Response<SuccessResponse>> updateProfile(@QueryMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/api/{lang}/verify/android/{token}")
    Observable<Response<SuccessBooleanResponse>> verifyAndroid(
            @Path("lang") String languageEmail,
            @Path("token") String token,
            @FieldMap Map<String, String> paramsMapBody
    );

    @GET("/api/removebuddy")
    Observable<Response<SuccessResponse>> removeBuddy(@Query("uid") String userId,
                                                      @Query("newUid") String currentUid);

    /**
     * A multipart request: one file part plus further parts whose names are the map's keys; the
     * session id fills the path.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("/api/uploadimage/{sessionId}")
    Observable<Response<UploadPhotoResponse>> uploadPhoto(
            @Path("sessionId") String sessionId,
            @Part MultipartBody.Part image,
            @PartMap() Map<String, RequestBody> objectHashMap);

    /**
     * messageId is sent as its decimal text in the path.
     */
    @DELETE("/api/channels/message/{partnerId}/{messageId}/{csrftoken}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<SuccessResponse>> deleteMessage(@Path("partnerId") String partnerId,
                                                        @Path("messageId") long messageId,
                                                        @Path("csrftoken") String csrfToken
    );

    @FormUrlEncoded
    @POST("/api/{lang}/account/emailAddressUpdate")
    Observable<Response<ChangeEmailResponse>> updateEmailAddress(
            @Path("lang") String languageEmail,
            @FieldMap Map<String, String> emailChangeRequestMap);

    @GET("/api/photodelete")
    Observable<Response<SuccessResponse>> deletePhoto(@Query("imageId") String imageId);

    @GET("/api/usernameAvailable")
    Observable<Response<SuccessResponse>> isUsernameAvailable(@Query("username") String username);


    /**
     * Retrofit percent-encodes path values, so a slash in the address is escaped rather than
     * splitting the path.
     */
    @GET("/api/{lang}/avail/email/{emailSpecialEncoding}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<EmailAvailableResponse>> isEmailAvailable(
            @Path("lang") String languageEmail,
            @Path("emailSpecialEncoding") String emailAddress);

    /**
     * The message is sent as a JSON body, and the raw response is returned for the caller to
     * parse.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/channels/messages/{uid}/{csrftoken}")
    Observable<Response<ResponseBody>> sendMessage(@Path("uid") String userId,
                                                   @Path("csrftoken") String csrfToken,
                                                   @Body MessageSendRequest messageSendRequest);

    /**
     * A multipart request carrying only the image part.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("/api/channels/imageFileUpload/{cfsrtoken}")
    Observable<Response<UploadChatImageResponse>> uploadChatImage(
            @Path("cfsrtoken") String token,
            @Part MultipartBody.Part image
    );

    @GET("/api/channels/canmessage/{uid}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<CanSendMessageResponse>> canSendMessage(@Path("uid") String userId);

    /**
     * A form-encoded PUT whose fields all come from the map.
     */
    @FormUrlEncoded
    @PUT("/api/usernameChange")
    Observable<Response<SuccessResponse>> changeUsername(@FieldMap Map<String, String> usernameChangeMap);

    @GET("/api/tracklist")
    Observable<Response<BuddyListResponse<Track>>> getTrackList(@Query("uid") String uid);

    @GET("/api/{language}/plans/android")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<BillingPlansResponse>> getBillingPlans(@Path("language") String language);

    /**
     * A PUT with a JSON body built from NotificationViewedRequest.
     */
    @PUT("/api/marketing/messages/viewed/{cfsrtoken}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<ResponseBody>> markMessagesViewed(
            @Path("cfsrtoken") String csrftoken,
            @Body NotificationViewedRequest notificationViewedRequest
    );

    @GET("/api/marketingmessages")
    Observable<Response<NotificationsResponse>> getNotifications();

    /**
     * As with isEmailAvailable, the address is percent-encoded into a single path segment.
     */
    @GET("/api/{lang}/user/pwd/request/android/{emailSpecialEncoding}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<SuccessBooleanResponse>> requestPasswordReset(
            @Path("lang") String languageEmail,
            @Path("emailSpecialEncoding") String emailAddress
    );

    /**
     * All partner ids travel as one partnerUids query value, joined by the caller.
     */
    @DELETE("/api/channels/conversations/bulkdelete/{csrftoken}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Response<SuccessResponse>> deleteConversationsBulk(@Path("csrftoken") String csrftoken,
                                                                  @Query("partnerUids") String partnerIds);
}
