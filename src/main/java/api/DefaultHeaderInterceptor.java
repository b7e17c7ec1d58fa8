/*
 * Adds the same fixed headers and device key as AuthHeaderInterceptor but never an Authorization
 * header. It reads the context, and through it the preferences, from the owning ApiClient at
 * request time.
 */
package api;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.alnevia.samples.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultHeaderInterceptor implements Interceptor {
    public final ApiClient client;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        request.getClass();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Accept", "application/json");
        // As in AuthHeaderInterceptor, the compared value is the literal "site", so the site key
        // is always chosen.
        String marketKey = Intrinsics.areEqual("site", "cafebazaar") ? "YOUR_CAFEBAZAAR_MARKET_KEY" : Intrinsics.areEqual("site", "myket") ? "YOUR_MYKET_MARKET_KEY" : Intrinsics.areEqual("site", "site") ? "YOUR_SITE_MARKET_KEY" : Intrinsics.areEqual("site", "charkhoneh") ? "YOUR_CHARKHONEH_MARKET_KEY" : Intrinsics.areEqual("site", "googlepLay") ? "YOUR_GOOGLE_PLAY_MARKET_KEY" : "YOUR_CAFEBAZAAR_MARKET_KEY";
        requestBuilder.addHeader("Market-Key", marketKey);
        ApiClient apiClient = this.client;
        requestBuilder.addHeader("Bundle", apiClient.context.getPackageName());
        // String.valueOf(45) gives "45", the same value the other interceptor sends as a literal.
        requestBuilder.addHeader("App-Version", String.valueOf(45));
        requestBuilder.addHeader("Platform", "android");
        Context context = apiClient.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String deviceKey = PreferenceUtils.getString(context, "DeviceKey", "");
        Intrinsics.checkNotNullExpressionValue(deviceKey, "readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")");
        // With no device key saved, the header is left out; this is the only header here taken
        // from preferences.
        if (!deviceKey.equals("")) {
            Intrinsics.checkNotNullParameter(context, "context");
            String deviceKeyValue = PreferenceUtils.getString(context, "DeviceKey", "");
            Intrinsics.checkNotNullExpressionValue(deviceKeyValue, "readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")");
            requestBuilder.addHeader("Device-Key", deviceKeyValue);
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Holds the ApiClient instead of its context because the client sets its context only after
     * building this interceptor.
     */
    public DefaultHeaderInterceptor(ApiClient apiClient) { client = apiClient;}
}
