// Stand-in for the Play Core OnSuccessListener: gets the task's result.
package f.c.b.d.a.i;

public interface c {
    void a(Object result);
}
