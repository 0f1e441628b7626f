// Stand-in for the province land supply service (the SOAP service that buildland.beian.url names):
// it answers a LandjsRequest query (Action 31) from its own supply-project records, the tables of
// landjs-schema.sql, one page of 30 projects at a time, with their sub-table records.
package com.landjs;

import cn.syvatec.buildland.exchange.province.webservice.LandjsStandardSoap;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

@WebService(serviceName = "LandjsStandard", portName = "LandjsStandardSoap", targetNamespace = "http://www.landjs.com/",
        endpointInterface = "cn.syvatec.buildland.exchange.province.webservice.LandjsStandardSoap")
public class LandjsStandardService implements LandjsStandardSoap {

    static final int PAGE_SIZE = 30;

    private final DataSource dataSource;

    public LandjsStandardService(DataSource dataSource) {
        this.dataSource = dataSource;
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new ClassPathResource("landjs-schema.sql"));
        populator.setSqlScriptEncoding("UTF-8");
        populator.execute(dataSource);
    }

    @Override
    public String landjsRequest(String userName, String passWord, String requestXML) {
        Document reply = DocumentHelper.createDocument();
        Element root = reply.addElement("LandjsResponse");
        try {
            SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element request = reader.read(new StringReader(requestXML)).getRootElement();
            String action = request.elementTextTrim("Action");
            String where = request.elementTextTrim("BusinessWhere");
            root.addElement("Action").setText(StringUtils.defaultString(action));
            root.addElement("BusinessType").setText(StringUtils.defaultString(request.elementTextTrim("BusinessType")));
            root.addElement("BusinessWhere").setText(StringUtils.defaultString(where));
            if (!"31".equals(action)) {
                return answer(root, 0, userName + "：不支持的操作" + action);
            }
            int page = Math.max(1, pageOf(request.elementTextTrim("CurrentPage")));
            List<Map<String, String>> projects = query("select * from LANDJS.T_GDXM where "
                    + (StringUtils.isBlank(where) ? "1=1" : where));
            int total = projects.size();
            List<Map<String, String>> shown = projects.subList(Math.min(total, (page - 1) * PAGE_SIZE),
                    Math.min(total, page * PAGE_SIZE));
            answer(root, 1, userName + "登录成功！执行成功！");
            root.addElement("TotalRecords").setText(String.valueOf(total));
            root.addElement("PageSize").setText(String.valueOf(PAGE_SIZE));
            root.addElement("TotalPages").setText(String.valueOf((total + PAGE_SIZE - 1) / PAGE_SIZE));
            root.addElement("CurrentPage").setText(String.valueOf(page));
            Element data = root.addElement("Data");
            addRecords(data.addElement("PRI_TABLE_DATA").addAttribute("tableName", "T_GDXM"), shown);
            for (String table : subTables()) {
                Element sub = data.addElement("SUB_TABLE_DATA").addAttribute("tableName", table);
                for (Map<String, String> project : shown) {
                    String key = columns(table).contains("GD_GUID") ? "GD_GUID" : "ZD_GUID";
                    if (project.get(key) != null) {
                        addRecords(sub, query("select * from LANDJS." + table + " where " + key + " = ?", project.get(key)));
                    }
                }
            }
        } catch (Exception e) {
            return answer(root, 0, "执行失败：" + e.getMessage());
        }
        return reply.asXML();
    }

    private static int pageOf(String text) {
        return StringUtils.isNumeric(text) && StringUtils.isNotEmpty(text) ? Integer.parseInt(text) : 1;
    }

    private static String answer(Element root, int status, String message) {
        root.addElement("Status").setText(String.valueOf(status));
        root.addElement("Date").setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        root.addElement("Message").setText(message);
        return root.getDocument().asXML();
    }

    private static void addRecords(Element table, List<Map<String, String>> rows) {
        for (Map<String, String> row : rows) {
            Element record = table.addElement("RECORD");
            for (Map.Entry<String, String> column : row.entrySet()) {
                record.addAttribute(column.getKey(), StringUtils.defaultString(column.getValue()));
            }
        }
    }

    /** The tables besides T_GDXM that name a project by GD_GUID or ZD_GUID. */
    private List<String> subTables() throws SQLException {
        List<String> tables = new ArrayList<String>();
        for (Map<String, String> row : query("select distinct TABLE_NAME from INFORMATION_SCHEMA.COLUMNS"
                + " where TABLE_SCHEMA = 'LANDJS' and TABLE_NAME <> 'T_GDXM' and COLUMN_NAME in ('GD_GUID', 'ZD_GUID')"
                + " order by TABLE_NAME")) {
            tables.add(row.get("TABLE_NAME"));
        }
        return tables;
    }

    private List<String> columns(String table) throws SQLException {
        List<String> columns = new ArrayList<String>();
        for (Map<String, String> row : query("select COLUMN_NAME from INFORMATION_SCHEMA.COLUMNS"
                + " where TABLE_SCHEMA = 'LANDJS' and TABLE_NAME = ?", table)) {
            columns.add(row.get("COLUMN_NAME"));
        }
        return columns;
    }

    private List<Map<String, String>> query(String sql, String... params) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        Connection connection = dataSource.getConnection();
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                statement.setString(i + 1, params[i]);
            }
            ResultSet rs = statement.executeQuery();
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getString(i));
                }
                rows.add(row);
            }
        } finally {
            connection.close();
        }
        return rows;
    }
}
