package app.sync

import android.util.Log
import java.util.concurrent.Executor
import T6.f_2
import V6.k_2

class AppConfigFetchJob(
    private val repository: TopicsViewModel,
    private val onResult: (Any?) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    /**
     * Does not suspend: run() only registers a listener, so results reach the caller solely
     * through onResult or onError.
     */
    fun run() {
        val firebaseDataSource = repository.topicRepository.dataSource.firestore
        Log.d(firebaseDataSource.logTag, "fetchAppConfig: ")
        val valueEventListener = f_2(firebaseDataSource, onResult, onError, 2)
        val appConfigRef = firebaseDataSource.appConfigRef
        // This one executor instance is both checked and handed to the registration.
        val executor: Executor = c7.l_2.a
        h5.a_2.A(executor, "Provided executor must not be null.")
        // Listen options with all flags off
        val listenOptions = k_2()
        listenOptions.a = false
        listenOptions.b = false
        listenOptions.c = false
        listenOptions.d = 1
        appConfigRef.a(executor, listenOptions, valueEventListener)
    }
}
