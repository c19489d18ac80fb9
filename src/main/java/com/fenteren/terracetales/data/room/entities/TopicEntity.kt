/*
 * Pairs a topic name with the id that stories and subtopics refer to.
 */
package com.fenteren.terracetales.data.room.entities

data class TopicEntity(
    val topicId: String,
    val topicName: String
)
