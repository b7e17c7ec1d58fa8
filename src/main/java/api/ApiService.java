package api;

import ic.u_2;

import java.util.ArrayList;

import jd.a0_2;
import jd.b_2;

import ld.a_2;
import ld.f_2;
import ld.l_2;
import ld.n;
import ld.o_2;
import ld.p_2;
import ld.q_2;
import ld.s_2;
import ld.t_2;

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

/**
 * Endpoints relative to the base URL; every path ends with a slash, and each {name} placeholder
 * must match the name on its parameter.
 */
public interface ApiService {
    @f_2("v2/user/profile/")
    Object getProfile(mb.d<? super a0_2<User>> dVar);

    /**
     * Same endpoint as createTokenCall; this form is for callers that take a continuation.
     */
    @o_2("v1/auth/token/create/")
    Object createToken(@a_2 Token token, mb.d<? super a0_2<Token>> dVar);

    /**
     * Returns a call that SessionInterceptor runs synchronously inside its 401 handling; keep the
     * return type for that use.
     */
    @o_2("v1/auth/token/create/")
    b_2<Token> createTokenCall(@a_2 Token token);

    /**
     * Paging values are sent as strings, so callers format the numbers themselves.
     */
    @f_2("v2/activity/list/")
    Object getActivities(@t_2("page_size") String str, @t_2("page") String str2, mb.d<? super a0_2<ActivityList>> dVar);

    @f_2("v2/activity/detail/{id}/")
    Object getActivityDetail(@s_2("id") String str, mb.d<? super a0_2<ActivityDetail.Detail>> dVar);

    @f_2("v2/activity/history/")
    Object getActivityHistory(@t_2("start") String str, @t_2("end") String str2, mb.d<? super a0_2<ArrayList<ActivityHistory>>> dVar);

    @f_2("v2/activity/leaderboard/")
    Object getActivityLeaderboard(@t_2("page_size") String str, @t_2("page") String str2, @t_2("start") String str3, @t_2("end") String str4, @t_2("user") String str5, mb.d<? super a0_2<LeaderBoardList>> dVar);

    /**
     * The version number fills the path; blog and tournament go in the query.
     */
    @f_2("v2/app/config/{version_code}/")
    Object getAppConfig(@s_2("version_code") int i, @t_2("blog") String str, @t_2("tournament") String str2, mb.d<? super a0_2<Config>> dVar);

    @f_2("v1/banner/list/")
    Object getBanners(mb.d<? super a0_2<ArrayList<Banner>>> dVar);

    @f_2("v2/blog/list/")
    Object getBlogs(@t_2("page_size") String str, @t_2("page") String str2, mb.d<? super a0_2<RabinList>> dVar);

    @f_2("v2/city-list/city/")
    Object getCitiesByProvince(@t_2("province") String str, mb.d<? super a0_2<CitiesAndProvince[]>> dVar);

    @f_2("v2/city-list/province/")
    Object getCityProvinces(mb.d<? super a0_2<CitiesAndProvince[]>> dVar);

    @f_2("v2/store/checkout/list/")
    Object getCheckouts(mb.d<? super a0_2<Checkout>> dVar);

    @f_2("v1/help/category/")
    Object getHelpCategories(mb.d<? super a0_2<ArrayList<HelpCategory>>> dVar);

    @f_2("v1/help/detail/{id}/")
    Object getHelpDetail(@s_2("id") String str, mb.d<? super a0_2<ArrayList<Help>>> dVar);

    @f_2("v2/home/list/")
    Object getHome(mb.d<? super a0_2<ArrayList<HomeList>>> dVar);

    @f_2("v1/user/invite/list/")
    Object getInvitedUsers(mb.d<? super a0_2<ArrayList<InvitedUser>>> dVar);

    @f_2("v1/message/receive/")
    Object getMessages(mb.d<? super a0_2<ArrayList<Message>>> dVar);

    @f_2("v2/store/order/list/")
    Object getOrders(mb.d<? super a0_2<ArrayList<Order>>> dVar);

    @f_2("v2/user/profile/address/")
    Object getPaymentAddresses(mb.d<? super a0_2<ArrayList<PaymentAddress>>> dVar);

    @f_2("v2/store/product/detail/{id}/")
    Object getProductDetail(@s_2("id") String str, mb.d<? super a0_2<Product>> dVar);

    @f_2("v2/store/product/category/")
    Object getProductCategories(mb.d<? super a0_2<ArrayList<ProductCategory>>> dVar);

    /**
     * Search, category and paging are all optional query strings passed as given.
     */
    @f_2("v2/store/product/list/")
    Object getProducts(@t_2("search") String str, @t_2("category") String str2, @t_2("page_size") String str3, @t_2("page") String str4, mb.d<? super a0_2<StoreCategory>> dVar);

