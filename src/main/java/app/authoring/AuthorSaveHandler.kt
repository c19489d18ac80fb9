package app.authoring

import K.o0_2

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import viewmodel.AddAuthorTask
import app.sync.StoryViewModel

class AuthorSaveHandler(
    val viewModel: StoryViewModel,
    val context: Context,
    val savingState: o0_2
) : kotlin.jvm.internal.Lambda<Any?>(4), l8.g_2 {
    override fun g(name: Any?, about: Any?, bio: Any?, imageUri: Any?): Any? {
        val authorName = name as String
        val description = about as String
        // bio and imageUri may be null, but name and about are cast to non-null String and throw
        // on null.
        val authorBio = bio as String?
        val uri = imageUri as Uri?
        val photoUrl = Y1.p_2(context, 8)
        val errorHandler = Y1.p_2(context, 9)
        M7.I_2.B(
            viewModel.viewModelScope, null, null,
            AddAuthorTask(viewModel, uri, authorBio, authorName, description, photoUrl, errorHandler, null), 3
        )
        // savingState turns false as soon as B returns; AddAuthorTask's outcome is not awaited
        // here.
        savingState.value = false
        return Y7.n_2.a
    }
}
