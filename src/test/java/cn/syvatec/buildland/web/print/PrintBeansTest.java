/*
 * Tests that each print bean, fetched by name through the platform's print module at
 * /print/<name>, answers the expected print XML. Each test saves entities through BaseDao, often
 * with the helpers at the end that build projects, survey bounds, survey areas and announced
 * plots. It then calls print, which sends a mock GET to PrintServlet inside an open entity manager
 * and returns the response body. Successful answers are checked for the GBK XML frame, and
 * assertData looks for one exact String data element. A few tests instead expect an exception, a
 * 404 status, or a row written as a side effect of printing.
 */
package cn.syvatec.buildland.web.print;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlCompensationSettlement;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlFarmChangeScheme;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlPlanChangeScheme;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSupplyFeeTilthStd;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyGdxmBmbjxx;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;

import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import com.gtis.plat.web.PrintServlet;
import com.gtis.plat.web.SignServlet;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.NonUniqueResultException;
import javax.sql.DataSource;


import org.apache.commons.codec.binary.Base64;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Each print bean, asked for by its name through the platform's print module (/print/<name>) with
 * the id of a project made here, answers the print XML of that project's records.
 */
public class PrintBeansTest extends BuildlandTestCase {

    public void testGdxmBmbjxxListsTheRegistrations() throws Exception {
        GyGdxmBmbjxx row = new GyGdxmBmbjxx();
        row.setXxid("x1");
        row.setProid("gg1");
        row.setDkbh("D-1");
        row.setDwmc("甲公司");
        save(row);
        // The bean is asked for by proid, the same value stored on the row, so the one
        // registration shows up as row 0 of the BMBJXXLIST detail.
        String xml = print("GdxmBmbjxxPrint", "proid", "gg1");
        assertTrue(xml, xml.contains("<detail ID=\"BMBJXXLIST\"><row ID=\"0\">"));
        assertData(xml, "dwmc", "甲公司");
    }

    /**
     * Plot D-2 is announced first but must print after D-1. Its ydArea of 1.5 shows the derived
     * fields: 1.5 × 10000 gives mj "15000", 1.5 × 15 gives mjm "22.50", and tdyt code "05" from
     * plot() prints as 商服用地.
     */
    public void testGdxmJjqkRowsPerPlotSortedWithAreas() throws Exception {
        announce("gg1", plot("dk2", "D-2", 1.5), plot("dk1", "D-1", 2d));
        String xml = print("GdxmJjqkPrint", "proid", "gg1");
        assertTrue(xml, xml.indexOf("D-1") < xml.indexOf("D-2"));
        assertData(xml, "mj", "15000");
        assertData(xml, "mjm", "22.50");
        assertData(xml, "tdyt", "商服用地");
    }

    public void testGdxmJyfaDefaultsAndPlanningLimits() throws Exception {
        GyGdxmDk dk = plot("dk1", "D-1", 2d);
        // The minimum tag and the minimum value are joined into the rjl text "1.5≤容积率". hbyq is
        // never set, so its printed value is the bean's own default. mjm is 2 × 15 = "30.00".
        dk.setMinRjlTag("≤");
        dk.setKflyRjlMin(1.5);
        // plot() has already saved the row, so the new limits must be written with update before
        // printing.
        bean(BaseDao.class).update(dk);
        announce("gg1", dk);
        String xml = print("GdxmJyfaPrint", "proid", "gg1");
        assertData(xml, "rjl", "1.5≤容积率");
        assertData(xml, "hbyq", "符合环保要求");
        assertData(xml, "mjm", "30.00");
    }

