package com.zalnenor.android.min;

/**
 * Narrows Function so lambdas and mappers share one apply signature.
 */
public interface Mapper<T, R> extends java.util.function.Function<T, R>
{
    @Override
    public abstract R apply(T obj);
}
