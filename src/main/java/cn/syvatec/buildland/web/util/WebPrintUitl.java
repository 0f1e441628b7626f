/*
 * Turns the areas in a plot area model into print text. CalArea takes a land class key or a list
 * of codes, plus which ownership kinds to count. It hands these to the model's own
 * getAreaBydlmAndqsxz. The three named helpers fix the key to farmland, construction land or
 * unused land.
 */
package cn.syvatec.buildland.web.util;

import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;

/**
 * 打印中的面积：按地类与权属性质汇总地块面积模型中的面积，文本保留 dotlen 位小数，为 0 时为空串
 */
public class WebPrintUitl {

    /** 地类：DlbmModel.dldmMap 的键，名称的后缀即键（1 农用地，11 耕地，2 建设用地，3 未利用地…） */
    public static final String GD_DLDM_1 = "1";
    public static final String GD_DLDM_11 = "11";
    public static final String GD_DLDM_12 = "12";
    public static final String GD_DLDM_13 = "13";
    public static final String GD_DLDM_14 = "14";
    public static final String GD_DLDM_15 = "15";
    public static final String GD_DLDM_2 = "2";
    public static final String GD_DLDM_20 = "20";
    public static final String GD_DLDM_26 = "26";
    public static final String GD_DLDM_27 = "27";
    public static final String GD_DLDM_3 = "3";
    public static final String GD_DLDM_31 = "31";
    public static final String GD_DLDM_32 = "32";

    /**
     * @param dldm 地类：DlbmModel.dldmMap 的键（如 1、11）或逗号分隔的地类编码，为空时为全部地类
     * @param isGy 计入国有面积
     * @param isJt 计入集体面积
     */
    public static String CalArea(PlotAreaModel plotAreaModel, String dldm, boolean isGy, boolean isJt, int dotlen) {
        // A missing model, or one without a survey area list, prints as an empty string rather
        // than zero, so blank cells stay blank.
        if (plotAreaModel == null || plotAreaModel.getBlSurveyAreaList() == null) {
            return "";
        }
        // Rounding, the empty-on-zero rule and which of isGy and isJt are summed are all decided
        // inside the model.
        return plotAreaModel.getAreaBydlmAndqsxz(dldm, isGy, isJt, dotlen);
    }

    /** 一个权利人或村的面积 */
    public static String CalRegionArea(PlotRegionAreaModel model, String dldm, boolean isGy, boolean isJt, int dotlen) {
        // A region model is accepted where a PlotAreaModel is expected, so it goes through the
        // same null guard and summing.
        return CalArea(model, dldm, isGy, isJt, dotlen);
    }

    /** 农用地面积 */
    public static String CalLydArea(PlotAreaModel plotAreaModel, boolean isGy, boolean isJt, int dotlen) {
        // Key "1" is the farmland class as a whole, not one of its subclasses such as 11.
        return CalArea(plotAreaModel, GD_DLDM_1, isGy, isJt, dotlen);
    }

    /** 建设用地面积 */
    public static String CalJsydArea(PlotAreaModel plotAreaModel, boolean isGy, boolean isJt, int dotlen) {
        return CalArea(plotAreaModel, GD_DLDM_2, isGy, isJt, dotlen);
    }

    /** 未利用地面积 */
    public static String CalWlydArea(PlotAreaModel plotAreaModel, boolean isGy, boolean isJt, int dotlen) {
        return CalArea(plotAreaModel, GD_DLDM_3, isGy, isJt, dotlen);
    }
}
