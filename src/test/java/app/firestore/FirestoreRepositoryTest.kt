package app.firestore

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirestoreRepositoryTest {
    private val repository = FirestoreRepository()
    private val topics = FirebaseFirestore.getInstance().collection("topics")

    private fun addTopic(name: String): String = runBlocking {
        var id = ""
        repository.addTopic(name, { id = it }, { throw it })
        id
    }

    @Test
    fun addTopicWritesTopicDocument() = runBlocking {
        val id = addTopic("Folk Tales")
        val data = topics.document(id).get().result.data!!
        assertEquals("Folk Tales", data["topicName"])
        assertEquals(id, data["topicId"])
    }

    @Test
    fun addSubTopicAppendsAndRefusesSameName() = runBlocking {
        val id = addTopic("Myths")
        var added = ""
        var refused = ""
        repository.addSubTopic(id, "Gods", { added = it }, { refused = it })
        repository.addSubTopic(id, "Gods", { added = "again" }, { refused = it })
        val subTopics = topics.document(id).get().result.data!!["subTopics"] as List<*>
        assertEquals(listOf(added), subTopics.map { (it as Map<*, *>)["subTopicId"] })
        assertEquals("Gods", (subTopics.single() as Map<*, *>)["subTopicName"])
        assertTrue(refused.contains("already exists"))
    }

    @Test
    fun addAuthorStoresUploadedImageUrl() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val picked = File(context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var authorId = ""
        repository.addAuthor(Uri.fromFile(picked), "photo.png", "Asha", "Writes", { authorId = it }, { throw AssertionError(it) })
        val url = FirebaseFirestore.getInstance().collection("authors").document(authorId).get().result.data!!["authorImageUrl"] as String
        assertEquals(listOf<Byte>(1, 2, 3), File(Uri.parse(url).path!!).readBytes().toList())
    }
}