    @f_2("v2/store/shipping/list/")
    Object getShippingList(mb.d<? super a0_2<ArrayList<Shipping>>> dVar);

    @f_2("v2/store/home/page/list/")
    Object getStoreHome(mb.d<? super a0_2<ArrayList<StoreList>>> dVar);

    @f_2("v2/tournament/detail/{tournament_code}/")
    Object getTournamentDetail(@s_2("tournament_code") String str, mb.d<? super a0_2<Tournament>> dVar);

    @f_2("v2/tournament/leaderboard/{tournament_code}/")
    Object getTournamentLeaderboard(@s_2("tournament_code") String str, mb.d<? super a0_2<ArrayList<LeaderBoard>>> dVar);

    @f_2("v2/tournament/list/")
    Object getTournaments(mb.d<? super a0_2<ArrayList<Tournament>>> dVar);

    @f_2("v2/wallet/transaction/list/")
    Object getTransactions(@t_2("type") String str, mb.d<? super a0_2<ArrayList<Transaction>>> dVar);

    @f_2("v2/user/get/profile/detail/")
    Object getUserProfileDetail(@t_2("user") String str, mb.d<? super a0_2<Profile>> dVar);

    @f_2("v1/wallet/detail/")
    Object getWalletDetail(mb.d<? super a0_2<Wallet>> dVar);

    @o_2("v2/store/order/create/")
    Object createPayment(@a_2 Payment payment, mb.d<? super a0_2<Payment>> dVar);

    @o_2("v2/store/checkout/add/")
    Object addCheckout(@a_2 Checkout checkout, mb.d<? super a0_2<Checkout>> dVar);

    @o_2("v2/user/profile/address/")
    Object addPaymentAddress(@a_2 PaymentAddress paymentAddress, mb.d<? super a0_2<PaymentAddress>> dVar);

    @o_2("v1/device/create/")
    Object createDevice(@a_2 Device device, mb.d<? super a0_2<DeviceKey>> dVar);

    @o_2("v1/activity/detail/")
    Object sendActivityDetail(@a_2 ActivityDetailForSend activityDetailForSend, mb.d<? super a0_2<ActivityDetailForSend>> dVar);

    @o_2("v2/tournament/membership/")
    Object createMembership(@a_2 Membership membership, mb.d<? super a0_2<StatusModel>> dVar);

    @o_2("v1/crash/create/")
    Object createCrash(@a_2 Crash crash, mb.d<? super a0_2<Crash>> dVar);

    @o_2("v1/customer/login/")
    Object login(@a_2 ActivationCode activationCode, mb.d<? super a0_2<StatusModel>> dVar);

    @o_2("v2/store/order/remove/")
    Object removeOrder(@a_2 Order order, mb.d<? super a0_2<StatusModel>> dVar);

    /**
     * Also run synchronously by SessionInterceptor; the saved token is sent in the body, and a
     * non-200 reply leads to creating a new token.
     */
    @o_2("v1/auth/token/refresh/")
    b_2<Token> refreshToken(@a_2 Token token);

    @o_2("v1/wallet/inquiry/")
    Object inquireWallet(@a_2 Wallet wallet, mb.d<? super a0_2<Wallet>> dVar);

    /**
     * Removal here uses the same annotation as the read endpoints, unlike removeOrder, which sends
     * a body.
     */
    @f_2("v2/store/checkout/remove/{id}/")
    Object removeCheckout(@s_2("id") String str, mb.d<? super a0_2<Checkout>> dVar);

    @n("v2/user/profile/address/{address_id}/")
    Object updatePaymentAddress(@s_2("address_id") String str, @a_2 PaymentAddress paymentAddress, mb.d<? super a0_2<PaymentAddress>> dVar);

    @n("v2/user/profile/")
    Object updateProfile(@a_2 User user, mb.d<? super a0_2<User>> dVar);

    /**
     * Sends the avatar as a single file part in a multipart body rather than as JSON.
     */
    @l_2
    @p_2("v2/user/profile/avatar/upload/")
    Object uploadAvatar(@q_2 u_2.c_2 part, mb.d<? super a0_2<StatusModel>> dVar);

    @o_2("v1/wallet/transfer/")
    Object transferWallet(@a_2 Wallet wallet, mb.d<? super a0_2<Wallet>> dVar);

    @o_2("v1/gift/")
    Object sendGift(@a_2 GiftSetting giftSetting, mb.d<? super a0_2<Status>> dVar);

    @f_2("v2/user/profile/avatar/remove/")
    Object removeAvatar(mb.d<? super a0_2<StatusModel>> dVar);

    @o_2("v1/registration/sign-up/")
    Object signUp(@a_2 Phone phone, mb.d<? super a0_2<StatusModel>> dVar);
}
