// Stand-in for the Play Core AppUpdateOptions: the update type (1 immediate, 0 flexible).
package f.c.b.d.a.a;

public class c {
    public final int a;

    private c(int type) {
        this.a = type;
    }

    public static c c(int type) {
        return new c(type);
    }
}
