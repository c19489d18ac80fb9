/*
 * Converts a Topic into a map holding its id and name plus two lists. One list holds sub-topic
 * maps, which are converted recursively through SubTopicKt. The other holds the topic's own story
 * maps.
 */
package com.fenteren.terracetales.data.firebase.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class TopicKt {
    public static final Map<String, Object> toMap(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "<this>");
        Iterable<SubTopic> subTopics = topic.getSubTopics();
        // The sub-topic list is presized to the collection's size, or to 10 for a plain Iterable.
        ArrayList<Map<String, Object>> subTopicMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subTopics, 10));
        for (SubTopic subTopic : subTopics) {
            subTopicMaps.add(SubTopicKt.toMap(subTopic));
        }
        // The topic's direct stories are converted apart from those nested in sub-topics. A story
        // that appears in both places is serialized twice.
        Iterable<Story> stories = topic.getStories();
        ArrayList<Map<String, Object>> storyMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
        for (Story story : stories) {
            storyMaps.add(StoryKt.toMap(story));
        }
        return MapsKt.mapOf(
                new Pair("topicId", topic.getTopicId()),
                new Pair("topicName", topic.getTopicName()),
                new Pair("subTopics", subTopicMaps),
                new Pair("stories", storyMaps)
        );
    }
}
