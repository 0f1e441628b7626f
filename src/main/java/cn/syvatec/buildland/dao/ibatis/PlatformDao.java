package cn.syvatec.buildland.dao.ibatis;

import java.util.HashMap;
import java.util.List;

import com.ibatis.sqlmap.client.SqlMapClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

/**
 * Runs iBATIS statements on the host platform's tables (PF_*): parameter object first, statement
 * id last. Without a statement id, get and delete work on the project's receipt form (SJD).
 */
@Repository
public class PlatformDao extends SqlMapClientDaoSupport {
    /**
     * These ids are used when the caller passes a null statement.
     */
    private static final String GET_SJD = "get_PF_SJD";
    private static final String DELETE_SJD = "delete_PF_SJD";

    @Autowired
    public void setClient(SqlMapClient sqlMapClient) {
        setSqlMapClient(sqlMapClient);
    }

    @SuppressWarnings("rawtypes")
    public List getObjectListByIbatisStr(Object param, String statement) {
        return getSqlMapClientTemplate().queryForList(statement, param);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<HashMap> getHashMapListByIbatisStr(Object param, String statement) {
        return getSqlMapClientTemplate().queryForList(statement, param);
    }

    public Object getObjectByIbatisStr(Object param, String statement) {
        // A null statement reads through get_PF_SJD. No row gives null, and more than one row is
        // an error of queryForObject.
        return getSqlMapClientTemplate().queryForObject(statement != null ? statement : GET_SJD, param);
    }

    public void deleteObjectByIbatisStr(Object param, String statement) {
        // A null statement deletes through delete_PF_SJD.
        getSqlMapClientTemplate().delete(statement != null ? statement : DELETE_SJD, param);
    }
}
