/*
 * Struts 2 action that opens and saves the land-supply project page, a record keyed by proid/gyId,
 * and routes the page by its supply-method code gyfs. Each open method loads or creates the
 * project header. It then makes sure one control row exists for the supply type, fills the
 * land-source lists and the four payment-instalment arrays, and rewrites legacy land-use codes
 * into names. The view then binds back into the same fields, and the save methods persist them and
 * answer with JSON. The "St" methods repeat the flow against the parallel entity-library tables.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyCrcbb;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyCrgyKzSt;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyCrjZfydSt;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmBgsrrRel;
import cn.syvatec.buildland.entity.GyGdxmCbcl;
import cn.syvatec.buildland.entity.GyGdxmGdfa;
import cn.syvatec.buildland.entity.GyGdxmSt;
import cn.syvatec.buildland.entity.GyGdxmStRel;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.entity.GyHbgyKzSt;
import cn.syvatec.buildland.entity.GyJttdKz;
import cn.syvatec.buildland.entity.GyJttdKzSt;
import cn.syvatec.buildland.entity.GyQtgyKz;
import cn.syvatec.buildland.entity.GyQtgyKzSt;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GdxmBgsrrService;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyCrgyKzStService;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyCrjZfydStService;
import cn.syvatec.buildland.service.GyGdxmDkPcRelService;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGdfaService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;
import cn.syvatec.buildland.service.GyHbgyKzService;
import cn.syvatec.buildland.service.GyHbgyKzStService;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Named results for the JSP views and for the redirect after saving; "success", which is not
 * listed here, falls to the convention plugin's default mapping.
 */
@Results({@Result(name = "save", location = "/landsource/gdxm-info.action?proid=${proid}", type = "redirect"),
        @Result(name = "jsydcbcl", location = "/WEB-INF/views/landsource/gdxm-jsydcbcl.jsp"),
        @Result(name = "gdfa", location = "/WEB-INF/views/landsource/gdxm-gdfa.jsp"),
        @Result(name = "huabo", location = "/WEB-INF/views/landsource/huabo/huabo-info.jsp"),
        @Result(name = "huabost", location = "/WEB-INF/views/landsource/huabo/huabo-info-st.jsp"),
        @Result(name = "jiti", location = "/WEB-INF/views/landsource/jitihuabo/jthb-build-info.jsp"),
        @Result(name = "jitist", location = "/WEB-INF/views/landsource/jitihuabo/jthb-build-info-st.jsp"),
        @Result(name = "guoyou", location = "/WEB-INF/views/landsource/qitaguoyou/gdxm-qt-info.jsp"),
        @Result(name = "guoyoust", location = "/WEB-INF/views/landsource/qitaguoyou/gdxm-qt-info-st.jsp"),
        @Result(name = "successst", location = "/WEB-INF/views/landsource/gdxm-info-st.jsp"),
        @Result(name = "gdxminfojy", location = "/WEB-INF/views/landsource/gdxm-info-jy.jsp")
})
public class GdxmInfoAction {
    // Generic DAO used for direct getById, save and update of any entity class; most control rows
    // and child rows are written through it rather than through their services.
    @Autowired
    BaseDao baseDao;
    // iBATIS DAO, used here only for the statement that returns the plot batch relation rows as
    // maps.
    @Autowired
    PublicDao publicDao;
    @Autowired
    SzdTypeService szdTypeService;
    @Autowired
    GyGdxmService gdxmService;
    @Autowired
    GyCrgyKzService crgyKzService;
    @Autowired
    GyHbgyKzService hbgyKzService;
    @Autowired
    GyGdxmDkPcRelService gyGdxmDkPcRelService;
    @Autowired
    GyGdxmDkService gyGdxmDkService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;
    @Autowired
    GyCrjZfydService gyCrjZfydService;
    // Supplies the region list that every open method exposes as xzqList for the page's region
    // selector.
    @Autowired
    XzqModel xzqModel;
    @Autowired
    GyGdxmGdfaService gyGdxmGdfaService;
    @Autowired
    GdxmBgsrrService gdxmBgsrrService;
    @Autowired
    GyCrgyKzStService crgyKzStService;
    @Autowired
    GyHbgyKzStService hbgyKzStService;
    @Autowired
    GyCrjZfydStService gyCrjZfydStService;


    // Dictionary option lists injected from Spring beans by qualifier name; they only feed
    // drop-downs, except gyfsType, which is filtered into crType.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;
    @Resource
    @Qualifier("qysslxType")
    List<PublicVo> qysslxType;
    // Replaced with a filtered copy of gyfsType when the bidding or other-state-owned branch runs,
    // so the page offers only the methods of that family.
    @Resource
    @Qualifier("crType")
    List<PublicVo> crType;
    @Resource
    @Qualifier("tdjbType")
    List<PublicVo> tdjbType;
    @Resource
    @Qualifier("hyflType")
    List<PublicVo> hyflType;
    @Resource
    @Qualifier("boolListNumber")
    List<PublicVo> boolListNumber;
    @Resource
    @Qualifier("sdcylbType")
    List<PublicVo> sdcylbType;
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;
    @Resource
    @Qualifier("tjytType")
    List<PublicVo> tjytType;
    @Resource
    @Qualifier("jjkfqEmnu")
    List<PublicVo> jjkfqEmnu;
    @Resource
    @Qualifier("clTypeList")
    private List<PublicVo> clTypeList;
    //拟投标价格，拟报价格，拟成交价格区间
    @Resource
    @Qualifier("maxMinTypeList")
    List<PublicVo> maxMinTypeList;
    @Resource
    @Qualifier("zzptlxxxType")
    List<PublicVo> zzptlxxxType;
    @Resource
    @Qualifier("xxcyydlxList")
    List<PublicVo> xxcyydlxList;