    public void testPlotCensorAreaTotalsAndOwnerRows() throws Exception {
        BlLandOwnerCensor censor = new BlLandOwnerCensor();
        censor.setLocId("loc1");
        censor.setProId("plot1");
        censor.setRemark("调查无误");
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId("plot1");
        item.setTxm("3206000000009");
        save(censor, item);
        // The area is given as 25000 and printed as 25000 / 10000 = "2.5000", four decimals. It
        // appears both in the per-type column area_jt_011, named after land type "011", and in the
        // owner row.
        surveyArea(survey("sb1", "plot1"), "张村一组", "011", 25000d);
        String xml = print("PlotCensorAreaPrintImpl", "proid", "plot1");
        assertData(xml, "remark", "调查无误");
        assertData(xml, "txm", "3206000000009");
        assertData(xml, "area_jt_011", "2.5000");
        assertData(xml, "Obligee", "张村一组");
        assertData(xml, "Area", "2.5000");
    }

    /**
     * A survey area with no land type must make the bean throw, not answer a form with some fields
     * filled.
     */
    public void testPlotCensorAreaFailureIsNotAPartialForm() throws Exception {
        BlSurveyBound bound = survey("sb1", "plot1");
        surveyArea(bound, "张村一组", null, 25000d);
        try {
            print("PlotCensorAreaPrintImpl", "proid", "plot1");
            fail("a partial form was answered");
        } catch (RuntimeException expected) {
        }
    }

    public void testFarmChangeScheme() throws Exception {
        project("pb1");
        BlFarmChangeScheme scheme = new BlFarmChangeScheme();
        scheme.setFcsId("fcs1");
        scheme.setProId("pb1");
        scheme.setForwardExp("预支指标");
        save(scheme);
        String xml = print("ReportFarmChangeSchemePrint", "proid", "pb1");
        assertData(xml, "forwardExp", "预支指标");
        // txm is not stored on the scheme; it comes from the project row that project() saves.
        assertData(xml, "txm", "3206000000001");
    }

    public void testLandClassAreaJoinsCensorRowsAndPlotAreas() throws Exception {
        project("pb1");
        // The survey is on plot1 while the censor is on the project, so the area total reaches the
        // project only through this project-to-plot link: 10000 prints as area_hj "1.0000".
        relate("pb1", "plot1");
        surveyArea(survey("sb1", "plot1"), "张村一组", "011", 10000d);
        BlLandOwnerCensor censor = new BlLandOwnerCensor();
        censor.setLocId("loc1");
        censor.setProId("pb1");
        BlLandOwnerCensorDtl dtl = new BlLandOwnerCensorDtl();
        dtl.setLocdId("locd1");
        dtl.setLocId("loc1");
        dtl.setDkbh("D1");
        dtl.setObligee("Li");
        dtl.setCertNo("C9");
        dtl.setMapNo("M2");
        save(censor, dtl);
        String xml = print("ReportLandClassAreaPrintImpl", "proid", "pb1");
        assertData(xml, "area_hj", "1.0000");
        // locId is asserted as the detail's plot number, obligee, certificate number and map
        // number run together, "D1" + "Li" + "C9" + "M2".
        assertData(xml, "locId", "D1LiC9M2");
    }

    public void testLandOfferSchemeWithBothDetails() throws Exception {
        project("pb1");
        BlLandOffer offer = new BlLandOffer();
        offer.setLucId("luc1");
        offer.setProId("pb1");
        offer.setExplain("分期供地");
        BlAppsubarea sub = new BlAppsubarea();
        sub.setAsId("as1");
        // The subarea is keyed by the project id "pb1", and the bean finds it under that value.
        sub.setLucId("pb1");
        sub.setProviderType("2");
        sub.setSubName("一期");
        BlLandOfferExt ext = new BlLandOfferExt();
        ext.setLucExtId("ext1");
        ext.setProId("pb1");
        ext.setUseMode("出让");
        save(offer, sub, ext);
        String xml = print("ReportLandOfferSchemePrint", "proid", "pb1");
        assertData(xml, "explain", "分期供地");
        // (?s) lets . cross line breaks. The pattern requires the SJDCL detail, holding subarea
        // 一期, to come before the PAGE2 detail, holding use mode 出让.
        assertTrue(xml, xml.matches("(?s).*<detail ID=\"SJDCL\"><row ID=\"0\">.*一期.*</detail><detail ID=\"PAGE2\"><row.*出让.*"));
    }

