/*
 * Holds a topic's id, name, its subtopics and its own stories; every property defaults.
 */
package com.fenteren.terracetales.data.firebase.model

data class Topic(
    var topicId: String = "",
    var topicName: String = "",
    var subTopics: List<SubTopic> = emptyList(),
    var stories: List<Story> = emptyList()
)
