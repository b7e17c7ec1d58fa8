package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the Android-AdvancedWebView library (im.delight.android.webview), which no registry
 * serves: a plain WebView with only the members the app calls. The listener hears when a page
 * starts, finishes or fails; downloads and external page requests are never reported.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }
        });
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void onDestroy() {
        destroy();
    }

    public static class Browsers {
        private static final String[] PACKAGES = {"com.android.chrome", "org.mozilla.firefox", "com.opera.browser", "com.brave.browser"};

        /** The package of an installed browser other than the web view, or null when there is none. */
        public static String getAlternative(Context context) {
            for (String name : PACKAGES) {
                try {
                    context.getPackageManager().getPackageInfo(name, 0);
                    return name;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            return null;
        }
    }
}
