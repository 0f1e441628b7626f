// Stand-in for the report engine's template reader: the template (a path such as
// "\tzs\a_print.cpt") is read as UTF-8 text from the environment's reportlets/ folder; a missing
// template reads as an empty one.
package com.fr.io;

import com.fr.dav.LocalEnv;
import com.fr.main.impl.WorkBook;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TemplateWorkBookIO {

    public static WorkBook readTemplateWorkBook(LocalEnv env, String path) throws Exception {
        String relative = path.replace('\\', '/');
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        File file = new File(new File(env.getPath(), "reportlets"), relative);
        String text = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        return new WorkBook(relative, text);
    }
}
