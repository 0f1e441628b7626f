/*
 * Struts action for the bpgf fee form and its summary tables, all keyed by a project id (proid).
 * openRecord loads or creates the CwBpgf whose id equals proid and prefills it from the
 * BlBuildlanditem with the same id, and saveRecord writes the bound CwBpgf back and renders a JSON
 * outcome. openPcRecord queries "getPcBpgf" and totals six fee columns into a PcBpgfVo.
 * openYckInput and openYckzm query "getPcYck" and total eight columns through getYckjfhjMap: the
 * first appends the totals row to the list, the second keeps it in yckhjMap. @Results maps each
 * returned name to its JSP.
 */
package cn.syvatec.buildland.web.action.caiwu;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.CwBpgf;
import cn.syvatec.buildland.entity.PcBpgfVo;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

//编办理补偿实体信息(地块)
@Results({ @Result(name = "record", location = "/WEB-INF/views/caiwu/caiwu-bpgf-input.jsp"),
        @Result(name = "pcRecord", location = "/WEB-INF/views/caiwu/caiwu-bpgf-pc-input.jsp"),
        @Result(name = "yckInput", location = "/WEB-INF/views/report/report-zd-yckjf.jsp"),
        @Result(name = "yckzm", location = "/WEB-INF/views/caiwu/caiwu-yckzm-input.jsp")
})

public class CwBpgfAction {
	
	// Injected by Spring by type; baseDao handles entity load/save/update and publicDao runs named
	// iBatis statements returning row maps.
	@Autowired
	BaseDao baseDao;
	
	@Autowired
	PublicDao publicDao;
	
	// openRecord sets bpgfId equal to proid, so the CwBpgf record and the project share one key.
	private String bpgfId;
	private String proid;
	
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    
    private CwBpgf cwBpgf;	
    private BlBuildlanditem blBuildlanditem;
	private PcBpgfVo pcBpgfVo;
	
	// dkBpgfList holds the "getPcBpgf" rows; yckList holds the "getPcYck" rows, and after
	// openYckInput it also holds a trailing totals row.
	private List<HashMap> dkBpgfList;	
	private List<HashMap> yckList;	
    private BlProjBuild blProjBuild;
    
    // Totals row for the "getPcYck" rows; only openYckzm sets it.
    private HashMap yckhjMap;
	
	public String execute() throws Exception {
		return "success";
	}
	
    // A blank proid is replaced by a new UUID, which creates and saves a fresh empty record.
    // Project name (xmmc) is filled when blank, and area (xmmj) when null, zero or negative, from
    // the BlBuildlanditem with the same id; these fills happen after the save call.
    public String openRecord() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        bpgfId = proid;    	

        cwBpgf = baseDao.getById(CwBpgf.class, bpgfId);
        if(cwBpgf==null){
        	 cwBpgf= new CwBpgf();
        	 cwBpgf.setBpgfId(bpgfId);
        	 cwBpgf.setProid(proid);
             // saveRecord only calls update, so the row has to exist already; this save provides
             // it on first open.
             baseDao.save(cwBpgf);
        }
        
        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
        if(blBuildlanditem!=null){
        	if(StringUtils.isBlank(cwBpgf.getXmmc())){
        		cwBpgf.setXmmc(blBuildlanditem.getProName());
        	}
        	// Example: a stored xmmj of 0 or -5 counts as missing and is replaced by the item's
        	// totalarea.
        	if(cwBpgf.getXmmj()==null || cwBpgf.getXmmj()<=0){
        		cwBpgf.setXmmj(blBuildlanditem.getTotalarea());
        	}

        }
    	
