package app.authoring

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.navigation.ToastResultCallback
import kotlinx.coroutines.launch

import viewmodel.AddAuthorTask
import app.sync.StoryViewModel

class AuthorSaveHandler(
    val viewModel: StoryViewModel,
    val context: Context,
    val savingState: MutableState<Boolean>
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(name: Any?, about: Any?, fileName: Any?, imageUri: Any?): Any? {
        val authorName = name as String
        val description = about as String
        // fileName and imageUri may be null, but name and about are cast to non-null String and
        // throw on null.
        val authorFileName = fileName as String?
        val uri = imageUri as Uri?
        val onSuccess = ToastResultCallback(context, 8)
        val onError = ToastResultCallback(context, 9)
        viewModel.viewModelScope.launch(
            block = AddAuthorTask(viewModel, uri, authorFileName, authorName, description, onSuccess, onError, null)
        )
        // savingState turns false as soon as launch returns; AddAuthorTask's outcome is not awaited
        // here.
        savingState.value = false
        return Unit
    }
}
