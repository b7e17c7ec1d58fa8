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
 * Endpoints relative to the base URL; every path ends with a slash, and each {name} placeholder
 * must match the name on its parameter.
 */
public interface ApiService {
    @GET("v2/user/profile/")
    Object getProfile(Continuation<? super Response<User>> dVar);

    /**
     * Same endpoint as createTokenCall; this form is for callers that take a continuation.
     */
    @POST("v1/auth/token/create/")
    Object createToken(@Body Token token, Continuation<? super Response<Token>> dVar);

    /**
     * Returns a call that SessionInterceptor runs synchronously inside its 401 handling; keep the
     * return type for that use.
     */
    @POST("v1/auth/token/create/")
    Call<Token> createTokenCall(@Body Token token);

    /**
     * Paging values are sent as strings, so callers format the numbers themselves.
     */
    @GET("v2/activity/list/")
    Object getActivities(@Query("page_size") String str, @Query("page") String str2, Continuation<? super Response<ActivityList>> dVar);

    @GET("v2/activity/detail/{id}/")
    Object getActivityDetail(@Path("id") String str, Continuation<? super Response<ActivityDetail.Detail>> dVar);

    @GET("v2/activity/history/")
    Object getActivityHistory(@Query("start") String str, @Query("end") String str2, Continuation<? super Response<ArrayList<ActivityHistory>>> dVar);

    @GET("v2/activity/leaderboard/")
    Object getActivityLeaderboard(@Query("page_size") String str, @Query("page") String str2, @Query("start") String str3, @Query("end") String str4, @Query("user") String str5, Continuation<? super Response<LeaderBoardList>> dVar);

    /**
     * The version number fills the path; blog and tournament go in the query.
     */
    @GET("v2/app/config/{version_code}/")
    Object getAppConfig(@Path("version_code") int i, @Query("blog") String str, @Query("tournament") String str2, Continuation<? super Response<Config>> dVar);

    @GET("v1/banner/list/")
    Object getBanners(Continuation<? super Response<ArrayList<Banner>>> dVar);

    @GET("v2/blog/list/")
    Object getBlogs(@Query("page_size") String str, @Query("page") String str2, Continuation<? super Response<RabinList>> dVar);

    @GET("v2/city-list/city/")
    Object getCitiesByProvince(@Query("province") String str, Continuation<? super Response<CitiesAndProvince[]>> dVar);

    @GET("v2/city-list/province/")
    Object getCityProvinces(Continuation<? super Response<CitiesAndProvince[]>> dVar);

    @GET("v2/store/checkout/list/")
    Object getCheckouts(Continuation<? super Response<Checkout>> dVar);

    @GET("v1/help/category/")
    Object getHelpCategories(Continuation<? super Response<ArrayList<HelpCategory>>> dVar);

    @GET("v1/help/detail/{id}/")
    Object getHelpDetail(@Path("id") String str, Continuation<? super Response<ArrayList<Help>>> dVar);

    @GET("v2/home/list/")
    Object getHome(Continuation<? super Response<ArrayList<HomeList>>> dVar);

    @GET("v1/user/invite/list/")
    Object getInvitedUsers(Continuation<? super Response<ArrayList<InvitedUser>>> dVar);

    @GET("v1/message/receive/")
    Object getMessages(Continuation<? super Response<ArrayList<Message>>> dVar);

    @GET("v2/store/order/list/")
    Object getOrders(Continuation<? super Response<ArrayList<Order>>> dVar);

    @GET("v2/user/profile/address/")
    Object getPaymentAddresses(Continuation<? super Response<ArrayList<PaymentAddress>>> dVar);

    @GET("v2/store/product/detail/{id}/")
    Object getProductDetail(@Path("id") String str, Continuation<? super Response<Product>> dVar);

    @GET("v2/store/product/category/")
    Object getProductCategories(Continuation<? super Response<ArrayList<ProductCategory>>> dVar);

    /**
     * Search, category and paging are all optional query strings passed as given.
     */
    @GET("v2/store/product/list/")
    Object getProducts(@Query("search") String str, @Query("category") String str2, @Query("page_size") String str3, @Query("page") String str4, Continuation<? super Response<StoreCategory>> dVar);

    @GET("v2/store/shipping/list/")
    Object getShippingList(Continuation<? super Response<ArrayList<Shipping>>> dVar);

