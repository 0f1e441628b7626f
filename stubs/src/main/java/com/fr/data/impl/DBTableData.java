// Stand-in for the report engine's database data set: a named SQL query (see
// com.fr.util.SyvatecFrUtil) run on the application's "dataSource", its ${name} parameters bound
// from the calculator's name spaces. A data set with no query gives no rows.
package com.fr.data.impl;

import com.fr.general.data.DataModel;
import com.fr.script.Calculator;
import com.gtis.spring.Container;

import javax.sql.DataSource;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DBTableData {

    private static final Pattern PARAM = Pattern.compile("\\$\\{(\\w+)\\}");

    private final String query;

    public DBTableData(String query) {
        this.query = query;
    }

    public DataModel createDataModel(Calculator calculator) throws Exception {
        List<Object[]> rows = new ArrayList<Object[]>();
        if (query == null || query.trim().length() == 0) {
            return new DataModel(rows);
        }
        List<Object> values = new ArrayList<Object>();
        Matcher m = PARAM.matcher(query);
        while (m.find()) {
            values.add(calculator.resolve(m.group(1)));
        }
        DataSource dataSource = (DataSource) Container.getBean("dataSource");
        Connection conn = dataSource.getConnection();
        try {
            // Each ${name} becomes a bound ? parameter, null when no name space holds it; the
            // report engine instead writes the evaluated value into the SQL text itself.
            PreparedStatement ps = conn.prepareStatement(m.replaceAll("?"));
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            ResultSet rs = ps.executeQuery();
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[columns];
                for (int i = 0; i < columns; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            rs.close();
            ps.close();
        } finally {
            conn.close();
        }
        return new DataModel(rows);
    }
}
