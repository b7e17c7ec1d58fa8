/*
 * Adds the app's fixed headers, the stored device key and the stored session token to every
 * request made by the client that ServiceFactory builds. It reads the values from preferences on
 * each request, so a token that the authenticator saves is used from the next request onward.
 */
package api;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.alnevia.samples.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AuthHeaderInterceptor implements Interceptor {
    public final ServiceFactory client;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        request.getClass();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Accept", "application/json");
        ServiceFactory serviceFactory = this.client;
        // Each test compares two constant strings, and only "site" equals "site", so the chain
        // always yields the third branch's key.
        String marketKey = Intrinsics.areEqual("site", "cafebazaar") ? "YOUR_CAFEBAZAAR_MARKET_KEY" : Intrinsics.areEqual("site", "myket") ? "YOUR_MYKET_MARKET_KEY" : Intrinsics.areEqual("site", "site") ? "YOUR_SITE_MARKET_KEY" : Intrinsics.areEqual("site", "charkhoneh") ? "YOUR_CHARKHONEH_MARKET_KEY" : Intrinsics.areEqual("site", "googlepLay") ? "YOUR_GOOGLE_PLAY_MARKET_KEY" : "YOUR_CAFEBAZAAR_MARKET_KEY";
        requestBuilder.addHeader("Market-Key", marketKey);
        Intrinsics.checkNotNullParameter(serviceFactory, "this$0");
        Context context = serviceFactory.context;
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        requestBuilder.addHeader("Bundle", packageName);
        requestBuilder.addHeader("App-Version", "45");
        requestBuilder.addHeader("Platform", "android");
        // An empty stored value means no key is saved, and the header is then left out; the value
        // actually sent comes from the second read.
        String deviceKey = PreferenceUtils.getString(context, "DeviceKey", "");
        Intrinsics.checkNotNullExpressionValue(deviceKey, "readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")");
        if (!Intrinsics.areEqual(deviceKey, "")) {
            String deviceKeyValue = PreferenceUtils.getString(context, "DeviceKey", "");
            Intrinsics.checkNotNullExpressionValue(deviceKeyValue, "readFromPreferences(cont\u2026erenceName.DeviceKey, \"\")");
            requestBuilder.addHeader("Device-Key", deviceKeyValue);
        }
        String token = PreferenceUtils.getString(context, "Token", "");
        Intrinsics.checkNotNullExpressionValue(token, "readFromPreferences(cont\u2026PreferenceName.Token, \"\")");
        // The token follows the same rule: with none saved, requests go out without Authorization,
        // and a 401 reply then reaches SessionAuthenticator.
        if (!Intrinsics.areEqual(token, "")) {
            String tokenValue = PreferenceUtils.getString(context, "Token", "");
            Intrinsics.checkNotNullExpressionValue(tokenValue, "readFromPreferences(cont\u2026PreferenceName.Token, \"\")");
            // addHeader appends instead of replacing, so a request that already carries
            // Authorization would end up with two.
            requestBuilder.addHeader("Authorization", "Token ".concat(tokenValue));
        }
        return chain.proceed(requestBuilder.build());
    }

    public AuthHeaderInterceptor(ServiceFactory serviceFactory) { client = serviceFactory;}
}
