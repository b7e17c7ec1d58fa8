package api;

import android.content.Context;

import ic.b0_2;
import ic.s_2;
import ic.x_2;

import org.alnevia.samples.PreferenceUtils;

import ub.g_2;

/**
 * Header interceptor for ApiClient; sends the same common headers as AuthHeaderInterceptor but
 * never an Authorization header.
 */
public final class DefaultHeaderInterceptor implements s_2 {
    public final ApiClient repository;

    @Override
    public b0_2 a(nc.f_2 chain) {
        x_2 request = chain.e;
        request.getClass();
        x_2.a_2 requestBuilder = new x_2.a_2(request);
        requestBuilder.a("Accept", "application/json");
        String marketKey = g_2.a("site", "cafebazaar") ? "YOUR_CAFEBAZAAR_MARKET_KEY" : g_2.a("site", "myket") ? "YOUR_MYKET_MARKET_KEY" : g_2.a("site", "site") ? "YOUR_SITE_MARKET_KEY" : g_2.a("site", "charkhoneh") ? "YOUR_CHARKHONEH_MARKET_KEY" : g_2.a("site", "googlepLay") ? "YOUR_GOOGLE_PLAY_MARKET_KEY" : "YOUR_CAFEBAZAAR_MARKET_KEY";
        requestBuilder.a("Market-Key", marketKey);
        ApiClient apiClient = this.repository;
        requestBuilder.a("Bundle", apiClient.context.getPackageName());
        // Same version value as AuthHeaderInterceptor; change both together.
        requestBuilder.a("App-Version", String.valueOf(45));
        requestBuilder.a("Platform", "android");
        Context context = apiClient.context;
        g_2.f("context", context);
        String deviceKey = PreferenceUtils.readFromPreferences(context, "DeviceKey", "");
        g_2.e("readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")", deviceKey);
        // Device-Key is left out until a non-empty key has been saved.
        if (!deviceKey.equals("")) {
            g_2.f("context", context);
            String deviceKeyValue = PreferenceUtils.readFromPreferences(context, "DeviceKey", "");
            g_2.e("readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")", deviceKeyValue);
            requestBuilder.a("Device-Key", deviceKeyValue);
        }
        // Sends the rebuilt request on; no token is attached, which keeps token refresh and
        // creation calls free of the old token.
        return chain.b(new x_2(requestBuilder));
    }

    public DefaultHeaderInterceptor(ApiClient apiClient) { repository = apiClient;}
}
