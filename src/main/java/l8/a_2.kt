package l8

/** A no-argument action (kotlin Function0) under the name the authoring screens use. */
typealias a_2 = () -> Unit
