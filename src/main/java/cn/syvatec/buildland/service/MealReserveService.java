/*
 * Declares create, update and delete operations for meal reservations and meal places keyed by
 * string id. Its queries filter by a raw HashMap of criteria, and it returns summary lists grouped
 * by unit, user or place.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.MealPlaceInfoVo;
import cn.syvatec.buildland.entity.MealReserveVo;

import java.util.HashMap;
import java.util.List;

public interface MealReserveService {

    public List<MealReserveVo> getMealReserveInfoByMap(HashMap map);

    public void insertMealReserveInfo(MealReserveVo mealReserveVo);

    public void updateMealReserveInfo(MealReserveVo mealReserveVo);

    public void deleteMealReserveInfo(String id);

    public List<MealPlaceInfoVo> getMealPlaceInfoByMap(HashMap map);

    public void insertMealPlaceInfo(MealPlaceInfoVo mealPlaceInfoVo);

    public void updateMealPlaceInfo(MealPlaceInfoVo mealPlaceInfoVo);

    public void deleteMealPlaceInfo(String id);

    /**
     * The summary queries return untyped lists, so the element type is decided by the
     * implementation.
     */
    public List getMealDetailStaticByUnit(HashMap map);

    public List getMealDetailStaticByUser(HashMap map);

    public List getMealDetailStaticByPlace(HashMap map);

    public List<HashMap> getUserMealInfoList(HashMap map);

}
