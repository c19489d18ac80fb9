package app.bridge;

/**
 * Keeps request, holder and result across suspension so h5.a_2.r can resume where it stopped.
 */
public final class StateContinuation extends e8.c_2 {
    public p0.O_2 request;
    public Holder holder;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Marks the continuation as resumed before re-entering the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return h5.a_2.r(null, null, null, null, this);
    }

    public StateContinuation(c8.e_2 $completion) {
        super($completion);
    }
}
