/*
 * Builds the data for three Word documents about one land-use project and renders each through
 * WordExportUtil templates. The project is identified by proid. execute loads the project, its
 * plots, compensation, land-area, plot-relation and tilth-census records into fields, and creates
 * default objects when a record is absent. Each openWord method calls execute first. It then fills
 * a WordExportModel and a HashMap of template values from those fields, from request parameters
 * and from iBATIS counts, and returns "content". The private helpers turn area and compensation
 * figures into Chinese descriptive sentences that are inserted into the templates.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlProjTdycsyfGztzs;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlProjTdycsyfGztzsService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import cn.syvatec.buildland.web.util.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

/**
 * The "content" result returned by all three openWord methods renders word-edit.jsp, which shows
 * the generated document.
 */
@Results({@Result(name = "content", location = "/common/jsp/word-edit.jsp")})
public class ReportWordAction implements ServletRequestAware, ServletResponseAware {

    // Supplied by Struts through setServletRequest before an action method runs; used for the
    // "size" attribute, the district parameters and the login user name.
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlReportSubmitService blReportSubmitService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;
    @Autowired
    private BlAppsubareaService blAppsubareaService;
    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;
    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjTdycsyfGztzsService blProjTdycsyfGztzsService;
    @Autowired
    PublicDao publicDao;

    // Key shared by every lookup in execute and by each WordExportModel; if it is blank, execute
    // replaces it with a fresh UUID.
    private String proid;
    private String bplId;
    private BlBuildProjLand blBuildProjLand;
    private BlProjBuild blProjBuild;
    private BlLandarea blLandarea;
    private BlSupplyPlot blSupplyPlot;
    // Sum of the positive LandArea1 and Area3 values of blLandarea, computed in execute; it stays
    // 0 when no land-area record exists.
    private Double newarea;
    // Number of stored supply plots plus one, for example 3 plots give 4.
    private int count;
    // Supply plots of the project with positive areas converted to hectares; it is empty for
    // projects of the DDXZ type.
    private List<BlSupplyPlot> nkfdklist;
    private String ids;
    private List<BlAppsubarea> subareaList;
    // Rebuilt by each openWord method and exposed through its getter.
    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;
    // Starts empty and is only reached through its getter and setter here.
    private HashMap publicMap = new HashMap();
    private BlCompensationSettlementExt blCompensationSettlementExt;
    private List<BlProjPlotRel> relList;
    private PlotRegionAreaModel plotRegionAreaModel;
    private PlotAreaModel plotAreaModel;
    private BlSupplyTilthCensor blSupplyTilthCensor;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;

