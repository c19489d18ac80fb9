/*
 * Shows a single story screen and decides whether an interstitial ad must run before the content
 * appears. onCreate sets up the layout and system-bar padding, logs a screen view, and reads the
 * ad flag and premium status from preferences. Non-premium users with the flag set see only the
 * progress bar until the ad's close listener calls showContent; everyone else gets showContent at
 * once. It then creates the TextToSpeech engine and launches ReadStoryLoadCoroutine on the IO
 * dispatcher with this activity. The story, speech state and binding accessor are exposed to that
 * coroutine and the speech listeners.
 */
package com.fenteren.terracetales.ui.activities

import analytics.AdEventListener
import com.fenteren.terracetales.analytics.AnalyticsManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.ui.async.InjectedActivityBase
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenteren.terracetales.R
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.utils.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainScreenBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager
import app.ui.async.ReadStoryLoadCoroutine
import screens.SpeechProgressListener
import screens.TtsInitListener
import app.sync.TopicsViewModel

@AndroidEntryPoint
class ReadStoryActivity : InjectedActivityBase(4) {

    companion object {
        const val ZERO = 0
    }

    private lateinit var binding: MainScreenBinding

    /**
     * Starts null and nothing in this file assigns it, so any reader must handle null.
     */
    var story: StoryEntity? = null

    lateinit var textToSpeech: TextToSpeech

    /**
     * Only gates the stop() call in the close button handler; this file never changes it.
     */
    var isSpeaking: Boolean = false

    /**
     * Null until the ad load callback stores the loaded ad; updateAdVisibility reads it.
     */
    var interstitialAd: InterstitialAd? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var terraceTalesPreferenceManager: TerraceTalesPreferenceManager

    var isAdNeedsToBeShown: Boolean = false

    var isPremiumUser: Boolean = false

    val viewModel: TopicsViewModel by viewModels()
    val tag: String = ReadStoryActivity::class.java.simpleName


    private val navigationClickListener = View.OnClickListener {
        finish()
    }


    /**
     * Lets collaborators in the same module reach the private binding.
     */
    internal fun getBinding(): MainScreenBinding = binding

    // Shows the watch-ad view while an interstitial is ready
    fun updateAdVisibility() {
        binding.clWatchAdd.visibility = if (interstitialAd != null) View.VISIBLE else View.GONE
    }

    /**
     * Swaps the progress bar for the app bar and scroll view; it runs either directly or from the
     * ad close listener.
     */
    internal fun showContent() {
        AppUtils.hide(binding.progressBarReadStory)
        AppUtils.show(binding.appBarReadStory)
        AppUtils.show(binding.scrollViewReadStory)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analyticsManager.logScreenView(
            ReadStoryActivity::class.simpleName.toString(), ReadStoryActivity::class.simpleName.toString()
        )
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cl_read_story)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Defaults to false when the key is absent, so no stored value means no ad.
        isAdNeedsToBeShown = terraceTalesPreferenceManager.sharedPreferences.getBoolean(
            terraceTalesPreferenceManager.adNeedToBeShownKey, false
        )

        // Requires saved user data, since a null here throws NullPointerException before any
        // content is shown.
        val userData = terraceTalesPreferenceManager.getUserData()!!
        isPremiumUser = userData.isPremiumUser
        if (!isPremiumUser) {
            Log.d(tag, "onCreate: isAdNeedsToBeShown ${isAdNeedsToBeShown} isAdNeedsToBeShown ${isAdNeedsToBeShown}")
            if (isAdNeedsToBeShown) {
                // Hides the story behind the progress bar while the ad loads and plays.
                binding.progressBarReadStory.visibility = View.VISIBLE
                binding.appBarReadStory.visibility = View.GONE
                binding.scrollViewReadStory.visibility = View.GONE
                val closeListener: () -> Unit = {
                    showContent()
                }

                // The loaded ad is kept, then shown; closeListener runs when it closes.
                val loadCallback: (InterstitialAd) -> Unit = {
                    interstitialAd = it
                    interstitialAd?.show(this)
                }

                val adRequestBuilder =
                    AdRequest.Builder()
                InterstitialAd
                    .load(
                        this,
                        getString(R.string.read_story_interstitial_ad_unit_id),
                        adRequestBuilder.build(),
                        AdEventListener(closeListener, loadCallback)
                    )
            } else {
                showContent()
            }
        } else {
            showContent()
        }




        // TextToSpeech initialises asynchronously and reports the result to TtsInitListener, so
        // the engine may not be ready when the load coroutine starts.
        textToSpeech = TextToSpeech(this, TtsInitListener(this))

        textToSpeech.setOnUtteranceProgressListener(SpeechProgressListener(this))

        // Runs the story load off the main thread, handing it this activity so it can reach the
        // story, binding and speech engine.
        CoroutineScope(Dispatchers.IO).launch(block = ReadStoryLoadCoroutine(this@ReadStoryActivity))

        binding.toolbar.setNavigationOnClickListener(navigationClickListener)

        binding.clBookmark.setOnClickListener(View.OnClickListener {
        })

        // Stops speech only while isSpeaking is set, then shuts the engine down before finishing;
        // onDestroy will call stop and shutdown again afterwards.
        binding.ivClose.setOnClickListener(View.OnClickListener {
            if (isSpeaking){
                textToSpeech.stop()
            }
            textToSpeech.shutdown()
            finish()
        })
        binding.ivBack.setOnClickListener(View.OnClickListener {
            finish()
        })


    }

    /**
     * textToSpeech is assigned in onCreate, so this relies on onCreate having reached that
     * assignment.
     */
    override fun onDestroy() {
        super.onDestroy()

        textToSpeech.stop()
        textToSpeech.shutdown()

    }
}
