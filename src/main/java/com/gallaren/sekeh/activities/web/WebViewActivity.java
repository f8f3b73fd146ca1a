/*
 * Hosts an AdvancedWebView that shows either a URL or an HTML string passed in the launching
 * Intent, and connects the page's special links, downloads and permission requests to Android.
 * init runs from onCreate after ButterKnife binding. It configures settings and installs a
 * WebViewClient that sends dialer, messaging and mail links to other apps and returns a result
 * link to the caller. It also registers the "Android" JavaScript bridge for blob downloads and
 * installs a WebChromeClient once the location permission is answered. Blob downloads pass through
 * StorageDownloadListener and BlobDownloadBridge and end in shareFile; other downloads open in an
 * external app.
 */
package com.gallaren.sekeh.activities.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;

import app.charity.extras.RequestParams;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;

public class WebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener, BlobDownloadBridge.ShareListener {

    @BindView(R.id.prgWait)
    ProgressBar prgWait;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.webview)
    AdvancedWebView webView;
    Context activityContext;

    private int permissionRequestCode = 1001;
    private String url;
    private boolean isFinished = false;

    private void loadHtmlData(String webContent) {
        webView.loadData(webContent, "text/html", "UTF-8");
    }


    private void loadPageUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * A blob: URL only exists inside the page, so it is fetched by injected script after storage
     * permission. Any other URL goes to ACTION_VIEW, which throws ActivityNotFoundException if no
     * app can open it.
     */
    private void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        if (url.startsWith("blob:")) {

            Dexter.withContext(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new StorageDownloadListener(this, url)).check();

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    private void requestWebPermissions(PermissionRequest request) {
        new PermissionHelper(this).requestPermissions(
                new PermissionGrantHandler(this, request),
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    /**
     * Runs the runtime request on the UI thread for camera, microphone and fine location;
     * PermissionGrantHandler then grants or denies the page's request.
     */
    private void postPermissionRequest(PermissionRequest request) {
        runOnUiThread(() -> requestWebPermissions(request));
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void init() {

        activityContext = this;

        // Both the "url" and WEB_CONTENT extras are read; the end of init decides which one is
        // loaded.
        url = getIntent().getStringExtra("url");
        String webContent = getIntent().getStringExtra(RequestParams.ParamKey.WEB_CONTENT.name());
        String title = getIntent().getStringExtra("title");

        mainTitle.setText(title);

        WebSettings webSettings = webView.getSettings();

        webView.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Lets pages start audio or video without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getFilesDir().getPath());
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState. ON);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
                // Dialer, messaging and mail schemes go to whichever app handles them, and
                // returning true stops the WebView from loading them.
                if (overrideUrl.startsWith("tel:")
                        || overrideUrl.startsWith("sms:")
                        || overrideUrl.startsWith("smsto:")
                        || overrideUrl.startsWith("mailto:")
                        || overrideUrl.startsWith("mms:")
                        || overrideUrl.startsWith("mmsto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(overrideUrl));
                    startActivity(intent);
                    return true;
                } else if (overrideUrl.startsWith("eskeef://ixmevan?")) {
                    Intent intent = new Intent();
                    intent.putExtra("result", overrideUrl);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return true;
                } else {
                    view.loadUrl(overrideUrl);
                    return false;
                }
            }
        });


        webView.setListener(this, this);
        //This is the magical code That helps me handle BLOB
        final BlobDownloadBridge bridge = new BlobDownloadBridge(this);
        // The name "Android" must match the object the injected script calls. Because the bridge's
        // share listener is this activity, decoded blobs end up in shareFile.
        webView.addJavascriptInterface(bridge, "Android");
        bridge.setShareListener(this);


        // Every download the WebView reports is routed to handleDownload.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });

        // The WebChromeClient is installed only once the location request is answered, so page
        // permission prompts before then get WebView's default handling. Both variants forward
        // camera and microphone requests the same way and differ only in the geolocation answer.
        PermissionHelper.create(this).requestLocation(new PermissionCallback() {
            @Override
            public void onGranted() {
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        // Allows the origin's location request without retaining the choice.
                        callback.invoke(origin, true, false);
                    }

                    @Override
                    public void onPermissionRequest(PermissionRequest request) {
                        postPermissionRequest(request);
                    }
                });
            }

            @Override
            public void onDenied(boolean neverAskAgain) {
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        // Refuses the origin, and retain=true keeps that refusal for later
                        // requests from the same origin.
                        callback.invoke(origin, false, true);
                    }

                    @Override
                    public void onPermissionRequest(PermissionRequest request) {
                        postPermissionRequest(request);
                    }
                });
            }
        });


        // The URL wins when both extras are present; if both are absent or empty, nothing is
        // loaded.
        if (url != null && !url.isEmpty()) {
            loadPageUrl(url);
        } else if (webContent != null && !webContent.isEmpty()) {
            loadHtmlData(webContent);
        }

    }


    @Override
    public void shareFile(String path, String mimeType) {

        // The authority must match a FileProvider whose paths cover the cache "images" directory,
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri outputFileUri = FileProvider.getUriForFile(this,
                "com.gallaren.eskeef.fileprovider", new File(path));

        if (outputFileUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            ContentResolver resolver = getContentResolver();
            // The provider derives the type from the file extension, so a file saved without one
            // gets the generic octet-stream type rather than the blob's MIME type.
            String type = resolver.getType(outputFileUri);
            shareIntent.setDataAndType(outputFileUri, type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The progress bar shows from each page start until onPageFinished or onPageError hides
        // it.
        prgWait.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                    String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        prgWait.setVisibility(View.GONE);

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageFinished(String url) {
        prgWait.setVisibility(View.GONE);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
    }


    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                // Passes the "url" extra read in init, which is null when the page came from HTML
                // content.
                SekehUtils.openUrl(this,url);
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        // Passing true also removes the cache's disk files.
        webView.clearCache(true);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A false result means the web view consumed the press, for example by going back a page;
        // only true lets the activity handle back normally.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            final int result = grantResults[0];

        }
    }


}
