package v8

/** kotlinx.coroutines.CoroutineScope under the name the story coroutines use. */
typealias E_2 = kotlinx.coroutines.CoroutineScope
