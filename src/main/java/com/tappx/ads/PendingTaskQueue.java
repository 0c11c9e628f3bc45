/*
 * Runs tasks immediately unless paused. While paused, tasks are buffered, then run in order on the
 * thread that calls resume.
 */
package com.tappx.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PendingTaskQueue {
    private boolean paused;
    private final List<Runnable> tasks = new ArrayList();

    public void resume() {
        this.paused = false;
        drain();
    }

    private void drain() {
        ArrayList arrayList;
        synchronized (this.tasks) {
            // The list is copied and cleared under the lock and then run outside it, so tasks
            // added during the run are not part of this iteration.
            arrayList = new ArrayList(this.tasks);
            this.tasks.clear();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
    }

    public void pause() {
        if (this.paused) {
            return;
        }
        this.paused = true;
    }

    public void enqueue(Runnable runnable) {
        if (this.paused) {
            this.tasks.add(runnable);
        } else {
            runnable.run();
        }
    }
}
