/*
 * Declares the backend's HTTP endpoints for Retrofit, with paths relative to the base URL of
 * whichever client builds the interface. Methods that take a Continuation are Kotlin suspend
 * functions: they return Object in Java and resume with a Response, so callers can read the status
 * code and error body themselves, as ResultMapper.fromResponse does. The two methods that return
 * Call run synchronously through execute() inside the session authenticator. ApiClient builds an
 * instance that sends only the default headers; ServiceFactory builds one that adds the saved
 * token and handles 401.
 */
package api;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.alnevia.enums.Status;
import org.alnevia.models.ActivationCode;
import org.alnevia.models.Banner;
import org.alnevia.models.Checkout;
import org.alnevia.models.CitiesAndProvince;
import org.alnevia.models.DeviceKey;
import org.alnevia.models.Membership;
import org.alnevia.models.Message;
import org.alnevia.models.Order;
import org.alnevia.models.Payment;
import org.alnevia.models.PaymentAddress;
import org.alnevia.models.Phone;
import org.alnevia.models.Product;
import org.alnevia.models.ProductCategory;
import org.alnevia.models.Shipping;
import org.alnevia.models.StatusModel;
import org.alnevia.models.StoreCategory;
import org.alnevia.models.StoreList;
import org.alnevia.models.Token;
import org.alnevia.models.Tournament;
import org.alnevia.models.Transaction;
import org.alnevia.models.User;
import org.alnevia.models.Wallet;
import org.alnevia.models.request.ActivityDetailForSend;
import org.alnevia.models.request.Crash;
import org.alnevia.models.request.Device;
import org.alnevia.models.request.GiftSetting;
import org.alnevia.models.response.ActivityDetail;
import org.alnevia.models.response.ActivityHistory;
import org.alnevia.models.response.ActivityList;
import org.alnevia.models.response.Config;
import org.alnevia.models.response.Help;
import org.alnevia.models.response.HelpCategory;
import org.alnevia.models.response.HomeList;
import org.alnevia.models.response.InvitedUser;
import org.alnevia.models.response.LeaderBoard;
import org.alnevia.models.response.LeaderBoardList;
import org.alnevia.models.response.Profile;
import org.alnevia.models.response.RabinList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts without a slash and ends with one, so Retrofit resolves it below the base
 * URL's path instead of at the host root.
 */
public interface ApiService {
    @GET("v2/user/profile/")
    Object getProfile(Continuation<? super Response<User>> continuation);

    /**
     * Same endpoint and body as createTokenCall, but suspending instead of returning a Call.
     */
    @POST("v1/auth/token/create/")
    Object createToken(@Body Token token, Continuation<? super Response<Token>> continuation);

    /**
     * Returns a call that SessionAuthenticator runs synchronously inside its 401 handling; keep the
     * return type for that use.
     */
    @POST("v1/auth/token/create/")
    Call<Token> createTokenCall(@Body Token token);

    @GET("v2/activity/list/")
    Object getActivities(@Query("page_size") String pageSize, @Query("page") String page, Continuation<? super Response<ActivityList>> continuation);

    /**
     * Retrofit URL-encodes the id into one path segment, so a slash inside the value does not
     * split the path.
     */
    @GET("v2/activity/detail/{id}/")
    Object getActivityDetail(@Path("id") String id, Continuation<? super Response<ActivityDetail.Detail>> continuation);

    @GET("v2/activity/history/")
    Object getActivityHistory(@Query("start") String start, @Query("end") String end, Continuation<? super Response<ArrayList<ActivityHistory>>> continuation);

    /**
     * All five query values are optional in the same way; for example, a null user sends only the
     * paging values and the date range.
     */
    @GET("v2/activity/leaderboard/")
    Object getActivityLeaderboard(@Query("page_size") String pageSize, @Query("page") String page, @Query("start") String start, @Query("end") String end, @Query("user") String user, Continuation<? super Response<LeaderBoardList>> continuation);

