package com.fenteren.terracetales.data.firebase.model

/**
 * Every property has a default, so Firestore can build it with no arguments.
 */
data class Story(
    var storyId: String = "",
    var storyTitle: String = "",
    var storyBody: String = "",
    var storyImageUrl: String? = null,
    var storyPostedTimeStamp: Long = 0L,
    var author: Author? = null
)
