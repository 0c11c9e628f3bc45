/*
 * Checks that DirectExecutor.INSTANCE runs a task on the calling thread before execute returns,
 * and that the task's exception reaches the caller unwrapped.
 */
package executors;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DirectExecutorTest {

    @Test
    public void runsOnTheCallingThreadAndLetsExceptionsThrough() {
        // The array holds the thread seen by the lambda, which cannot reassign a captured local.
        Thread[] ran = {null};
        DirectExecutor.INSTANCE.execute(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
        assertThrows(IllegalStateException.class,
                () -> DirectExecutor.INSTANCE.execute(() -> { throw new IllegalStateException(); }));
    }
}
