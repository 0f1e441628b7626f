package cn.syvatec.buildland.dao.ibatis;

import com.ibatis.sqlmap.client.SqlMapClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

/**
 * Runs iBATIS statements on the land-registration (TDDJ) tables: parameter object first,
 * statement id last.
 */
@Repository
public class TddjDao extends SqlMapClientDaoSupport {

    @Autowired
    public void setClient(SqlMapClient sqlMapClient) {
        setSqlMapClient(sqlMapClient);
    }

    public Object getObjectByIbatisStr(Object param, String statement) {
        return getSqlMapClientTemplate().queryForObject(statement, param);
    }
}
