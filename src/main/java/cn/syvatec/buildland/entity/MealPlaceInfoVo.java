/*
 * Holds one meal-place record as four strings with plain getters and setters and no checks, so
 * null or empty values pass through unchanged. It is Serializable but declares no
 * serialVersionUID, so adding, removing or renaming a field changes the computed version, and
 * copies serialized before the change no longer read back.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * The usual dining place of one user of an organ.
 */
public class MealPlaceInfoVo implements Serializable {

    private String mealPlaceId;

    private String applyUnit;

    private String userName;

    private String mealPlace;

    public String getMealPlaceId() {
        return mealPlaceId;
    }

    public void setMealPlaceId(String mealPlaceId) {
        this.mealPlaceId = mealPlaceId;
    }

    public String getApplyUnit() {
        return applyUnit;
    }

    public void setApplyUnit(String applyUnit) {
        this.applyUnit = applyUnit;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMealPlace() {
        return mealPlace;
    }

    public void setMealPlace(String mealPlace) {
        this.mealPlace = mealPlace;
    }
}