    public void testMainCensorWithSignatureServedAsPicture() throws Exception {
        project("pb1");
        BlPlanCensor censor = new BlPlanCensor();
        censor.setPcId("pc1");
        censor.setProId("pb1");
        censor.setCityGhOpinion("符合规划");
        save(censor);
        PfSignVo sign = new PfSignVo();
        sign.setSignId("sign1");
        sign.setSignKey("cityGhPrincipalSign");
        sign.setProId("pb1");
        sign.setSignName("王五");
        sign.setSignOpinion("同意");
        sign.setSignDate(new Date());
        // The signature image is three bytes, stored Base64-encoded together with the sign record
        // under key cityGhPrincipalSign for project pb1.
        bean(SysSignService.class).addCustomSign(sign, Base64.encodeBase64String(new byte[] {1, 2, 3}));
        String xml = print("ReportMainCensorPrintImpl", "proid", "pb1");
        assertData(xml, "cityGhOpinion", "符合规划");
        assertData(xml, "cityGhPrincipalSign", "同意");
        assertData(xml, "cityGhPrincipalSign_NAME", "王五");

        // The image field holds a getSignServlet URL. In XML its & is escaped as &amp;, which the
        // pattern matches literally, and group 1 and group 2 capture filename and filepath up to
        // the next & or <.
        Matcher pic = Pattern.compile("name=\"cityGhPrincipalSign_PIC\" type=\"image\">[^<]*getSignServlet\\?filename=([^&<]*)&amp;filepath=([^<]*)<").matcher(xml);
        assertTrue(xml, pic.find());
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/getSignServlet");
        // The captured values are URL-decoded before they are set as request parameters.
        request.setParameter("filename", java.net.URLDecoder.decode(pic.group(1), "UTF-8"));
        request.setParameter("filepath", java.net.URLDecoder.decode(pic.group(2), "UTF-8"));
        MockHttpServletResponse picture = new MockHttpServletResponse();
        new SignServlet().service(request, picture);
        assertEquals("image/jpeg", picture.getContentType());
        // SignServlet must serve back exactly the three stored bytes, typed as JPEG.
        assertEquals(3, picture.getContentAsByteArray().length);
    }

    public void testPlanChangeScheme() throws Exception {
        project("pb1");
        BlPlanChangeScheme scheme = new BlPlanChangeScheme();
        // The plan scheme's own id is set to the project id, and the bean finds it by that id.
        scheme.setPcsId("pb1");
        scheme.setPlanName("土地利用总体规划");
        save(scheme);
        String xml = print("ReportPlanChangeSchemePrint", "proid", "pb1");
        assertData(xml, "planName", "土地利用总体规划");
        assertData(xml, "txm", "3206000000001");
    }

    public void testProjBuildInfoNamesTheProjectType() throws Exception {
        BlProjBuild project = project("pb1");
        // Project type code "0" prints as the name 单独选址项目. The saved row has to be updated because
        // project() has already stored it.
        project.setProjType("0");
        bean(BaseDao.class).update(project);
        String xml = print("ReportProjBuildInfoPrint", "proid", "pb1");
        assertData(xml, "projName", "东区安置房");
        assertData(xml, "projType", "单独选址项目");
    }

