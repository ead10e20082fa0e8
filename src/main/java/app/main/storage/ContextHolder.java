/*
 * Base for storage classes that keeps the Context given at construction in a public field.
 */
package app.main.storage;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
