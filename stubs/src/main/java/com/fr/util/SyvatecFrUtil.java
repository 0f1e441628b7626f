// Stand-in for the report engine's helper that hands out a named data set. The queries of the
// data sets are kept in the classpath file fr-tabledata.properties (UTF-8), one "name=SQL" a line.
package com.fr.util;

import com.fr.data.impl.DBTableData;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SyvatecFrUtil {

    public static DBTableData getFRTableData(String name) throws Exception {
        Properties queries = new Properties();
        InputStream in = SyvatecFrUtil.class.getClassLoader().getResourceAsStream("fr-tabledata.properties");
        if (in != null) {
            try {
                queries.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        }
        return new DBTableData(queries.getProperty(name));
    }
}