    public void testRequisitionSchemeFeeStandardsAndNewSettlement() throws Exception {
        project("pb1");
        BlCompensationSettlement settlement = new BlCompensationSettlement();
        settlement.setCsId("cs1");
        settlement.setProId("pb1");
        settlement.setRemark("按标准补偿");
        BlSupplyFeeTilthStd std = new BlSupplyFeeTilthStd();
        std.setSftsId("std1");
        std.setCsId("cs1");
        // Land type code "011" on the fee standard prints as 水田.
        std.setLandType("011");
        save(settlement, std);
        String xml = print("ReportRequisitionSchemePrintImpl", "proid", "pb1");
        assertData(xml, "remark", "按标准补偿");
        assertTrue(xml, xml.contains("<detail ID=\"FEESTD\"><row ID=\"0\">"));
        assertData(xml, "landType", "水田");

        // pb2 has no settlement. Printing it must leave exactly one settlement row for pb2, so the
        // bean writes a new settlement as a side effect.
        project("pb2");
        print("ReportRequisitionSchemePrintImpl", "proid", "pb2");
        assertEquals(1, bean(BaseDao.class).getByJpql("select t from BlCompensationSettlement t where t.proId = ?0", "pb2").size());
    }

    public void testSubmitSchemeAreasPlotsAndSubareas() throws Exception {
        project("pb1");
        BlBuildProjLand land = new BlBuildProjLand();
        land.setBplId("bpl1");
        land.setProId("pb1");
        land.setRemark("呈报说明");
        BlLandarea area = new BlLandarea();
        area.setArId("ar1");
        area.setProId("pb1");
        // newarea is the sum landArea1 + area3 = 2.5 + 1 = "3.5". The supply plot's 25000 prints
        // as landArea "2.5", that is 25000 / 10000.
        area.setLandArea1(2.5);
        area.setArea3(1d);
        BlSupplyPlot plot = new BlSupplyPlot();
        plot.setLandId("land1");
        plot.setProId("pb1");
        plot.setLandName("一号地块");
        plot.setLandArea(25000d);
        save(land, area, plot);
        String xml = print("ReportSubmitSchemePrint", "proid", "pb1");
        assertData(xml, "bz", "呈报说明");
        assertData(xml, "newarea", "3.5");
        assertData(xml, "area3", "1");
        assertData(xml, "landArea", "2.5");
        assertTrue(xml, xml.contains("<detail ID=\"GNFQINFO\"><row ID=\"0\">"));
    }

    public void testSupplyTilthSchemePlotsByProject() throws Exception {
        project("pb1");
        BlSupplyTilthCensor censor = new BlSupplyTilthCensor();
        censor.setStcId("stc1");
        censor.setProId("pb1");
        // The comma-separated names print as the first name followed by 等, "甲项目等".
        censor.setDevprjName("甲项目,乙项目");
        BlAccsupply acc = new BlAccsupply();
        acc.setAccId("acc1");
        acc.setStcId("stc1");
        acc.setXmbh("ZZ-1");
        // "X-007" prints as dkbh "7".
        acc.setDkbh("X-007");
        acc.setTdxz("集体");
        acc.setSupplyArea(1.25);
        save(censor, acc);
        String xml = print("ReportSupplyTilthSchemePrint", "proid", "pb1");
        assertData(xml, "devprjName", "甲项目等");
        assertData(xml, "dkbh", "7");
        assertData(xml, "supplyArea", "1.25");
        assertTrue(xml, xml.contains("<detail ID=\"BCJBNTQK\"><row ID=\"0\">"));
    }

    public void testZstdfaShortensTheOwnerVillages() throws Exception {
        project("pb1");
        BlCompensationSettlementExt ext = new BlCompensationSettlementExt();
        ext.setCseId("cse1");
        ext.setProId("pb1");
        // The three villages separated by 、 print as the first two run together, plus 等 and the
        // count: "甲乙等3个村组".
        ext.setOwnerVillage("甲、乙、丙");
        save(ext);
        String xml = print("ReportZstdfaPrint", "proid", "pb1");
        assertData(xml, "ownerVillage", "甲乙等3个村组");
    }

