/*
 * Holds a Java Type, taken either from the type argument of an anonymous subclass or passed in
 * directly. It keeps that type with a class value and a hash computed once. Both constructors run
 * the type through v9.a_2.a and derive the class through v9.a_2.e. Equality compares stored types
 * with v9.a_2.c, and toString delegates to v9.a_2.h.
 */
package z9;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * This class represents a generic type token.
 *
 * @param <T> the type of the contained type
 */
public class a_2<T> {
    public final Type b;
    public final Class<? super T> a;
    public final int c;

    /**
     * Must be called through a subclass that supplies the type argument: new a_2<List<String>>()
     * {} has the generic superclass a_2<List<String>> and yields List<String>, while a plain new
     * a_2() has the superclass Object, a Class, and throws.
     */
    public a_2() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.b = v9.a_2.a(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        this.a = (Class<? super T>) v9.a_2.e(this.b);
        this.c = this.b.hashCode();
    }

    public a_2(Type type) {
        Objects.requireNonNull(type);
        this.b = v9.a_2.a(type);
        this.a = (Class<? super T>) v9.a_2.e(this.b);
        this.c = this.b.hashCode();
    }

    /**
     * The concrete subclass is ignored, so two different anonymous subclasses compare equal when
     * v9.a_2.c accepts their stored types.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof a_2 && v9.a_2.c(this.b, ((a_2<?>) o).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return v9.a_2.h(this.b);
    }
}
