// Stand-in for the report engine's context: it only remembers the current environment (the
// folder the report templates live under).
package com.fr.base;

import com.fr.dav.LocalEnv;

public class FRContext {

    private static LocalEnv currentEnv;

    public static void setCurrentEnv(LocalEnv env) {
        currentEnv = env;
    }

    public static LocalEnv getCurrentEnv() {
        return currentEnv;
    }
}
