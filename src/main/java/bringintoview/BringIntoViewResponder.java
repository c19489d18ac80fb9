/*
 * Contract for nodes that scroll so that the rectangle from rectProvider becomes visible, as a
 * suspending call.
 */
package bringintoview;

import coroutines.Continuation;

import functions.Function0;

import node.LayoutCoordinates;

public interface BringIntoViewResponder {
    Object bringIntoView(LayoutCoordinates coordinates, Function0 rectProvider, Continuation continuation);
}
