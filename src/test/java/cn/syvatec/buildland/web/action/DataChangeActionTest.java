/*
 * Imports a parcel and its boundary points from a SQL Server cadastral database, imports boundary
 * points alone, builds a supply parcel from the supply survey registration tables, and saves
 * temporary points. SQL Server rows are written through a JdbcTemplate built from the
 * sqlserver.jdbc.url setting, and results are read back through BaseDao from the application
 * database. The parcel number ZDH is matched against the qh, jdh, jfh and zdh columns.
 * points(proid) returns saved points in pntIndex order, so the positional assertions depend on
 * that ordering.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyBbcr;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.utils.TransformParameterUtil;

import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * A parcel and its boundary points taken from the cadastral SQL Server databases, a supply parcel
 * taken from the supply survey registration, and the temporary points of a survey.
 */
public class DataChangeActionTest extends BuildlandTestCase {

    /**
     * Its four dash-separated segments are the qh, jdh, jfh and zdh values written to dbo.chrtddjk
     * and dbo.xyzb.
     */
    private static final String ZDH = "01-002-003-004";

    public void testParcelFromSqlServer() throws Exception {
        // This is one detail row with serial xh 1. On the saved record, zfrz '是' becomes true,
        // gdqx '否' becomes false, and the Qygz flag also comes out false.
        sqlServer().update("insert into dbo.chrtddjk (qh, jdh, jfh, zdh, xh, dkbh, xmmch, chrmj, pzhshj, zfrz, gdqx)"
                + " values ('01', '002', '003', '004', '1', 'DK-9', '某厂房', 1234.5, DATE '2020-03-04', '是', '否')");
        // Refills dbo.xyzb with three points of the same parcel so that the import finds boundary
        // points.
        points();
        assertEquals("{\"result\":\"true\",\"msg\":\"操作成功\"}",
                post("/data-change.action", "proid", "dc-1", "xzdh", ZDH, "xh", "1", "busiType", "gddk"));
        GyBbcr bbcr = bean(BaseDao.class).getById(GyBbcr.class, "dc-1");
        assertEquals(ZDH, bbcr.getDkDjh());
        assertEquals("某厂房", bbcr.getXmpzXmmc());
        assertEquals(1234.5, bbcr.getDkMj());
        // Only the date part is compared, so the stored time of day does not matter.
        assertEquals("2020-03-04", bbcr.getYdpzDate().toString().substring(0, 10));
        assertEquals(Boolean.TRUE, bbcr.getXmpzSfZfrz());
        assertEquals(Boolean.FALSE, bbcr.getXmpzSfQygz());
        assertEquals(Boolean.FALSE, bbcr.getXmpzSfGdqx());
        assertEquals(3, points("dc-1").size());

        // The same parcel with serial 2 has no detail row in dbo.chrtddjk, so the import answers
        // with result false.
        assertEquals("{\"result\":\"false\",\"msg\":\"请检查当前宗地号是否存在地块明细！\"}",
                post("/data-change.action", "proid", "dc-1", "xzdh", ZDH, "xh", "2"));
    }

    public void testPointsOnlyFromSqlServer() throws Exception {
        points();
        assertEquals("{\"result\":\"true\",\"msg\":\"操作成功\"}",
                post("/data-change!importJzdBySqlServer.action", "proid", "dc-2", "xzdh", ZDH, "busiType", "gddk"));
        assertEquals(3, points("dc-2").size());
        BlPntCoord j1 = points("dc-2").get(0);
        // Each stored coordinate is the source xzb 3500001 and yzb 40500001 passed through
        // TransformParameterUtil, compared to within 0.01.
        assertEquals(TransformParameterUtil.transformXi80By94(3500001, 40500001), j1.getxCoord().doubleValue(), 0.01);
        assertEquals(TransformParameterUtil.transformYi80By94(3500001, 40500001), j1.getyCoord().doubleValue(), 0.01);
        assertEquals(ZDH, bean(BaseDao.class).getById(GyBbcr.class, "dc-2").getDkDjh());
        // A parcel number with no rows in dbo.xyzb gives result false.
        assertEquals("{\"result\":\"false\",\"msg\":\"请检查当前宗地号是否存在界址点记录！\"}",
                post("/data-change!importJzdBySqlServer.action", "proid", "dc-2", "xzdh", "09-000-000-000"));
    }

    public void testSupplyParcelFromRegistration() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // There are two registration projects: X1 with parcel D1 and X2 with parcel D2. Only D1
        // has a ZD_DJDCB row and boundary points.
        jdbc.update("insert into S_SJ_GDKJ_XMXX (XMID, DJH, XMBH, YDWZ, MJ, XMMC) values"
                + " ('X1', 'D1', 'B1', '某路', 150, '供地乙'), ('X2', 'D2', 'B2', '某街', 80, '供地丙')");
        // PZYTMC becomes the parcel's land-use name, and SZTFH becomes the map number on its
        // survey bound.
        jdbc.update("insert into ZD_DJDCB (DJH, PZYT, PZYTMC, SZTFH) values ('D1', '061', '工业用地', 'T-1')");
        for (int i = 1; i <= 4; i++) {
            // Inserts points J1 to J4 with XZBZ 3500001 upward and YZBZ 40500001 upward. The first
            // saved point's x is 40500001, the YZBZ value, so the two columns swap on import.
            jdbc.update("insert into S_SJ_GDKJ_JZD (XMID, DJH, XH, TZJB, JZDH, XZBZ, YZBZ) values ('X1', 'D1', ?, 1, ?, ?, ?)",
                    i, "J" + i, String.valueOf(3500000 + i), String.valueOf(40500000 + i));
        }
        // For X1, the '其他' row of 100 becomes the parcel area and the one land-source relation
        // with its owner. The '报省征收' row refers to TZID TZ-1, for which no survey is found.
        jdbc.update("insert into S_SJ_GDKJ_MJXX (XMID, DJH, TDLY, ZYMJ, TDZID, QLRMC, TDZH) values"
                + " ('X1', 'D1', '其他', 100, null, '某公司', '证1'), ('X1', 'D1', '报省征收', 50, 'TZ-1', null, null),"
                + " ('X2', 'D2', '其他', 80, null, '某厂', '证2')");

