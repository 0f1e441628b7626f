// Stand-in for the report engine's formula calculator: it only holds the parameter name spaces
// pushed on it, the last pushed winning, for a data set query to read.
package com.fr.script;

import com.fr.base.ParameterMapNameSpace;

import java.util.ArrayList;
import java.util.List;

public class Calculator {

    private final List<ParameterMapNameSpace> nameSpaces = new ArrayList<ParameterMapNameSpace>();

    public static Calculator createCalculator() {
        return new Calculator();
    }

    public void pushNameSpace(ParameterMapNameSpace nameSpace) {
        nameSpaces.add(nameSpace);
    }

    public Object resolve(String name) {
        for (int i = nameSpaces.size() - 1; i >= 0; i--) {
            if (nameSpaces.get(i).contains(name)) {
                return nameSpaces.get(i).get(name);
            }
        }
        return null;
    }
}
