/*
 * Builds and stores the compensation figures behind a land-requisition scheme report for one
 * project id, as a Struts2 action. execute loads the project's BlCompensationSettlementExt, or
 * creates it, and fills in a default pay. It derives the owner-village text and resettlement head
 * counts from survey and resettlement rows, multiplies areas and head counts by unit pays, adds
 * the parts into a total and writes the record back. saveZstdfaInput persists an entity set on the
 * action, and deleteYdshyj removes an audit-opinion record; both answer with JSON. Struts injects
 * request and response through the Aware setters before an action method runs.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjYdshyj;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlCompensationSettlementService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

public class ReportZstdfaAction implements ServletRequestAware, ServletResponseAware {
    /**
     * Used only by execute, which publishes tjzdFee on it as a request attribute.
     */
    private HttpServletRequest request;
    /**
     * Used only by deleteYdshyj, which writes its JSON reply straight to it.
     */
    private HttpServletResponse response ;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;
    @Autowired
    BlCompensationSettlementService blCompensationSettlementService;
    @Autowired
    ZdggService zdggService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    //补偿单价表
    private BlCompensationSettlementExt blCompensationSettlementExt;
    /**
     * Project key shared by every lookup; execute replaces a blank value with a fresh UUID.
     */
    private String proid;
    private String workflowInstName;
    /**
     * message and success hold the text and the string "true" or "false" that deleteYdshyj
     * serializes into its JSON reply.
     */
    private String message;
    private String success;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;
    @Autowired
    PublicDao publicDao;
    public ReportZstdfaAction(){
    }

    public String execute() throws Exception {
        // A generated id matches no stored record, so the lookup below finds nothing and a new
        // record is saved under that id.
        if (StringUtils.isBlank(proid)) {
            proid = com.gtis.common.util.UUIDGenerator.generate();
        }
        // The new record is saved at once because the method ends with baseDao.update, which needs
        // an existing row.
        blCompensationSettlementExt = blCompensationSettlementExtService.findBlCompensationSettlementByProId(proid);
        if(blCompensationSettlementExt==null){
            blCompensationSettlementExt = new BlCompensationSettlementExt();
            blCompensationSettlementExt.setProId(proid);
            blCompensationSettlementExt.setCseId(UUIDGenerator.generate());
            baseDao.save(blCompensationSettlementExt);
        }
        // The default comes from the message bundle for the JVM default locale; it is only set in
        // memory and is persisted by the final update.
        if(StringUtils.isBlank(blCompensationSettlementExt.getPension16Pay())){
            blCompensationSettlementExt.setPension16Pay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.pension16Pay",null, Locale.getDefault()));
        }
        // Swaps ASCII commas for the Chinese enumeration comma, e.g. "A,B" becomes "A、B".
        if(StringUtils.isNotBlank(blCompensationSettlementExt.getOwnerTown())&&blCompensationSettlementExt.getOwnerTown().contains(",")){
            blCompensationSettlementExt.setOwnerTown(blCompensationSettlementExt.getOwnerTown().replaceAll(",","、"));
        }

        HashMap param = new HashMap();
        param.put("PB_ID", proid);
        // The count comes from the iBatis statement "getGroupCpunt" keyed by PB_ID and is pasted
        // into the owner-village text below.
        Integer zjtsum = (Integer)publicDao.getObjectByIbatisStr(param, "getGroupCpunt");
        List<HashMap> areaList = blSurveyBoundService.getSurveyAreaListByPbid(proid);
        String newOwnerVilige = "";
        String newVilige = "";
        // Keeps the last LAND_OWNER containing 组, but the first one containing both 社区 and 组 wins
        // and stops the loop; owners "A村1组", "B社区2组", "C村3组" give "B社区2组".
        for(int i=0;i<areaList.size();i++){
            HashMap nameParam = areaList.get(i);
            if(nameParam.get("LAND_OWNER")!=null){
                if(nameParam.get("LAND_OWNER").toString().contains("组")){
                    newVilige = nameParam.get("LAND_OWNER").toString();
                }
                if(nameParam.get("LAND_OWNER").toString().contains("社区")&&nameParam.get("LAND_OWNER").toString().contains("组")){
                    newVilige = nameParam.get("LAND_OWNER").toString();
                    break;
                }
            }
        }

        // With no survey rows the stored owner village is left alone; otherwise the text reads
        // e.g. "B社区2组等5个村组。", starting with 等 when no owner matched.
        if(areaList.size()>0){
            newOwnerVilige = newVilige+"等"+zjtsum+"个村组。";
            blCompensationSettlementExt.setOwnerVillage(newOwnerVilige);
            // The same text is also written through updateZstdfaBz, besides being set on the
            // entity.
            blCompensationSettlementExtService.updateZstdfaBz(newOwnerVilige,proid);
        }

        TlandDknbscCsb tlandDknbscCsb = blBuildlanditemService.getTlandDknbscCsbHjByPbId(proid);
        if (tlandDknbscCsb==null){
            tlandDknbscCsb =new TlandDknbscCsb();
        }
        tlandDknbscCsb = (TlandDknbscCsb) PublicUtil.initObj(tlandDknbscCsb, true, true, true);
        // tjzdFee is published to the view and also added into totalMoney below.
        Double tjzdFee = tlandDknbscCsb.getZdbcazSsbcf()+tlandDknbscCsb.getZdbcazZdxtf();
        request.setAttribute("tjzdFee", tjzdFee);

        // A missing project leaves workflowInstName null instead of keeping a value set earlier.
        BlProjBuild temp = blProjBuildService.get(proid);
        if(null != temp){
            this.workflowInstName = temp.getProjName();
        }else{
            this.workflowInstName = null;
        }
        Integer company = 0;
        Integer city = 0;
        Integer oldMan = 0;
        Integer youngMan = 0;
        List <ZdggZdbcAzrk> azrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        // Null counts add zero; other values go through toString and parseInt, so a value like
        // "3.0" throws NumberFormatException.
        for(ZdggZdbcAzrk zdgg : azrkList){
            company = company + (zdgg.getPeopleResetQyzg()==null ? 0 : Integer.parseInt(zdgg.getPeopleResetQyzg().toString()));
            city = city + (zdgg.getPeopleCxjm()==null ? 0 : Integer.parseInt(zdgg.getPeopleCxjm().toString()));
            oldMan = oldMan + (zdgg.getPeopleReset60()==null ? 0 : Integer.parseInt(zdgg.getPeopleReset60().toString()));
            youngMan = youngMan+ (zdgg.getPeopleReset16()==null ? 0 : Integer.parseInt(zdgg.getPeopleReset16().toString()));
        }
        // These sums replace any stored counts and are read back as strings by the pay
        // calculations below.
        blCompensationSettlementExt.setInsurancePeople(String.valueOf(company));
        blCompensationSettlementExt.setFarmersetPeople(String.valueOf(city));
        blCompensationSettlementExt.setPension60People(String.valueOf(oldMan));
        blCompensationSettlementExt.setPension16People(String.valueOf(youngMan));
        Double farmerValue = 0.0;//耕地
        Double buildValue = 0.0;//建设
        Double unusedValue = 0.0;//未利用地
        Double insuranceValue = 0.0;//社保
        Double farmersetValue = 0.0;//城乡居民
        Double pension60Value = 0.0;//养老金60
        Double pension16Value = 0.0;//养老金16
        Double seedlingMoney = 0.0;//青苗补偿费
        Double appendMoney = 0.0;//其他附加补偿款
        Double totalMoney = 0.0;//总补偿款

        // Each part is quantity times unit pay and stays 0.0 when either is missing; e.g.
        // farmerArea 2.5 with farmerPay "1000" gives 2500.0, and a non-numeric pay throws.
        if(null != blCompensationSettlementExt.getFarmerArea() && StringUtils.isNotBlank(blCompensationSettlementExt.getFarmerPay())){
            farmerValue = blCompensationSettlementExt.getFarmerArea()*Double.parseDouble(blCompensationSettlementExt.getFarmerPay());
        }
        if(null != blCompensationSettlementExt.getBuildArea() && StringUtils.isNotBlank(blCompensationSettlementExt.getBuildPay())){
            buildValue = blCompensationSettlementExt.getBuildArea()*Double.parseDouble(blCompensationSettlementExt.getBuildPay());
        }
        if(null != blCompensationSettlementExt.getUnusedArea() && StringUtils.isNotBlank(blCompensationSettlementExt.getUnusedPay())){
            unusedValue = blCompensationSettlementExt.getUnusedArea()*Double.parseDouble(blCompensationSettlementExt.getUnusedPay());
        }
        // The four head counts were just set, so here only a blank pay leaves the part at zero.
        if(StringUtils.isNotBlank(blCompensationSettlementExt.getInsurancePeople()) && StringUtils.isNotBlank(blCompensationSettlementExt.getInsurancePay())){
            insuranceValue = Double.parseDouble(blCompensationSettlementExt.getInsurancePeople())*Double.parseDouble(blCompensationSettlementExt.getInsurancePay());
        }
        if(StringUtils.isNotBlank(blCompensationSettlementExt.getFarmersetPeople()) && StringUtils.isNotBlank(blCompensationSettlementExt.getFarmersetPay())){
            farmersetValue = Double.parseDouble(blCompensationSettlementExt.getFarmersetPeople())*Double.parseDouble(blCompensationSettlementExt.getFarmersetPay());
        }
        if(StringUtils.isNotBlank(blCompensationSettlementExt.getPension60People()) && StringUtils.isNotBlank(blCompensationSettlementExt.getPension60Pay())){
            pension60Value = Double.parseDouble(blCompensationSettlementExt.getPension60People())*Double.parseDouble(blCompensationSettlementExt.getPension60Pay());
        }
        if(StringUtils.isNotBlank(blCompensationSettlementExt.getPension16People()) && StringUtils.isNotBlank(blCompensationSettlementExt.getPension16Pay())){
            pension16Value = Double.parseDouble(blCompensationSettlementExt.getPension16People())*Double.parseDouble(blCompensationSettlementExt.getPension16Pay());
        }

        Double qmbcf = 0.0; //青苗补偿费用
        // The resettlement rows are fetched a second time for the seedling fee.
        List<ZdggZdbcAzrk> zdggList = zdggService.findZdggZdbcAzrkByProid(proid);
        if(CollectionUtils.isNotEmpty(zdggList)){
            for(int i =0 ; i< zdggList.size() ; i++ ){
                ZdggZdbcAzrk azrk=zdggList.get(i);
                // Null parts concatenate as "null"; the text is only checked for 国有 or 人民政府.
                String landowner = azrk.getZhen()+azrk.getCun()+azrk.getZu();
                // State-owned and government rows are left out; each kept fee passes through
                // CommonUtil.doubleToDouble with 4 before it is added.
                if(null != azrk.getQmbcfZe() && !StringUtils.contains(landowner,"国有") && !StringUtils.contains(landowner,"人民政府")){
                    qmbcf = qmbcf + CommonUtil.doubleToDouble(azrk.getQmbcfZe().doubleValue(),4);
                }
            }
        }
        seedlingMoney = CommonUtil.doubleToDouble(qmbcf,4);
        blCompensationSettlementExt.setSeedlingMoney(seedlingMoney);
        // A null appendMoney counts as zero.
        if(blCompensationSettlementExt.getAppendMoney()!=null){
            appendMoney = blCompensationSettlementExt.getAppendMoney();
        }
        // Ten parts are added; e.g. 2500 land, 3000 people pays, 400 seedling, 100 other and 1000
        // tjzdFee make 7000.
        totalMoney = farmerValue+buildValue+unusedValue+insuranceValue+farmersetValue+pension60Value+pension16Value+seedlingMoney+appendMoney+tjzdFee;
        blCompensationSettlementExt.setTotalValue(CommonUtil.doubleToDouble(totalMoney,4));
        // Persists everything changed above, including the default pay, counts, seedling money and
        // total.
        baseDao.update(blCompensationSettlementExt);
        return "success";
    }



    /**
     *
     * @方法概述： 保存征收土地方案输入项
     */
    public String saveZstdfaInput() throws Exception {
        try {
            // With no entity set, nothing is saved and no JSON is rendered, but "none" is still
            // returned.
            if(this.blCompensationSettlementExt!=null){
                baseDao.update(blCompensationSettlementExt);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        } catch (Exception e) {
            // Any failure in the update is reported as a failure JSON instead of being thrown.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";

    }

    private void initValue() {

    }

    //删除项目的用地审核意见记录
    public String deleteYdshyj() throws Exception {
        // Failure values are set first, so an exception in the try leaves "刷新失败！" as the reply.
        this.message = "刷新失败！";
        this.success = "false";
        try {
            // A blank proid deletes nothing but still reports success.
            if(StringUtils.isNotBlank(this.proid))
            {
                String jpql=" select t from BlProjYdshyj t where t.proId = ?0";
                // The JPQL uses the positional parameter ?0; only the first matching record is
                // deleted.
                List<BlProjYdshyj> blProjYdshyj = baseDao.getByJpql(jpql, this.proid);
                if (blProjYdshyj.size() != 0) {
                    baseDao.delete(blProjYdshyj.get(0));
                }

            }
            this.message = "刷新成功！";
            this.success = "true";
        } catch(Exception e){
            this.success = "false";
            e.printStackTrace();
        }

        HashMap resultobj = new HashMap();
        resultobj.put("success", this.success);
        resultobj.put("msg", this.message);
        //响应的数据格式
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(JSONUtil.serialize(resultobj));
        out.flush();
        out.close();

        return "none";
    }

    /**
     * Called by Struts before the action method, which deleteYdshyj relies on.
     */
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    /**
     * Called by Struts before the action method; execute reads the request to publish tjzdFee.
     */
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    /**
     * Exposes the entity after execute has filled in counts, seedling money and total.
     */
    public BlCompensationSettlementExt getBlCompensationSettlementExt() {
        return blCompensationSettlementExt;
    }

    /**
     * saveZstdfaInput persists whatever instance was set here before it runs.
     */
    public void setBlCompensationSettlementExt(BlCompensationSettlementExt blCompensationSettlementExt) {
        this.blCompensationSettlementExt = blCompensationSettlementExt;
    }

    public String getProid() {
        return proid;
    }

    /**
     * execute overwrites a blank value with a generated UUID.
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    /**
     * Holds the project name found by execute, or null when no project matches proid.
     */
    public String getWorkflowInstName() {
        return workflowInstName;
    }

    public void setWorkflowInstName(String workflowInstName) {
        this.workflowInstName = workflowInstName;
    }

    /**
     * Read back after deleteYdshyj has set "true" or "false".
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
