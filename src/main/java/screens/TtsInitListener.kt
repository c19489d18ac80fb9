/*
 * Init callback for the activity's engine; it reads the activity's textToSpeech and tag, so both
 * must be set before the engine reports.
 */
package screens

import android.speech.tts.TextToSpeech
import android.util.Log
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import java.util.Locale

/** Sets the reading language once the speech engine is ready. */
class TtsInitListener(private val activity: ReadStoryActivity) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The language is fixed to US English whatever the device locale; on failure no
            // language is set and only a log line is written.
            activity.textToSpeech.language = Locale.US
        } else {
            Log.e(activity.tag, "onInit: TextToSpeech failed $status")
        }
    }
}
