/*
 * Continuation state for a suspending bringIntoView call on BringIntoViewRequester, holding the
 * resumed result and locals across a suspension. On resumption, invokeSuspend stores the result
 * and calls bringIntoView again with this same continuation.
 */
package bringintoview;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import geometry.FloatRect;

public final class ResponderContinuation extends ContinuationImpl {
    public final BringIntoViewRequester owner;
    public FloatRect rect;
    public Object[] args;
    public int argCount;
    public int argIndex;
    public int labelBits;
    public Object result;

    public ResponderContinuation(BringIntoViewRequester owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.bringIntoView(null, this);
    }
}
