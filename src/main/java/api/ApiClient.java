/*
 * Builds an ApiService whose OkHttp client adds the default headers but sends no Authorization
 * header and has no authenticator, so a 401 reply comes back to the caller unchanged.
 * ServiceFactory's authenticator uses this client for token refresh and creation. The base URL
 * comes from the api.base.url system property, or the built-in address when it is unset, and Gson
 * reads dates in the yyyy-MM-dd'T'HH:mm:ss form.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public final Context context;
    public final ApiService apiService;

    public ApiClient(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Gson gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://api.service.example/fa/api/"));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The interceptor reads this.context only when a request runs, so setting context after
        // the service is built still works.
        clientBuilder.addInterceptor(new DefaultHeaderInterceptor(this));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long timeout = 60;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        clientBuilder.connectTimeout(timeout, timeUnit);
        clientBuilder.readTimeout(timeout, timeUnit);
        clientBuilder.writeTimeout(timeout, timeUnit);
        Proxy proxy = Proxy.NO_PROXY;
        clientBuilder.proxy(proxy);
        retrofitBuilder.client(clientBuilder.build());
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        this.apiService = retrofitBuilder.build().create(ApiService.class);
        this.context = context;
    }
}
