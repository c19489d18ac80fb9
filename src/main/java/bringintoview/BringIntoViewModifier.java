/*
 * A modifier node that answers bring-into-view requests for its layout. bringIntoView runs a
 * BringIntoViewCoroutine inside coroutineScope, which launches a scroll-to-rectangle job and a
 * scroll-action job. localRect converts a child's rectangle into this node's coordinates and
 * yields null until the node is both attached and placed. onPlaced sets the placed flag that
 * localRect checks. The node provides itself under the static MODIFIER_KEY.
 */
package bringintoview;

import core.Unit;

import coroutines.Continuation;

import functions.Function0;

import geometry.FloatRect;

import intrinsics.CoroutineSingletons;

import lambdas.SwitchingLambda;

import launchers.NetworkUtils;

import layout.BoundsRect;

import locals.ModifierLocal;

import modifier.ModifierNode;

import node.LayoutCoordinates;
import node.LayoutNodeKt;
import node.ModifierLocalProvider;
import node.OnPlacedModifier;

public final class BringIntoViewModifier extends ModifierNode implements BringIntoViewResponder, OnPlacedModifier, ModifierLocalProvider {
    public static final ModifierLocal MODIFIER_KEY = new ModifierLocal();
    public BringIntoViewState stateHolder;
    /**
     * Set only by onPlaced and never cleared in this class. localRect requires it before it
     * computes a rect.
     */
    public boolean placed;

    /**
     * Returns null in four cases: the node is detached, the node is not yet placed, the target is
     * detached, or rectProvider gives no rect.
     */
    public static final FloatRect localRect(BringIntoViewModifier modifier, BoundsRect target, Function0 rectProvider) {
        boolean attached = modifier.isAttached;
        FloatRect rect = null;
        if (attached) {
            if (modifier.placed) {
                LayoutCoordinates coordinates = LayoutNodeKt.requireLayoutCoordinates(modifier);
                if (!target.isAttached()) {
                    target = null;
                }

                if (target != null) {
                    FloatRect childRect = (FloatRect)rectProvider.invoke();
                    if (childRect == null) {
                        return rect;
                    }

                    // Move the child's rect by the target's offset within this node
                    FloatRect bounds = coordinates.localBoundingBoxOf(target, false);
                    rect = childRect.translate(com.bumptech.glide.c_2.g(bounds.left, bounds.top));
                }
            }
        }

        return rect;
    }

    @Override
    public final void onPlaced(LayoutCoordinates coordinates) {
        this.placed = true;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates coordinates, Function0 rectProvider, Continuation continuation) {
        SwitchingLambda scrollAction = new SwitchingLambda(this, coordinates, rectProvider, 1);
        Object outcome = NetworkUtils.coroutineScope(new BringIntoViewCoroutine(this, coordinates, rectProvider, scrollAction, (Continuation)null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Returns the suspension marker unchanged, so the caller suspends. Any completed outcome
        // is reported as Unit.
        return outcome == suspended ? outcome : unit;
    }

    @Override
    public final Object getKey() {
        return MODIFIER_KEY;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
