/*
 * Hands out tokens numbered by a rising counter. A token stays valid only while no newer token has
 * been issued and its base-class check also passes.
 */
package com.zalnenor.android.min;

import java.util.concurrent.atomic.AtomicInteger;

public final class GenerationGuard {

    public final AtomicInteger generation = new AtomicInteger(0);

    public final synchronized Generation newGeneration() {
        // For example, three calls give IDs 1, 2 and 3, and after the third only the token with ID
        // 3 is valid.
        int newGeneration = generation.incrementAndGet();
        return new Generation(newGeneration);
    }

    public final class Generation extends StateToken {

        public int generationId;

        public Generation(int generationId) {
            super(null);
            this.generationId = generationId;
        }

        @Override
        public final boolean isValid() {
            return this.generationId == generation.get() && super.isValid();

        }
    }

}
