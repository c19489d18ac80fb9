package K

/** Compose runtime MutableState under the name the authoring screens use. */
typealias o0_2<T> = androidx.compose.runtime.MutableState<T>
