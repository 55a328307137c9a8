/*
 * Shows the page at Glob.privacy_link, the link First_Start_Activity takes from cached JSON, in a
 * WebView with JavaScript enabled. http and https links stay in the WebView, while any other
 * scheme is handed to an app through ACTION_VIEW. Load errors are shown as a toast.
 */
package garbedor.applock.security.app.locker.Splash.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garbedor.applock.security.app.locker.R;
import garbedor.applock.security.app.locker.Splash.TokanData.Glob;

public class WebActivity extends AppCompatActivity {

    private WebView webPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);




        webPrivacyPolicy = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webPrivacyPolicy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webPrivacyPolicy.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link even when no app can open
                // it, in which case the exception is only logged.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        WebActivity.this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView load the web link itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

        });
        webPrivacyPolicy.loadUrl(Glob.privacy_link);
    }


    /**
     * Back starts a new Splash_Activity rather than returning to an existing one, so the whole
     * splash flow, including any unlock prompt, runs again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(WebActivity.this, Splash_Activity.class));
        finish();
    }
}
