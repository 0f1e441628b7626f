/*
 * Saves two bounds of project pro-sb: sb-kept, whose project type is "3", and sb-dropped, which
 * has none and owns one survey area and one coordinate point. It then deletes the project's bounds
 * through the service and checks that the typed bound survives with its project id cleared, while
 * the other goes together with its children.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;

import org.apache.commons.lang.StringUtils;

/**
 * Deleting a project's survey bounds.
 */
public class BlSurveyBoundServiceTest extends BuildlandTestCase {

    public void testDeleteKeepsBoundsWithProjectTypeAndDropsTheOthersWithChildren() throws Exception {
        BaseDao dao = bean(BaseDao.class);
        BlSurveyBound kept = bound("sb-kept", "3");
        BlSurveyBound dropped = bound("sb-dropped", null);
        BlSurveyArea area = new BlSurveyArea();
        area.setSaId("sa-dropped");
        area.setBlSurveyBound(dropped);
        dao.save(area);
        BlPntCoord point = new BlPntCoord();
        point.setPcdId("pc-dropped");
        point.setBlSurveyBound(dropped);
        dao.save(point);

        // The service reports success as true.
        assertTrue(bean(BlSurveyBoundService.class).delete("pro-sb"));
        // Getting kept back proves the row survives; an empty proId means it is no longer tied to
        // pro-sb.
        assertTrue(StringUtils.isEmpty(dao.getById(BlSurveyBound.class, kept.getSbId()).getProId()));
        assertNull(dao.getById(BlSurveyBound.class, "sb-dropped"));
        assertNull(dao.getById(BlSurveyArea.class, "sa-dropped"));
        assertNull(dao.getById(BlPntCoord.class, "pc-dropped"));
    }

    private BlSurveyBound bound(String id, String projType) {
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId(id);
        bound.setProId("pro-sb");
        bound.setProjType(projType);
        bean(BaseDao.class).save(bound);
        return bound;
    }
}
