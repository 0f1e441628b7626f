/*
 * Backs the pre-review report form for one project and saves what that form posts back. execute
 * loads each object, or builds it in memory, then fills defaults and adds blank-row padding. The
 * objects are the project, its land-area figures, its report record and two plot lists, and
 * execute leaves them on fields for the view. It also writes the report record back on every call.
 * saveRecord and modifyDkInfo take request-bound fields and merge only the edited columns into
 * stored rows, then answer with a JSON result and the "none" result so no view is rendered. All
 * lookups key on proid, the project's pb_id.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

public class ReportSubmitAction implements  ServletRequestAware,
        ServletResponseAware {

    /**
     * Set by the container through setServletRequest; execute uses it to pass the table row count
     * to the view.
     */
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
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;
    @Autowired
    private BlAppsubareaService blAppsubareaService;
    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    private BlBuildProjLand blBuildProjLand;
    private BlProjBuild blProjBuild;
    private String proid;//等同于项目表主键：pb_id
    private String bplId;
    private BlLandarea blLandarea;
    private BlSupplyPlot blSupplyPlot;
    private Double newarea; //新增建设用地面积
    private int count;
    private List<BlSupplyPlot> nkfdklist;
    private String ids;

    private List<BlAppsubarea> subareaList;	//拟供地地块列表

    /**
     * Parallel arrays posted by the saveRecord form, one index per row of the plot list;
     * subNameArr, subAreaArr and ratioArr must be at least as long as asIdArr.
     */
    private String[] asIdArr;
    private String[] subNameArr;
    private Double[] subAreaArr;
    private Double[] ratioArr;

    @Override
    public void setServletRequest(HttpServletRequest httpServletRequest) {
        request = httpServletRequest;
    }


    @Override
    public void setServletResponse(HttpServletResponse httpServletResponse) {
        response = httpServletResponse;
    }

    /**
     * A blank proid becomes a fresh UUID before any lookup, so every later query misses and each
     * object takes its new-object branch, with the new project keyed by that UUID.
     */
    public String execute() throws Exception {
        if(StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        blProjBuild =  baseDao.getById(BlProjBuild.class,proid);
        if (null != blProjBuild) {
            //获取拟供地地块列表
            nkfdklist = blSupplyPlotService.findBlSupplyPlotListByPbId(blProjBuild.getPbId());
            // count is taken before the list may be cleared below, so 3 stored plots give 4 even
            // for a project type that shows no plots; it stays 0 when the project is not found.
            count = nkfdklist.size() + 1;
            if(StringUtils.isNotBlank(blProjBuild.getProjType()) && blProjBuild.getProjType().equals(BuildlandConstants.Bplx.DDXZ.getBm())){
                //独立选址，不查询拟供地地块列表
                nkfdklist=new ArrayList<BlSupplyPlot>();
            }
        }else {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        // Covers the new-project branch, where nkfdklist is never assigned, so the loop below
        // always has a list.
        if(nkfdklist == null){
            nkfdklist = new ArrayList<BlSupplyPlot>();
        }
        // Each plot is copied into a new object before its landArea is replaced by the surveyed
        // area found by landCode, so the listed rows are not the stored ones; 25000 becomes 2.5
        // before rounding to 4 places, and a null surveyed area keeps the stored value.
        for(int i=0;i< nkfdklist.size();i++){
            BlSupplyPlot plot = new BlSupplyPlot();                   //拟供地地块面积导入测绘综合管理系统
            BeanUtils.copyProperties(plot, nkfdklist.get(i));
            PlotAreaModel areaModel = blSurveyBoundService.getPlotAreaModelByProId(plot.getLandCode());
            Double landArea = areaModel.getAreaBydlmAndqsxz(null, true, true);
            if(landArea != null){
                plot.setLandArea(CommonUtil.doubleToDouble(landArea/10000,4));
            }
            nkfdklist.set(i,plot)   ;
        }
        // Sums landArea1 and area3 of the project's land-area row, skipping null or non-positive
        // parts; 1.2 and 0.5 give 1.7, and a missing row gives 0.0.
        newarea = 0.0;// 新增建设用地总面积
        //项目用地面积信息
        blLandarea = blLandareaService.findByProId(proid);
        if (null == blLandarea) {
            blLandarea = new BlLandarea();
        } else {
            if(blLandarea.getLandArea1()!=null && blLandarea.getLandArea1( )>0){
                newarea = newarea + blLandarea.getLandArea1();
            }
            if(blLandarea.getArea3()!= null && blLandarea.getArea3()> 0){
                newarea = newarea + blLandarea.getArea3();
            }
        }
        //建设用地预审报件土地部分表单
        blBuildProjLand =  blReportSubmitService.findByproId(blProjBuild.getPbId());
        // A missing report record is built with a new bplId tied to this project; the defaults
        // below then apply to it and to stored records with empty fields.
        if (null == blBuildProjLand) {
            blBuildProjLand = new BlBuildProjLand();
            blBuildProjLand.setBplId(UUIDGenerator.generate());
            blBuildProjLand.setProId(blProjBuild.getPbId());
        }
        if (null == blBuildProjLand.getCitybjBh()) {
            blBuildProjLand.setCitybjBh(reloadableResourceBundleMessageSource.getMessage("buildland.report.buildProjLand.bh.cityBjBh", null, Locale.getDefault()));
        }
        if (StringUtils.isBlank(blBuildProjLand.getYswjYsyj())) {
            blBuildProjLand.setYswjYsyj("同意该项目通过建设项目用地预审。");
        }

        //拟供地地块列表，获取扩展项，独立一行，方便填值
        subareaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid, "1");// providertype=1
        if(subareaList == null){
            subareaList = new ArrayList<BlAppsubarea>();
        }
        //加多一行，方便加新数据
        BlAppsubarea vo = new BlAppsubarea();
        vo.setAsId("demo");
        subareaList.add(vo);
        // Ten rows on top of the list, placeholder included: 2 stored rows give 3 entries and a
        // size of 13.
        Integer size = 10+subareaList.size();
        request.setAttribute("size", size);
        // makeDate and cityGovOpinion are overwritten on every load, not only when empty, and the
        // record goes to baseDao.update on every call, a freshly built one included, so opening
        // the form stores these values.
        blBuildProjLand.setMakeDate(blBuildProjLand.getCityDate());//收件日期和申请日期保持一致
        blBuildProjLand.setCityGovOpinion("同意上报。");
        baseDao.update(blBuildProjLand);
        return "success";
    }

    /**
     * 保存报件信息及拟供地地块清单
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception {
        try {
            // blProjBuild and blBuildProjLand come from request binding; with no blProjBuild
            // nothing is written, yet the success result is still sent.
            if(null != blProjBuild){
                if(asIdArr != null && asIdArr.length>0){
                    //保存或修改拟供地地块清单
                    for(int i=0;i<asIdArr.length;i++){
                        // Rows with no name or no area are skipped, so an untouched placeholder
                        // row saves nothing.
                        if(subNameArr[i] == null){
                            continue;
                        }
                        if(subAreaArr[i] == null){
                            continue;
                        }
                        BlAppsubarea vo = new BlAppsubarea();
                        // The "demo" placeholder gets a new UUID, so the lookup below misses and
                        // the row is saved as new under the report's proId, which also becomes its
                        // lucId.
                        if(asIdArr[i] != null && asIdArr[i].equals("demo")){
                            vo.setAsId(UUIDGenerator.generate());
                        }else {
                            vo.setAsId(asIdArr[i]);
                        }
                        vo.setSubName(subNameArr[i]);
                        vo.setSubArea(subAreaArr[i]);
                        // newArea always mirrors the submitted subArea.
                        vo.setNewArea(subAreaArr[i]);
                        if(ratioArr[i] !=null){
                            vo.setRatio(ratioArr[i]);
                        }
                        vo.setProviderType("1");
                        //旧数据
                        BlAppsubarea tempvo = baseDao.getById(BlAppsubarea.class, vo.getAsId());
                        if(tempvo == null){
                            vo.setProId(blBuildProjLand.getProId());
                            vo.setLucId(blBuildProjLand.getProId());
                            baseDao.save(vo);
                        }else {
                            // An existing row keeps its stored proId, lucId, subNum, oldArea,
                            // controlArea and condition, which the form does not post, and a null
                            // or non-positive ratio falls back to the stored one, so a blank ratio
                            // cell never clears it.
                            vo.setProId(tempvo.getProId());
                            vo.setLucId(tempvo.getLucId());
                            vo.setSubNum(tempvo.getSubNum());
                            vo.setOldArea(tempvo.getOldArea());
                            vo.setControlArea(tempvo.getControlArea());
                            vo.setCondition(tempvo.getCondition());
                            //比例不填，读出旧值
                            if(vo.getRatio() == null || vo.getRatio() <= 0){
                                vo.setRatio(tempvo.getRatio());
                            }
                            baseDao.update(vo);
                        }
                    }
                }
                // The report record is saved whole from the bound form, but only projectNo is
                // copied onto the stored project, so its other columns are not replaced by the
                // partly bound blProjBuild.
                baseDao.update(blBuildProjLand);
                //详细信息
                BlProjBuild tmpBlProjBuild  = baseDao.getById(BlProjBuild.class, blBuildProjLand.getProId());
                if (tmpBlProjBuild != null) {
                    tmpBlProjBuild.setProjectNo(blProjBuild.getProjectNo());
                    baseDao.update(tmpBlProjBuild);
                }
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            // A failure is answered with JSON and the exception is still rethrown to the
            // framework.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            e.printStackTrace();
            throw e;
        }
        return "none";
    }

    //修改拟供地地块信息 dk_name,use_mode
    public String modifyDkInfo() throws JSONException {
        // Each submitted plot must match a stored row by landId; only landName and useMode are
        // copied over, and an empty or missing list still answers success.
        if(nkfdklist!=null && nkfdklist.size()>0){
            for(BlSupplyPlot newBlSupplyPlot:nkfdklist){
                BlSupplyPlot oldBlSupplyPlot = baseDao.getById(BlSupplyPlot.class, newBlSupplyPlot.getLandId());
                oldBlSupplyPlot.setLandName(newBlSupplyPlot.getLandName());
                oldBlSupplyPlot.setUseMode(newBlSupplyPlot.getUseMode());
                baseDao.update(oldBlSupplyPlot);
            }
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        return "none";
    }



    public BlBuildProjLand getBlBuildProjLand() {
        return blBuildProjLand;
    }

    public void setBlBuildProjLand(BlBuildProjLand blBuildProjLand) {
        this.blBuildProjLand = blBuildProjLand;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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
    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public Double getNewarea() {
        return newarea;
    }

    public void setNewarea(Double newarea) {
        this.newarea = newarea;
    }

    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public List<BlSupplyPlot> getNkfdklist() {
        return nkfdklist;
    }

    public void setNkfdklist(List<BlSupplyPlot> nkfdklist) {
        this.nkfdklist = nkfdklist;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BlAppsubarea> getSubareaList() {
        return subareaList;
    }

    public void setSubareaList(List<BlAppsubarea> subareaList) {
        this.subareaList = subareaList;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String[] getAsIdArr() {
        return asIdArr;
    }

    public void setAsIdArr(String[] asIdArr) {
        this.asIdArr = asIdArr;
    }

    public String[] getSubNameArr() {
        return subNameArr;
    }

    public void setSubNameArr(String[] subNameArr) {
        this.subNameArr = subNameArr;
    }

    public Double[] getSubAreaArr() {
        return subAreaArr;
    }

    public void setSubAreaArr(Double[] subAreaArr) {
        this.subAreaArr = subAreaArr;
    }

    public Double[] getRatioArr() {
        return ratioArr;
    }

    public void setRatioArr(Double[] ratioArr) {
        this.ratioArr = ratioArr;
    }
}