    public String execute() throws Exception {
        // A generated UUID matches no stored record, so every lookup below falls back to its
        // default object while still having a non-null key.
        if (StringUtils.isBlank(proid))
            proid = UUIDGenerator.generate();
        //获取立项信息内容
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        // When no project is found, a placeholder is built whose pbId equals proid, so later
        // lookups by getPbId() still use the requested key.
        if (blProjBuild != null) {
            //入库项目报批地块列表
            nkfdklist = blSupplyPlotService.findBlSupplyPlotListByPbId(blProjBuild.getPbId());
            // The count is taken before the DDXZ check below, so it reflects the stored plots even
            // when that check empties the list.
            count = nkfdklist.size() + 1;
            //对于单独选址类，不需要入库地块内容
            if (StringUtils.isNotBlank(blProjBuild.getProjType()) && blProjBuild.getProjType().equals(BuildlandConstants.Bplx.DDXZ.getBm())) {
                nkfdklist = new ArrayList<BlSupplyPlot>();
            }
        } else {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        // When no project was found the list was never assigned, and this gives the conversion
        // loop and the getter an empty list.
        if (nkfdklist == null) {
            nkfdklist = new ArrayList<BlSupplyPlot>();
        }
        //面积转换公顷
        for (int i = 0; i < nkfdklist.size(); i++) {
            BlSupplyPlot plot = nkfdklist.get(i);
            // Only positive areas are converted; null, zero and negative values pass through
            // unchanged. For example, 25000 square metres become 2.5 hectares after division by
            // 10000 and rounding to 4 places.
            if (plot != null && plot.getLandArea() != null && plot.getLandArea() > 0) {
                //平方米换算为公顷，保留四位小数
                plot.setLandArea(CommonUtil.doubleToDouble(plot.getLandArea() / 10000, 4));
            }
            nkfdklist.set(i, plot);
        }
        // 征地补偿安置信息
        blCompensationSettlementExt = blCompensationSettlementExtService.findBlCompensationSettlementByProId(proid);
        if (blCompensationSettlementExt == null) {
            blCompensationSettlementExt = new BlCompensationSettlementExt();
            blCompensationSettlementExt.setProId(proid);
            blCompensationSettlementExt.setCseId(UUIDGenerator.generate());
        }
        // pension16Pay is always overwritten with the bundle text for the default locale, whatever
        // value was stored.
        blCompensationSettlementExt.setPension16Pay(reloadableResourceBundleMessageSource.getMessage(
                "buildland.report.requisitionScheme.pension16Pay", null, java.util.Locale.getDefault()));
        //建设项目用地范围
        newarea = 0D;
        blLandarea = blLandareaService.findByProId(proid);
        if (blLandarea == null) {
            blLandarea = new BlLandarea();
        } else {
            if (blLandarea.getLandArea1() != null && blLandarea.getLandArea1() > 0) {
                newarea += blLandarea.getLandArea1();
            }
            if (blLandarea.getArea3() != null && blLandarea.getArea3() > 0) {
                newarea += blLandarea.getArea3();
            }
        }

        // This lookup uses the project's pbId; for the placeholder project that value equals
        // proid.
        blBuildProjLand = blReportSubmitService.findByproId(blProjBuild.getPbId());
        if (blBuildProjLand == null) {
            blBuildProjLand = new BlBuildProjLand();
        }
        //缺省的市级编号
        if (blBuildProjLand.getCitybjBh() == null) {
            blBuildProjLand.setCitybjBh(reloadableResourceBundleMessageSource.getMessage(
                    "buildland.report.buildProjLand.bh.cityBjBh", null, java.util.Locale.getDefault()));
        }

        // 所涉及的地块
        subareaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid, "1");
        if (subareaList == null) {
            subareaList = new ArrayList<BlAppsubarea>();
        }
        BlAppsubarea vo = new BlAppsubarea();
        vo.setAsId("demo");//模板占位字段
        subareaList.add(vo);

        // The size counts the appended placeholder, so 2 stored subareas give 10 + 3 = 13. It is
        // published as the request attribute "size".
        Integer size = 10 + subareaList.size();
        request.setAttribute("size", size);

        // Its size becomes the plot count "dksl" in the review document, so a null result is
        // turned into an empty list.
        relList = blProjPlotRelService.findBlProjPlotRelListByPbId(proid);
        if (relList == null) {
            relList = new ArrayList<BlProjPlotRel>();
        }

        //耕地占补标准内容
        blSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(proid);
        if (blSupplyTilthCensor == null) {
            blSupplyTilthCensor = new BlSupplyTilthCensor();
            blSupplyTilthCensor.setProId(proid);
            blSupplyTilthCensor.setStcId(UUIDGenerator.generate());
        }
        if (StringUtils.isBlank(blSupplyTilthCensor.getDutyUnit())) {
            blSupplyTilthCensor.setDutyUnit(PlatformHelper.getRMZF());
        }
        if (StringUtils.isBlank(blSupplyTilthCensor.getTakeUnit())) {
            blSupplyTilthCensor.setTakeUnit(PlatformHelper.getGTZYJ());
        }
        if (StringUtils.isBlank(blSupplyTilthCensor.getStandard())) {
            blSupplyTilthCensor.setStandard(reloadableResourceBundleMessageSource.getMessage(
                    "buildland.report.supplyTilthScheme.sfbz", null, java.util.Locale.getDefault()));
        }

        //用地面积
        plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(proid);
        if (plotAreaModel == null) {
            plotAreaModel = new PlotAreaModel();
        }
        plotAreaModel.setAreaUnit(10000);//单位公顷

        return "success";
    }