        String json = post("/data-change!tdlyKjSlect.action", "ids", "X1", "proid", "dk-1");
        // The reply is false because TZ-1 has no matching survey, yet the checks below show that
        // the parcel, its four points and the relation were already saved.
        assertTrue(json, json.startsWith("{\"result\":\"false\",\"msg\":\"未找到与TZ-1地块匹配的勘界!"));
        GyBbcr bbcr = bean(BaseDao.class).getById(GyBbcr.class, "dk-1");
        assertEquals("D1", bbcr.getDkDjh());
        assertEquals("工业用地", bbcr.getTdytMc());
        assertEquals(100.0, bbcr.getDkMj());
        List<BlPntCoord> pnts = points("dk-1");
        assertEquals(4, pnts.size());
        assertEquals(new BigDecimal("40500001"), pnts.get(0).getxCoord());
        assertEquals("T-1", pnts.get(0).getBlSurveyBound().getMapNo());
        List<GyGdxmTdlyRel> cl = bean(BaseDao.class).getByJpql("from GyGdxmTdlyRel t where t.dkid = ?0", "dk-1");
        assertEquals(1, cl.size());
        assertEquals("某公司", cl.get(0).getOriUser());

        // X2 has only an '其他' row, so its save succeeds outright.
        assertEquals("{\"result\":\"true\",\"msg\":\"保存成功\"}", post("/data-change!tdlyKjSlect.action", "ids", "X2", "proid", "dk-2"));
        // An unknown project id fails before dk-1 is changed, so dk-1 keeps its single relation.
        assertEquals("{\"result\":\"false\",\"msg\":\"未获取到项目信息！\"}",
                post("/data-change!tdlyKjSlect.action", "ids", "X-none", "proid", "dk-1"));
        assertEquals(1, bean(BaseDao.class).getByJpql("from GyGdxmTdlyRel t where t.dkid = ?0", "dk-1").size());
    }

    public void testTemporaryPointsSaved() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        for (int i = 1; i <= 3; i++) {
            // No JZDH is written here, yet the third saved point is named J3.
            jdbc.update("insert into S_SJ_GDKJ_JZD_TEMP (DJH, XH, TZJB, XZBZ, YZBZ) values ('D3', ?, 1, ?, ?)",
                    i, String.valueOf(3500000 + i), String.valueOf(40500000 + i));
        }
        String json = post("/data-change!savePntList.action", "proid", "dk-4", "djh", "D3");
        assertTrue(json, json.contains("\"success\":true") && json.contains("\"msg\":\"成功导入！\""));
        List<BlPntCoord> pnts = points("dk-4");
        assertEquals(3, pnts.size());
        assertEquals("J3", pnts.get(2).getPntNo());
        // points without a ring level
        jdbc.update("insert into S_SJ_GDKJ_JZD_TEMP (DJH, XH, XZBZ, YZBZ) values ('D5', 1, '3500001', '40500001'), ('D5', 2, '3500002', '40500002')");
        assertTrue(post("/data-change!savePntList.action", "proid", "dk-5", "djh", "D5").contains("\"success\":true"));
        assertEquals(2, points("dk-5").size());
    }

    /**
     * Replaces every dbo.xyzb row with J1 to J3 of parcel 01-002-003-004, each with bc 10.
     * Deleting first keeps the count at three however often tests call this.
     */
    private void points() {
        JdbcTemplate sqlServer = sqlServer();
        sqlServer.update("delete from dbo.xyzb");
        for (int i = 1; i <= 3; i++) {
            sqlServer.update("insert into dbo.xyzb (qh, jdh, jfh, zdh, xh, jzdh, xzb, yzb, bc) values"
                    + " ('01', '002', '003', '004', ?, ?, ?, ?, 10)", i, "J" + i, 3500000 + i, 40500000 + i);
        }
    }

    /**
     * Reads the points of a project through their survey bound, sorted by pntIndex.
     */
    private List<BlPntCoord> points(String proid) {
        return bean(BaseDao.class).getByJpql("from BlPntCoord t where t.blSurveyBound.proId = ?0 order by t.pntIndex", proid);
    }

    /**
     * Each call builds a new DriverManagerDataSource from the sqlserver.jdbc.url setting.
     */
    private static JdbcTemplate sqlServer() {
        return new JdbcTemplate(new DriverManagerDataSource(AppConfig.getProperty("sqlserver.jdbc.url"), "sa", ""));
    }
}
