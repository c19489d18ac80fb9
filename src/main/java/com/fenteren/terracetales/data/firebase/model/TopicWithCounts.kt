/*
 * Sums up a topic with subtopic and story counts; no defaults, so every value is required.
 */
package com.fenteren.terracetales.data.firebase.model

data class TopicWithCounts(
    val topicId: String,
    val topicName: String,
    val subTopicCount: Int,
    val storyCount: Int
)
