package random;

import java.util.Random;

/**
 * Adapts a java.util.Random supplied by the subclass to RandomSource. The bound goes straight to
 * Random.nextInt(bound).
 */
public abstract class BaseRandom extends RandomSource {
    @Override // random.RandomSource
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // random.RandomSource
    public final int nextIntBounded(int bound) {
        return getRandom().nextInt(bound);
    }

    public abstract Random getRandom();
}
