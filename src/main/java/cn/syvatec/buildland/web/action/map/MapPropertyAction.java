/*
 * Builds attribute sets for map features of several land-business record types and returns them to
 * the map client or writes them back onto map layers. Most get methods read the id held in proid
 * and load one record through BaseDao or a service. They copy selected fields into a map,
 * translating some codes through injected code lists, and print that map as URL-encoded JSON to
 * the servlet response. The four reserve-layer methods also leave their map in params.
 * updateCbMapProperties sets proid to each child id in turn, calls those methods, reads params and
 * pushes it to a geometry layer. synchroWpjdxxMapProperties instead parses the JSON in property
 * and updates features through GeoService.
 */
package cn.syvatec.buildland.web.action.map;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.CbDkCbqk;
import cn.syvatec.buildland.entity.CbDkCwRz;
import cn.syvatec.buildland.entity.CbDkGhcb;
import cn.syvatec.buildland.entity.CbDkGhxk;
import cn.syvatec.buildland.entity.CbDkInfo;
import cn.syvatec.buildland.entity.CbDkJd;
import cn.syvatec.buildland.entity.CbDkSjyd;
import cn.syvatec.buildland.entity.CbDkXz;
import cn.syvatec.buildland.entity.CbProj;
import cn.syvatec.buildland.entity.GyBbcr;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.entity.ZzProj;
import cn.syvatec.buildland.entity.ZzXmDk;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.CbDkService;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.onemap.service.GeoService;

import com.alibaba.fastjson.JSON;
import com.fr.base.ParameterMapNameSpace;
import com.fr.data.impl.DBTableData;
import com.fr.general.data.DataModel;
import com.fr.script.Calculator;
import com.fr.util.SyvatecFrUtil;
import com.gtis.config.AppConfig;
import com.gtis.spring.Container;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 地图的属性信息动态获取
 */
public class MapPropertyAction {

    /**
     * Generic DAO whose getById loads an entity of the given class by primary key; most property
     * methods start from it.
     */
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlResetfarmerSetService blResetfarmerSetService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    CbDkService cbDkService;
    @Autowired
    GyGdxmService gyGdxmService;
    @Autowired
    GyCrgyKzService gyCrgyKzService;

    /**
     * Code list searched by value to turn an investor-nature code into its display name in
     * getBusiJSONPropertyGd.
     */
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;

    /**
     * Code list used to turn the supply-method code of a grant-type plot into its name; the
     * supplement branch uses hard-coded codes instead.
     */
    @Resource
    @Qualifier("crType")
    List<PublicVo> crType;

    /**
     * Land-use code list; matched names are trimmed and have "├" and full-width spaces removed
     * before use.
     */
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;

    /**
     * Id of the record to describe. updateCbMapProperties overwrites it with each child id, so
     * after that call it holds the last child id processed, not the reserve id it started with.
     */
    private String proid;
    /**
     * JSON request text read only by synchroWpjdxxMapProperties.
     */
    private String property;
    /**
     * Hand-off slot between the four reserve-layer methods and updateCbMapProperties. It is set
     * only when the layer record is found, and the caller nulls it first so that a non-null value
     * means "found".
     */
    private HashMap<String, Object> params;

    /**
     * Returns "success" without doing any work. The property methods instead write the response
     * themselves and return "none" so that no view is rendered.
     */
    public String execute() throws Exception {

        return "success";
    }

