/*
 * Stand-in for the Play services task: completed once by b (result) or a (failure); a listener
 * added after that is still called, on its executor.
 */
package c.c.b.b.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class j0<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    public j0<T> h(Executor executor, g_2<? super T> listener) {
        return whenComplete(() -> {
            if (failure == null) {
                executor.execute(() -> listener.d(result));
            }
        });
    }

    public j0<T> f(Executor executor, f_2 listener) {
        return whenComplete(() -> {
            if (failure != null) {
                executor.execute(() -> listener.c(failure));
            }
        });
    }

    /**
     * Neither b nor a checks whether the task is already complete, so a second call overwrites the
     * outcome, whereas Play services throws an IllegalStateException.
     */
    public synchronized void b(T result) {
        this.result = result;
        finish();
    }

    public synchronized void a(Exception failure) {
        this.failure = failure;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        waiting.clear();
    }

    private synchronized j0<T> whenComplete(Runnable runnable) {
        if (complete) {
            runnable.run();
        } else {
            waiting.add(runnable);
        }
        return this;
    }
}
