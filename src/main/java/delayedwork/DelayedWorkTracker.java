/*
 * Holds a scheduler, a clock and an initially empty HashMap for scheduled work. The class's log
 * tag is built once, when the class loads, from the name DelayedWorkTracker.
 */
package delayedwork;

import java.util.HashMap;

import time.Clock;

import work.Logger;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final Clock clock;
    public final HashMap scheduledWork;
    public final Scheduler scheduler;

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledWork = new HashMap<>();
    }
}
