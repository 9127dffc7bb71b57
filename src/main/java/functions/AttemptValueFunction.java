/*
 * Maps an attempt to a long, so one function type can feed both summing and sorting of attempts.
 */
package functions;

import java.util.function.ToLongFunction;

import model.Attempt;

/**
 * Mode 0: the points an attempt earned (summed for the total); mode 1: its time (the sort key).
 */
public final class AttemptValueFunction implements ToLongFunction<Attempt> {
    public final int mode;

    public AttemptValueFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public long applyAsLong(Attempt attempt) {
        // Any mode other than 0 yields the time; the int earned value is widened to long.
        return mode == 0 ? attempt.getEarned() : attempt.time;
    }
}
