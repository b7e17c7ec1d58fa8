package org.alnevia.fragments;

/** Runnable bound to one step counter map fragment. */
public final class StepCounterRunnable implements Runnable {
    public final FrgStepCounterMap stepCounter;

    /**
     * The fragment is held strongly for as long as the runnable is queued.
     */
    public StepCounterRunnable(FrgStepCounterMap stepCounter) {
        this.stepCounter = stepCounter;
    }

    @Override
    public final void run() {
        // Each run resets the map move on the held fragment; the runnable has no state beyond it.
        FrgStepCounterMap.resetMapMove(stepCounter);
    }
}
