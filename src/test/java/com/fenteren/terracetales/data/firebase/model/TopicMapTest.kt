/*
 * Checks that TopicKt.toMap turns a Topic tree into nested maps and lists, where sub-topics hold
 * their stories and stories hold their author's fields.
 */
package com.fenteren.terracetales.data.firebase.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TopicMapTest {
    @Test
    fun topicMapNestsSubTopicsStoriesAndAuthors() {
        val author = Author("a1", "Asha", "file:///a1.png", "Writes", "1700")
        val inSub = Story("s1", "Rain", "It rained.", null, 5L, author)
        val direct = Story("s2", "Sun", "It shone.", "file:///s2.png", 6L, null)
        val map = TopicKt.toMap(Topic("t1", "Weather", listOf(SubTopic("st1", "Monsoon", listOf(inSub))), listOf(direct)))

        assertEquals("t1", map["topicId"])
        assertEquals("Weather", map["topicName"])
        val sub = (map["subTopics"] as List<*>).single() as Map<*, *>
        // The stories key is filtered out so that the sub-topic's own fields can be compared as
        // one whole map.
        assertEquals(mapOf("subTopicId" to "st1", "subTopicName" to "Monsoon"), sub.filterKeys { it != "stories" })
        val story = (sub["stories"] as List<*>).single() as Map<*, *>
        assertEquals("Rain", story["storyTitle"])
        assertEquals(5L, story["storyPostedTimeStamp"])
        assertEquals(
            mapOf("authorId" to "a1", "authorName" to "Asha", "authorImageUrl" to "file:///a1.png", "authorAbout" to "Writes", "authorJoinedDate" to "1700"),
            story["author"]
        )
        val top = (map["stories"] as List<*>).single() as Map<*, *>
        assertEquals("s2", top["storyId"])
        // A story without an author still gets an author key mapped to null; the containsKey check
        // tells this apart from a missing key.
        assertNull(top["author"])
        assertEquals(true, top.containsKey("author"))
    }
}
