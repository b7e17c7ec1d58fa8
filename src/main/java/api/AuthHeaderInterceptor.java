package api;

import android.content.Context;

import ic.b0_2;
import ic.s_2;
import ic.x_2;

import org.alnevia.samples.PreferenceUtils;

import ub.g_2;

/**
 * Adds the common headers to every request of the ServiceFactory client, including the saved
 * token.
 */
public final class AuthHeaderInterceptor implements s_2 {
    public final ServiceFactory client;

    @Override
    public b0_2 a(nc.f_2 chain) {
        x_2 request = chain.e;
        request.getClass();
        x_2.a_2 requestBuilder = new x_2.a_2(request);
        requestBuilder.a("Accept", "application/json");
        ServiceFactory serviceFactory = this.client;
        // Chain of fixed comparisons picking one market key; the last value is the default when
        // none match.
        String marketKey = g_2.a("site", "cafebazaar") ? "YOUR_CAFEBAZAAR_MARKET_KEY" : g_2.a("site", "myket") ? "YOUR_MYKET_MARKET_KEY" : g_2.a("site", "site") ? "YOUR_SITE_MARKET_KEY" : g_2.a("site", "charkhoneh") ? "YOUR_CHARKHONEH_MARKET_KEY" : g_2.a("site", "googlepLay") ? "YOUR_GOOGLE_PLAY_MARKET_KEY" : "YOUR_CAFEBAZAAR_MARKET_KEY";
        requestBuilder.a("Market-Key", marketKey);
        g_2.f("this$0", serviceFactory);
        Context context = serviceFactory.context;
        String packageName = context.getPackageName();
        g_2.e("context.packageName", packageName);
        requestBuilder.a("Bundle", packageName);
        requestBuilder.a("App-Version", "45");
        requestBuilder.a("Platform", "android");
        // Device-Key is sent only once a non-empty key has been saved; before that the header is
        // left out rather than sent blank.
        String deviceKey = PreferenceUtils.readFromPreferences(context, "DeviceKey", "");
        g_2.e("readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")", deviceKey);
        if (!g_2.a(deviceKey, "")) {
            String deviceKeyValue = PreferenceUtils.readFromPreferences(context, "DeviceKey", "");
            g_2.e("readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")", deviceKeyValue);
            requestBuilder.a("Device-Key", deviceKeyValue);
        }
        // Authorization is added only when a token is saved, in the form "Token <value>"; an empty
        // token means no header at all.
        String token = PreferenceUtils.readFromPreferences(context, "Token", "");
        g_2.e("readFromPreferences(cont\u2026PreferenceName.Token, \"\")", token);
        if (!g_2.a(token, "")) {
            String tokenValue = PreferenceUtils.readFromPreferences(context, "Token", "");
            g_2.e("readFromPreferences(cont\u2026PreferenceName.Token, \"\")", tokenValue);
            requestBuilder.a("Authorization", "Token ".concat(tokenValue));
        }
        // Continues the chain with the rebuilt request; the original request object is left
        // unchanged.
        return chain.b(new x_2(requestBuilder));
    }

    public AuthHeaderInterceptor(ServiceFactory serviceFactory) { client = serviceFactory;}
}
