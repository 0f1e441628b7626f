// Stand-in for the report engine's Word export: writes an RTF document (which Word opens as .doc)
// listing the template name, each parameter and its value, then the filled template text.
package com.fr.io.exporter;

import com.fr.main.workbook.ResultWorkBook;

import java.io.OutputStream;
import java.util.Map;

public class WordExporter {

    public void export(OutputStream out, ResultWorkBook result) throws Exception {
        StringBuilder doc = new StringBuilder("{\\rtf1\\ansi\\deff0\n");
        paragraph(doc, "template: " + result.getTemplateName());
        for (Map.Entry<String, Object> e : result.getParameters().entrySet()) {
            paragraph(doc, e.getKey() + ": " + e.getValue());
        }
        paragraph(doc, "");
        for (String line : result.getText().split("\r?\n")) {
            paragraph(doc, line);
        }
        doc.append("}");
        out.write(doc.toString().getBytes("US-ASCII"));
        out.flush();
    }

    private static void paragraph(StringBuilder doc, String text) {
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}') {
                doc.append('\\').append(c);
            } else if (c < 128) {
                doc.append(c);
            } else {
                doc.append("\\u").append((int) (short) c).append('?');
            }
        }
        doc.append("\\par\n");
    }
}
