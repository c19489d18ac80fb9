/*
 * Reads and writes a Firestore content tree of topics, their subtopics and stories, plus authors
 * and users, with optional image uploads to Firebase Storage. Every public method is a suspend
 * function that awaits its tasks and reports through onSuccess/onFailure callbacks instead of
 * returning or throwing, so callers must run them inside a coroutine. Stories and subtopics are
 * not separate documents here: they live as arrays of maps inside each topic document, so adding
 * one means rewriting or extending that topic's array. New IDs come from Firestore's document()
 * generator and reach the caller through onSuccess.
 */
package app.firestore

import android.net.Uri
import android.util.Log
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.Story
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.firebase.model.UserData
import com.fenteren.terracetales.data.firebase.model.StoryKt
import com.fenteren.terracetales.data.firebase.model.SubTopicKt
import com.fenteren.terracetales.data.firebase.model.TopicKt
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

class FirestoreRepository {
    /**
     * Persistence is turned off so reads come from the server rather than a local cache; Firestore
     * accepts settings only before the instance is first used, so they are applied as the instance
     * is obtained.
     */
    private val firestore = FirebaseFirestore.getInstance().apply {
        firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()
    }

    /**
     * Fixed reference to one config document; nothing in this class reads or writes it.
     */
    val appConfigRef = firestore.collection("appConfig").document("1122")

    /**
     * Topics, authors and users are read or written directly; the stories collection is used only
     * to mint story IDs.
     */
    private val topics = firestore.collection("topics")
    private val authors = firestore.collection("authors")
    private val stories = firestore.collection("stories")
    private val users = firestore.collection("users")
    val logTag = FirestoreRepository::class.java.simpleName

    /**
     * Creates an author document, first uploading the photo when one is given; the new document ID
     * goes to onSuccess, and any failure from the upload, the URL lookup or the write goes to
     * onFailure with a prefixed message.
     */
    suspend fun addAuthor(
        photoUri: Uri?,
        fileName: String,
        authorName: String,
        authorAbout: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        Log.d(logTag, "addAuthor: photoUri $photoUri fileName $fileName authorName $authorName authorAbout $authorAbout")
        val storageRef = FirebaseStorage.getInstance().reference
        try {
            if (photoUri != null) {
                Log.d(logTag, "addAuthor photoUri is not null")
                // Files are keyed by author name and file name, so a second upload with the same
                // pair replaces the earlier file at that path.
                val imageRef = storageRef.child("$authorName/$fileName")
                imageRef.putFile(photoUri).await()
                // The download URL can only be fetched once the upload has finished, and it is
                // what the author record stores.
                val downloadUrl = imageRef.downloadUrl.await().toString()
                val newAuthorRef = authors.document()
                // The creation time is saved as epoch milliseconds rendered as a string, while
                // stories store it as a number.
                val newAuthor = Author(newAuthorRef.id, authorName, downloadUrl, authorAbout, System.currentTimeMillis().toString())
                newAuthorRef.set(newAuthor).await()
                onSuccess(newAuthorRef.id)
                Log.d(logTag, "addAuthor onSuccess with photo: $newAuthorRef.id")
            } else {
                Log.d(logTag, "addAuthor photoUri is null")
                val newAuthorRef = authors.document()
                // Without a photo the image field is null; everything else matches the photo
                // branch.
                val newAuthor = Author(newAuthorRef.id, authorName, null, authorAbout, System.currentTimeMillis().toString())
                newAuthorRef.set(newAuthor).await()
                onSuccess(newAuthorRef.id)
                Log.d(logTag, "addAuthor onSuccess without photo: $newAuthorRef.id")
            }
        } catch (e: Exception) {
            onFailure("Failed to add author: ${e.localizedMessage}")
            e.printStackTrace()
            Log.d(logTag, "addAuthor onFailure: ${e.localizedMessage}")
        }
    }

