package cn.syvatec.buildland.utils;

/**
 * One condition of a query that BaseDao builds over an entity: either a property compared with a
 * value through an operator such as "=" (the value is bound as a parameter), or a ready JPQL
 * fragment over the entity's properties, such as "providerType = 1". A blank fragment adds nothing.
 */
public class QueryCondition {
    private String property;
    private String operator;
    private Object value;
    private String jpql;

    /**
     * Fragment condition: property, operator and value stay null.
     */
    public QueryCondition(String jpql) {
        this.jpql = jpql;
    }

    /**
     * Comparison condition: jpql stays null, and value is bound, never written into the query
     * text.
     */
    public QueryCondition(String property, String operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public String getJpql() {
        return jpql;
    }
}
