/*
 * Updates the reading screen from the activity's current story. Both types refresh the bookmark
 * icon. Type 0 also sets the text and image and installs click handlers for bookmarking, reading
 * aloud and opening the author. A null story makes the run a no-op.
 */
package app.ui.async

import android.content.Intent
import android.speech.tts.TextToSpeech
import com.bumptech.glide.Glide
import com.fenteren.terracetales.R
import com.fenteren.terracetales.ui.activities.AuthorActivity
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shows the loaded story: type 0 fills the views and joins read aloud, bookmark and author; type 1 shows the bookmark again. */
class ReadStoryRunnable(
    private val activity: ReadStoryActivity,
    private val type: Int,
) : Runnable {

    override fun run() {
        val story = activity.story ?: return
        val binding = activity.getBinding()
        binding.ivBookmark.setImageResource(if (story.isBookMarked) R.drawable.ic_bookmarked else R.drawable.ic_bookmark)
        if (type == 1) return
        binding.tvStoryTitle.text = story.storyTitle
        binding.tvStoryBody.text = story.storyBody
        binding.tvStoryAuthor.text = story.author?.authorName
        Glide.with(activity).load(story.storyImageUrl).placeholder(R.drawable.placeholder_drawable).into(binding.ivStory)
        binding.clBookmark.setOnClickListener {
            // Each tap starts a new coroutine on the IO dispatcher in a scope not tied to the
            // activity's lifecycle.
            CoroutineScope(Dispatchers.IO).launch(block = ReadStoryBookmarkCoroutine(activity))
        }
        binding.btnReadAloud.setOnClickListener {
            // Only the stop path clears isSpeaking and resets the button text; the speak path sets
            // neither here.
            if (activity.isSpeaking) {
                activity.textToSpeech.stop()
                activity.isSpeaking = false
                binding.btnReadAloud.setText(R.string.read_aloud)
            } else {
                // QUEUE_FLUSH drops anything still queued, and the story id serves as the
                // utterance id.
                activity.textToSpeech.speak(story.storyBody, TextToSpeech.QUEUE_FLUSH, null, story.storyId)
            }
        }
        binding.tvStoryAuthor.setOnClickListener {
            val intent = Intent(activity, AuthorActivity::class.java)
            // The author travels as Gson JSON text under the "author" extra.
            intent.putExtra("author", Gson().toJson(story.author))
            activity.startActivity(intent)
        }
    }
}
