// Stand-in for an executed report: the template's name, the parameter values it ran with and
// its text with those values filled in.
package com.fr.main.workbook;

import java.util.Map;

public class ResultWorkBook {

    private final String templateName;
    private final Map<String, Object> parameters;
    private final String text;

    public ResultWorkBook(String templateName, Map<String, Object> parameters, String text) {
        this.templateName = templateName;
        this.parameters = parameters;
        this.text = text;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public String getText() {
        return text;
    }
}
