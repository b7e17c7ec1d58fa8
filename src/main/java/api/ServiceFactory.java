package api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ic.b0_2;
import ic.d0_2;
import ic.v_2;
import ic.x_2;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import jc.i_2;

import jd.a0_2;
import jd.c0_2;

import org.alnevia.activities.ActLogin;
import org.alnevia.models.Token;
import org.alnevia.samples.PreferenceUtils;

import t9.j_2;
import t9.k_2;

import ub.g_2;

public final class ServiceFactory {
    public final Context context;
    public final String baseUrl;

    /**
     * Runs when a response comes back; returning null gives up, returning a request retries it
     * with a new token.
     */
    public static final class SessionInterceptor implements ic.b_2 {

        public final int okCode;

        public final int unauthorizedCode;
        public final Context context;

        @Override
        public x_2 g(d0_2 route, b0_2 response) throws IOException {
            int unauthorized = this.unauthorizedCode;
            // Only a 401 triggers token renewal; every other status passes through untouched.
            if (response.v != unauthorized) {
                return null;
            }
            Token token = new Token();
            Context context = this.context;
            g_2.f("context", context);
            String savedToken = PreferenceUtils.readFromPreferences(context, "Token", "");
            g_2.e("readFromPreferences(cont\u2026PreferenceName.Token, \"\")", savedToken);
            token.setToken(savedToken);
            // Synchronous call on a separate ApiClient, whose client has no session handler, so a
            // failing refresh cannot recurse back into this method.
            a0_2 refreshResponse = new ApiClient(context).apiService.refreshToken(token).a();
            // The new token is saved only on success, so a failed refresh keeps the old one.
            if (refreshResponse.a.G) {
                PreferenceUtils.writeToPreferences(context, "Token", ((Token) refreshResponse.b).getToken());
            }
            int refreshCode = refreshResponse.a.v;
            int ok = this.okCode;
            x_2 request = response.s;
            // When refresh does not return 200, a brand-new token is requested from the saved
            // mobile number and customer key.
            if (refreshCode != ok) {
                Token token2 = new Token();
                token2.setMobile_number(PreferenceUtils.readFromPreferences(context, "MobileNumber", ""));
                token2.setCustomer_key(PreferenceUtils.readFromPreferences(context, "CustomerKey", ""));
                a0_2 createResponse = new ApiClient(context).apiService.createTokenCall(token2).a();
                if (createResponse.a.G) {
                    PreferenceUtils.writeToPreferences(context, "Token", ((Token) createResponse.b).getToken());
                }
                // If that also fails, all saved preferences are wiped and the login screen opens
                // in a fresh task (clear top, new task, clear task flags); null stops the retry.
                if (createResponse.a.v != ok) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("AlneVia_v2", 0);
                    sharedPreferences.edit().clear().commit();
                    Intent intent = new Intent(context, ActLogin.class);
                    intent.addFlags(67108864);
                    intent.addFlags(268435456);
                    intent.addFlags(32768);
                    context.startActivity(intent);
                    return null;
                }
            }
            request.getClass();
            x_2.a_2 requestBuilder = new x_2.a_2(request);
            // Removes the old Authorization header first so the retry carries exactly one, built
            // from the token just saved.
            requestBuilder.d("Authorization");
            String newToken = PreferenceUtils.readFromPreferences(context, "Token", "");
            g_2.e("readFromPreferences(cont\u2026PreferenceName.Token, \"\")", newToken);
            requestBuilder.a("Authorization", "Token " + newToken);
            return new x_2(requestBuilder);
        }

        public SessionInterceptor(Context context) {
            g_2.f("context", context);
            this.unauthorizedCode = 401;
            this.okCode = 200;
            this.context = context;
        }
    }

    /**
     * Builds the authenticated service: header interceptor, 401 handler, timeouts, no proxy and a
     * date format of yyyy-MM-dd'T'HH:mm:ss.
     */
    public final ApiService createService() {
        v_2.a_2 clientBuilder = new v_2.a_2();

        // Adding this header interceptor before building means every request gets the saved token.
        clientBuilder.c.add(new AuthHeaderInterceptor(this));
        clientBuilder.g = new SessionInterceptor(this.context);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long timeout = i_2.b(timeUnit);
        g_2.f("unit", timeUnit);
        clientBuilder.s = timeout;
        clientBuilder.t = i_2.b(timeUnit);
        clientBuilder.u = i_2.b(timeUnit);
        // Requests always go direct, ignoring any system proxy setting.
        Proxy proxy = Proxy.NO_PROXY;
        g_2.a(proxy, clientBuilder.l);
        clientBuilder.l = proxy;
        v_2 client = new v_2(clientBuilder);
        c0_2.a_2 retrofitBuilder = new c0_2.a_2();
        retrofitBuilder.a(this.baseUrl);
        k_2 gsonBuilder = new k_2();
        gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ss";
        j_2 gson = gsonBuilder.a();
        kd.a_2 converterFactory = new kd.a_2(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.b = client;
        c0_2 retrofit = retrofitBuilder.b();
        Object service = retrofit.b();
        g_2.e("Builder()\n            .b\u2026rofitService::class.java)", service);
        return (ApiService) service;
    }

    public ServiceFactory(Context context) {
        this.context = context;
        this.baseUrl = "https://api.service.example/fa/api/";
    }
}
