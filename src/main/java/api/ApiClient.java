package api;

import android.content.Context;

import ic.v_2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import jc.i_2;

import jd.c0_2;

import t9.j_2;
import t9.k_2;

import ub.g_2;

/**
 * Unauthenticated service with no 401 handling, used where a call must not trigger the session
 * handler.
 */
public final class ApiClient {
    public final Context context;
    public final ApiService apiService;

    public ApiClient(Context context) {
        k_2 gsonBuilder = new k_2();
        gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ss";
        j_2 gson = gsonBuilder.a();
        c0_2.a_2 retrofitBuilder = new c0_2.a_2();
        retrofitBuilder.a("https://api.service.example/fa/api/");
        v_2.a_2 clientBuilder = new v_2.a_2();
        // The interceptor reads context only at request time, so assigning context after building
        // the client still works.
        clientBuilder.c.add(new DefaultHeaderInterceptor(this));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long timeout = i_2.b(timeUnit);
        g_2.f("unit", timeUnit);
        clientBuilder.s = timeout;
        clientBuilder.t = i_2.b(timeUnit);
        clientBuilder.u = i_2.b(timeUnit);
        Proxy proxy = Proxy.NO_PROXY;
        g_2.a(proxy, clientBuilder.l);
        clientBuilder.l = proxy;
        retrofitBuilder.b = new v_2(clientBuilder);
        kd.a_2 converterFactory = new kd.a_2(gson);
        retrofitBuilder.d.add(converterFactory);
        Object service = retrofitBuilder.b().b();
        // Built once per ApiClient, so each new ApiClient creates its own HTTP client.
        this.apiService = (ApiService) service;
        this.context = context;
    }
}
