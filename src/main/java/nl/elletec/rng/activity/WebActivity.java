/*
 * Shows a web page in a WebView. start2 puts the url in the intent, and onCreate adds user info to
 * it, binds the views, sets scripting, storage and cookie options, and calls setUpWebView, which
 * installs the clients and loads the page. Upload requests from the page go through
 * FileChooserChromeClient, which opens an image chooser with request code 1; onActivityResult then
 * hands the picked or photographed file back to the waiting callback. Traffic urls also get a
 * toolbar with a back arrow, and the share item posts a ShareEvent on the bus.
 */
package nl.elletec.rng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import logging.Logger2;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import events.ShareEvent;
import webview.WebViewConfigurator;

public class WebActivity extends WebActivityBase {
    private static final String TAG = WebActivity.class.getName();
    @BindView(R.id.webView)
    protected WebView _webView;
    @BindView(R.id.loading)
    protected ProgressBar _loading;
    @BindView(R.id.toolbarLayout)
    protected View _toolbarLayout;
    @BindView(R.id.toolbar)
    protected Toolbar _toolbar;
    @BindView(R.id.sectionName)
    protected TextView _sectionName;
    @BindView(R.id.toolbarIcon)
    protected View _toolbarIcon;
    /**
     * Answered on request code 2 with the picked uri, then cleared.
     */
    private ValueCallback<Uri> singleFileCallback;
    /**
     * File uri string of the last camera target, prefixed with file:. It is used when the camera
     * result comes back without an intent.
     */
    private String photoPath;
    /**
     * The page's pending upload callback. It is answered once, with null when nothing was chosen,
     * before a new one replaces it.
     */
    private ValueCallback<Uri[]> fileCallback;
    private String url;

    /**
     * Opens a web view with a given url.
     */
    public static void start2(Context context, String url) {
        // A null or empty url shows a toast and starts nothing.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "Url is empty", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Creates an empty file in the public Pictures folder for the camera to write into.
     * createTempFile puts a unique part between the timestamped prefix and .jpg, so two calls in
     * the same second still get different files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    public void setUpWebView() {
        // Left empty, so loadUrl sends no extra headers.
        HashMap<String, String> headers = new HashMap<>();

        _webView.setWebViewClient(new WebViewClient() {
            private void hideLoading() {
                if (_loading != null) {
                    _loading.setVisibility(View.GONE);
                }
            }

            // Only the first finished load reveals the page. While the spinner is visible, the
            // WebView fades in and the spinner fades out over 500 ms, and the spinner is then set
            // to GONE, so later loads skip this block.
            @Override
            public void onPageFinished(WebView view, String url) {
                CrashLogger.logInfo(TAG, "Loading URL finished: " + url);
                if (_loading != null && _loading.getVisibility() == View.VISIBLE) {
                    _webView.setAlpha(0.0f);
                    _webView.setVisibility(View.VISIBLE);
                    _webView.animate().alpha(1.0f).setDuration(500).start();
                    _loading.animate().alpha(0.0f).setDuration(500).start();
                    _loading.postDelayed(this::hideLoading, 500);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger2.error("%s %s", TAG, error.getDescription().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to shouldOverrideUrl; returning false lets the WebView load the link
                // itself.
                return shouldOverrideUrl(view, url);
            }
        });
        _webView.setWebChromeClient(new FileChooserChromeClient());
        // The clients are set before loadUrl, so the first page already reports to them.
        WebViewConfigurator.configure(_webView, RngApplication.webViewConfig);
        _webView.loadUrl(url, headers);
    }

    /**
     * Hook for subclasses; by default no link is taken over.
     */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 comes from launchChooser. A camera result arrives with no intent, so the
        // saved photoPath is used, while a picker result carries the uri as its data string. Any
        // result other than RESULT_OK yields null, which tells the page that no file was chosen.
        if (requestCode == 1) {
            // Results from file upload
            Uri[] results = null;

            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    if (photoPath != null) {
                        CrashLogger.logDebug("AppChooserFragment", photoPath);
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (fileCallback != null) {
                fileCallback.onReceiveValue(results);
            }
            // Cleared so the next chooser request starts without a stale callback.
            fileCallback = null;
        } else if (requestCode == 2) {
            Uri result = null;
            if (intent != null) {
                result = intent.getData();
            }
            singleFileCallback.onReceiveValue(result);
            singleFileCallback = null;
        }
    }

    class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Logger2.debug("%s Console: %s -- From line %d of %s", TAG, consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A request that is still waiting is answered with null first, so it never goes
            // without a reply.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is offered only when some app handles image capture and a target file
            // could be made. Otherwise takePictureIntent ends up null and only the picker is
            // offered.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", photoPath);
                } catch (IOException e) {
                    Logger2.exception(e);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            launchChooser(takePictureIntent);
            // True tells the WebView that this client shows the chooser and will answer the
            // callback.
            return true;
        }

        /**
         * Uses an image picker as the main choice and adds the camera intent, if there is one, as
         * an extra option. The result arrives in onActivityResult under request code 1.
         */
        private void launchChooser(Intent takePictureIntent) {
            Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, null);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        // The url extra is rewritten by addUserInfo before anything loads it.
        url = UrlUtils.addUserInfo(url);
        setContentView(R.layout.activity_web);
        // Binding must come before the WebView settings and setUpWebView, because both use
        // _webView.
        ButterKnife.bind(this);

        _webView.setVerticalScrollBarEnabled(false);
        _webView.setHorizontalScrollBarEnabled(false);
        _webView.getSettings().setDefaultTextEncodingName("utf-8");
        _webView.getSettings().setSupportMultipleWindows(false);
        _webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        setUpWebView();

        // Only urls containing /verkeer? get the toolbar, and only when the layout has one,
        // because the toolbar views are optional bindings. The back arrow is black on white-header
        // themes and white otherwise.
        if (_toolbar != null && url.contains("/verkeer?")) {
            setSupportActionBar(_toolbar);
            // URL is verkeer
            if (_toolbarIcon != null) {
                _toolbarIcon.setVisibility(View.GONE);
            }

            if (_sectionName != null) {
                _sectionName.setText(R.string.traffic);
            }

            if (getSupportActionBar() != null) {
                final int colorSource = isWhiteHeader() ? R.drawable.ic_arrow_back_black : R.drawable.ic_arrow_back_white;
                getSupportActionBar().setHomeAsUpIndicator(colorSource);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            if (_toolbarLayout != null) {
                _toolbarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share posts a ShareEvent on the shared bus for whichever code handles sharing; the home
        // arrow acts like back.
        if (id == R.id.action_share) {
            notifier.post(new ShareEvent());
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the screen, so the page pauses what it can
        // while hidden.
        _webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        _webView.onResume();
    }
}
