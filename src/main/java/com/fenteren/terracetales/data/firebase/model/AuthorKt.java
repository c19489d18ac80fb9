/*
 * Converts an Author into a map with five entries keyed by property name. StoryKt uses this to
 * nest authors inside story maps.
 */
package com.fenteren.terracetales.data.firebase.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class AuthorKt {
    public static final Map<String, Object> toMap(Author author) {
        // A null author throws NullPointerException here. Null property values are kept as map
        // entries with null values.
        Intrinsics.checkNotNullParameter(author, "<this>");
        return MapsKt.mapOf(
                new Pair("authorId", author.getAuthorId()),
                new Pair("authorName", author.getAuthorName()),
                new Pair("authorImageUrl", author.getAuthorImageUrl()),
                new Pair("authorAbout", author.getAuthorAbout()),
                new Pair("authorJoinedDate", author.getAuthorJoinedDate())
        );
    }
}
