package com.fenteren.terracetales.data.firebase.model

/**
 * The title and body written on the Add Story screen, carried to the Post Story screen.
 */
data class ParcelStory(
    var storyTitle: String = "",
    var storyBody: String = ""
)
