package app.bridge;

/**
 * Holds the suspended call's state and result between resumptions of h5.a_2.o.
 */
public final class ResultContinuation extends e8.c_2 {
    public p0.O_2 request;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Marks the continuation as resumed before re-entering the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return h5.a_2.o(null, this);
    }

    public ResultContinuation(c8.e_2 $completion) {
        super($completion);
    }
}
