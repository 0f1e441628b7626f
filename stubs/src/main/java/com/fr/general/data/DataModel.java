// Stand-in for the report engine's data model: the rows a data set query returned.
package com.fr.general.data;

import java.util.List;

public class DataModel {

    private final List<Object[]> rows;

    public DataModel(List<Object[]> rows) {
        this.rows = rows;
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }
}
