// Stand-in for the Play Core review-flow result receiver: any result completes the flow's task.
package f.c.b.d.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import f.c.b.d.a.i.m_2;

public class d_2 extends ResultReceiver {
    private final m_2 taskSource;

    public d_2(Handler handler, m_2 taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        taskSource.a.f(null);
    }
}