    public void testKcdjAreaBatchAndPlotLayouts() throws Exception {
        project("pb1");
        // Linking pb1 to itself lets the project serve as its own plot, so its survey areas (300
        // and 200) are counted for the project.
        relate("pb1", "pb1");
        BlSurveyBound bound = survey("sb1", "pb1");
        surveyArea(bound, "张村一组", "011", 300d);
        surveyArea(bound, "李村二组", "061", 200d);
        String batch = print("KcdjAreaPrintImpl", "proid", "pb1");
        assertData(batch, "proname", "东区安置房");
        // The batch layout ends with a 合计 row, ID 4, whose area_total is 300 + 200 = "500".
        assertTrue(batch, batch.contains("<row ID=\"4\"><data name=\"qlr\" type=\"String\">合计</data><data name=\"area_total\" type=\"String\">500</data>"));
        // type=dk switches to the plot layout, with one column per land type: area_011 and
        // area_061.
        String plot = print("KcdjAreaPrintImpl", "proid", "pb1", "type", "dk");
        assertData(plot, "area_011", "300");
        assertData(plot, "area_061", "200");
    }

    public void testKcdjJzdListsThePoints() throws Exception {
        BlBuildlanditem item = new BlBuildlanditem();
        item.setProId("plot1");
        item.setTxm("3206000000009");
        save(item);
        BlSurveyBound bound = survey("sb1", "plot1");
        // Two boundary points with indexes 1 and 2 give size "2" and a JZD detail that includes
        // J2.
        for (int i = 1; i <= 2; i++) {
            BlPntCoord point = new BlPntCoord();
            point.setPcdId("pc" + i);
            point.setPntNo("J" + i);
            point.setPntIndex(i);
            point.setBlSurveyBound(bound);
            save(point);
        }
        String xml = print("KcdjJzdPrint", "proid", "plot1");
        assertData(xml, "size", "2");
        assertData(xml, "txm", "3206000000009");
        assertTrue(xml, xml.contains("<detail ID=\"JZD\"><row ID=\"0\">") && xml.contains("J2"));
    }

    public void testPlotWithoutSurveyStillPrintsItsItem() throws Exception {
        // No item or survey exists for "none". The bean still answers, with size "0" and an
        // all-zero txm.
        String xml = print("KcdjJzdPrint", "proid", "none");
        assertData(xml, "size", "0");
        assertData(xml, "txm", "0000000000000");
    }

    public void testKcdjJzdOfPlotWithTwoSurveysOfItsTypeFailsInsteadOfCut() throws Exception {
        // A workflow instance row for plot2 is written directly by SQL. In the other tests the
        // print succeeds without such a row.
        new JdbcTemplate(bean(DataSource.class)).update("insert into PF_WORKFLOW_INSTANCE"
                + " (WORKFLOW_INSTANCE_ID, PRO_ID, WORKFLOW_DEFINITION_ID) values ('plot2', 'plot2', '1')");
        for (String sbId : new String[] {"sb1", "sb2"}) {
            BlSurveyBound bound = survey(sbId, "plot2");
            // Both bounds get the same business type "bpdk" for the same plot, so a single-result
            // lookup finds two.
            bound.setBusiType("bpdk");
            bean(BaseDao.class).update(bound);
        }
        try {
            print("KcdjJzdPrint", "proid", "plot2");
            // If the print does not throw, the failure message shows the answered body.
            fail(response.getContentAsString());
        } catch (RuntimeException expected) {
            // The bean must let the duplicate surface as the cause of the RuntimeException rather
            // than pick one bound and print a cut-down form.
            assertTrue(expected.getCause() instanceof NonUniqueResultException);
        }
    }

    public void testUnknownBeanIsNotFound() throws Exception {
        print("NoSuchPrint", "proid", "pb1");
        assertEquals(404, response.getStatus());
        // This name is also answered 404, so the module does not serve it as a print bean.
        print("platformContainer", "proid", "pb1");
        assertEquals(404, response.getStatus());
    }