    /**
     * versionCode is an int, so it is always in the path; blog and tournament are dropped when
     * null.
     */
    @GET("v2/app/config/{version_code}/")
    Object getAppConfig(@Path("version_code") int versionCode, @Query("blog") String blog, @Query("tournament") String tournament, Continuation<? super Response<Config>> continuation);

    @GET("v1/banner/list/")
    Object getBanners(Continuation<? super Response<ArrayList<Banner>>> continuation);

    @GET("v2/blog/list/")
    Object getBlogs(@Query("page_size") String pageSize, @Query("page") String page, Continuation<? super Response<RabinList>> continuation);

    /**
     * Both city calls decode a JSON array into CitiesAndProvince[] instead of a list.
     */
    @GET("v2/city-list/city/")
    Object getCitiesByProvince(@Query("province") String province, Continuation<? super Response<CitiesAndProvince[]>> continuation);

    @GET("v2/city-list/province/")
    Object getCityProvinces(Continuation<? super Response<CitiesAndProvince[]>> continuation);

    /**
     * The reply is decoded as a single Checkout object.
     */
    @GET("v2/store/checkout/list/")
    Object getCheckouts(Continuation<? super Response<Checkout>> continuation);

    @GET("v1/help/category/")
    Object getHelpCategories(Continuation<? super Response<ArrayList<HelpCategory>>> continuation);

    @GET("v1/help/detail/{id}/")
    Object getHelpDetail(@Path("id") String id, Continuation<? super Response<ArrayList<Help>>> continuation);

    @GET("v2/home/list/")
    Object getHome(Continuation<? super Response<ArrayList<HomeList>>> continuation);

    @GET("v1/user/invite/list/")
    Object getInvitedUsers(Continuation<? super Response<ArrayList<InvitedUser>>> continuation);

    @GET("v1/message/receive/")
    Object getMessages(Continuation<? super Response<ArrayList<Message>>> continuation);

    @GET("v2/store/order/list/")
    Object getOrders(Continuation<? super Response<ArrayList<Order>>> continuation);

    @GET("v2/user/profile/address/")
    Object getPaymentAddresses(Continuation<? super Response<ArrayList<PaymentAddress>>> continuation);

    @GET("v2/store/product/detail/{id}/")
    Object getProductDetail(@Path("id") String id, Continuation<? super Response<Product>> continuation);

    @GET("v2/store/product/category/")
    Object getProductCategories(Continuation<? super Response<ArrayList<ProductCategory>>> continuation);

    /**
     * Search, category and paging are all optional; the reply decodes into one StoreCategory
     * object.
     */
    @GET("v2/store/product/list/")
    Object getProducts(@Query("search") String search, @Query("category") String category, @Query("page_size") String pageSize, @Query("page") String page, Continuation<? super Response<StoreCategory>> continuation);

    @GET("v2/store/shipping/list/")
    Object getShippingList(Continuation<? super Response<ArrayList<Shipping>>> continuation);

    @GET("v2/store/home/page/list/")
    Object getStoreHome(Continuation<? super Response<ArrayList<StoreList>>> continuation);

    @GET("v2/tournament/detail/{tournament_code}/")
    Object getTournamentDetail(@Path("tournament_code") String tournamentCode, Continuation<? super Response<Tournament>> continuation);

    @GET("v2/tournament/leaderboard/{tournament_code}/")
    Object getTournamentLeaderboard(@Path("tournament_code") String tournamentCode, Continuation<? super Response<ArrayList<LeaderBoard>>> continuation);

    @GET("v2/tournament/list/")
    Object getTournaments(Continuation<? super Response<ArrayList<Tournament>>> continuation);

    @GET("v2/wallet/transaction/list/")
    Object getTransactions(@Query("type") String type, Continuation<? super Response<ArrayList<Transaction>>> continuation);

