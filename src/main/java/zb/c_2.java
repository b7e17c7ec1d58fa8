/*
 * Interface joining d<V> with tb's l_2<T, V> and adding a no-argument method b.
 */
package zb;

import tb.l_2;

public interface c_2<T, V> extends d<V>, l_2<T, V> {
    void b();
}
