/*
 * Runnable that holds one Sneaker and, when run, calls that Sneaker's e method with its d() result
 * and true.
 */
package ui.sneaker;

import com.irozon.sneaker.Sneaker;

import ui.sneaker.contract.d;

public final class SneakerShowTask implements Runnable {
    public final Sneaker sneaker;

    public SneakerShowTask(Sneaker sneaker) {
        this.sneaker = sneaker;
    }

    @Override
    public final void run() {
        d[] properties = Sneaker.L;
        this.sneaker.e(this.sneaker.d(), true);
    }
}
