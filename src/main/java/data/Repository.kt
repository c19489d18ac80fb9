@file:OptIn(ExperimentalMaterial3Api::class)

package data

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** material3's SheetState under the name the authoring sheet actions use; perform() hides the sheet. */
typealias Repository = SheetState

suspend fun Repository.perform() = hide()
