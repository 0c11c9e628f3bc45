/*
 * Opens a URL in an in-app browser with a bottom bar of back, forward, refresh and close buttons.
 * onCreate reads the url_key extra and loads it in a JavaScript-enabled WebView that fills a white
 * root layout. It then builds the bar as a horizontal LinearLayout pinned to the bottom. Each bar
 * button gets a LandingPageClickListener with an index from 0 to 3, and an icon from
 * setupImageButton. setupImageButton prefers a density-specific PNG on the class path and falls
 * back to a drawable resource. The static methods a to d go back, go forward, reload, and tear
 * down; the back key and d both clear the root layout and finish.
 */
package com.zendelia.visx.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import listeners.LandingPageClickListener;

import java.io.InputStream;
import java.util.Random;

public class VisxLandingPageModal extends Activity {

    // globals
    public static final int ZERO_FLAG = 0;

    // activity ui elements
    public RelativeLayout rootLayout;
    public WebView webView;

    @SuppressLint("ClickableViewAccessibility")
    public final void setupImageButton(ImageButton imageButton, String filename, Context context) {
        Log.i("--->", "VisxLandingPageModal setupImageButton()");
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (32.0f * density);
        imageButton.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (40.0f * density));
        params.weight = 1.0f;
        imageButton.setLayoutParams(params);
        // The touch listener returns false, so touches are not consumed and still reach the click
        // listener.
        imageButton.setOnTouchListener((v, event) -> false);
        String fileNameSuffix;
        if (size <= 32) {
            fileNameSuffix = "_mdpi.png";
        } else if (size <= 48) {
            fileNameSuffix = "_hdpi.png";
        } else {
            fileNameSuffix = "_xhdpi.png";
        }

        InputStream resourceStream;
        Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        // An empty filename throws IllegalArgumentException before any lookup is made.
        if (filename.length() > 0) {
            // look for a density-specific image on the class path
            ClassLoader cl = VisxLandingPageModal.class.getClassLoader();
            String file = filename + fileNameSuffix;
            resourceStream = cl.getResourceAsStream(file);
        } else {
            throw new IllegalArgumentException("No filename specified");
        }

        Bitmap bitmap;
        // if not found, use local resource
        if (resourceStream == null) {
            // The fallback uses the bare filename as a drawable name in the app's package;
            // getIdentifier returns 0 when no drawable has that name.
            bitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(filename, "drawable", packageName));
        } else {
            // if found, use stream
            bitmap = BitmapFactory.decodeStream(resourceStream);
        }

        imageButton.setImageBitmap(bitmap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the root layout detaches the WebView and the bar before the activity finishes.
        rootLayout.removeAllViews();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // create root view of the activity
        rootLayout = new RelativeLayout(this);

        // add WebView to root view
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new WebChromeClient());
        String uriString = "";
        // get url from Intent extras
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getString("url_key") != null) {
            uriString = getIntent().getExtras().getString("url_key");
        } else {
            finish();
            Log.w("VISX_SDK", "Landing page cannot be opened, URL value is null");
        }
        webView.loadUrl(uriString);

        // add WebView controls to activity
        webView.setWebViewClient(new WebViewClient());
        rootLayout.addView(webView);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        // init browser controls
        Log.i("--->", "VisxLandingPageModal initBrowserControls()");
        ImageButton backButton;
        ImageButton forwardButton;
        ImageButton refreshButton;
        ImageButton closeButton;

        rootLayout.setBackgroundColor(Color.WHITE);
        LinearLayout innerLayout = new LinearLayout(this);
        // Starts at a random id and counts up until findViewById finds no view with it, so the
        // bar's id does not clash with ids already in the content view.
        int id = new Random().nextInt();
        while(findViewById(id) != null) {
            id = id + 1;
        }
        Log.i("--->", "LandingPageActivity Modal getAvailableId(): " + id);
        innerLayout.setId(id);
        innerLayout.setBackgroundColor(Color.WHITE);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // the view of button must be moved to the bottom
        innerLayout.setLayoutParams(params);

        // Back and forward receive this activity so isActive can query the WebView history;
        // refresh and close pass no modal.
        backButton = new BackButton(this, this);
        forwardButton = new ForwardButton(this, this);
        refreshButton = new RefreshButton(this);
        closeButton = new CloseButton(this);

        // The listener indexes 0 to 3 follow the order back, forward, refresh, close.
        backButton.setOnClickListener(new LandingPageClickListener(this, 0));
        forwardButton.setOnClickListener(new LandingPageClickListener(this, 1));
        refreshButton.setOnClickListener(new LandingPageClickListener(this, 2));
        closeButton.setOnClickListener(new LandingPageClickListener(this, 3));

        setupImageButton(backButton, "ic_menu_back", this);
        setupImageButton(forwardButton, "ic_menu_forward", this);
        setupImageButton(refreshButton, "ic_menu_refresh", this);
        setupImageButton(closeButton, "ic_menu_close_clear_cancel", this);

        // Because every button has an equal weight, adding them in this order splits the bar into
        // four equal columns in that sequence.
        innerLayout.addView(backButton);
        innerLayout.addView(forwardButton);
        innerLayout.addView(refreshButton);
        innerLayout.addView(closeButton);

        // add layout to root view
        rootLayout.addView(innerLayout);
    }

    @SuppressLint("AppCompatCustomView")
    public abstract static class ModalControlButton extends ImageButton {
        public ModalControlButton(Context context) {
            super(context);
        }

        /**
         * Reports whether the button's action can currently be carried out.
         */
        public abstract boolean isActive();
    }

    // The bar's actions, run by LandingPageClickListener: back, forward, refresh and close.
    public static void a(VisxLandingPageModal modal, View view) {
        // Goes back only when the history allows it, so a tap on the first page does nothing; b
        // does the same in the forward direction.
        if (modal.webView.canGoBack()) modal.webView.goBack();
    }

    public static void b(VisxLandingPageModal modal, View view) {
        if (modal.webView.canGoForward()) modal.webView.goForward();
    }

    public static void c(VisxLandingPageModal modal, View view) {
        modal.webView.reload();
    }

    /**
     * Performs the same teardown as onBackPressed, without the call to super.
     */
    public static void d(VisxLandingPageModal modal, View view) {
        modal.rootLayout.removeAllViews();
        modal.finish();
    }

    // The bar's buttons; back and forward (steps -1 and 1) are active while the page history
    // allows them, refresh and close always.
    static class BarButton extends ModalControlButton {
        final VisxLandingPageModal modal;
        final int steps;

        BarButton(Context context, VisxLandingPageModal modal, int steps) {
            super(context);
            this.modal = modal;
            this.steps = steps;
        }

        @Override
        public boolean isActive() {
            // A steps value of 0 short-circuits, so refresh and close never touch their null
            // modal; for -1 or 1, canGoBackOrForward checks the WebView history.
            return steps == 0 || modal.webView.canGoBackOrForward(steps);
        }
    }

    static final class BackButton extends BarButton {
        BackButton(Context context, VisxLandingPageModal modal) { super(context, modal, -1); }
    }

    static final class ForwardButton extends BarButton {
        ForwardButton(Context context, VisxLandingPageModal modal) { super(context, modal, 1); }
    }

    static final class RefreshButton extends BarButton {
        RefreshButton(Context context) { super(context, null, 0); }
    }

    static final class CloseButton extends BarButton {
        CloseButton(Context context) { super(context, null, 0); }
    }

}
