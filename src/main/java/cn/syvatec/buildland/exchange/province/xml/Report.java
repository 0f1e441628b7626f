/*
 * Indexes tables by DATANAME in insertion order, creating the map on first add; getData returns
 * null before any add or for an unknown name, and a repeated name replaces the earlier table.
 */
package cn.syvatec.buildland.exchange.province.xml;

import java.util.LinkedHashMap;

public class Report {

    private LinkedHashMap<String, Data> dataMap;

    public Data getData(String dataName) {
        if (this.dataMap != null) {
            return this.dataMap.get(dataName);
        }
        return null;
    }

    public void addDataMap(Data data) {
        if (this.dataMap == null) {
            this.dataMap = new LinkedHashMap<String, Data>();
        }
        this.dataMap.put(data.getDATANAME(), data);
    }

    public LinkedHashMap<String, Data> getDataMap() {
        return dataMap;
    }

    public void setDataMap(LinkedHashMap<String, Data> dataMap) {
        this.dataMap = dataMap;
    }

}