    @Resource
    @Qualifier("gyydType")
    List<PublicVo> gyydType;
    @Resource
    @Qualifier("zzydType")
    List<PublicVo> zzydType;
    //供应方式
    @Resource
    @Qualifier("gyfsType")
    List<PublicVo> gyfsType;
    @Resource
    @Qualifier("jttdytType")
    List<PublicVo> jttdytType;
    @Resource
    @Qualifier("zbType")
    private List<PublicVo> zbType;

    //地块下拆迁供应主表
    GyGdxm gyGdxm;
    //地块拆迁供应控制表
    GyCrgyKz gyCrgyKz;
    //地块华博供应控制表
    GyHbgyKz gyHbgyKz;
    // Control row for collective land supply (gyfs "7"), stored with both of its ids set to the
    // project gyId.
    GyJttdKz gyJttdKz;
    // Control row for other state-owned supply (gyfs "4", "5" or "6"), stored with both of its ids
    // set to the project gyId.
    GyQtgyKz gyQtgyKz;

    //实体库对应数据
    GyGdxmSt gyGdxmSt;
    // Entity-library counterparts of the control rows, filled only by openStHt.
    GyCrgyKzSt gyCrgyKzSt;
    GyHbgyKzSt gyHbgyKzSt;
    GyJttdKzSt gyJttdKzSt;
    GyQtgyKzSt gyQtgyKzSt;

    // Project key taken from the request; execute and the open methods generate a UUID when it is
    // blank, and the redirect after saving passes it back.
    String proid;
    private List<GyGdxmTdlyRel> clList;//土地来源
    private List<GyGdxmTdlyRel> cbList;//出让及补偿情况
    // Plot-batch relation rows as raw maps from the iBATIS query; never left null after
    // initTdlyList.
    private List<HashMap> pcRelList;
    //征地价格需要展示4个TEXTFIELD，所以对原实体进行转换
    private Double[] zfJeArr;
    // Instalment dates as display strings, parallel to zfJeArr; an empty string marks a slot with
    // no date.
    private String[] zfSjArr;
    // Passed to the create methods when a new default project is built; openBgsrrHt picks the
    // "gdxminfojy" view when it equals "2".
    private String remiseType;
    private GyGdxmCbcl gyGdxmCbcl;
    private String blId;
    private String gyId;
    // Contract number; when a project with this number exists it overrides the proid lookup in
    // execute.
    private String htbh;
    private List<TdicXzqVo> xzqList;
    // Set to "true" only by openBgsrrHt so the view renders without editing.
    private String readOnly;
    GyGdxmGdfa gyGdxmGdfa;//归档
    private SplitParam splitParam;
    private String gyfs;
    // Becomes 1 when the loaded project has a non-blank temp value; the view reads it.
    private int isOld;
    private String sfNewTdyt;//是否使用新土地用途

