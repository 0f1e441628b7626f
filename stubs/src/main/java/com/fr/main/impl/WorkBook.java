// Stand-in for a report engine template: its text, whose "$name" words are its parameters.
// Executing it fills the given values into the text.
package com.fr.main.impl;

import com.fr.base.Parameter;
import com.fr.main.workbook.ResultWorkBook;
import com.fr.stable.WriteActor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkBook {

    private static final Pattern PARAM = Pattern.compile("\\$([A-Za-z_]\\w*)");

    private final String templateName;
    private final String text;

    public WorkBook(String templateName, String text) {
        this.templateName = templateName;
        this.text = text;
    }

    public Parameter[] getParameters() {
        Set<String> names = new LinkedHashSet<String>();
        Matcher m = PARAM.matcher(text);
        while (m.find()) {
            names.add(m.group(1));
        }
        Parameter[] parameters = new Parameter[names.size()];
        int i = 0;
        for (String name : names) {
            parameters[i++] = new Parameter(name);
        }
        return parameters;
    }

    /**
     * Filling here is plain text replacement of each $name, and a name with no value simply
     * vanishes; the report engine instead calculates the template's cells and formulas.
     */
    public ResultWorkBook execute(Map parameterMap, WriteActor actor) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Object key : parameterMap.keySet()) {
            values.put(String.valueOf(key), parameterMap.get(key));
        }
        StringBuffer filled = new StringBuffer();
        Matcher m = PARAM.matcher(text);
        while (m.find()) {
            Object value = values.get(m.group(1));
            m.appendReplacement(filled, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
        }
        m.appendTail(filled);
        return new ResultWorkBook(templateName, values, filled.toString());
    }
}
