package cn.syvatec.buildland.dao;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.function.NvlFunction;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.type.StandardBasicTypes;

/**
 * H2 (in Oracle mode) with the Oracle functions that the JPQL of the services calls.
 */
public class H2OracleDialect extends H2Dialect {
    public H2OracleDialect() {
        // Registers these Oracle functions for JPQL on H2; substr is declared to return a string.
        registerFunction("nvl", new NvlFunction());
        registerFunction("nvl2", new StandardSQLFunction("nvl2"));
        registerFunction("substr", new StandardSQLFunction("substr", StandardBasicTypes.STRING));
    }
}
