/*
 * Inserts rows into three business tables with JdbcTemplate, posts a proid to the matching
 * GeometryBusiPropertyAction method and decodes the URL-encoded JSON body into a map. Each test
 * checks how columns are renamed or derived: the row id exposed as PROID, a fixed region code,
 * dates as yyyy-MM-dd text, and a year cut from a document number.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;

import java.net.URLDecoder;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.struts2.json.JSONUtil;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The attributes of a map feature, as URL-encoded JSON, for temporary land use, pre-examination and
 * facility agricultural land.
 */
public class GeometryBusiPropertyActionTest extends BuildlandTestCase {

    public void testTemporaryLandUse() throws Exception {
        jdbc().update("insert into LSYDPFB (LSPF_ID, PROJECTID, YDDW, BH, XMJSMC, TDZL, ZDMJ, SYNXQ, SYNXM, PFSJ) values"
                + " ('gb-ls-1', 'gb-p1', '某公司', '临2024-3', '临时工棚', '某镇某村', 1.5, DATE '2024-01-01',"
                + " DATE '2025-12-31', DATE '2023-12-20')");
        // Looked up by PROJECTID, the row's LSPF_ID comes back as PROID, REGIONCODE is 320600
        // though the row has no region column, and the SYNXM date is named SYNXJS.
        Map json = json("/geometry-busi-property!getBusiJSONPropertyLsydsbb.action", "gb-p1");
        assertEquals("gb-ls-1", json.get("PROID"));
        assertEquals("320600", json.get("REGIONCODE"));
        assertEquals("2025-12-31", json.get("SYNXJS"));
        // An unknown proid gives an empty object rather than an error.
        assertTrue(json("/geometry-busi-property!getBusiJSONPropertyLsydsbb.action", "gb-none").isEmpty());
    }

    public void testPreExamination() throws Exception {
        jdbc().update("insert into YS_XMNYDYSSHB (PROID, ZDMC, TDWZ, YDZGM, NYDMJ, GHYT) values"
                + " ('gb-p2', '某项目', '某镇', 3.25, 2, '工业')");
        Map json = json("/geometry-busi-property!getBusiJSONPropertyNydys.action", "gb-p2");
        assertEquals("某项目", json.get("PRONAME"));
        // YDZGM stays numeric, and BZ, which the insert leaves unset, is absent from the map.
        assertEquals(3.25, ((Number) json.get("YDZGM")).doubleValue());
        assertFalse(json.containsKey("BZ"));
    }

    public void testFacilityAgriculturalLandTakesYearFromNumber() throws Exception {
        jdbc().update("insert into ZYBATZS (PROJECTID, YDDW, XMZGM, TDZL, TBRQ, BH) values"
                + " ('gb-p3', '某合作社', '2.5', '某村', DATE '2023-05-06', '设农备[2023]12号')");
        jdbc().update("insert into ZYBATZS (PROJECTID, BH) values ('gb-p4', '设农备12号')");
        Map json = json("/geometry-busi-property!getBusiJSONPropertyZybatzs.action", "gb-p3");
        assertEquals("2.5", json.get("XMZGM"));
        assertEquals("2023-05-06", json.get("TBRQ"));
        assertEquals("2023", json.get("ND"));
        assertEquals("", json("/geometry-busi-property!getBusiJSONPropertyZybatzs.action", "gb-p4").get("ND"));
    }

    private Map json(String uri, String proid) throws Exception {
        String body = post(uri, "proid", proid);
        // The result none means no view is rendered; the JSON is the whole body.
        assertEquals("none", result);
        // The body is URL-encoded, so it is decoded as UTF-8 before parsing.
        return (Map) JSONUtil.deserialize(URLDecoder.decode(body, "UTF-8"));
    }

    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }
}
