/*
 * Receives a loaded bookmark list as a plain function value and writes it into the shared Ref
 * holder, so the code that created the holder can read the same list after the callback has run.
 */
package app.collectors

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * The settings bookmarks row's loaded list: kept in the holder; an empty list sets the
 * "no bookmarks" state, any other opens the bookmarks screen.
 */
internal class BookmarksLoadedCallback(
    private val holder: Ref.ObjectRef<List<Any?>>,
    private val onNavigate: () -> Unit,
    private val noBookmarks: MutableState<Boolean>,
    private val index: Int,
) : (List<Any?>) -> Unit {
    override fun invoke(stories: List<Any?>) {
        // The holder is written before the emptiness check, so an empty result also replaces
        // whatever list it held before.
        holder.element = stories
        if (stories.isEmpty()) noBookmarks.value = true else onNavigate()
    }
}
