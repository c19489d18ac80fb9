/*
 * Routes single-argument callbacks to unrelated actions, picked by the kind number fixed at
 * construction, with target cast to whatever type that kind expects. invoke is the entry point:
 * kinds 1, 14, 24 and any kind it does not match go through onError, and kinds 17 and 18 go
 * through open, so the when blocks in those helpers must stay in step with invoke's. A target or
 * argument of the wrong type for the kind fails with ClassCastException at the first cast. Results
 * depend on kind: Unit for side effects, Boolean for kinds 2, 4 and 15, and String for kinds 20,
 * 21 and 23.
 */
package graphics

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import callbacks.CallbackLambda
import canvas.Surface
import channels.SignalChannel
import collections.CollectionAppender
import collections.CollectionBase
import collections.CollectionJoiner
import collections.MapBase
import com.google.android.gms.tasks.CancellationTokenSource
import drawing.PathMeasureScope
import filestore.FailedState
import filestore.FileStore
import files.FileJournal
import input.ConnectionRef
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import layout.AlignmentKey
import layout.SlotHandle
import layout.SlotRegistry
import navigation.LinkPattern
import navigation.Navigator
import navigation.NavigatorActions
import navigation.QueryParameter
import node.LineCollector
import node.MeasuredNode
import node.NodeOwner
import pending.PendingTask
import platform.ConnectionRegistry
import platform.DrawLayer
import platform.FrameScheduler
import platform.WindowHost
import ranges.IndexRange
import runtime.EffectScope
import semantics.PropertyReceiver
import semantics.PropertyValue
import semantics.SemanticsWriter
import state.StateEntry
import stories.StoryActions
import sync.Signal
import text.ResolveCache
import text.ResolveRequest
import units.Metrics
import vectors.ObjectVector