    /**
     * 土规要素
     *
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyYs() throws Exception {
        System.out.println("***********************1" + proid);
        // When no record matches, the map stays empty and the client receives the encoded form of
        // {}.
        HashMap<String, String> param = new HashMap<String, String>();
        TLandJsydysSpb tLandJsydysSpb = baseDao.getById(TLandJsydysSpb.class, proid);
        if (tLandJsydysSpb != null) {
            param.put("DKID", proid);
            param.put("DKMC", tLandJsydysSpb.getXmmc());                                                         //地块名称
            String xzqdm = PlatformHelper.getConfigXzqdm();                                                     //省市县对外接口代码
            param.put("XZQDM", xzqdm);
            // An absent area is sent as "0" rather than leaving the key out.
            param.put("DKMJ", tLandJsydysSpb.getXmArea() == null ? "0" : String.valueOf(tLandJsydysSpb.getXmArea()));
            param.put("BZ", tLandJsydysSpb.getBz());
        }
        System.out.println("***************************2" + param);
        // The content type says HTML, but the body is URL-encoded JSON text.
        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        // JSON is URL-encoded before printing, so the client must decode it before parsing; e.g.
        // {"DKID":"a"} is sent as %7B%22DKID%22%3A%22a%22%7D.
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        // Closing the writer ends the response body; the "none" return then stops Struts from
        // rendering a view.
        out.close();
        return "none";
    }

    /**
     * 建设用地报批
     *
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyBp() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        if (blBuildlanditem != null) {

            param.put("DKID", proid);
            param.put("DKMC", blBuildlanditem.getProCode());                                                                  //项目编号
            param.put("PRONAME", blBuildlanditem.getProName());                                                               // 项目名称
            // The record's own region code wins; the configured code is used only when the
            // record's is blank.
            String xzqdm = blBuildlanditem.getRegionCode();                                                                   //省市县对外接口代码
            if (StringUtils.isBlank(xzqdm)) {
                xzqdm = PlatformHelper.getConfigXzqdm();
            }
            param.put("XZQDM", xzqdm);
            param.put("DKMJ", blBuildlanditem.getTotalarea() == null ? "0" : String.valueOf(blBuildlanditem.getTotalarea()));  //地块面积
            param.put("XMDD", blBuildlanditem.getProSpace());                                                               //项目地点
            // XH comes from the first boundary point's round number and is omitted when the list
            // is empty or that number is null.
            List<BlPntCoord> bList = blSurveyBoundService.getPntCoordListByProId(proid);
            if (CollectionUtils.isNotEmpty(bList)) {
                Integer no = bList.get(0).getRoundNo();
                if (no != null) {
                    param.put("XH",no.toString());                                                                         //地块序号
                }
            }

            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid);
            // USAGE is added only for a non-blank land use, so clients must handle its absence.
            if (blSurveyBound != null && StringUtils.isNotBlank(blSurveyBound.getLandUse())) {
                param.put("USAGE",blSurveyBound.getLandUse());
            }

            // Five running totals start at zero, so a project with no rows still reports each
            // area, formatted from 0.
            BigDecimal nydzmj = BigDecimal.ZERO;
            BigDecimal gdmj = BigDecimal.ZERO;
            BigDecimal jsydzmj = BigDecimal.ZERO;
            BigDecimal wlydzmj = BigDecimal.ZERO;
            BigDecimal zydmj = BigDecimal.ZERO;
            List<BlResetfarmer> blResetfarmerList = blResetfarmerSetService.getBlResetfarmerListByProId(proid);
            // A null list is replaced by an empty one so the loop below simply runs zero times.
            if (blResetfarmerList == null) {
                blResetfarmerList = new ArrayList<BlResetfarmer>();
            }
            // Null areas are skipped rather than counted as zero; e.g. rows with farm areas 1.5
            // and null give NYDZMJ from 1.5.
            for (BlResetfarmer blResetfarmer : blResetfarmerList) {
                if (blResetfarmer.getFarmArea() != null)
                    nydzmj = nydzmj.add(new BigDecimal(blResetfarmer.getFarmArea()));
                if (blResetfarmer.getRequTilthArea() != null)
                    gdmj = gdmj.add(new BigDecimal(blResetfarmer.getRequTilthArea()));
                if (blResetfarmer.getRequBuildArea() != null)
                    jsydzmj = jsydzmj.add(new BigDecimal(blResetfarmer.getRequBuildArea()));
                if (blResetfarmer.getRequUnusedArea() != null)
                    wlydzmj = wlydzmj.add(new BigDecimal(blResetfarmer.getRequUnusedArea()));
                if (blResetfarmer.getRequTotalArea() != null)
                    zydmj = zydmj.add(new BigDecimal(blResetfarmer.getRequTotalArea()));
            }
            // Sums are converted back to double and formatted through CommonUtil.DoubleToString
            // with arguments 4 and false.
            param.put("NYDZMJ", CommonUtil.DoubleToString(nydzmj.doubleValue(), 4, false));                                          // 农用地总面积
            param.put("GDMJ", CommonUtil.DoubleToString(gdmj.doubleValue(), 4, false));                                          // 耕地面积
            param.put("JSYDZMJ", CommonUtil.DoubleToString(jsydzmj.doubleValue(), 4, false));                                          // 建设用地面积
            param.put("WLYDZMJ", CommonUtil.DoubleToString(wlydzmj.doubleValue(), 4, false));                                          // 未利用地面积
            param.put("ZYDMJ", CommonUtil.DoubleToString(zydmj.doubleValue(), 4, false));                                          // 征用地总面积

            // FR数据集的固定用法
            DBTableData dbTableData = SyvatecFrUtil.getFRTableData("字典-报件信息");                           //进行取值的数据集名称
            // The calculator carries a name space holding proid, which is how the dataset query
            // receives its proid parameter.
            Calculator calculator = Calculator.createCalculator();
            Map<String, String> map = new HashMap<String, String>();
            map.put("proid", proid);
            ParameterMapNameSpace parameterMapNameSpace = ParameterMapNameSpace.create(map);
            calculator.pushNameSpace(parameterMapNameSpace);
            // Only row 0 is read: column 0 is the current activity, column 1 is the workflow
            // state, and column 2 is the integration mark.
            DataModel dataModel = dbTableData.createDataModel(calculator);
            // These defaults mean a row with all nulls yields the status 未整合.
            String activityName = "";
            Integer workflowState = 0;
            String zh = "";
            String xmzt = "未整合";
            // Any exception in this block, such as an empty data model or a non-numeric state, is
            // printed. XMZT is then left out, because its put is the block's last step.
            try {
                if (dataModel.getValueAt(0, 0) != null) {
                    activityName = (String) dataModel.getValueAt(0, 0); //当前流程环节
                }
                if (dataModel.getValueAt(0, 1) != null)
                    workflowState = Integer.parseInt(dataModel.getValueAt(0, 1).toString());//流程状态

                if (dataModel.getValueAt(0, 2) != null){
                    // A failed cast of column 2 is swallowed, leaving zh empty and the status
                    // unintegrated.
                    try{
                        zh = (String) dataModel.getValueAt(0, 2);
                    }catch (Exception e){

                    }
                }
                // Later checks override earlier ones. With mark "x", activity "耕保负责人审查" and state
                // 1 the status is 耕保审核; with state 2 it becomes 办结.
                if(StringUtils.isNotBlank(zh)){
                    xmzt ="已整合";
                }

                if (StringUtils.contains(activityName, "规划负责人审查")) {
                    xmzt = "规划审核";
                }
                if (StringUtils.contains(activityName, "耕保汇总审查") || StringUtils.contains(activityName, "耕保负责人审查")) {
                    xmzt = "耕保审核";
                }
                if (workflowState == 2) {
                    xmzt = "办结";
                }
                param.put("XMZT", xmzt);                                                            // 项目状态
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        // Logs the unencoded JSON after writing the encoded form.
        System.out.println(JSONUtil.serialize(param));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 供地项目
     *
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyGd() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        System.out.println("*****************************proid:"+proid);
        // The id is tried as a grant plot first and then as a supplement record; the instanceof
        // checks below pick the branch for whichever was found.
        Object obj = baseDao.getById(GyGdxmDk.class, proid);
        if(obj == null)
            obj = baseDao.getById(GyBbcr.class, proid);
        if (obj != null) {
            param.put("DKID", proid);
            // Grant branch: supply method is fixed to 一般出让, and the other details come from GyGdxm
            // and GyCrgyKz looked up by the same id.
            if(obj instanceof GyGdxmDk){              //出让
                GyGdxmDk dk = (GyGdxmDk) obj;
                param.put("XZQDM", dk.getSsqy());                                                                   //省市县对外接口代码
                param.put("DJH", dk.getDjh());                                                                      //地块登记号
                param.put("XMMC", dk.getXmmc());                                                                    //项目名称
                param.put("TDZL", dk.getTdzl());                                                                    //土地位置
                param.put("GDFS", "一般出让");
                param.put("SSQY", dk.getGxqy());                                                                    //所属区域
                param.put("ZDH", dk.getDkbh());                                                                     //地块编号
                if(dk.getYdArea() != null ){
                    // Area is divided by 10000 and concatenated into a string; e.g. 25000 gives
                    // "2.5".
                    param.put("GDMJ",dk.getYdArea().doubleValue()/10000+"");                                        //供地面积
                }
                String gdyt = dk.getTdyt();
                if (StringUtils.isNotBlank(gdyt)) {
                    for (PublicVo vo : tdytType) {
                        if (StringUtils.equals(gdyt, vo.getValue())) {
                            gdyt = StringUtils.replace(StringUtils.replace(vo.getName().trim(),"├",""),"　","");
                            break;
                        }
                    }
                    param.put("GDYT", gdyt);                                                                           //供地用途
                }
                // The project record is looked up with the plot id itself, not with a separate
                // project id.
                GyGdxm gdxm = gyGdxmService.findByGyId(proid);
                if (gdxm != null) {
                    param.put("PZWH", gdxm.getPzWh());                                                                 //批准文号
                    String dwxz = gdxm.getTzztXz();
                    if (StringUtils.isNotBlank(dwxz)) {
                        for (PublicVo vo : tzztxzType) {
                            if (StringUtils.equals(dwxz, vo.getValue())) {
                                dwxz = vo.getName();
                                break;
                            }
                        }
                        param.put("DWXZ", dwxz);                                                                      //投资主体性质
                    }
                    String crfs = gdxm.getProviderType();
                    // Provider type is preferred, and gyFs is used when it is blank. CRFS is put
                    // even when neither yields a value, in which case it carries gyFs's value
                    // untranslated.
                    if(StringUtils.isBlank(crfs)){
                        crfs = gdxm.getGyFs();
                    }
                    for (PublicVo vo : crType) {
                        if (StringUtils.equals(crfs, vo.getValue())) {
                            crfs = vo.getName();
                            break;
                        }
                    }
                    param.put("CRFS", crfs);   //出让方式
                }

                GyCrgyKz kz = gyCrgyKzService.findByGyId(proid);
                if(kz != null){
                    // The land user name is trimmed, and a null name is sent as an empty string.
                    param.put("YDDW",kz.getSrr() == null ? "" : kz.getSrr().trim());  //用地单位名称
                }

            }else if(obj instanceof GyBbcr){     //补充
                // Supplement branch: every field comes from this one record, and GDFS is sent as
                // stored rather than fixed.
                GyBbcr dk = (GyBbcr)obj;
                param.put("XZQDM", dk.getXzqdm());                                                                   //省市县对外接口代码
                param.put("DJH", dk.getDkDjh());                                                                      //地块登记号
                param.put("XMMC", dk.getXmpzXmmc());                                                                    //项目名称
                param.put("TDZL", dk.getDkWz());                                                                    //土地位置
                param.put("GDFS", dk.getYdpzGdfs());
                param.put("SSQY", dk.getDkGxqy());                                                                    //所属区域
                param.put("ZDH", dk.getDkDkbh());                                                                     //地块编号
                if(dk.getDkMj() != null ){
                    // Same conversion as the grant branch: area divided by 10000, e.g. 5000 gives
                    // "0.5".
                    param.put("GDMJ",dk.getDkMj().doubleValue()/10000+"");                                        //供地面积
                }
                String gdyt = dk.getYdpzEjdl();
                if (StringUtils.isNotBlank(gdyt)) {
                    for (PublicVo vo : tdytType) {
                        if (StringUtils.equals(gdyt, vo.getValue())) {
                            gdyt = StringUtils.replace(StringUtils.replace(vo.getName().trim(),"├",""),"　","");
                            break;
                        }
                    }
                    param.put("GDYT", gdyt);                                                                           //供地用途
                }
                param.put("PZWH", dk.getYdpzPzwh());                                                                 //批准文号
                String dwxz = dk.getYddwDwxz();
                if (StringUtils.isNotBlank(dwxz)) {
                    for (PublicVo vo : tzztxzType) {
                        if (StringUtils.equals(dwxz, vo.getValue())) {
                            dwxz = vo.getName();
                            break;
                        }
                    }
                    param.put("DWXZ", dwxz);                                                                      //投资主体性质
                }
                String crfs = dk.getYdpzCrfs();
                // Method codes are translated by a fixed table here instead of crType; codes
                // outside the six listed pass through unchanged.
                if (StringUtils.isNotBlank(crfs)) {
                    if(StringUtils.equals("1",crfs)){
                        crfs = "挂牌";
                    }else if(StringUtils.equals("2",crfs)) {
                        crfs = "协议";
                    }else if(StringUtils.equals("3",crfs)) {
                        crfs = "招标";
                    }else if(StringUtils.equals("4",crfs)) {
                        crfs = "拍卖";
                    }else if(StringUtils.equals("hbfs1",crfs)) {
                        crfs = "有偿划拨";
                    }else if(StringUtils.equals("hbfs2",crfs)) {
                        crfs = "无偿划拨";
                    }
                    param.put("CRFS", crfs);   //出让方式
                }

                // Unlike the grant branch, the unit name is sent untrimmed and may be null.
                param.put("YDDW",dk.getYddwMc());  //用地单位名称

            }

        }
        System.out.println("****************************param:"+param);
        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 征转项目
     *
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyZz() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        ZzProj zzProj = baseDao.getById(ZzProj.class, proid);
        if (zzProj != null) {

            param.put("DKID", proid);
            param.put("DKMC", zzProj.getJbxxXmmc());                                                          //地块名称
            String xzqdm = PlatformHelper.getConfigXzqdm();                                                   //省市县对外接口代码
            param.put("XZQDM", xzqdm);
            // This key uses lower camel case, unlike the upper-case keys elsewhere, so clients
            // must read it by that exact name.
            param.put("jbxxXmlx", zzProj.getJbxxXmlx());

        }

        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * Returns null and writes no response body.
     */
    public String getBusiJSONPropertyWf() throws Exception {
        return null;
    }

