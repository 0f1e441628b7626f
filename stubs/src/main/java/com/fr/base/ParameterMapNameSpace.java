// Stand-in for the report engine's parameter name space: names and values that a data set
// query can refer to as ${name}.
package com.fr.base;

import java.util.HashMap;
import java.util.Map;

public class ParameterMapNameSpace {

    private final Map<String, Object> values = new HashMap<String, Object>();

    private ParameterMapNameSpace(Map<String, ?> map) {
        if (map != null) {
            values.putAll(map);
        }
    }

    public static ParameterMapNameSpace create(Map<String, ?> map) {
        return new ParameterMapNameSpace(map);
    }

    public boolean contains(String name) {
        return values.containsKey(name);
    }

    public Object get(String name) {
        return values.get(name);
    }
}