class DispatchLambda(private val target: Any?, private val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 17 percent-encodes the value with Uri.encode, so it forms a single path segment after
     * "web_view/". For example, "a b/c" becomes "web_view/a%20b%2Fc". Every other kind, here 18,
     * passes the raw value to the story-open callback.
     */
    fun open(value: String) {
        when (kind) {
            17 -> {
                val encoded = Uri.encode(value)
                NavigatorActions.navigate(target as Navigator, "web_view/" + encoded)
            }
            else -> (target as StoryActions).onStoryOpen.invoke(value)
        }
    }

    /**
     * invoke calls this for kinds 1, 14, 24 and any unmatched kind. The error may be null: kind 1
     * passes it on to cancel, and kind 14 then skips recording a failure.
     */
    fun onError(error: Throwable?) {
        when (kind) {
            1 -> {
                val task = target as PendingTask
                val waiter = task.waiter
                if (waiter != null) {
                    waiter.cancel(error)
                }
                // The waiter is cleared even when it was already null, so a repeated call cancels
                // nothing more.
                task.waiter = null
            }
            14 -> {
                if (error != null) {
                    (target as FileStore).state.update(FailedState(error))
                }
                // The store's path leaves the active-file set under activeFilesLock on both
                // outcomes, with or without an error.
                val lock = FileStore.activeFilesLock
                val store = target as FileStore
                synchronized(lock) {
                    FileStore.activeFiles.remove(store.file().absolutePath)
                }
            }
            24 -> (target as Signal).fire()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Notifies the group first, then the optional listener, both with the same changed
                // node.
                val node = p1 as VectorNode
                val group = target as GroupNode
                group.onChildChanged(node)
                group.invalidateListener?.invoke(node)
                Unit
            }
            1, 14, 24 -> onError(p1 as Throwable?)
            2 -> {
                // Disposes the handle and returns true when its key's index is not below
                // activeCount. With activeCount 3, an index of 5 or -1 disposes the handle, while
                // index 1 keeps it and returns false.
                val entry = p1 as Map.Entry<Any?, SlotHandle>
                val key = entry.key
                val value = entry.value
                with(target as SlotRegistry) {
                    val k0 = slotIndex.indexOf(key)
                    if (k0 < 0 || k0 >= activeCount) {
                        value.dispose()
                        true
                    } else false
                }
            }

            3 -> {
                val trackBuilder = p1 as MeasuredNode
                // Unplaced nodes add nothing. A stale alignment is remeasured first, so the
                // positions read next are current.
                if (trackBuilder.isPlaced()) {
                    if (trackBuilder.alignment().isStale) trackBuilder.remeasure()
                    val positions = trackBuilder.alignment().positions
                    val collector = target as LineCollector
                    for (entry in positions.entries)
                        LineCollector.addLine(collector, entry.key as AlignmentKey, (entry.value as Number).toInt(), trackBuilder.outerLayer())
                    // Walks the layer chain from the node's outer layer's successor up to the
                    // owner's outer layer, re-adding each layer's lines at that layer. next!!
                    // throws if the chain ends before reaching the owner's layer.
                    var position = trackBuilder.outerLayer().next!!
                    while (position != collector.owner.outerLayer()) {
                        for (key in collector.linesOf(position).keys)
                            LineCollector.addLine(collector, key, collector.positionOf(position, key), position)
                        position = position.next!!
                    }
                }
                Unit
            }

            4 -> {
                // Always reports true after appending.
                val entry = p1 as StateEntry
                (target as ObjectVector).add(entry)
                true
            }
            5 -> {
                p1 as EffectScope
                // The scope is unused. Returns a new callback bound to the host with kind 4.
                CallbackLambda(target as WindowHost, 4)
            }
            6 -> {
                // compareAndSet lets only the call that flips the flag from false to true offer to
                // the channel. While the flag stays true, further calls send nothing.
                if (FrameScheduler.pending.compareAndSet(false, true))
                    (target as SignalChannel).offer(Unit)
                Unit
            }

            7 -> {
                val scope = p1 as PathMeasureScope
                val layer = target as DrawLayer
                val surface = scope.context().canvas()
                // Nothing is drawn when drawBlock is null.
                layer.drawBlock?.invoke(surface, scope.context().layer)
                Unit
            }

            8 -> {
                val ref = p1 as ConnectionRef
                val connection = ref.connection
                // The live connection is closed and cleared before the reference is unregistered.
                if (connection != null) {
                    ref.closeConnection(connection)
                    ref.connection = null
                }
                val registry = target as ConnectionRegistry
                val set = registry.refs
                val count = set.size
                // Index of the released reference, or -1 when it is not registered.
                var position = -1
                for (i in 0 until count) {
                    // Entries are weak, so a cleared one reads as null and never matches. Only the
                    // first match is removed.
                    val item: Any? = (set.content[i] as WeakReference<*>?)?.get()
                    if (item == ref) {
                        position = i
                        break
                    }
                }
                val refs = registry.refs
                if (position >= 0) refs.removeAt(position)
                // onEmpty runs whenever the set is empty after this call, including when nothing
                // was removed.
                if (refs.isEmpty()) registry.onEmpty.invoke()
                Unit
            }

            9 -> {
                val surface = p1 as Surface
                (target as (Surface, Any?) -> Any?).invoke(surface, null)
                Unit
            }
            10 -> {
                SemanticsWriter.write(p1 as PropertyReceiver, (target as PropertyValue).value)
                Unit
            }

            11 -> {
                val request = p1 as ResolveRequest
                val cache = target as ResolveCache
                val source = request.source
                // Resolves a copy of the request with its first field set to null and the other
                // fields kept, and returns only the result's value.
                cache.resolve(ResolveRequest(null, source, request.variant, request.style, request.extras)).value
            }
            12 -> {
                // No instance of the expected type can exist, so any non-null value fails the cast.
                if (p1 != null) throw ClassCastException()
                throw NullPointerException()
            }
            13 -> {
                val metrics = p1 as Metrics
                (target as NodeOwner).applyMetrics(metrics)
                Unit
            }
            15 -> {
                val key = p1 as String
                val pattern = target as LinkPattern
                val pathNames = pattern.pathArgumentNames
                // Gathers the argument names of every query parameter, then the path names, then
                // the fragment names. Returns true only when the key appears in none of them.
                val parameters = (pattern.queryParameters.value as Map<*, *>).values as Iterable<QueryParameter>
                val list = ArrayList<Any?>()
                for (parameter in parameters) {
                    CollectionAppender.appendAll(parameter.argumentNames, list)
                }
                val combined = CollectionJoiner.concat(list, pathNames)
                !CollectionJoiner.concat(pattern.fragmentArgumentNames.value as List<*>, combined).contains(key)
            }
            16 -> {
                // The exception itself is dropped; only the error flag survives.
                p1 as IOException
                (target as FileJournal).hasErrors = true
                Unit
            }
            17 -> {
                open(p1 as String)
                Unit
            }
            // Identical to kind 17 here; open chooses between navigation and story opening by
            // kind.
            18 -> {
                open(p1 as String)
                Unit
            }
            19 -> {
                // Ignores the context and returns the held WebView.
                p1 as Context
                target as WebView
            }

            // An element that is the collection itself prints as a marker instead of recursing
            // into the collection's own formatting.
            20 -> if (p1 === (target as CollectionBase<*>)) "(this Collection)" else p1.toString()
            21 -> {
                // Formats one entry as key=value, showing a marker on either side that is the map
                // itself.
                val entry = p1 as Map.Entry<*, *>
                val map = target as MapBase<*, *>
                "${if (entry.key === map) "(this Map)" else entry.key}=${if (entry.value === map) "(this Map)" else entry.value}"
            }

            23 -> {
                // The range end is inclusive, hence the +1. For example, range 2..4 over "abcdef"
                // yields "cde".
                val range = p1 as IndexRange
                (target as CharSequence).subSequence(range.first, range.last + 1).toString()
            }

            else -> onError(p1 as Throwable?)
        }
    }
}
