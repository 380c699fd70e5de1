/*
 * Shows a full-screen spinner while Unity Ads starts up, then loads a rewarded ad and shows it at
 * once. The activity finishes on any initialization, load or show failure, and when the ad
 * completes. onCreate starts initialization, and onInitializationComplete starts the load. The
 * load listener sets isAdLoaded, which hides the spinner, and calls show with showListener.
 * Separately, when a network is present, onCreate forwards the incoming dateReceived extra to
 * NotificationReceiver along with a counter-init flag.
 */
package mk.noureddine.newsengine

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import mk.noureddine.newsengine.broadcast_receiver.NotificationReceiver
import mk.noureddine.newsengine.ui.theme.NewsEngineTheme

class AdsActivity : ComponentActivity(), IUnityAdsInitializationListener {

    /**
     * Compose state read by AdLoadingScreen inside setContent, so setting it true recomposes the
     * screen and removes the progress indicator; only the load listener writes it.
     */
    var isAdLoaded by mutableStateOf(false)
        private set

    /**
     * This is initialized before showListener, but it reads showListener only inside the callback,
     * which runs after both properties exist.
     */
    private val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            isAdLoaded = true
            UnityAds.show(this@AdsActivity, placementId, UnityAdsShowOptions(), showListener)
        }

        override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
            Log.e("UnityAdsLog", "Unity Ads failed to load ad for $placementId with error: [$error] $message")
            // Closing the activity here keeps the user from being left on an endless spinner.
            finish()
        }
    }

    private val showListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
            Log.e("UnityAdsLog", "Unity Ads failed to show ad for $placementId with error: [$error] $message")
            finish()
        }

        override fun onUnityAdsShowStart(placementId: String) {
            Log.v("UnityAdsLog", "onUnityAdsShowStart: $placementId")
        }

        override fun onUnityAdsShowClick(placementId: String) {
            Log.v("UnityAdsLog", "onUnityAdsShowClick: $placementId")
        }

        // Finishes whatever the completion state is, so a skipped ad and a completed ad end the
        // same way.
        override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
            Log.v("UnityAdsLog", "onUnityAdsShowComplete: $placementId")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NewsEngineTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    AdLoadingScreen(isAdLoaded)
                }
            }
        }

        // Initialization is asynchronous and reports to this activity as listener, so the load
        // starts only in onInitializationComplete.
        UnityAds.initialize(this, getString(R.string.game_id), this)
        // The broadcast goes out only when isInternetAvailable reports a connection; when offline,
        // the receiver is not told anything from here, though ad initialization above has already
        // started.
        if(isInternetAvailable()) {
            // Falls back to 0 when the launching intent has no dateReceived extra, and the value
            // is passed on unchanged.
            val dateReceived = intent.getLongExtra("dateReceived", 0L)
            val broadcastIntent = Intent(this, NotificationReceiver::class.java).apply {
                putExtra("dateReceived", dateReceived)
                putExtra("Init_Notifications_Counter", true)
            }
            sendBroadcast(broadcastIntent)
        }
    }

    override fun onInitializationComplete() {
        UnityAds.load(getString(R.string.rewarded_id), loadListener)
        Log.d("UnityAdsLog", "Initialization Complete")
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
        Log.e("UnityAdsLog", "Initialization Failed: $error, $message")
        finish()
    }

    /**
     * Returns true only when there is an active network whose capabilities include Wi-Fi, cellular
     * or Ethernet transport; a missing network, missing capabilities or any other transport gives
     * false. It checks the transport, not whether the internet is actually reachable.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Draws nothing once the ad has loaded, leaving only the themed background behind the ad.
     */
    @Composable
    fun AdLoadingScreen(adLoaded: Boolean) {
        if (!adLoaded) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
