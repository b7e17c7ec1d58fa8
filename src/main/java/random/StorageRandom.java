package random;

import java.util.Random;

import ub.g_2;

/**
 * Gets its Random from storage on every call instead of caching it, so each call uses whatever the
 * holder returns then.
 */
public final class StorageRandom extends BaseRandom {
    public final RandomHolder storage = new RandomHolder();

    @Override // random.BaseRandom
    public final Random getRandom() {
        Object obj = this.storage.get();
        g_2.e("implStorage.get()", obj);
        return (Random) obj;
    }
}
