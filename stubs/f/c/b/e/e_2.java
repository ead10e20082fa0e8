// Stand-in for the consent SDK's FormError: an error code and message.
package f.c.b.e;

public class e_2 {
    public final int code;
    public final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
