package cn.syvatec.buildland.dao;

import cn.syvatec.buildland.entity.MealPlaceInfoVo;
import cn.syvatec.buildland.entity.MealReserveVo;

import java.util.HashMap;
import java.util.List;

import com.ibatis.sqlmap.client.SqlMapClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
import org.springframework.stereotype.Repository;

/**
 * Meal reservations (MEAL_RESERVE_INFO) and each person's meal place (MEAL_PLACE_INFO), through
 * the statements of sqlmap/mealreserve.xml, named like the methods. The filter maps take the keys
 * MEAL_DATE, MEAL_BEGIN_DATE, MEAL_END_DATE (yyyy-MM-dd), MEAL_TYPE, the exact MEAL_PERSON_1,
 * APPLY_UNIT_1 and USER_NAME_1, and the partial MEAL_PERSON, APPLY_UNIT and PERSON_NO.
 */
@Repository
@SuppressWarnings("unchecked")
public class MealReserveDao extends SqlMapClientDaoSupport {

    @Autowired
    public void setClient(SqlMapClient sqlMapClient) {
        setSqlMapClient(sqlMapClient);
    }

    public List<MealReserveVo> getMealReserveInfoByMap(HashMap map) {
        // No match gives an empty list, not null.
        return getSqlMapClientTemplate().queryForList("getMealReserveInfoByMap", map);
    }

    public void insertMealReserveInfo(MealReserveVo mealReserveVo) {
        getSqlMapClientTemplate().insert("insertMealReserveInfo", mealReserveVo);
    }

    public void updateMealReserveInfo(MealReserveVo mealReserveVo) {
        getSqlMapClientTemplate().update("updateMealReserveInfo", mealReserveVo);
    }

    /**
     * Deletes by id alone; an unknown id deletes nothing and raises no error.
     */
    public void deleteMealReserveInfo(String mealReserveId) {
        getSqlMapClientTemplate().delete("deleteMealReserveInfo", mealReserveId);
    }

    public List<MealPlaceInfoVo> getMealPlaceInfoByMap(HashMap map) {
        return getSqlMapClientTemplate().queryForList("getMealPlaceInfoByMap", map);
    }

    public void insertMealPlaceInfo(MealPlaceInfoVo mealPlaceInfoVo) {
        getSqlMapClientTemplate().insert("insertMealPlaceInfo", mealPlaceInfoVo);
    }

    public void updateMealPlaceInfo(MealPlaceInfoVo mealPlaceInfoVo) {
        getSqlMapClientTemplate().update("updateMealPlaceInfo", mealPlaceInfoVo);
    }

    public void deleteMealPlaceInfo(String mealPlaceId) {
        getSqlMapClientTemplate().delete("deleteMealPlaceInfo", mealPlaceId);
    }

    /**
     * Meals and their price summed per unit, person and meal type.
     */
    public List getMealDetailStaticByUnit(HashMap map) {
        // The row type comes from the statement's result map and is unchecked here.
        return getSqlMapClientTemplate().queryForList("getMealDetailStaticByUnit", map);
    }

    /**
     * Meals and their price summed per person and meal type.
     */
    public List getMealDetailStaticByUser(HashMap map) {
        return getSqlMapClientTemplate().queryForList("getMealDetailStaticByUser", map);
    }

    /**
     * Meals summed per place and meal type.
     */
    public List getMealDetailStaticByPlace(HashMap map) {
        return getSqlMapClientTemplate().queryForList("getMealDetailStaticByPlace", map);
    }

    /**
     * Each person who has meals under the filter, with unit, number and unit price.
     */
    public List<HashMap> getUserMealInfoList(HashMap map) {
        // Each row is a column map built by the statement; the HashMap element type is not
        // checked.
        return getSqlMapClientTemplate().queryForList("getUserMealInfoList", map);
    }
}
