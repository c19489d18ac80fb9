/*
 * Brings a rectangle into view by asking the Android View that hosts a node to scroll it onto the
 * screen. bringIntoView shifts the provider's rect into root coordinates, then calls
 * requestRectangleOnScreen. It returns Unit without suspending, and a null rect leads to no
 * request at all.
 */
package bringintoview;

import android.graphics.Rect;
import android.view.View;

import core.Unit;

import coroutines.Continuation;

import functions.Function0;

import geometry.FloatRect;

import modifier.ModifierNode;

import node.DelegatableNode;
import node.LayoutCoordinates;
import node.LayoutNodeKt;

public final class ViewBringIntoViewResponder implements BringIntoViewResponder {
    public final DelegatableNode coordinates;

    public ViewBringIntoViewResponder(ModifierNode node) {
        this.coordinates = node;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates layoutCoordinates, Function0 rectProvider, Continuation continuation) {
        View view = LayoutNodeKt.requireView(this.coordinates);
        // Converts this layout's local origin to root coordinates, giving the offset that is added
        // to the whole rect.
        long offset = layoutCoordinates.localToRoot(0L);
        FloatRect rect = (FloatRect)rectProvider.invoke();
        if (rect != null) {
            rect = rect.translate(offset);
        } else {
            rect = null;
        }

        if (rect != null) {
            // Float edges are cast to int, which truncates toward zero: 10.7 becomes 10. Passing
            // false for immediate lets the scroll animate.
            Rect screenRect = new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
            view.requestRectangleOnScreen(screenRect, false);
        }

        return Unit.INSTANCE;
    }
}
