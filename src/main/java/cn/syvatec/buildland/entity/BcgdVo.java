/*
 * A plain serializable bean, not an entity, that a result row fills through its setters. The
 * snake_case properties must therefore match the query's column aliases exactly.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * 补充耕地项目（getBcgdList 的一行），供占补平衡挂钩时选择。
 */
public class BcgdVo implements Serializable {
    private String item_id;
    private String item_name;
    private String item_finalfileno;
    /**
     * The total area is kept as text, so sorting it as strings puts "100" before "20", and any
     * arithmetic needs parsing first.
     */
    private String item_areatotal;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_finalfileno() {
        return item_finalfileno;
    }

    public void setItem_finalfileno(String item_finalfileno) {
        this.item_finalfileno = item_finalfileno;
    }

    public String getItem_areatotal() {
        return item_areatotal;
    }

    public void setItem_areatotal(String item_areatotal) {
        this.item_areatotal = item_areatotal;
    }
}