    @GET("v2/store/home/page/list/")
    Object getStoreHome(Continuation<? super Response<ArrayList<StoreList>>> dVar);

    @GET("v2/tournament/detail/{tournament_code}/")
    Object getTournamentDetail(@Path("tournament_code") String str, Continuation<? super Response<Tournament>> dVar);

    @GET("v2/tournament/leaderboard/{tournament_code}/")
    Object getTournamentLeaderboard(@Path("tournament_code") String str, Continuation<? super Response<ArrayList<LeaderBoard>>> dVar);

    @GET("v2/tournament/list/")
    Object getTournaments(Continuation<? super Response<ArrayList<Tournament>>> dVar);

    @GET("v2/wallet/transaction/list/")
    Object getTransactions(@Query("type") String str, Continuation<? super Response<ArrayList<Transaction>>> dVar);

    @GET("v2/user/get/profile/detail/")
    Object getUserProfileDetail(@Query("user") String str, Continuation<? super Response<Profile>> dVar);

    @GET("v1/wallet/detail/")
    Object getWalletDetail(Continuation<? super Response<Wallet>> dVar);

    @POST("v2/store/order/create/")
    Object createPayment(@Body Payment payment, Continuation<? super Response<Payment>> dVar);

    @POST("v2/store/checkout/add/")
    Object addCheckout(@Body Checkout checkout, Continuation<? super Response<Checkout>> dVar);

    @POST("v2/user/profile/address/")
    Object addPaymentAddress(@Body PaymentAddress paymentAddress, Continuation<? super Response<PaymentAddress>> dVar);

    @POST("v1/device/create/")
    Object createDevice(@Body Device device, Continuation<? super Response<DeviceKey>> dVar);

    @POST("v1/activity/detail/")
    Object sendActivityDetail(@Body ActivityDetailForSend activityDetailForSend, Continuation<? super Response<ActivityDetailForSend>> dVar);

    @POST("v2/tournament/membership/")
    Object createMembership(@Body Membership membership, Continuation<? super Response<StatusModel>> dVar);

    @POST("v1/crash/create/")
    Object createCrash(@Body Crash crash, Continuation<? super Response<Crash>> dVar);

    @POST("v1/customer/login/")
    Object login(@Body ActivationCode activationCode, Continuation<? super Response<StatusModel>> dVar);

    @POST("v2/store/order/remove/")
    Object removeOrder(@Body Order order, Continuation<? super Response<StatusModel>> dVar);

    /**
     * Also run synchronously by SessionInterceptor; the saved token is sent in the body, and a
     * non-200 reply leads to creating a new token.
     */
    @POST("v1/auth/token/refresh/")
    Call<Token> refreshToken(@Body Token token);

    @POST("v1/wallet/inquiry/")
    Object inquireWallet(@Body Wallet wallet, Continuation<? super Response<Wallet>> dVar);

    /**
     * Removal here uses the same annotation as the read endpoints, unlike removeOrder, which sends
     * a body.
     */
    @GET("v2/store/checkout/remove/{id}/")
    Object removeCheckout(@Path("id") String str, Continuation<? super Response<Checkout>> dVar);

    @PATCH("v2/user/profile/address/{address_id}/")
    Object updatePaymentAddress(@Path("address_id") String str, @Body PaymentAddress paymentAddress, Continuation<? super Response<PaymentAddress>> dVar);

    @PATCH("v2/user/profile/")
    Object updateProfile(@Body User user, Continuation<? super Response<User>> dVar);

    /**
     * Sends the avatar as a single file part in a multipart body rather than as JSON.
     */
    @Multipart
    @PUT("v2/user/profile/avatar/upload/")
    Object uploadAvatar(@Part MultipartBody.Part part, Continuation<? super Response<StatusModel>> dVar);

    @POST("v1/wallet/transfer/")
    Object transferWallet(@Body Wallet wallet, Continuation<? super Response<Wallet>> dVar);

    @POST("v1/gift/")
    Object sendGift(@Body GiftSetting giftSetting, Continuation<? super Response<Status>> dVar);

    @GET("v2/user/profile/avatar/remove/")
    Object removeAvatar(Continuation<? super Response<StatusModel>> dVar);

    @POST("v1/registration/sign-up/")
    Object signUp(@Body Phone phone, Continuation<? super Response<StatusModel>> dVar);
}