    @GET("v2/user/get/profile/detail/")
    Object getUserProfileDetail(@Query("user") String user, Continuation<? super Response<Profile>> continuation);

    @GET("v1/wallet/detail/")
    Object getWalletDetail(Continuation<? super Response<Wallet>> continuation);

    @POST("v2/store/order/create/")
    Object createPayment(@Body Payment payment, Continuation<? super Response<Payment>> continuation);

    @POST("v2/store/checkout/add/")
    Object addCheckout(@Body Checkout checkout, Continuation<? super Response<Checkout>> continuation);

    @POST("v2/user/profile/address/")
    Object addPaymentAddress(@Body PaymentAddress paymentAddress, Continuation<? super Response<PaymentAddress>> continuation);

    @POST("v1/device/create/")
    Object createDevice(@Body Device device, Continuation<? super Response<DeviceKey>> continuation);

    /**
     * Uses the v1 detail path with POST, unlike the v2 GET detail call, and decodes the reply into
     * the type it sends.
     */
    @POST("v1/activity/detail/")
    Object sendActivityDetail(@Body ActivityDetailForSend activityDetailForSend, Continuation<? super Response<ActivityDetailForSend>> continuation);

    @POST("v2/tournament/membership/")
    Object createMembership(@Body Membership membership, Continuation<? super Response<StatusModel>> continuation);

    @POST("v1/crash/create/")
    Object createCrash(@Body Crash crash, Continuation<? super Response<Crash>> continuation);

    /**
     * The reply type holds no Token; in this interface, only the token create and refresh calls
     * return one.
     */
    @POST("v1/customer/login/")
    Object login(@Body ActivationCode activationCode, Continuation<? super Response<StatusModel>> continuation);

    @POST("v2/store/order/remove/")
    Object removeOrder(@Body Order order, Continuation<? super Response<StatusModel>> continuation);

    /**
     * Also run synchronously by SessionAuthenticator; the saved token is sent in the body, and a
     * non-200 reply leads to creating a new token.
     */
    @POST("v1/auth/token/refresh/")
    Call<Token> refreshToken(@Body Token token);

    @POST("v1/wallet/inquiry/")
    Object inquireWallet(@Body Wallet wallet, Continuation<? super Response<Wallet>> continuation);

    /**
     * Removal uses GET with the id in the path, so no body is sent.
     */
    @GET("v2/store/checkout/remove/{id}/")
    Object removeCheckout(@Path("id") String id, Continuation<? super Response<Checkout>> continuation);

    /**
     * Gson leaves null fields out by default, so this PATCH sends only the fields set on the
     * PaymentAddress; updateProfile below works the same way.
     */
    @PATCH("v2/user/profile/address/{address_id}/")
    Object updatePaymentAddress(@Path("address_id") String addressId, @Body PaymentAddress paymentAddress, Continuation<? super Response<PaymentAddress>> continuation);

    @PATCH("v2/user/profile/")
    Object updateProfile(@Body User user, Continuation<? super Response<User>> continuation);

    @Multipart
    @PUT("v2/user/profile/avatar/upload/")
    Object uploadAvatar(@Part MultipartBody.Part part, Continuation<? super Response<StatusModel>> continuation);

    @POST("v1/wallet/transfer/")
    Object transferWallet(@Body Wallet wallet, Continuation<? super Response<Wallet>> continuation);

    /**
     * The reply decodes straight into the Status enum, so the body must be a JSON value that Gson
     * can map to one of its constants.
     */
    @POST("v1/gift/")
    Object sendGift(@Body GiftSetting giftSetting, Continuation<? super Response<Status>> continuation);

    /**
     * Also a GET with no body.
     */
    @GET("v2/user/profile/avatar/remove/")
    Object removeAvatar(Continuation<? super Response<StatusModel>> continuation);

    @POST("v1/registration/sign-up/")
    Object signUp(@Body Phone phone, Continuation<? super Response<StatusModel>> continuation);
}
