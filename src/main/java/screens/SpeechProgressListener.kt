/*
 * Progress callback for ReadStoryActivity that reduces every engine event to one flag: start means
 * speaking, while done, error and stop all mean not speaking.
 */
package screens

import android.speech.tts.UtteranceProgressListener
import com.fenteren.terracetales.R
import com.fenteren.terracetales.ui.activities.ReadStoryActivity

/** Keeps isSpeaking and the read-aloud button in step with the engine (its calls come off the UI thread). */
class SpeechProgressListener(private val activity: ReadStoryActivity) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) = show(true)

    override fun onDone(utteranceId: String?) = show(false)

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) = show(false)

    /**
     * An interruption resets the button exactly as a normal finish does, whatever the interrupted
     * value.
     */
    override fun onStop(utteranceId: String?, interrupted: Boolean) = show(false)

    /**
     * All four callbacks funnel here, so the flag and the button label always change together on
     * the UI thread.
     */
    private fun show(speaking: Boolean) = activity.runOnUiThread {
        activity.isSpeaking = speaking
        activity.getBinding().btnReadAloud.setText(if (speaking) R.string.stop_reading else R.string.read_aloud)
    }
}
