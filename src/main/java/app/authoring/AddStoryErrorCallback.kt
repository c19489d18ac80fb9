package app.authoring

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class AddStoryErrorCallback(
    private val context: Context,
    private val isSubmitting: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Ends the submitting state set by SubmitStoryAction when the add fails.
        isSubmitting.value = false
        context.apply {
            Toast.makeText(this, "Error while adding story", Toast.LENGTH_LONG).show()

            // p1 appears only in the log. The toast text stays fixed.
            Log.d("AddStoryFinalScreen", "Error while adding story $p1")
        }
    }
}

internal class AddStoryErrorCallback2(
    private val context: Context,
    private val isLoading: MutableState<Boolean>
) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        Log.d(
            "AdminScreen",
            "Add Sub Topic error while fetching topics: onError ${p1.message}"
        )
        Toast.makeText(context, "Error while fetching topics", Toast.LENGTH_SHORT).show()
        // isLoading is cleared after the toast, and the stack trace is printed last.
        isLoading.value = false
        p1.printStackTrace()
    }
}
