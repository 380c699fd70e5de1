package mk.noureddine.newsengine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Random;

import mk.noureddine.newsengine.databinding.VisitArticleActivityBinding;

/**
 * Opens the article from the "link" extra in a Custom Tab, sometimes showing a Unity interstitial
 * first. Every path ends with finish().
 */
public class VisitArticleActivity extends AppCompatActivity implements IUnityAdsInitializationListener {

    private String articleUrl;
    private int articleSourceColor;

    /**
     * Initializes Unity Ads with a random 1 in 10 chance, otherwise opens the article directly
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitArticleActivityBinding binding = VisitArticleActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get the extra data from the intent
        Intent intent = getIntent();
        articleUrl = intent.getStringExtra("link"); // Retrieving the URL
        // Color.BLACK is only the toolbar colour used when the caller sends no "color" extra.
        articleSourceColor = intent.getIntExtra("color", Color.BLACK); // Retrieve the source color and manage the case with the defaultColor
        // Without a link there is nothing to open, so the activity closes before any ad work
        // starts.
        if (articleUrl == null) {
            finish();
            return;
        }

        Random random = new Random();
        // nextInt(10) returns 0 to 9, so matching one value gives a 1 in 10 chance. Any single
        // value in that range keeps the same odds.
        if (random.nextInt(10) == 5)
            UnityAds.initialize(getApplicationContext(), getString(R.string.game_id), this);
        else
            launchArticleAndFinish();
    }

    /**
     * The function launches the web browser to show the article url then finish the current
     * activity
     */
    private void launchArticleAndFinish() {
        // Ad callbacks can arrive after the activity has begun finishing, so the tab is not
        // launched then. finish() still runs either way, so the activity never stays open.
        if (articleUrl != null && !isFinishing()) {
            // Setup the Custom Tab Intent
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(articleSourceColor);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, Uri.parse(articleUrl));
        }
        finish();
    }

    /**
     * When initialization complete load the Ad
     */
    @Override
    public void onInitializationComplete() {
        Log.d("UnityAdsLog", "Initialization Complete. Loading Ad...");
        // The same interstitial placement id is used again by showAd().
        UnityAds.load(getString(R.string.interstitial_id), loadListener);
    }

    /**
     * The function logs the error then continue the action.
     * @param error The error which is occurred
     * @param message additional error message
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityAdsLog", "Unity Ads initialization failed with error: [" + error + "] " + message);
        launchArticleAndFinish();
    }

    /**
     * The function shows the Ad
     */
    private void showAd() {
        Log.d("UnityAdsLog", "Showing Ad...");
        UnityAds.show(this, getString(R.string.interstitial_id), new UnityAdsShowOptions(), showListener);
    }

    /**
     * The listener that will callback once the Ad is successfully loaded and ready to show
     */
    private final IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            Log.d("UnityAdsLog", "Ad Loaded: " + placementId + ". Showing ad.");
            showAd(); // Ad is loaded, now we can show it on IUnityAdsShowListener
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsLog", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            launchArticleAndFinish();
        }
    };

    /**
     * Listener for events while the video ad is playing, such as when it finishes
     */
    private final IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsLog", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            launchArticleAndFinish();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsLog", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsLog", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsLog", "onUnityAdsShowComplete: " + placementId + " with state: " + state);
            // Init failure, load failure, show failure and show completion all lead here, so the
            // article opens whether or not the ad plays. Show start and click only log.
            launchArticleAndFinish(); // We are done here.
        }
    };
}
