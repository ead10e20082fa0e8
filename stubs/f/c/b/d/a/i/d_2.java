// Stand-in for the Play Core TaskExecutors: an executor that runs listeners inline.
package f.c.b.d.a.i;

import java.util.concurrent.Executor;

public class d_2 {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
