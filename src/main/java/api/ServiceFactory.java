/*
 * Builds the authenticated ApiService: each request gets the fixed headers plus the stored token,
 * and a 401 reply passes control to SessionAuthenticator. The authenticator refreshes or
 * re-creates the token through a separate ApiClient that sends no token, then retries the request
 * with the new one. If both refresh and creation fail, it wipes the saved preferences and opens
 * the login screen. The token lives in preferences under "Token"; the interceptor reads it and the
 * authenticator writes it.
 */
package api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.alnevia.activities.ActLogin;
import org.alnevia.models.Token;
import org.alnevia.samples.PreferenceUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {
    public final Context context;
    public final String baseUrl;

    public static final class SessionAuthenticator implements Authenticator {

        /**
         * Both codes are fixed in the constructor: 401 starts the flow, and only exactly 200
         * counts as success for refresh and create.
         */
        public final int okCode;

        public final int unauthorizedCode;
        public final Context context;

        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            int unauthorized = this.unauthorizedCode;
            // Any other code returns null, which tells OkHttp not to retry and passes the response
            // to the caller.
            if (response.code() != unauthorized) {
                return null;
            }
            Token token = new Token();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            String savedToken = PreferenceUtils.getString(context, "Token", "");
            Intrinsics.checkNotNullExpressionValue(savedToken, "readFromPreferences(cont\u2026PreferenceName.Token, \"\")");
            token.setToken(savedToken);
            // Runs synchronously on the thread of the failed call, through ApiClient's client,
            // which has no authenticator, so a 401 here cannot re-enter this method.
            retrofit2.Response<Token> refreshResponse = new ApiClient(context).apiService.refreshToken(token).execute();
            if (refreshResponse.isSuccessful()) {
                PreferenceUtils.putString(context, "Token", refreshResponse.body().getToken());
            }
            int refreshCode = refreshResponse.code();
            int ok = this.okCode;
            Request request = response.request();
            // isSuccessful accepts any 2xx, but this test needs exactly 200; for example, a 201
            // refresh saves its token and still falls through to token creation.
            if (refreshCode != ok) {
                Token token2 = new Token();
                token2.setMobile_number(PreferenceUtils.getString(context, "MobileNumber", ""));
                token2.setCustomer_key(PreferenceUtils.getString(context, "CustomerKey", ""));
                // Creation sends the saved mobile number and customer key instead of the old
                // token.
                retrofit2.Response<Token> createResponse = new ApiClient(context).apiService.createTokenCall(token2).execute();
                if (createResponse.isSuccessful()) {
                    PreferenceUtils.putString(context, "Token", createResponse.body().getToken());
                }
                if (createResponse.code() != ok) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("AlneVia_v2", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the preferences are already empty when the
                    // login screen starts.
                    sharedPreferences.edit().clear().commit();
                    Intent intent = new Intent(context, ActLogin.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK is needed to start an activity from a non-activity context; with
                    // CLEAR_TASK, the login screen replaces the existing task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    // Returning null passes the original 401 response back to the caller.
                    return null;
                }
            }
            request.getClass();
            Request.Builder requestBuilder = request.newBuilder();
            // response.request() already carries the interceptor's Authorization header, and
            // application interceptors do not run again for this retry, so the old value is
            // removed before the new one is added.
            requestBuilder.removeHeader("Authorization");
            String newToken = PreferenceUtils.getString(context, "Token", "");
            Intrinsics.checkNotNullExpressionValue(newToken, "readFromPreferences(cont\u2026PreferenceName.Token, \"\")");
            requestBuilder.addHeader("Authorization", "Token " + newToken);
            return requestBuilder.build();
        }

        public SessionAuthenticator(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.unauthorizedCode = 401;
            this.okCode = 200;
            this.context = context;
        }
    }

    /**
     * Each call makes a new OkHttpClient, with its own connection pool, and a new Retrofit
     * instance.
     */
    public final ApiService createService() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.addInterceptor(new AuthHeaderInterceptor(this));
        clientBuilder.authenticator(new SessionAuthenticator(this.context));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long timeout = 60;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        clientBuilder.connectTimeout(timeout, timeUnit);
        clientBuilder.readTimeout(timeout, timeUnit);
        clientBuilder.writeTimeout(timeout, timeUnit);
        Proxy proxy = Proxy.NO_PROXY;
        clientBuilder.proxy(proxy);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(this.baseUrl);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Gson gson = gsonBuilder.create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "Builder()\n            .b\u2026rofitService::class.java)");
        return service;
    }

    public ServiceFactory(Context context) {
        this.context = context;
        // The base URL is read once here, so changing the system property later affects only
        // factories created afterward.
        this.baseUrl = System.getProperty("api.base.url", "https://api.service.example/fa/api/");
    }
}
