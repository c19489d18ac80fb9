/*
 * A two-argument suspend lambda that, once running in a coroutine scope, launches two child
 * coroutines in that scope: one scrolls toward a rectangle and the other runs a scroll action.
 * BringIntoViewModifier.bringIntoView hands it to coroutineScope, so create receives the scope as
 * its value and stores it before invokeSuspend reads it. Neither launch is awaited here, and the
 * value returned is the result of the second launch.
 */
package bringintoview;

import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import functions.Function0;
import functions.Function2;

import layout.BoundsRect;

import scopes.CoroutineScope;

import support.EventHandler;

public final class BringIntoViewCoroutine extends SuspendLambda implements Function2 {
    public final BoundsRect rect;
    public final BringIntoViewModifier responder;
    public final Function0 rectProvider;
    public final Function0 scrollAction;
    public Object scope;

    public BringIntoViewCoroutine(BringIntoViewModifier responder, BoundsRect rect, Function0 rectProvider, Function0 scrollAction, Continuation completion) {
        super(2, completion);
        this.responder = responder;
        this.rect = rect;
        this.rectProvider = rectProvider;
        this.scrollAction = scrollAction;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BringIntoViewCoroutine coroutine = new BringIntoViewCoroutine(this.responder, this.rect, this.rectProvider, this.scrollAction, completion);
        // The scope must be stored here, because invokeSuspend casts this field. An instance built
        // by the constructor alone has a null scope.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BringIntoViewCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.N1(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        BringIntoViewModifier modifier = this.responder;
        // The first child gets the same rect and rectProvider that the modifier received.
        EventHandler.launch(coroutineScope, null, null, new ScrollToRectCoroutine(modifier, this.rect, this.rectProvider, (Continuation)null), 3);
        return EventHandler.launch(coroutineScope, null, null, new ScrollActionCoroutine(modifier, this.scrollAction, (Continuation)null), 3);
    }
}
