/*
 * Subscribes to the app configuration document held by the view model's repository data source and
 * passes each snapshot it receives to the caller's callbacks. run registers the listener and
 * returns without waiting for data.
 */
package app.sync

import android.util.Log
import com.fenteren.terracetales.data.firebase.model.AppConfig
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener

class AppConfigFetchJob(
    private val viewModel: TopicsViewModel,
    private val onResult: (Any?) -> Unit,
    private val onError: (String) -> Unit
) {
    fun run() {
        val firebaseDataSource = viewModel.topicRepository.dataSource
        Log.d(firebaseDataSource.logTag, "fetchAppConfig: ")
        // Each delivery goes to exactly one callback: an error goes to onError (a null message
        // arrives as the text "null"), otherwise the snapshot is mapped to AppConfig, and a
        // missing snapshot yields null.
        val valueEventListener = EventListener<DocumentSnapshot> { snapshot, error ->
            if (error != null) onError(error.message.toString()) else onResult(snapshot?.toObject(AppConfig::class.java))
        }
        val appConfigRef = firebaseDataSource.appConfigRef
        // Called on the main thread now and after every change of the document
        appConfigRef.addSnapshotListener(valueEventListener)
    }
}
