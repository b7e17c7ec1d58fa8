/*
 * Abstract source of random ints, with one shared implementation chosen at class load by
 * pb.b_2.a.b(). DefaultRandom forwards every call to that implementation, and reads it at call
 * time.
 */
package random;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandom defaultRandom = new DefaultRandom();
    public static final RandomSource implementation = pb.b_2.a.b();

    public abstract int nextInt2();

    public abstract int nextIntBounded(int bound);

    // Delegates every call to the platform implementation.
    public static final class DefaultRandom extends RandomSource implements Serializable {
        @Override // random.RandomSource
        public final int nextInt2() {
            return RandomSource.implementation.nextInt2();
        }

        @Override // random.RandomSource
        public final int nextIntBounded(int bound) {
            return RandomSource.implementation.nextIntBounded(bound);
        }
    }
}
