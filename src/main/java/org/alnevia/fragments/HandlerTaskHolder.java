package org.alnevia.fragments;

import android.os.Handler;

/** Holds a Handler together with the step-counter Runnable. */
public final class HandlerTaskHolder implements z6.a_2.a_3 {
    public final Handler handler;
    public final Runnable task;

    /**
     * Pairs the handler with the step-counter task so both reach the interface implementation as
     * one object.
     */
    public HandlerTaskHolder(Handler handler, StepCounterRunnable task) {
        this.handler = handler;
        this.task = task;
    }
}
