/*
 * Names a subtopic and links it to its parent topic by id.
 */
package com.fenteren.terracetales.data.room.entities

data class SubTopicEntity(
    val subTopicId: String,
    val subTopicName: String,
    val topicId: String
)