        return "record";		
    }
	
    // Needs cwBpgf bound from the request with a non-blank bpgfId; otherwise nothing is written or
    // rendered. An exception from update is caught and turned into a failure JSON. Returns "none"
    // in every case.
    public String saveRecord() throws Exception{
        if(cwBpgf != null && StringUtils.isNotBlank(cwBpgf.getBpgfId())){
            try {
            	baseDao.update(cwBpgf);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));           	
            } catch (Exception e) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        } 		
        return "none";
    }
    
    // Blank proid becomes a new UUID, and the query then most likely returns no rows, giving
    // all-zero fees. Each column is summed with null counted as 0. Values are parsed through
    // toString, so numeric and numeric-string columns both work, but a non-numeric string throws
    // NumberFormatException. Example: NZJ_FEE values 100 and null give nzjFee 100.0.
    public String openPcRecord() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }        	
        
        HashMap param = new HashMap();
        param.put("PB_ID", proid);
        
        Double nzjFee = 0d;
        Double kkfFee = 0d;
        Double xzjsydycsyFee = 0d;
        Double gdzysFee = 0d;
        Double zdbgfFee = 0d;
        Double kjfFee = 0d;        

        dkBpgfList = publicDao.getHashMapListByIbatisStr(param, "getPcBpgf");
        if(dkBpgfList!=null && dkBpgfList.size()>0){
            for(int i=0;i<dkBpgfList.size();i++){
                HashMap bpgfMap = dkBpgfList.get(i);
                nzjFee = nzjFee + (bpgfMap.get("NZJ_FEE") == null ? 0d : Double.valueOf(bpgfMap.get("NZJ_FEE").toString()));
                kkfFee = kkfFee + (bpgfMap.get("KKF_FEE") == null ? 0d : Double.valueOf(bpgfMap.get("KKF_FEE").toString()));
                xzjsydycsyFee = xzjsydycsyFee + (bpgfMap.get("XZJSYD_YCSY_FEE") == null ? 0d : Double.valueOf(bpgfMap.get("XZJSYD_YCSY_FEE").toString()));
                gdzysFee = gdzysFee + (bpgfMap.get("GDZYS_FEE") == null ? 0d : Double.valueOf(bpgfMap.get("GDZYS_FEE").toString()));
                zdbgfFee = zdbgfFee + (bpgfMap.get("ZDBGF_FEE") == null ? 0d : Double.valueOf(bpgfMap.get("ZDBGF_FEE").toString()));
                kjfFee = kjfFee + (bpgfMap.get("KJF_FEE") == null ? 0d : Double.valueOf(bpgfMap.get("KJF_FEE").toString()));
            }      
        }

        
        // pcId is always proid; pcName is set only when a BlProjBuild with that id exists.
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        pcBpgfVo = new PcBpgfVo();
        pcBpgfVo.setPcId(proid);
        pcBpgfVo.setNzjFee(nzjFee);
        pcBpgfVo.setKkfFee(kkfFee);
        pcBpgfVo.setXzjsydycsyFee(xzjsydycsyFee);
        pcBpgfVo.setGdzysFee(gdzysFee);
        pcBpgfVo.setZdbgfFee(zdbgfFee);
        pcBpgfVo.setKjfFee(kjfFee);
        
        if(blProjBuild!=null){
        	pcBpgfVo.setPcName(blProjBuild.getProjName());
        }       
        return "pcRecord";		
    }
    
    // A null query result is replaced by an empty list so the totals row can still be appended;
    // with no rows that row is all zeros.
    public String openYckInput() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }        	
        
        HashMap param = new HashMap();
        param.put("PB_ID", proid);
        
        yckList = publicDao.getHashMapListByIbatisStr(param, "getPcYck");
        if(yckList==null){
        	yckList = new ArrayList<HashMap>();
        }
        HashMap yckMap = getYckjfhjMap(yckList);
        // The totals are computed before the add, so the totals row is not counted in itself and
        // ends up as the last element.
        yckList.add(yckMap);
        
        return "yckInput";
    }
    
    // Uses proid as given, with no UUID fallback. A missing project becomes an empty BlProjBuild
    // so the view always gets an object. yckList is left without a totals row, and the totals go
    // to yckhjMap instead.
    public String openYckzm() throws Exception{ 	       
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if(blProjBuild==null){
        	blProjBuild = new BlProjBuild();
        }
        HashMap param = new HashMap();
        param.put("PB_ID", proid);
        
        yckList = publicDao.getHashMapListByIbatisStr(param, "getPcYck");
        yckhjMap = getYckjfhjMap(yckList);        
        return "yckzm";		
    }   
    
    // Returns a new map without changing the list. It holds eight column totals (null values
    // counted as 0; a null or empty list gives all zeros) plus ZHEN set to "合计" as the row label.
    // Example: NYD values 1.5 and 2 give NYD 3.5.
    private HashMap getYckjfhjMap(final List<HashMap> list) throws Exception{
        Double nyd = 0d;
        Double jsyd = 0d;
        Double wlyd = 0d;
        Double qmbcf = 0d;
        Double dsfzw = 0d;
        Double azbzf = 0d;
        Double tdycsy = 0d;
        Double bczfy = 0d;	
        HashMap yckMap = new HashMap();
        if(list!=null && list.size()>0){
            for(int i=0;i<list.size();i++){
                HashMap yckParam = list.get(i);
                nyd = nyd + (yckParam.get("NYD") == null ? 0d : Double.valueOf(yckParam.get("NYD").toString()));   
                jsyd = jsyd + (yckParam.get("JSYD") == null ? 0d : Double.valueOf(yckParam.get("JSYD").toString()));   
                wlyd = wlyd + (yckParam.get("WLYD") == null ? 0d : Double.valueOf(yckParam.get("WLYD").toString()));   
                qmbcf = qmbcf + (yckParam.get("QMBCF") == null ? 0d : Double.valueOf(yckParam.get("QMBCF").toString()));   
                dsfzw = dsfzw + (yckParam.get("DSFZW") == null ? 0d : Double.valueOf(yckParam.get("DSFZW").toString()));   
                azbzf = azbzf + (yckParam.get("AZBZF") == null ? 0d : Double.valueOf(yckParam.get("AZBZF").toString()));   
                tdycsy = tdycsy + (yckParam.get("TDYCSY") == null ? 0d : Double.valueOf(yckParam.get("TDYCSY").toString()));   
                bczfy = bczfy + (yckParam.get("BCZFY") == null ? 0d : Double.valueOf(yckParam.get("BCZFY").toString()));                    
            }
        }
        yckMap.put("ZHEN", "合计");   
        yckMap.put("NYD", nyd);   
        yckMap.put("JSYD", jsyd);   
        yckMap.put("WLYD", wlyd);   
        yckMap.put("QMBCF", qmbcf);   
        yckMap.put("DSFZW", dsfzw);   
        yckMap.put("AZBZF", azbzf);   
        yckMap.put("TDYCSY", tdycsy);   
        yckMap.put("BCZFY", bczfy);   
        return yckMap;
    }
    
	public String getBpgfId() {
		return bpgfId;
	}

	public void setBpgfId(String bpgfId) {
		this.bpgfId = bpgfId;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public CwBpgf getCwBpgf() {
		return cwBpgf;
	}

	public void setCwBpgf(CwBpgf cwBpgf) {
		this.cwBpgf = cwBpgf;
	}

	public BlBuildlanditem getBlBuildlanditem() {
		return blBuildlanditem;
	}

	public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
		this.blBuildlanditem = blBuildlanditem;
	}

	public PcBpgfVo getPcBpgfVo() {
		return pcBpgfVo;
	}

	public void setPcBpgfVo(PcBpgfVo pcBpgfVo) {
		this.pcBpgfVo = pcBpgfVo;
	}

	public List<HashMap> getDkBpgfList() {
		return dkBpgfList;
	}

	public void setDkBpgfList(List<HashMap> dkBpgfList) {
		this.dkBpgfList = dkBpgfList;
	}

	public List<HashMap> getYckList() {
		return yckList;
	}

	public void setYckList(List<HashMap> yckList) {
		this.yckList = yckList;
	}

	public BlProjBuild getBlProjBuild() {
		return blProjBuild;
	}

	public void setBlProjBuild(BlProjBuild blProjBuild) {
		this.blProjBuild = blProjBuild;
	}

	public HashMap getYckhjMap() {
		return yckhjMap;
	}

	public void setYckhjMap(HashMap yckhjMap) {
		this.yckhjMap = yckhjMap;
	}
	
}
