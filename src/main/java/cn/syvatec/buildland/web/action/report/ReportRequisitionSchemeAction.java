/*
 * Backs the compensation-settlement form of a project: a settlement record plus rows of
 * land-compensation standards, each giving a land type, an area and a multiple. execute makes sure
 * the settlement exists, lists its standard rows followed by a template row with id demo, and
 * prepares the land-type dictionary with display names from dlbmZhMap. saveRecord updates the
 * settlement, then inserts or updates each submitted row from parallel arrays, treating the demo
 * id as a new row. deleteRecord removes standard rows named in a comma-separated id list.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlCompensationSettlement;
import cn.syvatec.buildland.entity.BlSupplyFeeTilthStd;
import cn.syvatec.buildland.entity.TDicDlbmCategory;
import cn.syvatec.buildland.service.BlCompensationSettlementService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 征收方案
 */
public class ReportRequisitionSchemeAction {

    private BlCompensationSettlement blCompensationSettlement;

    private String proid;

    private String csId;

    @Autowired
    BaseDao baseDao;

    @Autowired
    BlCompensationSettlementService blCompensationSettlementService;

    /**
     * Injected by bean name. It maps a land-type code to the name shown for it, which replaces the
     * dictionary's own name.
     */
    @Resource
    @Qualifier("dlbmZhMap")
    public LinkedHashMap<String, String> dlbmZhMap;

    private List<BlSupplyFeeTilthStd> blSupplyFeeTilthStdList;//土地补偿费（标准表）
    /**
     * Index i in this array, landTypeArr, areaArr and multipleArr describes one submitted row, so
     * the other arrays must be at least as long as this one.
     */
    private String[] sftsIdArr;//主键数组
    private String[] landTypeArr;//地类编码数组
    private Double[] areaArr;//面积数组
    private Double[] multipleArr;//倍数数组
    private List<TDicDlbmCategory> dldmList;//地类编码
    private String result;
    private String message;
    private String ids;

    public String execute() {
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        // Because a blank proid was replaced by a UUID above, a settlement is found or created and
        // saved here, which gives the csId for the row lookup.
        blCompensationSettlement = blCompensationSettlementService.findBlCompensationSettlementByProId(proid);

        if(blCompensationSettlement == null) {
            blCompensationSettlement = new BlCompensationSettlement();
            blCompensationSettlement.setProId(proid);
            blCompensationSettlement.setCsId(UUIDGenerator.generate());
            baseDao.save(blCompensationSettlement);
        }

        blSupplyFeeTilthStdList = blCompensationSettlementService.findBlSupplyFeeTilthStdListByCsId(blCompensationSettlement.getCsId());

        if (blSupplyFeeTilthStdList==null){
            blSupplyFeeTilthStdList=new ArrayList<BlSupplyFeeTilthStd>();
        }
        // A template row with the fixed id demo is appended; saveSupplyFeeTilthStd reads that id
        // as a row to insert under a new UUID.
        BlSupplyFeeTilthStd std = new BlSupplyFeeTilthStd();
        std.setSftsId("demo");
        std.setCsId(blCompensationSettlement.getCsId());
        blSupplyFeeTilthStdList.add(std);

        // The query itself excludes land-type codes 011, 012 and 013, and the remaining codes come
        // sorted.
        dldmList=baseDao.getByJpql(" from TDicDlbmCategory t where t.dlbm not in ('011','012','013') order by t.dlbm");
        if(dldmList == null){
            dldmList = new ArrayList<TDicDlbmCategory>();
        }
        for(int i=0;i<dldmList.size();i++){
            // Only codes present in dlbmZhMap are renamed, and code 201 is dropped only when the
            // map contains it.
            if(dlbmZhMap.containsKey(dldmList.get(i).getDlbm())){
                dldmList.get(i).setDlmc(dlbmZhMap.get(dldmList.get(i).getDlbm()));
                if(StringUtils.equals(dldmList.get(i).getDlbm(), "201")){
                    dldmList.remove(i);
                    // Stepping back keeps the element that slid into slot i from being skipped.
                    // For codes 101, 201, 202, removing 201 at i=1 sets i to 0, and the loop then
                    // checks 202 at index 1.
                    i--;
                }
            }
        }

        // An empty category is put at the head of the list, ahead of all real codes.
        TDicDlbmCategory dlbm = new TDicDlbmCategory();
        dldmList.add(0,dlbm);
        return "success";

    }

