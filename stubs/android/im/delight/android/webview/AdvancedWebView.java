// Stand-in for the AdvancedWebView library's view (not served by any registry): a WebView that
// reports page starts, finishes and errors to a Listener, lets the page pick files through the
// hosting activity, and ties its life cycle and the back key to that activity.
package im.delight.android.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that installs its own forwarding clients, so page starts, finishes and main-frame
 * errors go first to the Listener and then to any client set through the overridden setters. A
 * page's file request goes to the activity and is answered from onActivityResult.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        /**
         * Never called in this stub; the library calls it when a link leads to a hostname outside
         * its permitted list.
         */
        void onExternalPageRequest(String url);
    }

    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private Activity activity;
    private Listener listener;
    private WebViewClient customClient;
    private WebChromeClient customChromeClient;
    private ValueCallback<Uri[]> pendingFileCallback;
    private boolean geolocationEnabled;

    public AdvancedWebView(Context context) {
        super(context);
        init(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // No download listener is set here, so onDownloadRequested is never called; the library
        // reports downloads through it.
        super.setWebViewClient(new ForwardingClient());
        super.setWebChromeClient(new ForwardingChromeClient());
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setGeolocationEnabled(boolean enabled) {
        geolocationEnabled = enabled;
        getSettings().setGeolocationEnabled(enabled);
    }

    /** The given client still sees every call; page events also reach the Listener. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        customClient = client;
    }

    /** The given client still sees every call; file picking is handled here when it does not. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customChromeClient = client;
    }

    /** Hands a file picked for the page back to it; other results are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || pendingFileCallback == null) {
            return;
        }
        Uri[] picked = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                picked = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < picked.length; i++) {
                    picked[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                picked = new Uri[]{intent.getData()};
            }
        }
        pendingFileCallback.onReceiveValue(picked);
        pendingFileCallback = null;
    }

    public void onDestroy() {
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /** Goes back in the page history if it can; true means the activity may handle the key. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    private final class ForwardingClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            if (customClient != null) {
                customClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                listener.onPageFinished(url);
            }
            if (customClient != null) {
                customClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (listener != null && request.isForMainFrame()) {
                listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                        request.getUrl().toString());
            }
            if (customClient != null) {
                customClient.onReceivedError(view, request, error);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return customClient != null && customClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return customClient != null && customClient.shouldOverrideUrlLoading(view, request);
        }
    }

    private final class ForwardingChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (customChromeClient != null) {
                customChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                callback.invoke(origin, geolocationEnabled, false);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (customChromeClient != null) {
                customChromeClient.onPermissionRequest(request);
            } else {
                request.deny();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (customChromeClient != null) {
                customChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (customChromeClient != null) {
                customChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return customChromeClient != null && customChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (customChromeClient != null
                    && customChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                return true;
            }
            if (activity == null) {
                return false;
            }
            if (pendingFileCallback != null) {
                pendingFileCallback.onReceiveValue(null);
            }
            pendingFileCallback = filePathCallback;
            try {
                activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_PICKER);
                return true;
            } catch (ActivityNotFoundException e) {
                pendingFileCallback = null;
                return false;
            }
        }
    }
}
