package app.authoring

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class AddStoryErrorCallback(
    private val context: Context,
    private val isSubmitting: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Ends the submitting state set by SubmitStoryAction when the add fails.
        isSubmitting.value = false
        context.apply {
            Toast.makeText(this, "Error while adding story", Toast.LENGTH_LONG).show()

            // The message appears only in the log. The toast text stays fixed.
            Log.d("AddStoryFinalScreen", "Error while adding story $message")
        }
    }
}

internal class FetchTopicsErrorCallback(
    private val context: Context,
    private val subTopicSheet: MutableState<Boolean>
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Log.d(
            "AdminScreen",
            "Add Sub Topic error while fetching topics: onError ${exception.message}"
        )
        Toast.makeText(context, "Error while fetching topics", Toast.LENGTH_SHORT).show()
        // The sub-topic sheet flag is cleared after the toast, and the stack trace is printed last.
        subTopicSheet.value = false
        exception.printStackTrace()
    }
}
