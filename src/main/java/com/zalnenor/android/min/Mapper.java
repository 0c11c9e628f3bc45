package com.zalnenor.android.min;

/**
 * Narrows Function2 so lambdas and mappers share one apply signature.
 */
public interface Mapper<T, R> extends Function2<T, R>
{
    @Override
    public abstract R apply(T obj);
}
