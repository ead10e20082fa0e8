// Stand-in for the Play Core TaskCompletionSource: owns a task for the producer to complete.
package f.c.b.d.a.i;

public class m_2 {
    public final p a = new p();
}
