/*
 * Turns the outcomes of admin operations on topics, authors and subtopics into short toasts,
 * logging some of them. The mode is fixed at construction, so each instance always reports the
 * same kind of event. invoke casts the result and sends it to onFailure for modes 1 and 5. It
 * sends it to onMessage for all other modes.
 */
package app.navigation

import android.content.Context
import android.util.Log
import android.widget.Toast

/**
 * Shows toast messages for success and failure callbacks.
 */
internal class ToastResultCallback(
    private val context: Context,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * Modes 1 and 5 expect an Exception, the rest a String. A wrong argument type throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            1 -> { onFailure(result as Exception); return Unit }
            // Modes 2 to 4 cast to a nullable String, so they accept null. The else branch uses a
            // non-null cast, so a null result fails there.
            2, 3, 4 -> { onMessage(result as String?); return Unit }
            5 -> { onFailure(result as Exception); return Unit }
            else -> { onMessage(result as String); return Unit }
        }
    }

    fun onFailure(e: Exception) {
        // Mode 1 shows fixed text and drops the exception. Any other mode, which is 5 when called
        // through invoke, logs the message and prints the stack trace.
        when (mode) {
            1 -> {
                Toast.makeText(context, "Error while fetching topics", android.widget.Toast.LENGTH_SHORT).show()
            }
            else -> {
                Log.d("AdminScreen", "Add topic: onFailure ${e.message}")
                Toast.makeText(context, "Failed to add topic ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * Modes 2, 3, 7 and 9 report errors, the others successes; the String is shown as received.
     */
    fun onMessage(message: String?) {
        // A null message prints as "null", so mode 2 with null shows "Error while fetching authors
        // null". Mode 3 shows fixed text and only logs the message. Unlisted modes, including 1
        // and 5 when called directly, reach the author-failure text.
        when (mode) {
            2 -> Toast.makeText(context, "Error while fetching authors $message", android.widget.Toast.LENGTH_SHORT).show()
            3 -> {
                Toast.makeText(context, "Error while fetching subtopics", android.widget.Toast.LENGTH_SHORT).show()
                Log.d("AddStoryFinalScreen", "fetchSubTopics: $message")
            }
            4 -> {
                Log.d("AdminScreen", "Add topic: onSuccess $message")
                Toast.makeText(context, "Successfully Added topic $message", android.widget.Toast.LENGTH_SHORT).show()
            }
            6 -> Toast.makeText(context, "Success $message", android.widget.Toast.LENGTH_SHORT).show()
            7 -> {
                Log.d("AdminScreen", "showAddSubTopicBottomSheet: Add subTopic failureMessage $message")
                Toast.makeText(context, " failureMessage $message", android.widget.Toast.LENGTH_SHORT).show()
            }
            8 -> Toast.makeText(context, "Successfully Added author $message", android.widget.Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context, "Failed to add author $message", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