    // Main entry for the project page. It resolves the project first by proid and then by contract
    // number, creating one when neither finds it. Next it takes the supply method from the stored
    // record and falls back to the request or "22", and ensures the matching control row exists.
    // Finally it loads the lists and instalments and normalises the land-use value, then returns
    // the view name chosen by the supply branch.
    public String execute() throws Exception {
        // A blank proid gets a fresh UUID, so the lookup below finds nothing and a new project is
        // created under that id.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxm = gdxmService.findByProid(proid);
        // A match by contract number replaces the proid match and rewrites proid, so every later
        // lookup and the control rows use that project's key.
        if(StringUtils.isNotBlank(htbh)){
            GyGdxm gdxmByBh = gdxmService.findByBh(htbh);
            if(null!=gdxmByBh){
                gyGdxm = gdxmByBh;
                proid = gyGdxm.getProid();
            }
        }
        // Neither key matched: build a default project of the type implied by the requested gyfs,
        // for example "5" gives createQitaGuoyou and a blank or unknown code gives
        // createChuRangNew with remiseType.
        if (gyGdxm == null) {
            //根据供应方式判断
            if (StringUtils.isBlank(gyfs)) {
                gyGdxm = gdxmService.createChuRangNew(remiseType);
            } else {
                if ("1".equals(gyfs)) {
                    gyGdxm = gdxmService.createHuaBoNew();
                }else if("7".equals(gyfs)){
                    gyGdxm = gdxmService.createJiti();
                } else if("4".equals(gyfs)||"5".equals(gyfs)||"6".equals(gyfs)){
                    gyGdxm = gdxmService.createQitaGuoyou();
                } else {
                    gyGdxm = gdxmService.createChuRangNew(remiseType);
                }
            }
            // The new project's gyId and proid are both the request proid, which lets the control
            // rows below be keyed by either.
            gyGdxm.setGyId(proid);
            gyGdxm.setProid(proid);
            gyGdxm.setXzqDm(PlatformHelper.getUserRegionCode(ServletActionContext.getRequest()));  //新建项目默认赋值所属地区
            // Inserted before the control rows are created, so a reload with the same proid finds
            // it.
            gdxmService.insert(gyGdxm);
        }
        GyCrcbb gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
        }
        //重合项目基本信息上依然保留供应方式选择
        //0:出让、2:带设计的招、标拍挂 3:不需要设计的招、标拍挂 1：华博
        if (StringUtils.isNotBlank(gyGdxm.getGyFs())) {
            gyfs = gyGdxm.getGyFs();
        } else if (StringUtils.isBlank(gyfs)) {
            gyfs = "22";
        }
        if( StringUtils.isNotBlank(gyGdxm.getTemp())){
            isOld = 1;
        }
        String returnStr = "success";
        // Branch order matters: "1" and "7" are tested as exact values before the contains("2")
        // test, so a code such as "2" or "22" reaches bidding while "1" never does. Each branch
        // creates its control row with both ids set to gyId when none exists, so the page always
        // has a row to bind.
        if (StringUtils.isNotBlank(gyfs)) {
            if ("1".equals(gyfs)) {//华博
                // The collaborative-supply control is looked up by proid while the other branches
                // use gyGdxm.getGyId(); the two are equal for projects created here.
                gyHbgyKz = hbgyKzService.findByGyId(proid);
                if (gyHbgyKz == null) {
                    gyHbgyKz = new GyHbgyKz();
                    gyHbgyKz.setHbkzId(gyGdxm.getGyId());
                    gyHbgyKz.setGyId(gyGdxm.getGyId());
                    baseDao.save(gyHbgyKz);
                }
                returnStr = "huabo";
            } else if ("7".equals(gyfs)) {//集体土地
                gyJttdKz = baseDao.getById(GyJttdKz.class,gyGdxm.getGyId());
                if(gyJttdKz==null){
                    gyJttdKz = new GyJttdKz();
                    gyJttdKz.setGyId(gyGdxm.getGyId());
                    gyJttdKz.setJttdId(gyGdxm.getGyId());
                    baseDao.save(gyJttdKz);
                }
                returnStr = "jiti";
            } else if ("3".equals(gyfs) || gyfs.contains("2")) {//招拍挂
                gyCrgyKz = crgyKzService.findByGyId(gyGdxm.getGyId());
                if (gyCrgyKz == null) {
                    gyCrgyKz = new GyCrgyKz();
                    gyCrgyKz.setCrkzId(gyGdxm.getGyId());
                    gyCrgyKz.setGyId(gyGdxm.getGyId());
                    baseDao.save(gyCrgyKz);
                }
                returnStr = "success";
                // crType keeps only the gyfsType entries whose value is "3" or contains "2", the
                // same rule used to enter this branch.
                crType = new ArrayList<>();
                if (null != gyfsType) {
                    for (int i = 0; i < gyfsType.size(); i++) {
                        if ("3".equals(gyfsType.get(i).getValue()) || gyfsType.get(i).getValue().indexOf("2") > -1) {
                            crType.add(gyfsType.get(i));
                        }
                    }
                }
            } else if("4".equals(gyfs)||"5".equals(gyfs)||"6".equals(gyfs)){//其他国有
                gyQtgyKz = baseDao.getById(GyQtgyKz.class,gyGdxm.getGyId());
                if(gyQtgyKz==null){
                    gyQtgyKz = new GyQtgyKz();
                    gyQtgyKz.setGyId(gyGdxm.getGyId());
                    gyQtgyKz.setQtgyId(gyGdxm.getGyId());
                    baseDao.save(gyQtgyKz);
                }
                returnStr = "guoyou";
                crType = new ArrayList<>();
                if(null !=gyfsType){
                    for (int i = 0; i < gyfsType.size(); i++){
                        if ("4".equals(gyfsType.get(i).getValue())||"5".equals(gyfsType.get(i).getValue())||"6".equals(gyfsType.get(i).getValue()) ){
                            crType.add(gyfsType.get(i));
                        }
                    }
                }
            }
        }
        // Falls back to proid when the project has no gyId, so the land-source queries still run
        // with a key.
        initTdlyList(gyGdxm.getGyId()==null?proid:gyGdxm.getGyId());
        // gyCrgyKz is non-null only after the bidding branch, so the instalment arrays are filled
        // only for that supply type.
        initCrjZfyd(gyGdxm.getGyId(),gyCrgyKz);
        xzqList = xzqModel.getXzqList();
        //处理历史土地用途值
        String tdyt = gyGdxm.getTdYt();
        // sfNewTdyt tells the view which land-use code set applies. All digits with length 3 or a
        // "061" prefix is treated as an old code: "123" or "0612" is looked up in the "tdyt_old"
        // dictionary and replaced by its name. "1201" is kept as a new code, and any non-numeric
        // value is taken as an old name and left unchanged.
        sfNewTdyt = "true";
        if(StringUtils.isNotBlank(tdyt)){
            if(isNumeric(tdyt)){
                if(tdyt.length() == 3 || tdyt.startsWith("061") ){
                    sfNewTdyt = "false";
                    SzdType szdType = szdTypeService.findByTypeAndDm("tdyt_old",tdyt);
                    if(null !=  szdType){
                        // Strips the full-width space and tree-branch characters that the
                        // dictionary name carries for indentation, leaving the plain name for
                        // display.
                        gyGdxm.setTdYt(szdType.getMc().replace("　","").replace("├",""));
                    }
                }
            }else{
                sfNewTdyt = "false";
            }
        }
        return returnStr;
    }
    //正则表达式判断是否为数字
    private boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    // Entity-library version of execute. It finds the library project id through the relation row
    // for proid, or makes a new UUID when there is none. It loads that project or builds an
    // unsaved one in memory, and ensures the library control row for the supply branch. The
    // returned view names carry the "st" suffix.
    public String openStHt() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        String gyidSt = "";
        System.out.println("*******************openStHt");
        System.out.println("*******************proid:"+proid);
        //先找实体库中是否有关系，有则取关系中的ID
        GyGdxmStRel relvo =  gdxmService.findGyGdxmStRelByGyId(proid);
        if (null != relvo){
            gyidSt = relvo.getGyIdSt();
        }else{
            // With no relation row, a new id is generated, so getById below finds nothing and a
            // blank library project with only this id is used.
            gyidSt = UUIDGenerator.generate();
        }
        if (StringUtils.isNotBlank(gyidSt)) {
            gyGdxmSt = baseDao.getById(GyGdxmSt.class,gyidSt);
        }
        if (gyGdxmSt == null) {
            gyGdxmSt = new GyGdxmSt();
            gyGdxmSt.setGyId(gyidSt);
        }
        // Same fallback as execute: the stored method, else the request, else "22", which takes
        // the bidding branch.
        if (StringUtils.isNotBlank(gyGdxmSt.getGyFs())) {
            gyfs = gyGdxmSt.getGyFs();
        } else if (StringUtils.isBlank(gyfs)) {
            gyfs = "22";
        }
        String returnStr = "success";
        if (StringUtils.isNotBlank(gyfs)) {
            if ("1".equals(gyfs)) {//华博
                gyHbgyKzSt = hbgyKzStService.findByGyId(gyidSt);
                if (gyHbgyKzSt == null) {
                    gyHbgyKzSt = new GyHbgyKzSt();
                    gyHbgyKzSt.setHbkzId(gyGdxmSt.getGyId());
                    gyHbgyKzSt.setGyId(gyGdxmSt.getGyId());
                    baseDao.save(gyHbgyKzSt);
                }
                returnStr = "huabost";
            } else if ("7".equals(gyfs)) {//集体土地
                gyJttdKzSt = baseDao.getById(GyJttdKzSt.class,gyGdxmSt.getGyId());
                if(gyJttdKzSt==null){
                    gyJttdKzSt = new GyJttdKzSt();
                    gyJttdKzSt.setGyId(gyGdxmSt.getGyId());
                    gyJttdKzSt.setJttdId(gyGdxmSt.getGyId());
                    baseDao.save(gyJttdKzSt);
                }
                returnStr = "jitist";
            } else if ("3".equals(gyfs) || gyfs.contains("2")) {//招拍挂
                gyCrgyKzSt = crgyKzStService.findByGyId(gyGdxmSt.getGyId());
                if (gyCrgyKzSt == null) {
                    gyCrgyKzSt = new GyCrgyKzSt();
                    gyCrgyKzSt.setCrkzId(gyGdxmSt.getGyId());
                    gyCrgyKzSt.setGyId(gyGdxmSt.getGyId());
                    baseDao.save(gyCrgyKzSt);
                }
                returnStr = "successst";
                crType = new ArrayList<>();
                if (null != gyfsType) {
                    for (int i = 0; i < gyfsType.size(); i++) {
                        if ("3".equals(gyfsType.get(i).getValue()) || gyfsType.get(i).getValue().indexOf("2") > -1) {
                            crType.add(gyfsType.get(i));
                        }
                    }
                }
            } else if("4".equals(gyfs)||"5".equals(gyfs)||"6".equals(gyfs)){//其他国有
                gyQtgyKzSt = baseDao.getById(GyQtgyKzSt.class,gyGdxmSt.getGyId());
                if(gyQtgyKzSt==null){
                    gyQtgyKzSt = new GyQtgyKzSt();
                    gyQtgyKzSt.setGyId(gyGdxmSt.getGyId());
                    gyQtgyKzSt.setQtgyId(gyGdxmSt.getGyId());
                    baseDao.save(gyQtgyKzSt);
                }
                returnStr = "guoyoust";
                crType = new ArrayList<>();
                if(null !=gyfsType){
                    for (int i = 0; i < gyfsType.size(); i++){
                        if ("4".equals(gyfsType.get(i).getValue())||"5".equals(gyfsType.get(i).getValue())||"6".equals(gyfsType.get(i).getValue()) ){
                            crType.add(gyfsType.get(i));
                        }
                    }
                }
            }
        }
        // Only instalments are loaded here; the land-source lists and region-based project fields
        // of execute are not filled for library records.
        initCrjZfydSt(gyGdxmSt.getGyId());
        xzqList = xzqModel.getXzqList();
        //处理历史土地用途值
        String tdyt = gyGdxmSt.getTdYt();
        sfNewTdyt = "true";
        if(StringUtils.isNotBlank(tdyt)){
            if(isNumeric(tdyt)){
                if(tdyt.length() == 3 || tdyt.startsWith("061") ){
                    sfNewTdyt = "false";
                    SzdType szdType = szdTypeService.findByTypeAndDm("tdyt_old",tdyt);
                    if(null !=  szdType){
                        gyGdxmSt.setTdYt(szdType.getMc().replace("　","").replace("├",""));
                    }
                }
            }else{
                sfNewTdyt = "false";
            }
        }
        return returnStr;
    }

    // Opens a project found by its gdGuid, with proid carrying that guid. It never creates a
    // project: an unknown guid yields an empty GyGdxm with no supply method. No control row is
    // made for that empty record and "success" is returned, while existing records follow the same
    // branches as execute.
    public String openStDaoruInfo() throws Exception {
        gyGdxm = gdxmService.findByGdGuid(proid);
        if (gyGdxm == null) {
            gyGdxm = new GyGdxm();
        }
        gyfs = gyGdxm.getGyFs();
        String returnStr = "success";
        if (StringUtils.isNotBlank(gyfs)) {
            if ("1".equals(gyfs)) {//华博
                gyHbgyKz = hbgyKzService.findByGyId(gyGdxm.getGyId());
                if (gyHbgyKz == null) {
                    gyHbgyKz = new GyHbgyKz();
                    gyHbgyKz.setHbkzId(gyGdxm.getGyId());
                    gyHbgyKz.setGyId(gyGdxm.getGyId());
                    baseDao.save(gyHbgyKz);
                }
                returnStr = "huabo";
            } else if ("7".equals(gyfs)) {//集体土地
                gyJttdKz = baseDao.getById(GyJttdKz.class,gyGdxm.getGyId());
                if(gyJttdKz==null){
                    gyJttdKz = new GyJttdKz();
                    gyJttdKz.setGyId(gyGdxm.getGyId());
                    gyJttdKz.setJttdId(gyGdxm.getGyId());
                    baseDao.save(gyJttdKz);
                }
                returnStr = "jiti";
            } else if ("3".equals(gyfs) || gyfs.contains("2")) {//招拍挂
                gyCrgyKz = crgyKzService.findByGyId(gyGdxm.getGyId());
                if (gyCrgyKz == null) {
                    gyCrgyKz = new GyCrgyKz();
                    gyCrgyKz.setCrkzId(gyGdxm.getGyId());
                    gyCrgyKz.setGyId(gyGdxm.getGyId());
                    baseDao.save(gyCrgyKz);
                }
                returnStr = "success";
                crType = new ArrayList<>();
                if (null != gyfsType) {
                    for (int i = 0; i < gyfsType.size(); i++) {
                        if ("3".equals(gyfsType.get(i).getValue()) || gyfsType.get(i).getValue().indexOf("2") > -1) {
                            crType.add(gyfsType.get(i));
                        }
                    }
                }
            } else if("4".equals(gyfs)||"5".equals(gyfs)||"6".equals(gyfs)){//其他国有
                gyQtgyKz = baseDao.getById(GyQtgyKz.class,gyGdxm.getGyId());
                if(gyQtgyKz==null){
                    gyQtgyKz = new GyQtgyKz();
                    gyQtgyKz.setGyId(gyGdxm.getGyId());
                    gyQtgyKz.setQtgyId(gyGdxm.getGyId());
                    baseDao.save(gyQtgyKz);
                }
                returnStr = "guoyou";
                crType = new ArrayList<>();
                if(null !=gyfsType){
                    for (int i = 0; i < gyfsType.size(); i++){
                        if ("4".equals(gyfsType.get(i).getValue())||"5".equals(gyfsType.get(i).getValue())||"6".equals(gyfsType.get(i).getValue()) ){
                            crType.add(gyfsType.get(i));
                        }
                    }
                }
            }
        }
        initTdlyList(gyGdxm.getGyId());
        initCrjZfyd(gyGdxm.getGyId(), gyCrgyKz);
        xzqList = xzqModel.getXzqList();
        //处理历史土地用途值
        String tdyt = gyGdxm.getTdYt();
        sfNewTdyt = "true";
        if(StringUtils.isNotBlank(tdyt)){
            if(isNumeric(tdyt)){
                if(tdyt.length() == 3 || tdyt.startsWith("061") ){
                    sfNewTdyt = "false";
                    SzdType szdType = szdTypeService.findByTypeAndDm("tdyt_old",tdyt);
                    if(null !=  szdType){
                        gyGdxm.setTdYt(szdType.getMc().replace("　","").replace("├",""));
                    }
                }
            }else{
                sfNewTdyt = "false";
            }
        }
        return returnStr;
    }
    //带出部分土地来源信息
    private void initTdlyList(String dkid) throws Exception {
        if (StringUtils.isNotBlank(dkid)) {
            HashMap param = new HashMap<>();
            param.put("DKID", dkid);
            pcRelList = publicDao.getHashMapListByIbatisStr(param, "getGdxmDkPcRelList");
        }
        if (pcRelList == null) {
            pcRelList = new ArrayList<>();
        }
        // CL and CB split the same relation table by type code; both queries run even for a blank
        // dkid.
        clList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(dkid, BuildlandConstants.TdlyType.CL.getBm());
        if (clList == null) {
            clList = new ArrayList<>();
        }
        cbList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(dkid, BuildlandConstants.TdlyType.CB.getBm());
        if (cbList == null) {
            cbList = new ArrayList<>();
        }
    }

    // Turns the stored payment rows into the four fixed form slots and fills defaults on the
    // bidding control row. A null period number counts as 999 and is ignored. Period 10 supplies
    // the deposit amount, periods 1 to 4 fill the slots, and qs counts the slots that have an
    // amount. Example: rows for periods 1 and 2 with amounts, plus period 10 at 5000, give two
    // filled slots, two empty ones, qs = 2 and deposit 5000.
    private void initCrjZfyd(String proid,GyCrgyKz gyCrgyKz) throws Exception {
        List<GyCrjZfyd> gyCrjZfydList = gyCrjZfydService.findGyCrjZfydListByProid(proid);
        List<GyCrjZfyd> gyCrjZfydListTemp = new ArrayList<GyCrjZfyd>(4);
        Double dj = 0.0;
        // Default deposit payment date, which is the time of the request; it is used only when the
        // control row has none.
        Date djZfRq = new Date();
        int qs = 0;
        // Nothing is filled when there are no rows or no bidding control row, leaving zfJeArr and
        // zfSjArr as they were.
        if (gyCrjZfydList != null && gyCrgyKz != null) {
            for (int i = 0; i < gyCrjZfydList.size(); i++) {
                int zfqh = null == gyCrjZfydList.get(i).getZfQh() ? 999 : gyCrjZfydList.get(i).getZfQh();
                if (10 == zfqh) {
                    dj = gyCrjZfydList.get(i).getZfJe();
                }
                if (zfqh > 0 && zfqh < 5) {
                    gyCrjZfydListTemp.add(gyCrjZfydList.get(i));
                    if (null != gyCrjZfydList.get(i).getZfJe()) {
                        qs++;
                    }
                }
            }
            //补足4期
            while (gyCrjZfydListTemp.size() < 4) {
                GyCrjZfyd temp = new GyCrjZfyd();
                gyCrjZfydListTemp.add(temp);
            }
            zfJeArr = new Double[4];
            zfSjArr = new String[4];
            // Slots follow the order the service returns the rows, not the period number, and
            // padding entries give null amounts and empty dates.
            for (int i = 0; i < gyCrjZfydListTemp.size(); i++) {
                zfJeArr[i] = gyCrjZfydListTemp.get(i).getZfJe();
                Date zfSj = gyCrjZfydListTemp.get(i).getZfSj();
                zfSjArr[i] = zfSj == null ? "" : CalendarUtil.formateDatetoStr(zfSj);
            }
            // Existing values on the control row are never overwritten; a zero count stays null
            // instead of becoming 0.
            if (null == gyCrgyKz.getZfQs()) {
                if (qs == 0) {
                    gyCrgyKz.setZfQs(null);
                } else {
                    gyCrgyKz.setZfQs(qs);
                }
            }
            if (null == gyCrgyKz.getDj()) {
                gyCrgyKz.setDj(dj);
            }
            if (null == gyCrgyKz.getDjZfRq()) {
                gyCrgyKz.setDjZfRq(djZfRq);
            }
        }
    }

    // Library version of the instalment loader: the arrays are filled only when exactly four rows
    // come back, otherwise they stay untouched.
    private void initCrjZfydSt(String proid) throws Exception {
        List<GyCrjZfydSt> gyCrjZfydList = gyCrjZfydStService.findGyCrjZfydStListByProid(proid);
        if (gyCrjZfydList != null && gyCrjZfydList.size() == 4) {
            zfJeArr = new Double[4];
            zfSjArr = new String[4];
            for (int i = 0; i < gyCrjZfydList.size(); i++) {
                zfJeArr[i] = gyCrjZfydList.get(i).getZfJe();
                Date zfSj = gyCrjZfydList.get(i).getZfSj();
                zfSjArr[i] = zfSj == null ? "" : CalendarUtil.formateDatetoStr(zfSj);
            }
        }
    }

    // Saves the submitted project and the control row for its supply method, then the four
    // instalments, and answers with a JSON success or failure message. The "none" result means no
    // view is rendered after the JSON is written. The land user is copied from the submitted
    // bidding control's srr before the update, so that object has to be bound.
    public String save() throws Exception {
        try {
            if (gyGdxm != null) {
                gyGdxm.setLandUser(gyCrgyKz.getSrr());
                gdxmService.update(gyGdxm);
                // The supply method is read from the submitted project, so the branch order
                // matches execute and only the control object of that type is updated.
                if (StringUtils.isNotBlank(gyGdxm.getGyFs())) {
                    gyfs = gyGdxm.getGyFs();
                    if ("1".equals(gyfs)) {//华博
                        if (gyHbgyKz != null) {
                            baseDao.update(gyHbgyKz);
                        }
                    }else if ("7".equals(gyfs)) {//集体土地
                        if (gyJttdKz != null) {
                            baseDao.update(gyJttdKz);
                        }
                    }else if ("3".equals(gyfs) || gyfs.contains("2")) {//招拍挂
                        if (gyCrgyKz != null) {
                            baseDao.update(gyCrgyKz);
                        }
                    }else if("4".equals(gyfs)||"5".equals(gyfs)||"6".equals(gyfs)){//其他国有
                        if(gyQtgyKz!=null){
                            baseDao.update(gyQtgyKz);
                        }
                    }
                }
                // Runs for every supply type, so the form must post the four-slot arrays even when
                // the instalment fields are not shown.
                saveCrjZfyd(gyGdxm.getGyId());
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Updates only the land-supply-cancelled flag: the stored project is reloaded by gyId and just
    // sfGdqx is copied onto it, so no other submitted fields reach the database.
    public String saveSfGdqx() throws Exception {
        try {
            if (gyGdxm != null) {
                GyGdxm temp = gdxmService.findByGyId(gyGdxm.getGyId());
                temp.setSfGdqx(gyGdxm.getSfGdqx());
                baseDao.update(temp);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存是否供地取消成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存是否供地取消失败！"));
        }
        return "none";
    }

    // Writes slot i of zfJeArr/zfSjArr into the row for period i+1, creating a row with a new UUID
    // when none exists. A new row is saved first and then updated with the values, so both paths
    // end in the same update. zfJeArr and zfSjArr need at least four entries; a blank date string
    // clears the stored date.
    private void saveCrjZfyd(String gyId) throws Exception {
        Integer[] zfQhArr = {1, 2, 3, 4};
        GyCrjZfyd zfyd = new GyCrjZfyd();
        for(int i=0;i<zfQhArr.length;i++){
            zfyd = gyCrjZfydService.findGyCrjZfydByQhAndProid(zfQhArr[i], gyId);
            if (zfyd == null) {
                zfyd = new GyCrjZfyd();
                zfyd.setCrjId(UUIDGenerator.generate());
                zfyd.setGyId(gyId);
                zfyd.setZfQh(zfQhArr[i]);
                baseDao.save(zfyd);
            }
            zfyd.setZfJe(zfJeArr[i]);
            if (StringUtils.isNotBlank(zfSjArr[i])){
                zfyd.setZfSj(CalendarUtil.formatDate(zfSjArr[i]));
            }else{
                zfyd.setZfSj(null);
            }
            baseDao.update(zfyd);
        }
    }

    // Opens the compensation and relocation sheet of a project; the sheet row shares the project's
    // proid as both blId and gyId and starts with bhFirst "1" when first created.
    public String openJsydcbcl() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxm = gdxmService.findByProid(proid);
        gyGdxmCbcl = baseDao.getById(GyGdxmCbcl.class, proid);
        if (gyGdxmCbcl == null) {
            gyGdxmCbcl = new GyGdxmCbcl();
            gyGdxmCbcl.setBlId(proid);  //使用项目ID
            gyGdxmCbcl.setGyId(proid);
            gyGdxmCbcl.setBhFirst(String.valueOf(1));
            baseDao.save(gyGdxmCbcl);
        }
        xzqList = xzqModel.getXzqList();
        return "jsydcbcl";
    }

    // Persists the bound sheet and reports the result as JSON; an exception produces the failure
    // message without a stack trace.
    public String saveJsydcbcl() throws Exception {
        try {
            if (gyGdxmCbcl != null) {
                baseDao.update(gyGdxmCbcl);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    // Opens the archive form of a project, creating and saving an archive row with its own UUID
    // and gyId = proid when none exists yet.
    public String openGdfa() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        gyGdxm = gdxmService.findByProid(proid);
        gyGdxmGdfa = gyGdxmGdfaService.findGyGdxmGdfaByGyId(proid);
        if (gyGdxmGdfa == null) {
            gyGdxmGdfa = new GyGdxmGdfa();
            gyGdxmGdfa.setGdfaId(UUIDGenerator.generate());
            gyGdxmGdfa.setGyId(proid);
            baseDao.save(gyGdxmGdfa);
        }
        return "gdfa";
    }

    // A missing archive object writes no JSON at all and just returns "none".
    public String saveGdfa() throws Exception {
        if (gyGdxmGdfa != null) {
            try {
                baseDao.update(gyGdxmGdfa);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        }
        return "none";
    }

    // Read-only view for a changed-assignee record: proid may first be mapped to the project's
    // proid through the assignee relation, then the full execute flow runs on this same instance
    // to fill every field. Its view choice is discarded: remiseType "2" gives "gdxminfojy",
    // anything else "success".
    public String openBgsrrHt() throws Exception {
        GyGdxmBgsrrRel gyGdxmBgsrrRel = gdxmBgsrrService.findGyGdxmBgsrrRelByProid(proid);
        if(null!=gyGdxmBgsrrRel){
            proid = gyGdxmBgsrrRel.getProidGdxm();
        }
        GdxmInfoAction.this.execute();
        readOnly = "true";
        if (StringUtils.isNotBlank(remiseType) && remiseType.equals("2")) {
            return "gdxminfojy";
        } else {
            return "success";
        }
    }


    // Getters and setters below are the property surface that Struts uses to bind request
    // parameters and that the JSP views read.
    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }

    public List<PublicVo> getQysslxType() {
        return qysslxType;
    }

    public void setQysslxType(List<PublicVo> qysslxType) {
        this.qysslxType = qysslxType;
    }

    // Returns the filtered list when a bidding or other-state-owned branch ran, otherwise the
    // injected dictionary list.
    public List<PublicVo> getCrType() {
        return crType;
    }

    public void setCrType(List<PublicVo> crType) {
        this.crType = crType;
    }

    public List<PublicVo> getTdjbType() {
        return tdjbType;
    }

    public void setTdjbType(List<PublicVo> tdjbType) {
        this.tdjbType = tdjbType;
    }

    public List<PublicVo> getHyflType() {
        return hyflType;
    }

    public void setHyflType(List<PublicVo> hyflType) {
        this.hyflType = hyflType;
    }

    public List<PublicVo> getBoolListNumber() {
        return boolListNumber;
    }

    public void setBoolListNumber(List<PublicVo> boolListNumber) {
        this.boolListNumber = boolListNumber;
    }

    public List<PublicVo> getSdcylbType() {
        return sdcylbType;
    }

    public void setSdcylbType(List<PublicVo> sdcylbType) {
        this.sdcylbType = sdcylbType;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public GyGdxm getGyGdxm() {
        return gyGdxm;
    }

    public void setGyGdxm(GyGdxm gyGdxm) {
        this.gyGdxm = gyGdxm;
    }

    public GyCrgyKz getGyCrgyKz() {
        return gyCrgyKz;
    }

    public void setGyCrgyKz(GyCrgyKz gyCrgyKz) {
        this.gyCrgyKz = gyCrgyKz;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getJjkfqEmnu() {
        return jjkfqEmnu;
    }

    public void setJjkfqEmnu(List<PublicVo> jjkfqEmnu) {
        this.jjkfqEmnu = jjkfqEmnu;
    }

    public List<PublicVo> getClTypeList() {
        return clTypeList;
    }

    public void setClTypeList(List<PublicVo> clTypeList) {
        this.clTypeList = clTypeList;
    }

    public List<GyGdxmTdlyRel> getClList() {
        return clList;
    }

    public void setClList(List<GyGdxmTdlyRel> clList) {
        this.clList = clList;
    }

    public List<GyGdxmTdlyRel> getCbList() {
        return cbList;
    }

    public void setCbList(List<GyGdxmTdlyRel> cbList) {
        this.cbList = cbList;
    }

    public List<HashMap> getPcRelList() {
        return pcRelList;
    }

    public void setPcRelList(List<HashMap> pcRelList) {
        this.pcRelList = pcRelList;
    }

    public List<PublicVo> getMaxMinTypeList() {
        return maxMinTypeList;
    }

    public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
        this.maxMinTypeList = maxMinTypeList;
    }

    // Four instalment amounts shown as separate text fields; saveCrjZfyd reads the submitted
    // values back by index.
    public Double[] getZfJeArr() {
        return zfJeArr;
    }

    public void setZfJeArr(Double[] zfJeArr) {
        this.zfJeArr = zfJeArr;
    }

    public String[] getZfSjArr() {
        return zfSjArr;
    }

    public void setZfSjArr(String[] zfSjArr) {
        this.zfSjArr = zfSjArr;
    }

    public List<PublicVo> getZzptlxxxType() {
        return zzptlxxxType;
    }

    public void setZzptlxxxType(List<PublicVo> zzptlxxxType) {
        this.zzptlxxxType = zzptlxxxType;
    }

    public String getRemiseType() {
        return remiseType;
    }

    public void setRemiseType(String remiseType) {
        this.remiseType = remiseType;
    }

    public List<PublicVo> getTjytType() {
        return tjytType;
    }

    public void setTjytType(List<PublicVo> tjytType) {
        this.tjytType = tjytType;
    }

    public List<PublicVo> getXxcyydlxList() {
        return xxcyydlxList;
    }

    public void setXxcyydlxList(List<PublicVo> xxcyydlxList) {
        this.xxcyydlxList = xxcyydlxList;
    }

    public GyGdxmCbcl getGyGdxmCbcl() {
        return gyGdxmCbcl;
    }

    public void setGyGdxmCbcl(GyGdxmCbcl gyGdxmCbcl) {
        this.gyGdxmCbcl = gyGdxmCbcl;
    }

    public String getBlId() {
        return blId;
    }

    public void setBlId(String blId) {
        this.blId = blId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public GyGdxmGdfa getGyGdxmGdfa() {
        return gyGdxmGdfa;
    }

    public void setGyGdxmGdfa(GyGdxmGdfa gyGdxmGdfa) {
        this.gyGdxmGdfa = gyGdxmGdfa;
    }

    public List<PublicVo> getZzydType() {
        return zzydType;
    }

    public void setZzydType(List<PublicVo> zzydType) {
        this.zzydType = zzydType;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public GyHbgyKz getGyHbgyKz() {
        return gyHbgyKz;
    }

    public void setGyHbgyKz(GyHbgyKz gyHbgyKz) {
        this.gyHbgyKz = gyHbgyKz;
    }

    public GyJttdKz getGyJttdKz() {
        return gyJttdKz;
    }

    public void setGyJttdKz(GyJttdKz gyJttdKz) {
        this.gyJttdKz = gyJttdKz;
    }

    public GyQtgyKz getGyQtgyKz() {
        return gyQtgyKz;
    }

    public void setGyQtgyKz(GyQtgyKz gyQtgyKz) {
        this.gyQtgyKz = gyQtgyKz;
    }

    public String getGyfs() {
        return gyfs;
    }

    public void setGyfs(String gyfs) {
        this.gyfs = gyfs;
    }

    public List<PublicVo> getGyydType() {
        return gyydType;
    }

    public void setGyydType(List<PublicVo> gyydType) {
        this.gyydType = gyydType;
    }

    public List<PublicVo> getGyfsType() {
        return gyfsType;
    }

    public void setGyfsType(List<PublicVo> gyfsType) {
        this.gyfsType = gyfsType;
    }

    public List<PublicVo> getJttdytType() {
        return jttdytType;
    }

    public void setJttdytType(List<PublicVo> jttdytType) {
        this.jttdytType = jttdytType;
    }

    public List<PublicVo> getZbType() {
        return zbType;
    }

    public void setZbType(List<PublicVo> zbType) {
        this.zbType = zbType;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public GyGdxmSt getGyGdxmSt() {
        return gyGdxmSt;
    }

    public void setGyGdxmSt(GyGdxmSt gyGdxmSt) {
        this.gyGdxmSt = gyGdxmSt;
    }

    public GyCrgyKzSt getGyCrgyKzSt() {
        return gyCrgyKzSt;
    }

    public void setGyCrgyKzSt(GyCrgyKzSt gyCrgyKzSt) {
        this.gyCrgyKzSt = gyCrgyKzSt;
    }

    public GyHbgyKzSt getGyHbgyKzSt() {
        return gyHbgyKzSt;
    }

    public void setGyHbgyKzSt(GyHbgyKzSt gyHbgyKzSt) {
        this.gyHbgyKzSt = gyHbgyKzSt;
    }

    public GyJttdKzSt getGyJttdKzSt() {
        return gyJttdKzSt;
    }

    public void setGyJttdKzSt(GyJttdKzSt gyJttdKzSt) {
        this.gyJttdKzSt = gyJttdKzSt;
    }

    public GyQtgyKzSt getGyQtgyKzSt() {
        return gyQtgyKzSt;
    }

    public void setGyQtgyKzSt(GyQtgyKzSt gyQtgyKzSt) {
        this.gyQtgyKzSt = gyQtgyKzSt;
    }

    // 1 marks a project whose temp field is set, 0 otherwise.
    public int getIsOld() {
        return isOld;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    // "true" for a new-style land-use code, "false" for a legacy code or name; reset by each open
    // method.
    public String getSfNewTdyt() {
        return sfNewTdyt;
    }

    public void setSfNewTdyt(String sfNewTdyt) {
        this.sfNewTdyt = sfNewTdyt;
    }

    // Optional contract number used by execute as a second lookup key.
    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }
}
