/*
 * Static predicates over code strings: isDLDM tests membership in DlbmModel.DLDM_ED_ALL, while
 * isZheng and isZhuan compare a plot type with BuildlandConstants.Dklx constants by their string
 * form.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.model.DlbmModel;

public class StaticHelper {
    public static boolean isDLDM(String dldm) {
        if (DlbmModel.DLDM_ED_ALL.contains(dldm)) {
            return true;
        }
        return false;
    }

    /**
     * JZYZ satisfies both isZheng and isZhuan; any other value, null included, gives false because
     * the comparison is made on the constant's string.
     */
    public static boolean isZheng(String dklx) {
        if (BuildlandConstants.Dklx.ZZBZ_ZHENG.toString().equals(dklx)) {
            return true;
        }
        if (BuildlandConstants.Dklx.JZYZ.toString().equals(dklx)) {
            return true;
        }
        return false;
    }

    public static boolean isZhuan(String dklx) {
        if (BuildlandConstants.Dklx.ZZBZ_ZHUAN.toString().equals(dklx)) {
            return true;
        }
        if (BuildlandConstants.Dklx.JZYZ.toString().equals(dklx)) {
            return true;
        }
        return false;
    }
}