    /**
     * Returns null and writes no response body.
     */
    public String getBusiJSONPropertyZjgg() throws Exception {
        return null;
    }

    /**
     * 储备项目
     *
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyCb() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        CbProj cbProj = baseDao.getById(CbProj.class, proid);
        if (cbProj != null) {

            param.put("DKID", proid);
            param.put("DKMC", cbProj.getDkMc());                    //地块名称
            String xzqdm = PlatformHelper.getConfigXzqdm();  //省市县对外接口代码
            param.put("XZQDM", xzqdm);
            // Missing surveyed area is sent as "0"; a missing survey date becomes an empty string.
            param.put("DKMJ", cbProj.getZdMj() == null ? "0" : String.valueOf(cbProj.getZdMj())); //实测面积
            param.put("SCDW", cbProj.getDw());                                 //实测单位
            // The date is formatted as yyyy-MM-dd, e.g. 2-digit month and day, using a formatter
            // created for this call.
            param.put("SCSJ", cbProj.getScDate() == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(cbProj.getScDate())); //实测时间
            param.put("BZ", cbProj.getRemark());

        }

        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }
    
    /**
     * 储备规划储备图层(新)
     * */
    public String getBusiJSONPropertyCbDkGh() throws Exception{
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	// The placeholder object is replaced by the lookup result; with a blank proid nothing is
    	// read and an empty map is written.
    	CbDkGhcb obj = new CbDkGhcb();
    	if(StringUtils.isNotBlank(proid)){
    		obj = baseDao.getById(CbDkGhcb.class, proid);   //根据规划储备id获取图层属性
    		if(obj!= null){
 
    			// Layer fields are added before the reserve lookup, so the map can hold them
    			// without DKID when the reserve record is missing.
    			param.put("GHCB_DKMJ", CommonUtil.DoubleToString((obj.getGhcbDkmj()),4,false));  //地块面积
    			param.put("GHCB_NYDZB", CommonUtil.DoubleToString((obj.getGhcbNydzb()),4,false));
    			
    			// Shared reserve details come through the layer record's cbId; DKID is set only
    			// inside this check.
    			CbDkInfo info = baseDao.getById(CbDkInfo.class, obj.getCbId());   //根据储备id获取储备主体属性
    			if(info != null){
    				param.put("DKID", proid);      //地块id
    				param.put("DK_MC", info.getDkMc());   //地块名称
    				param.put("XSMC", info.getXsmc());
    				param.put("XZQDM", info.getXzqdm());   //项目的行政区代码
    			}
    			
    			// Approval details are keyed by the reserve id and copied only when found; each
    			// date is added only when non-null.
    			CbDkCbqk cbqk = cbDkService.findCbDkCbqkByProid(obj.getCbId());//根据储备id获取储备情况上会主体图层
    			if(cbqk != null){
    				if(cbqk.getCbqkLxsj()!=null){param.put("CBQK_LXSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkLxsj()));}
    				if(cbqk.getCbqkScsj()!=null){param.put("CBQK_SCSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkScsj()));}//实测时间
    				param.put("CBQK_GFLF", cbqk.getCbqkGflf());
    				param.put("CBQK_GHYT", cbqk.getCbqkGhyt());   //规划用途
    				param.put("CBQK_TDQDFS", cbqk.getCbqkTdqdfs()); //土地取得方式
    			}
    			CbDkJd dkjd=cbDkService.findCbDkJdByProid(obj.getCbId());//根据储备id获取阶段主体属性
    			if(dkjd != null){
    				param.put("JD_ZT", dkjd.getJdZt());
    			}
    			
    			// The same map instance is stored, and only when the layer record exists;
    			// updateCbMapProperties relies on this.
    			params = param;
    		}
    	}
    	// The map is serialized twice, once for the log and once for the response.
    	System.out.println("规划储备图层：" +  JSONUtil.serialize(param));
    	ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 储备选址图层（新）
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyCbDkXz() throws Exception{
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	if(StringUtils.isNotBlank(proid)){
    		CbDkXz obj = baseDao.getById(CbDkXz.class, proid);
    		if(obj!= null){
    			// Area and note default to empty strings rather than "0".
    			param.put("DKMJ", obj.getXzMj() == null ? "" : obj.getXzMj().toString());  //地块面积
    			param.put("BZ", obj.getXzQksm() == null ? "" : obj.getXzQksm().toString());  //说明
    			// Shared reserve lookup as in the planning-reserve method; DKID is added only when
    			// the reserve record exists.
    			CbDkInfo info = baseDao.getById(CbDkInfo.class, obj.getCbId());   //根据储备id获取储备主体属性
    			if(info != null){
    				param.put("DKID", proid);      //地块id
    				param.put("DK_MC", info.getDkMc());   //地块名称
    				param.put("XSMC", info.getXsmc());
    				param.put("XZQDM", info.getXzqdm());   //项目的行政区代码
    			}
    			
    			CbDkCbqk cbqk = cbDkService.findCbDkCbqkByProid(obj.getCbId());//根据储备id获取储备情况上会主体图层
    			if(cbqk != null){
    				if(cbqk.getCbqkLxsj()!=null){param.put("CBQK_LXSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkLxsj()));}
    				if(cbqk.getCbqkScsj()!=null){param.put("CBQK_SCSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkScsj()));}//实测时间
    				param.put("CBQK_GFLF", cbqk.getCbqkGflf());
    				param.put("CBQK_GHYT", cbqk.getCbqkGhyt());   //规划用途
    				param.put("CBQK_TDQDFS", cbqk.getCbqkTdqdfs()); //土地取得方式
    			}
    			CbDkJd dkjd=cbDkService.findCbDkJdByProid(obj.getCbId());//根据储备id获取阶段主体属性
    			if(dkjd != null){
    				param.put("JD_ZT", dkjd.getJdZt());
    			}
    			// Finance fields are added only when a finance record exists; the mortgage and
    			// loan due dates are each added only when non-null.
    			CbDkCwRz rz = cbDkService.findCbDkCwRzByProid(obj.getCbId());//根据储备id获取财务入账主体属性
    			if(rz != null){      
    				param.put("RZ_DYMJ", CommonUtil.DoubleToString((rz.getRzDymj()),4,false));   //抵押面积
    				if(rz.getRzDysj() != null){param.put("RZ_DYSJ", CalendarUtil.formateDatetoStr(rz.getRzDysj()));} //抵押时间
    				if(rz.getRzDkdqsj() != null){param.put("DKDQSJ", CalendarUtil.formateDatetoStr(rz.getRzDkdqsj()));} //贷款到期时间
    				param.put("RZ_DYJE", CommonUtil.DoubleToString((rz.getRzDyje()),4,false)); //抵押金额
    				param.put("RZ_DYYH", rz.getRzDyyh());    //抵押银行
    				param.put("RZ_DKYE", CommonUtil.DoubleToString((rz.getRzDkye()),4,false));      //贷款余额
    			}
    			
    			// Signals success to updateCbMapProperties, as in the planning-reserve method.
    			params = param;
    		}
    	}
    	System.out.println("选址面积图层：" + JSONUtil.serialize(param));
    	ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }
    
    /**
     * 设计要点图层（新）
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyCbDkSjyd() throws Exception{
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	if(StringUtils.isNotBlank(proid)){
    		CbDkSjyd obj = baseDao.getById(CbDkSjyd.class, proid);
    		if(obj!= null){
    			// Both areas go through CommonUtil.DoubleToString, while plot ratio and use are
    			// copied as stored.
    			param.put("SJYD_MJ", CommonUtil.DoubleToString(obj.getSjydMj(),4,false));  //设计要点面积
    			param.put("SJYD_JZMJ", CommonUtil.DoubleToString(obj.getSjydJzmj(),4,false)); //设计要点建筑面积
    			param.put("SJYD_RJL", obj.getSjydRjl());         //设计要点容积率
    			param.put("SJYD_GHYT", obj.getSjydGhyt());       //设计要点规划用途
    			param.put("BZ", obj.getSjydQksm());       //设计要点备注
    			
    			CbDkInfo info = baseDao.getById(CbDkInfo.class, obj.getCbId());   //根据储备id获取储备主体属性
    			if(info != null){
    				param.put("DKID", proid);      //地块id
    				param.put("DK_MC", info.getDkMc());   //地块名称
    				param.put("XSMC", info.getXsmc());
    				param.put("XZQDM", info.getXzqdm());   //项目的行政区代码
    			}
    			
    			CbDkCwRz rz = cbDkService.findCbDkCwRzByProid(obj.getCbId());//根据储备id获取财务入账主体属性
    			// Only the loan due date is taken from finance here, and only when both the record
    			// and the date exist.
    			if( rz != null && rz.getRzDkdqsj() != null ){
    				param.put("DKDQSJ", CalendarUtil.formateDatetoStr(rz.getRzDkdqsj()));   //贷款到期时间
    			}
    			
    			CbDkCbqk cbqk = cbDkService.findCbDkCbqkByProid(obj.getCbId());//根据储备id获取储备情况上会主体图层
    			if(cbqk != null){
    				if(cbqk.getCbqkLxsj()!=null){param.put("CBQK_LXSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkLxsj()));}
    				if(cbqk.getCbqkScsj()!=null){param.put("CBQK_SCSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkScsj()));}//实测时间
    				param.put("CBQK_GFLF", cbqk.getCbqkGflf());
    				param.put("CBQK_GHYT", cbqk.getCbqkGhyt());   //规划用途
    				param.put("CBQK_TDQDFS", cbqk.getCbqkTdqdfs()); //土地取得方式
    			}
    			CbDkJd dkjd=cbDkService.findCbDkJdByProid(obj.getCbId());//根据储备id获取阶段主体属性
    			if(dkjd != null){
    				param.put("JD_ZT", dkjd.getJdZt());
    			}
 
    			
    			// Signals success to updateCbMapProperties for this design-point record.
    			params = param;
    		}
    	}
    	System.out.println("设计要点图层：" + JSONUtil.serialize(param));
    	ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }
    
    /**
     * 储备规划许可图层（新）
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyCbDkGhXk() throws Exception{
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	if(StringUtils.isNotBlank(proid)){
    		CbDkGhxk obj = baseDao.getById(CbDkGhxk.class, proid);
    		if(obj!= null){
    			// Permit area is copied as its raw value, without the formatting used for other
    			// layers' areas.
    			param.put("GHXK_MJ", obj.getGhxkMj());  // 规划面积
    			param.put("GHXK_WH", obj.getGhxkWh());  //规划文号
    			param.put("BZ", obj.getGhxkQksm());          //规划备注
    			
    			CbDkInfo info = baseDao.getById(CbDkInfo.class, obj.getCbId());   //根据储备id获取储备主体属性
    			if(info != null){
    				param.put("DKID", proid);      //地块id
    				param.put("DK_MC", info.getDkMc());   //地块名称
    				param.put("XSMC", info.getXsmc());
    				param.put("XZQDM", info.getXzqdm());   //项目的行政区代码
    			}
    			
    			CbDkCbqk cbqk = cbDkService.findCbDkCbqkByProid(obj.getCbId());//根据储备id获取储备情况上会主体图层
    			if(cbqk != null){
    				if(cbqk.getCbqkLxsj()!=null){param.put("CBQK_LXSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkLxsj()));}
    				if(cbqk.getCbqkScsj()!=null){param.put("CBQK_SCSJ", CalendarUtil.formateDatetoStr(cbqk.getCbqkScsj()));}//实测时间
    				param.put("CBQK_GFLF", cbqk.getCbqkGflf());
    				param.put("CBQK_GHYT", cbqk.getCbqkGhyt());   //规划用途
    				param.put("CBQK_TDQDFS", cbqk.getCbqkTdqdfs()); //土地取得方式
    			}
    			// As in the design-point method, finance adds only a non-null loan due date.
    			CbDkCwRz rz = cbDkService.findCbDkCwRzByProid(obj.getCbId());//根据储备id获取财务入账主体属性
    			if( rz != null && rz.getRzDkdqsj() != null ){
    				param.put("DKDQSJ", CalendarUtil.formateDatetoStr(rz.getRzDkdqsj()));   //贷款到期时间
    			}
    			
    			// Signals success to updateCbMapProperties for this permit record.
    			params = param;
    		}
    	}
    	System.out.println("规划许可图层：" + JSONUtil.serialize(param));
    	ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }
    
    
    /**
     * 供地项目地块图层（新）
     * @return
     * @throws Exception
     */
    public String getBusiJSONPropertyGyGdxmDk() throws Exception{
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	if(StringUtils.isNotBlank(proid)){
    		GyGdxmDk obj = baseDao.getById(GyGdxmDk.class, proid);
    		// Fields are copied raw: codes are not translated and the area is not divided by
    		// 10000, unlike getBusiJSONPropertyGd. params is also not set.
    		if(obj!= null){
    			param.put("DJH", obj.getDjh());  //地块登记号
    			param.put("TDZL", obj.getTdzl());  //土地坐落
    			param.put("SSQY", obj.getSsqy());    //所属区域
    			param.put("GDFS", obj.getNgdfs());          //供地方式
    			param.put("GDYT", obj.getTdyt());          //供地用途
    			param.put("YDDW", obj.getCrdw());          //用地单位
    			param.put("GDMJ", obj.getYdArea());          //供地面积
    		}
    	}
    	System.out.println("供地图层：" + JSONUtil.serialize(param));
    	ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }
    
    /**
     * 点击储备申请维护后，更新该申请在地图上各个图层上绘制的图斑
     * @return
     * @throws Exception
     */
    public String updateCbMapProperties() throws Exception{
    	// proid must hold a reserve id on entry; it is replaced below.
    	if(StringUtils.isNotBlank(proid)){
    		// Blocks the request thread for three seconds before any lookup.
    		Thread.sleep(3000);
    		CbDkInfo cbdk = baseDao.getById(CbDkInfo.class, proid);   //根据储备id获取储备主体属性
    		if(cbdk != null){
    			//更新规划储备图层
    			 CbDkGhcb ghcb = cbDkService.findCbDkGhcbByProid(cbdk.getCbId());
    			 if(ghcb != null){
    				 // proid is switched to the child id so that the property method loads that
    				 // child. It keeps this value after the call.
    				 proid = ghcb.getCbGhId();
    				 // Cleared so that a map left by an earlier layer is not pushed when this
    				 // lookup fails.
    				 params = null;
    				 // Besides filling params, the call writes its JSON to the current response.
    				 getBusiJSONPropertyCbDkGh();
    				 if(params != null){
    					 // Serialized with fastjson and not URL-encoded, unlike the response body.
    					 String properties_gh = JSON.toJSONString(params);  //参数Mapjson对象
    					 // Targets the feature whose DKID equals the child id; e.g. id abc gives
    					 // DKID='abc'.
    					 String where_gh = "DKID='" + proid + "'";
    					 GeometryOperationUtil.updateGeometry("cbGhcb", proid, where_gh, properties_gh, null);
    				 }
    			 }
    			//更新选址面积图层
    			 CbDkXz xz = cbDkService.findCbDkXzByProid(cbdk.getCbId());
    			 // Site-selection layer, handled in the same way as the planning-reserve layer and
    			 // written to layer cbXz.
    			 if(xz != null){
    				 proid = xz.getCbXzId();
    				 params = null;
    				 getBusiJSONPropertyCbDkXz();
    				 if(params != null){
    					 String properties_gh = JSON.toJSONString(params);  //参数Mapjson对象
    					 String where_gh = "DKID='" + proid + "'";
    					 GeometryOperationUtil.updateGeometry("cbXz", proid, where_gh, properties_gh, null);
    				 }
    			 }
    			//更新设计要点图层
    			 List<CbDkSjyd> sjydList = cbDkService.findCbDkSjydByProid(cbdk.getCbId());
    			 // A reserve can have several design points; each is loaded and pushed on its own
    			 // with its own id.
    			 if(CollectionUtils.isNotEmpty(sjydList)){
    				 for ( CbDkSjyd sjyd:sjydList) {
            				 proid = sjyd.getCbSjydId();
            				 params = null;
            				 getBusiJSONPropertyCbDkSjyd();
            				 if(params != null){
            					 String properties_gh = JSON.toJSONString(params);  //参数Mapjson对象
            					 String where_gh = "DKID='" + proid + "'";
            					 GeometryOperationUtil.updateGeometry("cbSjyd", proid, where_gh, properties_gh, null);
            				 }
            			 
    				}
    				 
    			 }
    			//更新规划许可图层
    			 CbDkGhxk xk = cbDkService.findCbDkGhxkByProid(cbdk.getCbId());
    			 // Planning-permit layer, written to layer cbGhXk in the same way.
    			 if(xk != null){
    				 proid = xk.getCbGhxkId();
    				 params = null;
    				 getBusiJSONPropertyCbDkGhXk();
    				 if(params != null){
    					 String properties_gh = JSON.toJSONString(params);  //参数Mapjson对象
    					 String where_gh = "DKID='" + proid + "'";
    					 GeometryOperationUtil.updateGeometry("cbGhXk", proid, where_gh, properties_gh, null);
    				 }
    			 }
    		}
    	}
		// Writes no body of its own; any output comes from the property methods it called.
		return "none";
    	
    	
    }

    /**
     * 单点图层征转
     */
    public String getBusiJSONPropertyTdzz() throws Exception {
        System.out.println("***********************1" + proid);
        HashMap<String, String> param = new HashMap<String, String>();
        ZzXmDk zzXmDk = baseDao.getById(ZzXmDk.class, proid);
        if (zzXmDk != null) {
            // Only the owning project id is returned for a single conversion plot.
            param.put("XM_ID", zzXmDk.getZzXmId());
        }

        System.out.println("***************************2" + param);
        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();

        return "none";
    }

    /**
     * 完成地图图层进度信息同步
     *
     * @return
     * @throws Exception
     */
    public String synchroWpjdxxMapProperties() throws Exception {

        // A blank property means no parsing and no update.
        if (StringUtils.isNotBlank(property)) {
            // GeoService is fetched from the container at call time rather than injected.
            GeoService geoService = (GeoService) Container.getBean("geoService");
            // Expected keys are layerName, where (a field-to-value object), properties (passed on
            // as text) and dataSource.
            Map<String, Object> propertyMap = (Map) JSONUtil.deserialize(property);

            String layerName = MapUtils.getString(propertyMap, "layerName");
            Map<String, Object> whereMap = MapUtils.getMap(propertyMap, "where");
            String properties = MapUtils.getString(propertyMap, "properties");
            String dataSource = MapUtils.getString(propertyMap, "dataSource");
            // only a layer that a setting <busiType>.layer.name names, only the features whose fields
            // (where: field to value) hold the given values
            boolean layerSet = false;
            // Every setting is checked and |= keeps any match. For example, a setting
            // x.layer.name=cbXz with layerName cbXz sets layerSet; a null layerName never matches.
            for (Map.Entry<String, String> setting : AppConfig.getProperties().entrySet()) {
                layerSet |= setting.getKey().endsWith(".layer.name") && setting.getValue().equals(layerName);
            }
            List<String> terms = new ArrayList<String>();
            if (whereMap != null) {
                for (Map.Entry<String, Object> term : whereMap.entrySet()) {
                    // A single key that is not made only of word characters abandons the whole
                    // request without any update.
                    if (!term.getKey().matches("\\w+")) {
                        return "none";
                    }
                    // Values are stringified and single quotes are doubled; e.g. {"DKID":"a'b"}
                    // gives DKID='a''b', and a null value becomes 'null'.
                    terms.add(term.getKey() + "='" + StringUtils.replace(String.valueOf(term.getValue()), "'", "''") + "'");
                }
            }
            // An empty or missing where never triggers an update, so no update runs without a
            // condition.
            if (layerSet && !terms.isEmpty()) {
                // Terms are joined with " and "; e.g. {"A":"1","B":"2"} gives A='1' and B='2', in
                // the map's iteration order.
                geoService.update2(layerName, StringUtils.join(terms, " and "), properties, dataSource);
            }


        }

        // Returns "none" and writes no response body in any case.
        return "none";
    }


    public String getProid() {
        return proid;
    }

    /**
     * Supplies the record id that the property methods read before they run.
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

	public String getProperty() {
		return property;
	}

	/**
	 * Supplies the JSON text parsed by synchroWpjdxxMapProperties.
	 */
	public void setProperty(String property) {
		this.property = property;
	}
    
    
}
