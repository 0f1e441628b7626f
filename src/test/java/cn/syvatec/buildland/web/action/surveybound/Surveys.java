/*
 * Static helpers that save survey bounds and area rows through BaseDao and fill spreadsheet rows
 * for the survey tests. A bound's id is derived from its project id, and an area's id is derived
 * from its bound id, so areas must be added after their bound.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Survey bounds and their area rows, saved for the tests.
 */
final class Surveys {

    private Surveys() {
    }

    static BlSurveyBound bound(BaseDao dao, String proId, String projName) {
        BlSurveyBound bound = new BlSurveyBound();
        // The id is "sb-" plus the project id, so a second bound for the same project reuses the
        // same id.
        bound.setSbId("sb-" + proId);
        bound.setProId(proId);
        bound.setProjName(projName);
        dao.save(bound);
        return bound;
    }

    /** An area of the owner town+village+group: state-owned when gy is given, else collective. */
    static BlSurveyArea area(BaseDao dao, BlSurveyBound bound, String town, String village, String group,
                             String landType, Double gy, Double jt) {
        BlSurveyArea area = new BlSurveyArea();
        // The id joins the bound id with town, village, group and land type, so one combination
        // can be saved only once per bound.
        area.setSaId(bound.getSbId() + "-" + town + village + group + landType);
        area.setBlSurveyBound(bound);
        area.setVillage(town);
        area.setCountyside(village);
        area.setGroupName(group);
        // The owner name is the three names joined without separators.
        area.setLandOwner(town + village + group);
        area.setLandType(landType);
        // Passing gy marks the area "1" and uses gy as its area. Otherwise it is "4" and uses jt,
        // so gy wins when both are given.
        area.setOwnerKind(gy != null ? "1" : "4");
        area.setGyArea(gy);
        area.setJtArea(jt);
        area.setArea(gy != null ? gy : jt);
        dao.save(area);
        return area;
    }

    /** Fills cells of a sheet row: column, value, column, value... */
    static void cells(HSSFSheet sheet, int row, Object... columnValues) {
        // Reuses an existing row so several calls can fill one row.
        HSSFRow r = sheet.getRow(row) != null ? sheet.getRow(row) : sheet.createRow(row);
        // Values come in pairs, so an odd-length argument list fails on the last column. Each
        // column must be an Integer.
        for (int i = 0; i < columnValues.length; i += 2) {
            Object value = columnValues[i + 1];
            // Numbers are stored as double cells; every other value is cast to String.
            if (value instanceof Number) {
                r.createCell((Integer) columnValues[i]).setCellValue(((Number) value).doubleValue());
            } else {
                r.createCell((Integer) columnValues[i]).setCellValue((String) value);
            }
        }
    }
}
