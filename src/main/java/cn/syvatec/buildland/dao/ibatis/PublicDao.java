package cn.syvatec.buildland.dao.ibatis;

import cn.syvatec.buildland.entity.AnaProj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibatis.sqlmap.client.SqlMapClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs the project's iBATIS statements (sqlmap/*.xml) on the business database. The generic
 * methods take the parameter object first and the statement id last.
 */
@Repository
public class PublicDao extends SqlMapClientDaoSupport {

    /**
     * The inherited setter is final, so the injected client is passed on here.
     */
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
        // No row gives null, and more than one row is an error of queryForObject.
        return getSqlMapClientTemplate().queryForObject(statement, param);
    }

    @SuppressWarnings("rawtypes")
    public HashMap getHashMapByIbatisStr(Object param, String statement) {
        // The statement must return a HashMap row, or the cast throws ClassCastException. No row
        // gives null.
        return (HashMap) getSqlMapClientTemplate().queryForObject(statement, param);
    }

    public void updateObjectByIbatisStr(Object param, String statement) {
        getSqlMapClientTemplate().update(statement, param);
    }

    /**
     * Returns false when the statement fails.
     */
    public boolean deleteObjectByIbatisStr(Object param, String statement) {
        // Any runtime failure is logged with the inherited logger and reported only as false, so
        // callers that ignore the result cannot tell a failed delete.
        try {
            getSqlMapClientTemplate().delete(statement, param);
            return true;
        } catch (RuntimeException e) {
            logger.error("delete " + statement + " failed", e);
            return false;
        }
    }

    /**
     * Deletes the project's analysis records (ANA_PROJ) and their boundary points (ANA_PROJ_COORD).
     */
    @Transactional
    public void deleteObjectAndForeignTable(String proid) {
        // Coordinates are deleted first, so the rows referring to an analysis record are gone
        // before the record itself.
        getSqlMapClientTemplate().delete("deleteAnaProjCoordByProid", proid);
        getSqlMapClientTemplate().delete("deleteAnaProjByProid", proid);
    }

    /**
     * The BL_ACCSUPPLY rows of the map's item_id and stc_id, as column maps.
     */
    @SuppressWarnings("rawtypes")
    public List getAccsupplys(Map param) {
        return getSqlMapClientTemplate().queryForList("getAccsupplys", param);
    }

    /**
     * Inserts a BL_ACCSUPPLY row from the map's acc_id, stc_id, item_id and supply_area.
     */
    @SuppressWarnings("rawtypes")
    public void insertAccsupply(Map param) {
        getSqlMapClientTemplate().insert("insertAccsupply", param);
    }

    /**
     * Sets supply_area on the BL_ACCSUPPLY row acc_id.
     */
    @SuppressWarnings("rawtypes")
    public void updateAccsupply(Map param) {
        getSqlMapClientTemplate().update("updateAccsupply", param);
    }

    /**
     * The project's analysis records; a null anaType means every type.
     */
    @SuppressWarnings("unchecked")
    public List<AnaProj> getAnaProjListByProid(String proid, String anaType) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("proid", proid);
        // The key is put even when anaType is null, so the statement sees it as null.
        param.put("anaType", anaType);
        return getSqlMapClientTemplate().queryForList("getAnaProjListByProid", param);
    }
}