    /***
     * 生成实施方案请示
     *
     * @return
     * @throws Exception
     */
    public String openWordSsfaQs() throws Exception {
        // execute fills blProjBuild, blLandarea and the other fields this method reads, and it
        // never leaves them null.
        execute();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("实施方案请示");
        wordExportModel.setFtlDic("report");
        // The template is report_ssfa_qs in the "report" folder; the file name is the request
        // title.
        wordExportModel.setFtlName("report_ssfa_qs");
        wordExportModel.setLoginuser(cn.syvatec.buildland.web.util.SessionUtil.getUserName(request));
        HashMap data = new HashMap();
        // The suffix is added only when the name does not already contain it, so a name that
        // already carries it is not extended twice.
        if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getProjName()) && !blProjBuild.getProjName().contains("实施方案")) {
            blProjBuild.setProjName(blProjBuild.getProjName() + "实施方案");
        }

        // The project is serialized to JSON and read back as a map, so its bean properties become
        // top-level template keys; the areams and docdate entries put afterwards replace any keys
        // with the same names.
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(blProjBuild)));
        // areams gives the total area followed by the clauses for collective and state land built
        // by initAreams.
        String areams = initAreams(blLandarea);
        data.put("areams", areams);
        data.put("docdate", CalendarUtil.getCurChinaYMDStrDate());
        System.out.println(JSONUtil.serialize(data));
        // Writes the document from the model's template folder, template name and file name,
        // filled with the data map.
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

    /**
     * 生成请示中的用地面积描述
     *
     * @param landarea
     * @return
     */
    private String initAreams(BlLandarea landarea) {
        // The total area comes first. A collective clause and a state clause are built separately,
        // each starting with its own Chinese comma, and are then joined according to which of them
        // is non-empty. Numbers go through CommonUtil.DoubleToString with a precision of 4,
        // followed by the hectare unit.
        String areams = CommonUtil.DoubleToString(landarea.getTotalarea(), Integer.valueOf(4), false) + "公顷";

        String jtareams = "";
        // The farmland, construction and unused sub-areas are reported only when the parent
        // collective area is positive. The cultivated-land parenthesis is reported only when the
        // farmland value is positive as well.
        if (landarea.getCollectArea() != null && landarea.getCollectArea() > 0) {
            jtareams += "，拟征收集体土地" + CommonUtil.DoubleToString(landarea.getCollectArea(), Integer.valueOf(4), false) + "公顷";
            if (landarea.getCollectArea1() != null && landarea.getCollectArea1() > 0) {
                jtareams += "，其中农用地" + CommonUtil.DoubleToString(landarea.getCollectArea1(), Integer.valueOf(4), false) + "公顷";
                if (landarea.getCollectArea11() != null && landarea.getCollectArea11() > 0) {
                    jtareams += "（耕地" + CommonUtil.DoubleToString(landarea.getCollectArea11(), Integer.valueOf(4), false) + "公顷）";
                }
            }
            if (landarea.getCollectArea2() != null && landarea.getCollectArea2() > 0) {
                jtareams += "、建设用地" + CommonUtil.DoubleToString(landarea.getCollectArea2(), Integer.valueOf(4), false) + "公顷";
            }
            if (landarea.getCollectArea3() != null && landarea.getCollectArea3() > 0) {
                jtareams += "、未利用地" + CommonUtil.DoubleToString(landarea.getCollectArea3(), Integer.valueOf(4), false) + "公顷";
            }
        }


        // Same structure as the collective clause, using the state-owned area fields.
        String gyareams = "";
        if (landarea.getStateArea() != null && landarea.getStateArea() > 0) {
            gyareams += "，拟征收国有土地" + CommonUtil.DoubleToString(landarea.getStateArea(), Integer.valueOf(4), false) + "公顷";
            if (landarea.getStateArea1() != null && landarea.getStateArea1() > 0) {
                gyareams += "，其中农用地" + CommonUtil.DoubleToString(landarea.getStateArea1(), Integer.valueOf(4), false) + "公顷";
                if (landarea.getStateArea11() != null && landarea.getStateArea11() > 0) {
                    gyareams += "（耕地" + CommonUtil.DoubleToString(landarea.getStateArea11(), Integer.valueOf(4), false) + "公顷）";
                }
            }
            if (landarea.getStateArea2() != null && landarea.getStateArea2() > 0) {
                gyareams += "、建设用地" + CommonUtil.DoubleToString(landarea.getStateArea2(), Integer.valueOf(4), false) + "公顷";
            }
            if (landarea.getStateArea3() != null && landarea.getStateArea3() > 0) {
                gyareams += "、未利用地" + CommonUtil.DoubleToString(landarea.getStateArea3(), Integer.valueOf(4), false) + "公顷";
            }
        }
        // If only state land is present, a note that no collective land is involved follows, and
        // the reverse applies. Both clauses are appended directly because each already starts with
        // a comma. If neither is present, only the total remains.
        if (StringUtils.isBlank(jtareams) && StringUtils.isNotBlank(gyareams)) {
            areams += gyareams + "，未涉及集体土地";
        } else if (StringUtils.isBlank(gyareams) && StringUtils.isNotBlank(jtareams)) {
            areams += jtareams + "，未涉及国有土地";
        } else if (StringUtils.isNotBlank(jtareams) && StringUtils.isNotBlank(gyareams)) {
            areams += jtareams + gyareams;
        }
        return areams;
    }


    /***
     * 生成实施方案审查意见
     *
     * @return
     * @throws Exception
     */
    public String openWordSsfaScyj() throws Exception {
        // Same preparation as openWordSsfaQs, but the land-area properties are merged after the
        // project's, so a key present in both maps takes the land-area value.
        execute();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("实施方案审查意见");
        wordExportModel.setFtlDic("report");
        wordExportModel.setFtlName("report_ssfa_scyj");
        wordExportModel.setLoginuser(cn.syvatec.buildland.web.util.SessionUtil.getUserName(request));
        HashMap data = new HashMap();
        if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getProjName()) && !blProjBuild.getProjName().contains("实施方案")) {
            blProjBuild.setProjName(blProjBuild.getProjName() + "实施方案");
        }
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(blProjBuild)));
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(blLandarea)));
        // The review wording first breaks the area down by land type and then by ownership,
        // through initScyjAreams.
        String areams = initScyjAreams(blLandarea);
        data.put("areams", areams);
        // The resettlement text is built from the compensation record that execute loaded or
        // created.
        String zdfyms = initZdfyms(blCompensationSettlementExt);
        data.put("zdfyms", zdfyms);

        // 地块数量
        data.put("dksl", relList.size());
        // 征地费用描述及总费用
        data.put("zdfyms", zdfyms);
        // The total compensation value is passed through as stored, and may be null for a record
        // created by default.
        data.put("zdzfy", blCompensationSettlementExt.getTotalValue());
        // 耕地占补平衡确认单号
        data.put("gdzbphGgxxQrdh", blSupplyTilthCensor.getGdzbphGgxxQrdh());
        // 日期
        data.put("docdate", CalendarUtil.getCurChinaYMDStrDate());
        
        
        // Each named iBATIS statement receives the project id under the key PB_ID. The three
        // counts are cast straight to Integer, so a null result reaches the template as null.
        HashMap param = new HashMap();
        param.put("PB_ID", proid);
        Integer viligesum = (Integer) publicDao.getObjectByIbatisStr(param, "getZhenCpunt");
        Integer countysidesum = (Integer) publicDao.getObjectByIbatisStr(param, "getCunCpunt");
        Integer zjtsum = (Integer) publicDao.getObjectByIbatisStr(param, "getGroupCpunt");
        // getZdCpunt returns a text list of parcel numbers. When the text is non-blank, the
        // statement is run again and its text is passed to TdzhCount for a distinct count;
        // otherwise zdsum stays 0.
        String zdName= (String) publicDao.getObjectByIbatisStr(param, "getZdCpunt");
        Integer zdsum = 0;
        if(StringUtils.isNotBlank(zdName)){
        	zdsum = TdzhCount(publicDao.getObjectByIbatisStr(param, "getZdCpunt").toString());
        }
        
        data.put("viligesum", viligesum);
        data.put("countysidesum", countysidesum);
        data.put("zjtsum", zjtsum);
        data.put("zdsum", zdsum);
        
        
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

    /**
     * 统计去重后的宗地数量
     * @param zdParamString
     * @return
     * @throws Exception
     */
    public Integer TdzhCount(String zdParamString) throws Exception{
    	// Each "、" separator becomes a comma before the split, and the HashSet keeps one copy of
    	// each token. For example, "A、B,A" becomes "A,B,A", giving {A, B} and a count of 2. Tokens
    	// are not trimmed, so "A" and " A" count separately, and an empty token between two commas
    	// counts once. Blank or null input returns 0.
    	Integer count = 0;
    	String tdzh = "";
    	if(StringUtils.isNotBlank(zdParamString)){
    		tdzh=zdParamString.replace("、", ",");
    		String[] newTdzh = tdzh.split(",");
    		//用set集合的不重复性实现去重
    		Set<String> nameSet = new HashSet<String>();
    		for (int i = 0; i < newTdzh.length; i++) {
    			nameSet.add(newTdzh[i]);
    		}
    		count = nameSet.size();
    	}
    	System.out.println("count:"+count);
    	return count;
    }
    
    
    /**
     * 生成审查意见中的用地面积描述
     *
     * @param landarea
     * @return
     */
    private String initScyjAreams(BlLandarea landarea) {

        // The land-type breakdown comes first: the total, farmland with cultivated land in
        // parentheses, construction land and unused land, each only when positive. The ownership
        // breakdown follows. Unlike initAreams, the ownership clauses carry no leading comma and
        // are joined with one.
        String areams = CommonUtil.DoubleToString(landarea.getTotalarea(), Integer.valueOf(4), false) + "公顷，其中";

        if (landarea.getLandArea1() != null && landarea.getLandArea1() > 0) {
            areams += "：农用地" + CommonUtil.DoubleToString(landarea.getLandArea1(), Integer.valueOf(4), false) + "公顷";
            if (landarea.getLandArea11() != null && landarea.getLandArea11() > 0) {
                areams += "（耕地" + CommonUtil.DoubleToString(landarea.getLandArea11(), Integer.valueOf(4), false) + "公顷）";
            }
        }
        if (landarea.getArea2() != null && landarea.getArea2() > 0) {
            areams += "、建设用地" + CommonUtil.DoubleToString(landarea.getArea2(), Integer.valueOf(4), false) + "公顷";
        }
        if (landarea.getArea3() != null && landarea.getArea3() > 0) {
            areams += "、未利用地" + CommonUtil.DoubleToString(landarea.getArea3(), Integer.valueOf(4), false) + "公顷";
        }
        // The full stop and the ownership heading are always appended, so with no ownership data
        // the text ends at that heading.
        areams = areams + "。";
        areams = areams + "按权属和地类分：";
        // Starts with the collective-land label, and the sub-areas appear only under a positive
        // collective total, as in initAreams.
        String jtareams = "";
        if (landarea.getCollectArea() != null && landarea.getCollectArea() > 0) {
            jtareams += "农民集体所有土地" + CommonUtil.DoubleToString(landarea.getCollectArea(), Integer.valueOf(4), false) + "公顷";
            if (landarea.getCollectArea1() != null && landarea.getCollectArea1() > 0) {
                jtareams += "，其中农用地" + CommonUtil.DoubleToString(landarea.getCollectArea1(), Integer.valueOf(4), false) + "公顷";
                if (landarea.getCollectArea11() != null && landarea.getCollectArea11() > 0) {
                    jtareams += "（耕地" + CommonUtil.DoubleToString(landarea.getCollectArea11(), Integer.valueOf(4), false) + "公顷）";
                }
            }
            if (landarea.getCollectArea2() != null && landarea.getCollectArea2() > 0) {
                jtareams += "、建设用地" + CommonUtil.DoubleToString(landarea.getCollectArea2(), Integer.valueOf(4), false) + "公顷";
            }
            if (landarea.getCollectArea3() != null && landarea.getCollectArea3() > 0) {
                jtareams += "、未利用地" + CommonUtil.DoubleToString(landarea.getCollectArea3(), Integer.valueOf(4), false) + "公顷";
            }
        }


        // State-owned clause with the same rules, using the state area fields.
        String gyareams = "";
        if (landarea.getStateArea() != null && landarea.getStateArea() > 0) {
            gyareams += "国有土地" + CommonUtil.DoubleToString(landarea.getStateArea(), Integer.valueOf(4), false) + "公顷";
            if (landarea.getStateArea1() != null && landarea.getStateArea1() > 0) {
                gyareams += "，其中农用地" + CommonUtil.DoubleToString(landarea.getStateArea1(), Integer.valueOf(4), false) + "公顷";
                if (landarea.getStateArea11() != null && landarea.getStateArea11() > 0) {
                    gyareams += "（耕地" + CommonUtil.DoubleToString(landarea.getStateArea11(), Integer.valueOf(4), false) + "公顷）";
                }
            }
            if (landarea.getStateArea2() != null && landarea.getStateArea2() > 0) {
                gyareams += "、建设用地" + CommonUtil.DoubleToString(landarea.getStateArea2(), Integer.valueOf(4), false) + "公顷";
            }
            if (landarea.getStateArea3() != null && landarea.getStateArea3() > 0) {
                gyareams += "、未利用地" + CommonUtil.DoubleToString(landarea.getStateArea3(), Integer.valueOf(4), false) + "公顷";
            }
        }
        // When both ownership clauses exist they are separated by a Chinese comma; when only one
        // exists, a note says the other ownership is not involved.
        if (StringUtils.isBlank(jtareams) && StringUtils.isNotBlank(gyareams)) {
            areams += gyareams + "，未涉及集体土地";
        } else if (StringUtils.isBlank(gyareams) && StringUtils.isNotBlank(jtareams)) {
            areams += jtareams + "，未涉及国有土地";
        } else if (StringUtils.isNotBlank(jtareams) && StringUtils.isNotBlank(gyareams)) {
            areams += jtareams + "，" + gyareams;
        }
        return areams;
    }

    /**
     * 返回征地费用描述
     *
     * @param compensationSettlementExt
     * @return
     */
    private String initZdfyms(BlCompensationSettlementExt compensationSettlementExt) {
        // The sentence is built in stages: the total people, the labour force, the people placed
        // in pension insurance, a parenthesis on under-16 people and their allowance, and finally
        // the guarantee fund total. Example: insurance 10, farmer-settlement 5, pension60 3 and
        // pension16 2 give "20人（其中劳动力15人）", then the clause for 10 insured people, then the
        // parenthesis with the 2 under-16 people.
        String zdfyms = "";
        compensationSettlementExt.getPension16People();
        // 被征占地农民
        Double people = 0D;
        // The labour force is the sum of the insurance and farmer-settlement people. Each value is
        // parsed from text with CommonUtil.StringToDouble, and blank values are skipped.
        Double peopleldl = 0D;// 含劳动力
        if (StringUtils.isNotBlank(compensationSettlementExt.getInsurancePeople())) {
            peopleldl += CommonUtil.StringToDouble(compensationSettlementExt.getInsurancePeople(), Integer.valueOf(4));
        }
        if (StringUtils.isNotBlank(compensationSettlementExt.getFarmersetPeople())) {
            peopleldl += (CommonUtil.StringToDouble(compensationSettlementExt.getFarmersetPeople(), Integer.valueOf(4)));
        }
        if (peopleldl > 0) {
            people += peopleldl;
        }
        // The over-60 and under-16 pension people are added to the total but not to the labour
        // force.
        if (StringUtils.isNotBlank(compensationSettlementExt.getPension60People())) {
            people += (CommonUtil.StringToDouble(compensationSettlementExt.getPension60People(), Integer.valueOf(4)));
        }
        if (StringUtils.isNotBlank(compensationSettlementExt.getPension16People())) {
            people += (CommonUtil.StringToDouble(compensationSettlementExt.getPension16People(), Integer.valueOf(4)));
        }
        zdfyms += CommonUtil.DoubleToInteger(people) + "人";

        // The labour parenthesis appears only when the labour count is positive.
        if (peopleldl > 0) {
            zdfyms += "（其中劳动力" + CommonUtil.DoubleToInteger(peopleldl) + "人）";
        }
        // This clause prints the stored insurance people text as it is, not the parsed number.
        if (StringUtils.isNotBlank(compensationSettlementExt.getInsurancePeople())) {
            zdfyms += "，拟纳入企业职工养老保险" + compensationSettlementExt.getInsurancePeople() + "人";
        }
        String bxfy = "";
        String bxfyrk = "";
        String  bxfybzf="";
        if (StringUtils.isNotBlank(compensationSettlementExt.getPension16People())) {
            bxfyrk += "含16周岁以下" + compensationSettlementExt.getPension16People() + "人";
        }
        // The allowance clause is added whenever the value is non-null, including zero.
        if (compensationSettlementExt.getPension16Value()!=null) {
            bxfybzf+="一次性发放生活补助费" + compensationSettlementExt.getPension16Value() + "万元";
        }
        // The under-16 count and the allowance appear together in one parenthesis, separated by a
        // comma, when both exist. When only one exists it appears alone. When neither exists
        // nothing is added.
        if (StringUtils.isBlank(bxfyrk) && StringUtils.isNotBlank(bxfybzf)) {
            bxfy+="（"+bxfybzf+"）";
        } else if (StringUtils.isBlank(bxfybzf) && StringUtils.isNotBlank(bxfyrk)) {
            bxfy+="（"+bxfyrk+"）";
        } else if (StringUtils.isNotBlank(bxfybzf) && StringUtils.isNotBlank(bxfyrk)) {
            bxfy+="（"+bxfyrk+"，"+bxfybzf+"）";
        } 

        zdfyms += bxfy;

        //保障资金金额
        Double bzzjje = 0D;
        if (compensationSettlementExt.getInsuranceValue() != null) {
            bzzjje += compensationSettlementExt.getInsuranceValue();
        }
        if (compensationSettlementExt.getFarmersetValue() != null) {
            bzzjje += compensationSettlementExt.getFarmersetValue();
        }
        if (compensationSettlementExt.getPension60Value() != null) {
            bzzjje += compensationSettlementExt.getPension60Value();
        }
        if (compensationSettlementExt.getPension16Value() != null) {
            bzzjje += compensationSettlementExt.getPension16Value();
        }
        if (bzzjje > 0) {
            zdfyms += "，保障资金金额" + CommonUtil.doubleToDouble(bzzjje, Integer.valueOf(4), false) + "万元（含安置补助费）";
        }
        return zdfyms;
    }


    /***
     * 生成更正（调库）通知书
     *
     * @return
     * @throws Exception
     */
    public String openWordGztktzs() throws Exception {
        // The district name, the new construction area, the district value and the district code
        // come from request parameters. String concatenation renders a missing parameter as
        // "null".
        execute();
        String xzqmc = request.getParameter("xzqmc");
        String xzq_xzjsydmj = request.getParameter("xzq_xzjsydmj");
        String xzq_tdycsyf = request.getParameter("xzq_tdycsyf");
        String xzqdm = request.getParameter("xzqdm");
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        // A folder name is set as well, and the file name includes the district name, so each
        // district gets its own notice file.
        wordExportModel.setFolderName("更正（调库）通知书");
        wordExportModel.setFileName("更正（调库）通知书（" + xzqmc + "）");
        wordExportModel.setFtlDic("report");
        wordExportModel.setFtlName("report_gztktzs");
        wordExportModel.setLoginuser(cn.syvatec.buildland.web.util.SessionUtil.getUserName(request));
        HashMap data = new HashMap();
        data.put("xzqmc", xzqmc);
        //项目描述
        String xmms = "";
        // The description is the project name, a type phrase for DDXZ projects, the total area in
        // hectares, a district phrase and the new construction area.
        xmms += blProjBuild.getProjName();
        if (StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.DDXZ.getBm()))
            xmms += "单独选址项目";
        xmms += "共征收（占用）土地" + CommonUtil.DoubleToString(blLandarea.getTotalarea(), Integer.valueOf(4), false) + "公顷，";
        //新增建设用地面积
        Double xzjsyd = 0D;
        if (blLandarea.getLandArea1() != null) {
            xzjsyd += blLandarea.getLandArea1();
        }
        if (blLandarea.getArea3() != null) {
            xzjsyd += blLandarea.getArea3();
        }
        xmms += "其中涉及";

        // DDXZ projects use the "circled within your district" phrasing; every other type uses the
        // plain "within your district".
        if (StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.DDXZ.getBm()))
            xmms += "贵区范围圈内";
        else
            xmms += "贵区范围内";

        // The new construction area is inserted exactly as the request parameter supplies it.
        xmms += "新增建设用地" + xzq_xzjsydmj + "公顷（详见附件）";
        data.put("xmms", xmms);
        data.put("tdycsyf", xzq_tdycsyf);
        // One notice record is kept per project and district code. When none exists, it is created
        // and saved, so later calls reuse its number and date.
        BlProjTdycsyfGztzs gztzs = blProjTdycsyfGztzsService.findByProidAndXzqdm(proid, xzqdm);
        if (gztzs == null) {
            gztzs = new BlProjTdycsyfGztzs();
            gztzs.setGztzsId(UUIDGenerator.generate());
            gztzs.setProid(proid);
            // bhTwo holds CalendarUtil.getYear(), and bhThree comes from findMaxbhByProid called
            // with that value. bh joins them with the second part zero-padded to 3 digits: 7 gives
            // "007", 12 gives "012", and 1234 stays "1234".
            gztzs.setBhTwo(CalendarUtil.getYear());
            gztzs.setBhThree(blProjTdycsyfGztzsService.findMaxbhByProid(gztzs.getBhTwo()));
            gztzs.setBh(gztzs.getBhTwo() + String.format("%03d", gztzs.getBhThree()));
            gztzs.setTzsDate(CalendarUtil.getCurDate());
            gztzs.setXzqdm(xzqdm);
            blProjTdycsyfGztzsService.saveRecord(gztzs);
        }
        // A stored record with no date is given today's date here. It is saved only when the
        // numbering branch below also runs.
        if (gztzs.getTzsDate() == null) {
            gztzs.setTzsDate(CalendarUtil.getCurDate());
        }
        // A missing bh is rebuilt from its stored parts when both exist. Otherwise a new year and
        // sequence are allocated, and the record is saved.
        if (gztzs.getBh() == null) {
            if (gztzs.getBhTwo() != null && gztzs.getBhThree() != null) {
                gztzs.setBh(gztzs.getBhTwo() + String.format("%03d", gztzs.getBhThree()));
            } else {
                gztzs.setBhTwo(CalendarUtil.getYear());
                gztzs.setBhThree(blProjTdycsyfGztzsService.findMaxbhByProid(gztzs.getBhTwo()));
                gztzs.setBh(gztzs.getBhTwo() + String.format("%03d", gztzs.getBhThree()));
            }
            blProjTdycsyfGztzsService.saveRecord(gztzs);
        }
        data.put("bh", gztzs.getBh());
        // docdate comes from the notice's stored date, so the document keeps the date on which the
        // record was created.
        data.put("docdate", CalendarUtil.formateToStrChinaYMDDate(gztzs.getTzsDate()));
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }


    public String getProid() {
        return proid;
    }

    // Struts binds proid from the request before the action method runs; a blank value makes
    // execute generate a new UUID.
    public void setProid(String proid) {
        this.proid = proid;
    }

    // Called by Struts through ServletRequestAware, so request is set before execute or any
    // openWord method reads it.
    public void setServletRequest(HttpServletRequest servletRequest) {
        this.request = servletRequest;
    }

    public void setServletResponse(HttpServletResponse servletResponse) {
        this.response = servletResponse;
    }

    public WordExportModel getWordExportModel() {
        return wordExportModel;
    }

    public void setWordExportModel(WordExportModel wordExportModel) {
        this.wordExportModel = wordExportModel;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public BlBuildProjLand getBlBuildProjLand() {
        return blBuildProjLand;
    }

    public void setBlBuildProjLand(BlBuildProjLand blBuildProjLand) {
        this.blBuildProjLand = blBuildProjLand;
    }


    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getBplId() {
        return bplId;
    }

    public void setBplId(String bplId) {
        this.bplId = bplId;
    }

    public BlLandarea getBlLandarea() {
        return blLandarea;
    }

    public void setBlLandarea(BlLandarea blLandarea) {
        this.blLandarea = blLandarea;
    }

    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public Double getNewarea() {
        return newarea;
    }

    public void setNewarea(Double newarea) {
        this.newarea = newarea;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BlSupplyPlot> getNkfdklist() {
        return nkfdklist;
    }

    public void setNkfdklist(List<BlSupplyPlot> nkfdklist) {
        this.nkfdklist = nkfdklist;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public List<BlAppsubarea> getSubareaList() {
        return subareaList;
    }

    public void setSubareaList(List<BlAppsubarea> subareaList) {
        this.subareaList = subareaList;
    }

    public HashMap getPublicMap() {
        return publicMap;
    }

    public void setPublicMap(HashMap publicMap) {
        this.publicMap = publicMap;
    }
}