    /**
     * 保存纪录
     * @return
     * @throws Exception
     */
    public String saveRecord() throws Exception{
        try{
            // The settlement is updated first and its rows are then saved under its csId; an
            // exception from either step yields the failure JSON.
            baseDao.update(blCompensationSettlement);
            saveSupplyFeeTilthStd(blCompensationSettlement.getCsId());
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e){
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * 按地类补偿
     * @param csId
     * @throws Exception
     */
    private void saveSupplyFeeTilthStd(String csId) throws Exception{
        // Rows with a null id, land type or area are skipped, while a null multiple is stored as
        // it is.
        for(int i=0;i<sftsIdArr.length;i++){
            if(sftsIdArr[i] != null && landTypeArr[i] != null && areaArr[i] != null){
                BlSupplyFeeTilthStd vo = new BlSupplyFeeTilthStd();
                // The template id demo gets a new UUID, so each save of a filled template inserts
                // a new row.
                if(sftsIdArr[i] != null && sftsIdArr[i].equals("demo")){//默认新增的
                    vo.setSftsId(UUIDGenerator.generate());
                }else{
                    vo.setSftsId(sftsIdArr[i]);
                }
                vo.setCsId(csId);
                vo.setLandType(landTypeArr[i]);
                vo.setArea(areaArr[i]);
                vo.setMultiple(multipleArr[i]);
                // A fresh object is built from the arrays, and the id decides between save for an
                // unknown id and update for an existing one.
                BlSupplyFeeTilthStd tempvo = baseDao.getById(BlSupplyFeeTilthStd.class,vo.getSftsId());
                if(tempvo == null){
                    baseDao.save(vo);
                }else{
                    baseDao.update(vo);
                }
            }
        }
    }

    public String deleteRecord() throws Exception{
        // Failure values are preset, so a blank ids or any exception is reported as an error.
        message = "操作异常";
        result = "false";
        try{

            if(StringUtils.isNotBlank(ids)){
                // The id list arrives URL-encoded. For example, a%2Cb decodes to a,b, and two rows
                // are deleted.
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                for(int i=0;i<idArr.length;i++){
                    baseDao.delete(BlSupplyFeeTilthStd.class,idArr[i]);
                }
                message = "操作成功";
                // Success is reported only after every id in the list has been deleted without an
                // exception.
                result = "true";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // PublicUtil.returnAjaxResponse sends the reply with the message and result, and its
        // return value becomes the action result.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }


    public BlCompensationSettlement getBlCompensationSettlement() {
        return blCompensationSettlement;
    }

    public void setBlCompensationSettlement(BlCompensationSettlement blCompensationSettlement) {
        this.blCompensationSettlement = blCompensationSettlement;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<BlSupplyFeeTilthStd> getBlSupplyFeeTilthStdList() {
        return blSupplyFeeTilthStdList;
    }

    public void setBlSupplyFeeTilthStdList(List<BlSupplyFeeTilthStd> blSupplyFeeTilthStdList) {
        this.blSupplyFeeTilthStdList = blSupplyFeeTilthStdList;
    }

    public String[] getSftsIdArr() {
        return sftsIdArr;
    }

    public void setSftsIdArr(String[] sftsIdArr) {
        this.sftsIdArr = sftsIdArr;
    }

    public String[] getLandTypeArr() {
        return landTypeArr;
    }

    public void setLandTypeArr(String[] landTypeArr) {
        this.landTypeArr = landTypeArr;
    }

    public Double[] getAreaArr() {
        return areaArr;
    }

    public void setAreaArr(Double[] areaArr) {
        this.areaArr = areaArr;
    }

    public Double[] getMultipleArr() {
        return multipleArr;
    }

    public void setMultipleArr(Double[] multipleArr) {
        this.multipleArr = multipleArr;
    }

    public List<TDicDlbmCategory> getDldmList() {
        return dldmList;
    }

    public void setDldmList(List<TDicDlbmCategory> dldmList) {
        this.dldmList = dldmList;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
