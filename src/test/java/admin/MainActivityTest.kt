/*
 * Drives the admin screen of MainActivity through Compose semantics: it opens the add-topic form,
 * types a name into the first text field, submits it, then reads the new topic back from Firestore
 * by the id carried in the success toast.
 */
package admin

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.fenteren.terracetales.ui.activities.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun addTopicFromTheAdminScreenWritesTopicsDocument() {
        rule.onNodeWithText("Add Topic").performSemanticsAction(SemanticsActions.OnClick)
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Legends")
        rule.onNodeWithText("Submit").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("Successfully Added topic") == true }
        // The id is taken as the last space-separated word of the toast, so the toast must end
        // with the document id or the lookup reads the wrong document.
        val id = ShadowToast.getTextOfLatestToast().toString().substringAfterLast(' ')
        val topic = FirebaseFirestore.getInstance().collection("topics").document(id).get().result.data!!
        assertEquals("Legends", topic["topicName"])
    }
}