    /** Asks the platform's print module for the bean's XML, with an entity manager open as in the program. */
    private String print(String bean, String... params) throws Exception {
        // This runs before the request is filled, since several tests print twice and read
        // response after each call.
        initServletMockObjects();
        request.setMethod("GET");
        request.setServletPath("/print");
        request.setPathInfo("/" + bean);
        // params are name/value pairs taken two at a time. An odd count fails at params[i + 1]
        // with an index exception.
        for (int i = 0; i < params.length; i += 2) {
            request.setParameter(params[i], params[i + 1]);
        }
        // PrintServlet runs inside inRequest so that the beans' lazy lookups have an entity
        // manager.
        inRequest(new Callable<Object>() {
            public Object call() throws Exception {
                new PrintServlet().service(request, response);
                return null;
            }
        });
        String xml = response.getContentAsString();
        // Only 200 answers are checked. Other statuses, such as the 404 above, are returned as-is
        // for the caller to inspect.
        if (response.getStatus() == 200) {
            // Spaces are removed so that "text/xml; charset=GBK" and "text/xml;charset=GBK" both
            // pass.
            assertEquals("text/xml;charset=GBK", response.getContentType().replace(" ", ""));
            assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<print><datas>") && xml.endsWith("</print>"));
        }
        return xml;
    }

    private static void assertData(String xml, String name, String value) {
        // Matches one complete data element of type String exactly, so a value that is only a
        // prefix of the printed one fails.
        String data = "<data name=\"" + name + "\" type=\"String\">" + value + "</data>";
        assertTrue(data + " in " + xml, xml.contains(data));
    }

    private void save(Object... entities) {
        for (Object entity : entities) {
            // Entities are saved one by one in argument order through the same BaseDao.
            bean(BaseDao.class).save(entity);
        }
    }

    private BlProjBuild project(String pbId) {
        BlProjBuild project = new BlProjBuild();
        // The fixed project name and txm are what the tests assert as projName, proname and txm.
        project.setPbId(pbId);
        project.setProjName("东区安置房");
        project.setTxm("3206000000001");
        save(project);
        return project;
    }

    private void relate(String pbId, String proId) {
        BlProjPlotRel rel = new BlProjPlotRel();
        // The link id is both ids run together, so relating the same pair twice would give a
        // duplicate id.
        rel.setPpRelId(pbId + proId);
        rel.setPbId(pbId);
        rel.setProId(proId);
        save(rel);
    }

    private BlSurveyBound survey(String sbId, String proId) {
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId(sbId);
        bound.setProId(proId);
        save(bound);
        return bound;
    }

    private void surveyArea(BlSurveyBound bound, String owner, String landType, Double jtArea) {
        BlSurveyArea area = new BlSurveyArea();
        // The id is bound id, owner and land type run together. A null land type becomes the text
        // "null" in it, so the failure test still gets a unique id.
        area.setSaId(bound.getSbId() + owner + landType);
        area.setBlSurveyBound(bound);
        area.setLandOwner(owner);
        area.setLandType(landType);
        // The same value is stored as both area and jtArea, so tests can read either one as the
        // printed total.
        area.setArea(jtArea);
        area.setJtArea(jtArea);
        save(area);
    }

    private GyGdxmDk plot(String dkid, String dkbh, Double ydArea) {
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid(dkid);
        dk.setDkbh(dkbh);
        // Every plot gets tdyt code "05" and its ydArea as given.
        dk.setTdyt("05");
        dk.setYdArea(ydArea);
        save(dk);
        return dk;
    }

    private void announce(String ggid, GyGdxmDk... plots) {
        for (GyGdxmDk dk : plots) {
            GyGdxmGgDkRel rel = new GyGdxmGgDkRel();
            // Each plot is tied to the announcement ggid through its own link row; the beans are
            // asked for that ggid as proid.
            rel.setGdrelId(ggid + dk.getDkid());
            rel.setGgid(ggid);
            rel.setDkid(dk.getDkid());
            save(rel);
        }
    }
}
