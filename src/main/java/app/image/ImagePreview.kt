/*
 * Draws a picked image, cropped to fill the modifier's bounds, by decoding the Uri into a bitmap
 * once per Uri. While no Uri is set, it draws the placeholder drawable without cropping.
 */
package app.image

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fenteren.terracetales.utils.AppUtils
import com.fenteren.terracetales.R

// Shows the picked image, or a placeholder until one is picked
@Composable
fun ImagePreview(modifier: Modifier, uri: Uri?) {
    val context = LocalContext.current
    if (uri != null) {
        // Keyed on uri, so decoding runs again only when a different Uri arrives, not on every
        // recomposition.
        val bitmap = remember(uri) { AppUtils.uriToBitmap(context, uri).asImageBitmap() }
        Image(bitmap, contentDescription = stringResource(R.string.admin_picked_image), modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Image(painterResource(R.drawable.placeholder_drawable), contentDescription = stringResource(R.string.admin_pick_image), modifier = modifier)
    }
}
