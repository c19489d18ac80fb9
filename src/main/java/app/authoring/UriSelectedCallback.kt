/*
 * Stores a picked Uri into imageUri and, when it is not null, loads a bitmap from it with
 * AppUtils.uriToBitmap into bitmap.
 */
package app.authoring

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.fenteren.terracetales.utils.AppUtils
import kotlin.jvm.internal.Lambda

class UriSelectedCallback(
    val context: Context,
    val imageUri: MutableState<Uri?>,
    val bitmap: MutableState<Any?>,
    val kind: Int
) : Lambda<Unit>(1), Function1<Uri?, Unit> {
    
    override fun invoke(uri: Uri?) {
        // Both branches run the same steps, so kind does not change the result.
        when (kind) {
            0 -> {
                imageUri.value = uri
                // A null uri clears imageUri but skips this block, so the previous bitmap stays in
                // place.
                imageUri.value?.let { selectedUri ->
                    bitmap.value = AppUtils.uriToBitmap(context, selectedUri)
                }
            }
            else -> {
                imageUri.value = uri
                imageUri.value?.let { selectedUri ->
                    bitmap.value = AppUtils.uriToBitmap(context, selectedUri)
                }
            }
        }
    }
}
