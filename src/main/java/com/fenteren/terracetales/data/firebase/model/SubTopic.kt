/*
 * Holds one subtopic's id, name and stories; every property defaults, so it builds without
 * arguments.
 */
package com.fenteren.terracetales.data.firebase.model

data class SubTopic(
    var subTopicId: String = "",
    var subTopicName: String = "",
    var stories: List<Story> = emptyList()
)
