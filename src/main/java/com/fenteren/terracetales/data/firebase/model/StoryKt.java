/*
 * Converts a Story into a map with six entries. The author is nested as its own map through
 * AuthorKt.toMap.
 */
package com.fenteren.terracetales.data.firebase.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class StoryKt {
    public static final Map<String, Object> toMap(Story story) {
        Intrinsics.checkNotNullParameter(story, "<this>");
        Author author = story.getAuthor();
        // A missing author becomes a null value under "author" rather than an absent key, so every
        // story map has the same keys.
        return MapsKt.mapOf(
                new Pair("storyId", story.getStoryId()),
                new Pair("storyTitle", story.getStoryTitle()),
                new Pair("storyBody", story.getStoryBody()),
                new Pair("storyImageUrl", story.getStoryImageUrl()),
                new Pair("storyPostedTimeStamp", story.getStoryPostedTimeStamp()),
                new Pair("author", author != null ? AuthorKt.toMap(author) : null));
    }
}
