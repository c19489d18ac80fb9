package com.fenteren.terracetales.data.firebase.model

/**
 * Every property has a default, so Firestore and Gson can build it with no arguments.
 */
data class Author(
    var authorId: String? = "",
    var authorName: String? = "",
    var authorImageUrl: String? = null,
    var authorAbout: String? = "",
    var authorJoinedDate: String? = ""
)
