/*
 * A Spring repository that passes a caller-chosen iBATIS statement id and parameter object to
 * Spring's SqlMapClientTemplate, to read rows, insert and update. The template exists only after
 * setClient has run, so every method depends on that injection happening first.
 */
package cn.syvatec.buildland.dao.ibatis;

import java.util.HashMap;
import java.util.List;

import com.ibatis.sqlmap.client.SqlMapClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

/**
 * Runs iBATIS statements on the cadastral registration tables (S_SJ_*, ZD_*): parameter object
 * first, statement id last.
 */
@Repository
public class CsDjkDao extends SqlMapClientDaoSupport {

    /**
     * Spring calls this once at wiring time with the SqlMapClient bean, and the inherited setter
     * builds the template used below.
     */
    @Autowired
    public void setClient(SqlMapClient sqlMapClient) {
        setSqlMapClient(sqlMapClient);
    }

    /**
     * The rows are whatever the statement's result class is; List<HashMap> is an unchecked cast.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<HashMap> getHashMapListByIbatisStr(Object param, String statement) {
        return getSqlMapClientTemplate().queryForList(statement, param);
    }

    /**
     * The value that insert returns is dropped.
     */
    public void insertObjectByIbatisStr(Object param, String statement) {
        getSqlMapClientTemplate().insert(statement, param);
    }

    /**
     * The update's row count is dropped, so a statement that matches no row passes silently.
     */
    public void updateObjectByIbatisStr(Object param, String statement) {
        getSqlMapClientTemplate().update(statement, param);
    }
}
