/*
 * Keeps the application-wide context taken from an Application, with mode fixed at zero and an
 * empty list.
 */
package app.core;

import android.app.Application;

import java.util.ArrayList;

public final class ContextHolder {

    public final int mode;

    public final Object items = new ArrayList<>();

    public ContextHolder(Application application) {
        mode = 0;

        appContext = application.getApplicationContext();
    }

    public final Object appContext;
}
