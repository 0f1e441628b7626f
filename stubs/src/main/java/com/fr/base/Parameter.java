// Stand-in for a report engine template parameter: a name (written "$name" in a template) and
// the value given for it.
package com.fr.base;

public class Parameter {

    private final String name;
    private Object value;

    public Parameter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return "$" + name;
    }
}
