// Stand-in for the host platform's settings holder: reads the program's settings from the
// classpath file buildland.properties (UTF-8) once; a JVM system property of the same name wins.
package com.gtis.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class AppConfig {

    private static final String SETTINGS_FILE = "buildland.properties";

    private static Properties properties;

    private AppConfig() {
    }

    private static synchronized Properties load() {
        if (properties == null) {
            Properties loaded = new Properties();
            InputStream in = AppConfig.class.getClassLoader().getResourceAsStream(SETTINGS_FILE);
            if (in != null) {
                try {
                    loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + SETTINGS_FILE, e);
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            properties = loaded;
        }
        return properties;
    }

    public static String getProperty(String key) {
        String value = System.getProperty(key);
        return value != null ? value : load().getProperty(key);
    }

    /**
     * Every setting of the file, with the system properties of the same names in their place.
     */
    public static Map<String, String> getProperties() {
        Map<String, String> map = new HashMap<String, String>();
        for (String key : load().stringPropertyNames()) {
            map.put(key, getProperty(key));
        }
        return map;
    }

    /**
     * The platform's home folder, ending with a slash: the folder that holds the conf folder
     * named by the setting egov.conf.
     */
    public static String getEgovHome() {
        String conf = getProperty("egov.conf");
        if (conf == null) {
            return "";
        }
        Path home = Paths.get(conf).toAbsolutePath().normalize().getParent();
        return home.toString().replace('\\', '/') + "/";
    }
}
