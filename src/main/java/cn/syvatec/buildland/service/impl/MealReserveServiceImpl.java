/*
 * Serves meal reservations and meal places by passing each call straight to the injected
 * MealReserveDao and returning its result unchanged. No method adds checks, defaults or
 * transaction handling of its own, so filtering by paraMap keys and any null handling happen in
 * the DAO.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.MealReserveDao;
import cn.syvatec.buildland.entity.MealPlaceInfoVo;
import cn.syvatec.buildland.entity.MealReserveVo;
import cn.syvatec.buildland.service.MealReserveService;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MealReserveServiceImpl implements MealReserveService {
    @Autowired
    private MealReserveDao mealReserveDao;


    @Override
    public void deleteMealReserveInfo(String mealReserveId) {
        mealReserveDao.deleteMealReserveInfo(mealReserveId);
    }

    @Override
    public List<MealReserveVo> getMealReserveInfoByMap(HashMap paraMap) {
        return mealReserveDao.getMealReserveInfoByMap(paraMap);
    }

    @Override
    public void insertMealReserveInfo(MealReserveVo mealReserveVo) {
        mealReserveDao.insertMealReserveInfo(mealReserveVo);
    }

    @Override
    public void updateMealReserveInfo(MealReserveVo mealReserveVo) {
        mealReserveDao.updateMealReserveInfo(mealReserveVo);
    }

    public MealReserveDao getMealReserveDao() {
        return mealReserveDao;
    }

    public void setMealReserveDao(MealReserveDao mealReserveDao) {
        this.mealReserveDao = mealReserveDao;
    }

    @Override
    public void deleteMealPlaceInfo(String mealPlaceId) {
        mealReserveDao.deleteMealPlaceInfo(mealPlaceId);

    }

    @Override
    public List<MealPlaceInfoVo> getMealPlaceInfoByMap(HashMap paraMap) {
        return mealReserveDao.getMealPlaceInfoByMap(paraMap);
    }

    @Override
    public void insertMealPlaceInfo(MealPlaceInfoVo mealPlaceInfoVo) {
        mealReserveDao.insertMealPlaceInfo(mealPlaceInfoVo);
    }

    @Override
    public void updateMealPlaceInfo(MealPlaceInfoVo mealPlaceInfoVo) {
        mealReserveDao.updateMealPlaceInfo(mealPlaceInfoVo);
    }

    /**
     * The three statistics methods and getUserMealInfoList return raw List or List<HashMap>
     * values, and the DAO's queries decide what each element holds.
     */
    @Override
    public List getMealDetailStaticByPlace(HashMap paraMap) {
        return mealReserveDao.getMealDetailStaticByPlace(paraMap);
    }

    @Override
    public List<HashMap> getUserMealInfoList(HashMap paraMap) {
        return mealReserveDao.getUserMealInfoList(paraMap);
    }

    @Override
    public List getMealDetailStaticByUnit(HashMap paraMap) {
        return mealReserveDao.getMealDetailStaticByUnit(paraMap);
    }

    @Override
    public List getMealDetailStaticByUser(HashMap paraMap) {
        return mealReserveDao.getMealDetailStaticByUser(paraMap);
    }
}
