// Stand-in for the report engine's module registry: it records which modules were started and
// forgets them when they are stopped; no engine is loaded.
package com.fr.base;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModuleContext {

    private static final Set<String> MODULES = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static void startModule(String moduleClassName) {
        MODULES.add(moduleClassName);
    }

    public static void stopModules() {
        MODULES.clear();
    }
}
