/*
 * Plain data record for one story, linked to a topic by id and optionally to a subtopic; the
 * bookmark and read flags start false.
 */
package com.fenteren.terracetales.data.room.entities

import com.fenteren.terracetales.data.firebase.model.Author

data class StoryEntity(
    val storyId: String,
    val storyTitle: String,
    val storyBody: String,
    val storyImageUrl: String? = null,
    val storyPostedTimeStamp: Long,
    val isBookMarked: Boolean = false,
    val isRead: Boolean = false,
    val author: Author? = null,
    val topicId: String,
    val subTopicId: String? = null
)
