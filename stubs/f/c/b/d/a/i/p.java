// Stand-in for the Play Core Task: completes once with a result or a failure and then runs its
// listeners.
package f.c.b.d.a.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p<T> {
    // Lock for the state below.
    public final Object a = new Object();
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    // True when completed with a result.
    public boolean d() {
        synchronized (a) {
            return complete && exception == null;
        }
    }

    public T c() {
        synchronized (a) {
            return result;
        }
    }

    // Completes with a result.
    @SuppressWarnings("unchecked")
    public void f(Object value) {
        synchronized (a) {
            result = (T) value;
            complete = true;
        }
        runPending();
    }

    // Completes as failed.
    public void g(Exception e) {
        synchronized (a) {
            exception = e;
            complete = true;
        }
        runPending();
    }

    // Runs onComplete once the task completes, either way.
    public p<T> a(final f.c.b.d.a.i.a onComplete) {
        final p<T> task = this;
        whenComplete(new Runnable() {
            @Override
            public void run() {
                onComplete.a(task);
            }
        });
        return this;
    }

    // Runs onSuccess on the executor once the task completes with a result.
    public p<T> b(final Executor executor, final f.c.b.d.a.i.c onSuccess) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (d()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.a(c());
                        }
                    });
                }
            }
        });
        return this;
    }

    private void whenComplete(Runnable listener) {
        synchronized (a) {
            if (!complete) {
                pending.add(listener);
                return;
            }
        }
        listener.run();
    }

    private void runPending() {
        List<Runnable> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