    /**
     * Adds a story into a topic document: into the topic's own stories array when subTopicId is
     * null or empty, otherwise into the stories array of the matching subtopic. The generated
     * story ID is returned through onSuccess, but no document is written in the stories
     * collection; the story exists only inside the topic.
     */
    suspend fun addStory(
        topicId: String,
        subTopicId: String?,
        storyTitle: String,
        storyBody: String,
        photoUri: Uri?,
        fileName: String,
        author: Author,
        onSuccess: (String) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val topicRef = topics.document(topicId)
        val storageRef = FirebaseStorage.getInstance().reference
        Log.d(logTag, "addStory: topicId $topicId subTopicId $subTopicId storyTitle $storyTitle storyBody $storyBody photoUri $photoUri fileName $fileName author $author")
        try {
            if (photoUri != null) {
                Log.d(logTag, "addStory photoUri is not null")
                // Story images are stored under the story title, so two stories with the same
                // title and file name share one storage path.
                val imageRef = storageRef.child("$storyTitle/$fileName")
                imageRef.putFile(photoUri).await()
                val downloadUrl = imageRef.downloadUrl.await().toString()
                val newStoryRef = stories.document()
                val newStory = Story(newStoryRef.id, storyTitle, storyBody, downloadUrl, System.currentTimeMillis(), author)

                // This early read turns a missing topic into a plain "Topic not found" failure
                // before any transaction starts; the transaction still checks again because the
                // topic can be deleted in between.
                val topicSnapshot = topicRef.get().await()
                if (!topicSnapshot.exists()) {
                    onFailure("Topic not found")
                    Log.d(logTag, "addStory with photo: Topic not found")
                    return
                }
                Log.d(logTag, "addStory photoUri is not null topicSnapshot.exists() ${topicSnapshot.exists()}")
                // The topic is read again and updated in one transaction, so a story that another
                // user adds in between is kept, not overwritten by this whole-array write.
                firestore.runTransaction<Unit> { transaction ->
                    val topicData = transaction.get(topicRef).data
                        ?: throw FirebaseFirestoreException("Topic not found", FirebaseFirestoreException.Code.NOT_FOUND)
                    // isNullOrEmpty treats "" like null, so an empty subTopicId sends the story to
                    // the topic-level array. Firestore may rerun this lambda when the topic
                    // changes concurrently, so it reads and writes only through the transaction,
                    // and its logs may repeat.
                    if (!subTopicId.isNullOrEmpty()) {
                        Log.d(logTag, "addStory photoUri is not null topicSnapshot.exists() subTopicId != null")
                        // A missing subTopics field yields an empty list, which then fails the
                        // lookup below.
                        val subTopics = (topicData["subTopics"]as? List<Map<String, Any>>)?: emptyList()
                        // A subTopicId that no subtopic has (deleted or stale) fails, and nothing is written.
                        if (subTopics.none { it["subTopicId"] == subTopicId })
                            throw FirebaseFirestoreException("SubTopic not found", FirebaseFirestoreException.Code.NOT_FOUND)
                        // Only the matching entry gets a new stories list; e.g. with subtopics A
                        // (2 stories) and B (0 stories) and subTopicId B, the result is A
                        // unchanged and B with 1 story, and the whole array is written back.
                        val updatedSubTopics = subTopics.map { sub ->
                            if (sub["subTopicId"] == subTopicId) {
                                val subTopicStories = (sub["stories"] as? List<Map<String, Any>>)?: emptyList()
                                val updatedStories = subTopicStories + StoryKt.toMap(newStory)
                                sub.toMutableMap().apply { this["stories"] = updatedStories }
                            } else sub
                        }
                        // Writing the full array replaces the field, so any entry left out of the
                        // list would be lost; the map above carries every entry through.
                        transaction.update(topicRef, "subTopics", updatedSubTopics)
                        Log.d(logTag, "addStory photoUri is not null topicSnapshot.exists() subTopicId != null updated subTopics")
                    } else {
                        Log.d(logTag, "addStory photoUri is not null topicSnapshot.exists() subTopicId is null")
                        // A missing stories field starts an empty list, so the first story creates
                        // the array.
                        val subTopicStories = (topicData["stories"] as? List<Map<String, Any>>)?: emptyList()
                        val updatedStories = subTopicStories + StoryKt.toMap(newStory)
                        transaction.update(topicRef, "stories", updatedStories)
                        Log.d(logTag, "addStory photoUri is not null topicSnapshot.exists() subTopicId is null  updated subTopics")
                    }
                }.await()
                onSuccess(newStoryRef.id)
                Log.d(logTag, "addStory with photo: $newStoryRef.id")
            } else {
                // Same flow as the photo branch with a null image: pre-check, transactional
                // append, then onSuccess with the new story ID.
                Log.d(logTag, "addStory photoUri is null")
                val newStoryRef = stories.document()
                val newStory = Story(newStoryRef.id, storyTitle, storyBody, null, System.currentTimeMillis(), author)

                val topicSnapshot = topicRef.get().await()
                if (!topicSnapshot.exists()) {
                    onFailure("Topic not found")
                    Log.d(logTag, "addStory without photo: Topic not found")
                    return
                }
                Log.d(logTag, "addStory photoUri is null topicSnapshot.exists() ${topicSnapshot.exists()}")
                firestore.runTransaction<Unit> { transaction ->
                    val topicData = transaction.get(topicRef).data
                        ?: throw FirebaseFirestoreException("Topic not found", FirebaseFirestoreException.Code.NOT_FOUND)
                    // Same routing as the photo branch: "" or null targets the topic's own
                    // stories.
                    if (!subTopicId.isNullOrEmpty()) {
                        Log.d(logTag, "addStory photoUri is null topicSnapshot.exists() subTopicId != null")
                        val subTopics = (topicData["subTopics"]as? List<Map<String, Any>>)?: emptyList()
                        // A subTopicId that no subtopic has (deleted or stale) fails, and nothing is written.
                        if (subTopics.none { it["subTopicId"] == subTopicId })
                            throw FirebaseFirestoreException("SubTopic not found", FirebaseFirestoreException.Code.NOT_FOUND)
                        val updatedSubTopics = subTopics.map { sub ->
                            if (sub["subTopicId"] == subTopicId) {
                                val subTopicStories = (sub["stories"] as? List<Map<String, Any>>)?: emptyList()
                                val updatedStories = subTopicStories + StoryKt.toMap(newStory)
                                sub.toMutableMap().apply { this["stories"] = updatedStories }
                            } else sub
                        }
                        transaction.update(topicRef, "subTopics", updatedSubTopics)
                        Log.d(logTag, "addStory photoUri is  null topicSnapshot.exists() subTopicId != null updated subTopics")
                    } else {
                        Log.d(logTag, "addStory photoUri is  null topicSnapshot.exists() subTopicId is null")
                        val subTopicStories = (topicData["stories"] as? List<Map<String, Any>>)?: emptyList()
                        val updatedStories = subTopicStories + StoryKt.toMap(newStory)
                        transaction.update(topicRef, "stories", updatedStories)
                        Log.d(logTag, "addStory photoUri is null topicSnapshot.exists() subTopicId is null  updated subTopics")
                    }
                }.await()
                Log.d(logTag, "addStory without photo: ${newStoryRef.id}")
                onSuccess(newStoryRef.id)
            }
        } catch (e: Exception) {
            // Transaction failures, including the NOT_FOUND ones thrown inside it, arrive here;
            // the message passed on may be null.
            onFailure(e.localizedMessage)
            Log.d(logTag, "addStory onFailure: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /**
     * Appends a new subtopic map to a topic's subTopics array after refusing a name already used
     * in that topic; the new ID goes to onSuccess.
     */
    suspend fun addSubTopic(topicId: String, subTopicName: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit){
        val topicRef = topics.document(topicId)
        try {
            val topicDoc = topicRef.get().await()

            if (!topicDoc.exists()) {
                onFailure("Topic with ID '$topicId' does not exist.")
                Log.d(logTag, "addSubTopic onFailure: Topic with ID '$topicId' does not exist.")
                return
            }

            // Deserializing the whole topic gives typed subtopics for the name check; a null
            // result skips the check.
            val topic = topicDoc.toObject(Topic::class.java)

            // The name comparison is exact and case-sensitive, so "News" and "news" count as
            // different subtopics.
            val subTopicExists = topic?.subTopics?.any { it.subTopicName == subTopicName }
            if (subTopicExists == true) {
                Log.d(logTag, "addSubTopic onFailure: SubTopic with the name '$subTopicName' already exists under this Topic.")
                onFailure("SubTopic with the name '$subTopicName' already exists under this Topic.")
                return
            }

            // A document reference in "subtopics" is created only to mint a unique ID; nothing is
            // stored there.
            val newSubTopicRef = firestore.collection("subtopics").document()
            val newSubTopic = SubTopic(newSubTopicRef.id, subTopicName, emptyList())
            // arrayUnion appends the map unless an equal map is already present, and creates the
            // field if the topic has none.
            topicRef.update("subTopics", FieldValue.arrayUnion(SubTopicKt.toMap(newSubTopic))).await()
            onSuccess(newSubTopicRef.id)
            Log.d(logTag, "addSubTopic onSuccess: $newSubTopicRef.id")
        } catch (e: Exception) {
            onFailure("Failed to add SubTopic: ${e.localizedMessage}")
            Log.d(logTag, "addSubTopic onFailure: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /**
     * Creates a topic with empty subtopic and story arrays; unlike the other add methods, failures
     * pass the exception itself to onFailure.
     */
    suspend fun addTopic(topicName: String, onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit) {
        Log.d(logTag, "addTopic: topicName $topicName")
        try {
            // Generate a unique topicId using the Firestore document ID generator
            val newTopicRef = topics.document() // Generate a new document reference with a unique ID
            val newTopic = Topic(
                topicId = newTopicRef.id, // Use the generated document ID as topicId
                topicName = topicName,
                subTopics = emptyList(),
                stories = emptyList()
            )

            // The document is written from the map form, with topicId stored as a field equal to
            // the document ID.
            newTopicRef.set(TopicKt.toMap(newTopic)).await()
            onSuccess(newTopicRef.id)
            Log.d(logTag, "addTopic onSuccess newTopicRef id : ${newTopicRef.id}")
        } catch (e: Exception) {
            Log.d(logTag, "addTopic onFailure : ${e.localizedMessage}")
            onFailure(e)
            e.printStackTrace()
        }
    }

    /**
     * Loads every author document in one query with no paging or ordering.
     */
    suspend fun fetchAuthors(
        onSuccess: (List<Author>) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        Log.d(logTag, "fetchAuthors: ")
        try {
            val snapshot = authors.get().await()
            // toObject throws if a document's fields can't be mapped, which sends the whole fetch
            // to onFailure.
            val authorsList = snapshot.documents.mapNotNull { it.toObject(Author::class.java) }
            onSuccess(authorsList)
            Log.d(logTag, "fetchAuthors onSuccess authors : ${authorsList.size}")
        } catch (e: Exception) {
            onFailure(e.localizedMessage)
            Log.d(logTag, "fetchAuthors onFailure: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /**
     * Looks up one user by ID; a missing document is reported as "User not found" through
     * onFailure rather than as a null success.
     */
    suspend fun fetchUser(userId: String, onSuccess: (UserData?) -> Unit, onFailure: (String) -> Unit) {
        Log.d(logTag, "fetchUser: ")
        try {
            val userDoc = users.document(userId).get().await()
            if (userDoc.exists()) {
                onSuccess(userDoc.toObject(UserData::class.java))
            } else {
                onFailure("User not found")
            }
        } catch (e: Exception) {
            Log.d(logTag, "fetchUser onFailure: ${e.localizedMessage}")
            // toString turns a null message into the text "null", matching the non-null String the
            // callback expects.
            onFailure(e.localizedMessage.toString())
            e.printStackTrace()
        }
    }

    /**
     * Reads a topic and hands its typed subTopics to onSuccess; a missing field gives an empty
     * list, and a missing topic goes to onFailure.
     */
    suspend fun getSubTopics(topicId: String, onSuccess: (List<SubTopic>) -> Unit, onFailure: (String) -> Unit){
        Log.d(logTag, "getSubTopics: topicId $topicId")
        val topicRef = topics.document(topicId)
        try {
            val topicDoc = topicRef.get().await()
            if (topicDoc.exists()) {
                val topic = topicDoc.toObject(Topic::class.java)
                val subTopics = topic?.subTopics ?: emptyList()
                onSuccess(subTopics)
                Log.d(logTag, "getSubTopics onSuccess subTopics : ${subTopics.size}")
            } else {
                onFailure("Topic with ID '$topicId' does not exist.")
                Log.d(logTag, "getSubTopics onFailure: Topic with ID '$topicId' does not exist.")
            }
        } catch (e: Exception) {
            // This method passes message rather than localizedMessage; a null message becomes
            // "null".
            onFailure(e.message.toString())
            Log.d(logTag, "getSubTopics onFailure: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /**
     * Fetches every topic document, with its embedded subtopics and stories, in one query.
     */
    suspend fun getTopics(onSuccess: (List<Topic>) -> Unit, onFailure: (Exception) -> Unit) {
        Log.d(logTag, "getTopics: ")
        try {
            val querySnapshot = topics.get().await()
            // Each topic's topicId is replaced with its document ID, so the IDs handed back match
            // the documents that addStory and addSubTopic look up, even if the stored field
            // differs or is absent.
            val topicsList = querySnapshot.documents.mapNotNull { document ->
                document.toObject(Topic::class.java)?.copy(topicId = document.reference.id)
            }
            onSuccess(topicsList)
            Log.d(logTag, "getTopics onSuccess topics : ${topicsList.size}")
        } catch (e: Exception) {
            onFailure(e)
            Log.d(logTag, "getTopics onFailure: ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

}
