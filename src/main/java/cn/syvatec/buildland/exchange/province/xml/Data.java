/*
 * Groups one table's column definitions and its data rows. Columns are keyed by COLUMN_NAME in
 * insertion order, and each row is a LinkedHashMap of string pairs, so iteration follows the order
 * things were added. Both collections are created lazily on the first add, so their getters return
 * null until then.
 */
package cn.syvatec.buildland.exchange.province.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Data {

    private String COMMENTS;//中文表名称

    private String DATANAME;//表名称

    private String VO_NAME;//表VO名称

    private String EXTENSION_METHOD;//扩展变量

    private List<LinkedHashMap<String, String>> rowList;//行 映射键值对保证列顺序

    private LinkedHashMap<String, Column> columnMap;//列

    private String KEY_ID;//主键字段名称

    private String FOREIGN_ID;//外键字段名称

    public String getCOMMENTS() {
        return COMMENTS;
    }

    public void setCOMMENTS(String cOMMENTS) {
        COMMENTS = cOMMENTS;
    }

    public String getDATANAME() {
        return DATANAME;
    }

    public void setDATANAME(String dATANAME) {
        DATANAME = dATANAME;
    }

    public String getVO_NAME() {
        return VO_NAME;
    }

    public void setVO_NAME(String vO_NAME) {
        VO_NAME = vO_NAME;
    }

    public LinkedHashMap<String, Column> getColumnMap() {
        return columnMap;
    }

    /**
     * Replaces the whole map; later addColumn calls then write into the map passed here.
     */
    public void setColumnMap(LinkedHashMap<String, Column> columnMap) {
        this.columnMap = columnMap;
    }

    /**
     * A second column with the same name replaces the first but keeps its original position; a
     * null column throws NullPointerException at getCOLUMN_NAME.
     */
    public void addColumn(Column column) {
        if (this.columnMap == null) {
            this.columnMap = new LinkedHashMap<String, Column>();
        }
        this.columnMap.put(column.getCOLUMN_NAME(), column);
    }

    /**
     * Returns null both when no column was ever added and when the name is absent.
     */
    public Column getColumn(String COLUMN_NAME) {
        if (this.columnMap != null) {
            return this.columnMap.get(COLUMN_NAME);
        }
        return null;
    }

    /**
     * Stores the map itself, not a copy, so later edits to it show up in the row list; null rows
     * are accepted.
     */
    public void addRowMap(LinkedHashMap<String, String> rowMap) {
        if (this.rowList == null) {
            this.rowList = new ArrayList<LinkedHashMap<String, String>>();
        }
        this.rowList.add(rowMap);
    }

    public List<LinkedHashMap<String, String>> getRowList() {
        return rowList;
    }

    public void setRowList(List<LinkedHashMap<String, String>> rowList) {
        this.rowList = rowList;
    }

    public String getKEY_ID() {
        return KEY_ID;
    }

    public void setKEY_ID(String kEY_ID) {
        KEY_ID = kEY_ID;
    }

    public String getFOREIGN_ID() {
        return FOREIGN_ID;
    }

    public void setFOREIGN_ID(String fOREIGN_ID) {
        FOREIGN_ID = fOREIGN_ID;
    }

    public String getEXTENSION_METHOD() {
        return EXTENSION_METHOD;
    }

    public void setEXTENSION_METHOD(String eXTENSION_METHOD) {
        EXTENSION_METHOD = eXTENSION_METHOD;
    }

}
