/*
 * Converts a SubTopic into a map whose "stories" entry is a list of story maps, built with
 * StoryKt.toMap.
 */
package com.fenteren.terracetales.data.firebase.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class SubTopicKt {
    public static final Map<String, Object> toMap(SubTopic subTopic) {
        Intrinsics.checkNotNullParameter(subTopic, "<this>");
        Iterable<Story> stories = subTopic.getStories();
        // collectionSizeOrDefault presizes the list to the size of stories, or to 10 if stories is
        // an Iterable that is not a Collection.
        ArrayList<Map<String, Object>> storyMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
        // Order is kept, so the list index of each story map matches its position in getStories().
        for (Story story : stories) {
            storyMaps.add(StoryKt.toMap(story));
        }
        return MapsKt.mapOf(
                new Pair("subTopicId", subTopic.getSubTopicId()),
                new Pair("subTopicName", subTopic.getSubTopicName()),
                new Pair("stories", storyMaps)
        );
    }
}
