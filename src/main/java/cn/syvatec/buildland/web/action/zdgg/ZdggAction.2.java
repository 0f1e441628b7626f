package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZctdWzmj;
import cn.syvatec.buildland.entity.ZdggZdbcazfy;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicSortForObjectList;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import cn.syvatec.buildland.web.util.SessionUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

@Results({@Result(name="success",location="/WEB-INF/views/zdgg/zdgg-edit-list.jsp"),
		@Result(name="CbfaSpBwd",location="/WEB-INF/views/zdgg/zdgg-cbfa-bwd.jsp"),
		@Result(name="BcazfaBwd",location="/WEB-INF/views/zdgg/zdgg-bcazfa-bwd.jsp"),
		@Result(name="BcazfaCbbSpBwd",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-bwd.jsp"),
		@Result(name="FybfqkSpBwd",location="/WEB-INF/views/zdgg/zdgg-fybfqk-bwd.jsp"),
		@Result(name="ZctdfaSpBwd",location="/WEB-INF/views/zdgg/zdgg-zctdfa-bwd.jsp"),
		@Result(name="pcdkSelect",location="/WEB-INF/views/zdgg/zdgg-pc-dk-select.jsp"),
		@Result(name="cbfa",location="/WEB-INF/views/zdgg/zdgg-cbfa-input.jsp"),
		@Result(name="zctdfa",location="/WEB-INF/views/zdgg/zdgg-zctdfa-input.jsp"),
		@Result(name="Bcazfa",location="/WEB-INF/views/zdgg/zdgg-bcazfa-input.jsp"),
		@Result(name="BcazfaCbb",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-input.jsp"),
		@Result(name="BcazfaCbb_kfq",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-kfq-input.jsp"),
		@Result(name="BcazfaInCbb",location="/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp"),
		@Result(name="Fybfqk",location="/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp"),
		@Result(name="ZdggTwoBjTz",location="/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),
        @Result(name="excel",location="/common/jsp/DownExcel.jsp"),
        @Result(name="content", location="/common/jsp/word-edit.jsp")
})
/**
 * 征地公告管理
 */
public class ZdggAction implements ServletResponseAware, ServletRequestAware {

    private HttpServletRequest request;
	
	private String proid;
	
	private ZdggCbfa zdggCbfa;
	private List<ZdggZctdWzmj> zdggZctdWzmjList;
	private List<ZdggZdbcazfy> zdggZdbcazfyDkList;
	private List<BlResetfarmer> blResetfarmerList;
	private List<HashMap> djShDateList;
	private Double mjhj;
	private String message;
	private String result;
	public String spjsDate;

	@Autowired
    PublicDao publicDao;
	
	@Autowired
	BaseDao baseDao;
	
    @Autowired
    ZdggService zdggService;
    
    @Autowired
	BlSurveyBoundService blSurveyBoundService;

	@Autowired
	BlBuildlanditemService blBuildlanditemService;

	@Autowired
	BlResetfarmerSetService blResetfarmerSetService;

	//word导出
    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;

    /**
     * 开发区补偿安置方案预览及导出
     * @return
     * @throws Exception
     */
    public String openWordCbfa_kfq() throws Exception {
        // openCbfa loads zdggCbfa and djShDateList, and both are read below without a null check.
        // It must therefore run first.
        openCbfa();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("补偿安置初步方案公告");
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg1_cbfagg_kfq");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));

        HashMap data = new HashMap();

        // The bean is round-tripped through JSON so that its properties become plain map entries
        // the template can read by name.
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(zdggCbfa)));
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            String bzddw = MapUtils.getString(map, "BZDDW");
            // Rows with a blank BZDDW, or whose unit name contains "国有" or "人民政府", are dropped
            // before the totals below are summed. The totals therefore cover only the rows printed
            // in the notice.
            if (StringUtils.isBlank(bzddw) || (StringUtils.contains(bzddw, "国有")|| StringUtils.contains(bzddw, "人民政府"))){
                // Removing at index i shifts the later rows down one place, so i is stepped back
                // to check the row that moved into this slot. A forward loop without the step-back
                // would skip a row after every removal.
                djShDateList.remove(i);
                i--;
            }
        }
        data.put("djShDateList", djShDateList);

        String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
        // Any part that is null turns into the text "null" when concatenated, and this strips it
        // out. With bhOne "X", bhTwo 2024 and bhThree null, "X[2024]null号" becomes "X[2024]号". A
        // part whose own text contains "null" would lose it as well.
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh",bh);
        data.put("cbfarq", CalendarUtil.getCurChinaYMDStrDate());

        // Each total skips rows whose value is missing rather than treating them as zero. The
        // headcount is summed as Integer and the fees as Double.
        Integer azrsHj = 0;
        Double tdbcfHj = 0.0;
        Double azbzfHj = 0.0;
        Double qmbcfHj = 0.0;
        Double fyhjHj = 0.0;

        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            if(MapUtils.getInteger(map, "AZNYRK")!=null){
                azrsHj += MapUtils.getInteger(map, "AZNYRK");
                // The value is written back through MapUtils.getInteger, so the template receives
                // an Integer even when the query returned another numeric type.
                map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
            }
            if(MapUtils.getDouble(map,"TDBCFZE") != null){
                tdbcfHj += MapUtils.getDouble(map,"TDBCFZE");
            }
            if(MapUtils.getDouble(map,"AZBZFZE") != null){
                azbzfHj += MapUtils.getDouble(map,"AZBZFZE");
            }
            if(MapUtils.getDouble(map,"QMBCFZE") != null){
                qmbcfHj += MapUtils.getDouble(map,"QMBCFZE");
            }
            if(MapUtils.getDouble(map,"BCAZFZE") != null){
                fyhjHj += MapUtils.getDouble(map,"BCAZFZE");
            }
            djShDateList.set(i,map);
        }
        data.put("azrsHj",CommonUtil.IntegerToString(azrsHj));
        // Fee totals are formatted to 4 decimal places.
        data.put("tdbcfHj",CommonUtil.DoubleToString(tdbcfHj,4,false));
        data.put("azbzfHj",CommonUtil.DoubleToString(azbzfHj,4,false));
        data.put("qmbcfHj",CommonUtil.DoubleToString(qmbcfHj,4,false));
        data.put("fyhjHj",CommonUtil.DoubleToString(fyhjHj,4,false));
        System.out.println(JSONUtil.serialize(data));
		WordExportUtil.createWordFile(wordExportModel, data);
		return "content";
	}



    //批次名称及所选地块名称处理
	private HashMap getpcDknameCon(List<HashMap> selectDkList,boolean hasbh) throws Exception {
		HashMap resultMap = new HashMap();
		int selectDkNum = selectDkList.size();
		int pcDkNum = 0;
		String pcmc = "";
		String dkmc = "";
		HashMap param = new HashMap();
		// PB_ID is taken from the first selected plot only, so all selected plots are expected to
		// share one batch. An empty selection runs the query with no PB_ID.
		if (CollectionUtils.isNotEmpty(selectDkList)) {
			param.put("PB_ID", selectDkList.get(0).get("PB_ID"));
		}
		List<HashMap> pcdkList = (List<HashMap>) publicDao.getHashMapListByIbatisStr(param,"getPcDKList");

		if (CollectionUtils.isNotEmpty(pcdkList)) {
			pcDkNum = pcdkList.size();
			pcmc = (String) pcdkList.get(0).get("PROJ_NAME");
			if (selectDkNum < pcDkNum) {
				for (HashMap hashMap : selectDkList) {
					if (hasbh) {
						dkmc += MapUtils.getString(hashMap, "PRO_NAME") + MapUtils.getString(hashMap, "PRO_CODE") + ",";
					} else {
						dkmc += MapUtils.getString(hashMap, "PRO_NAME") + ",";
					}
				}
				dkmc = StringUtils.removeEnd(dkmc, ",");
				dkmc = "（" + dkmc + "）";
			} else {
				dkmc = "";
			}
		}
		resultMap.put("PCMC", pcmc);
		resultMap.put("DKMC", dkmc);
		return resultMap;
	}
	
	/**
	 * 初始化相关数据
	 * 
	 * @param selectDkList
	 * @throws Exception
	 */
	private void initList(List<HashMap> selectDkList) throws Exception {
		zdggZctdWzmjList = zdggService.findZdggZctdWzmjListByProId(proid);
		zdggZdbcazfyDkList = zdggService.findZdggZdbcazfyListByProId(proid);
		mjhj = 0.0;
		
		if(CollectionUtils.isEmpty(zdggZctdWzmjList)) {
			zdggZctdWzmjList = new ArrayList<ZdggZctdWzmj>();
			for(HashMap hashMap: selectDkList) {
				PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId((String) hashMap.get("PRO_ID"));
    			// The area unit is set before the region areas are read, so the areas below come
    			// out in that unit.
    			plotAreaModel.setAreaUnit(1);
    			List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
    			if ( CollectionUtils.isNotEmpty( plotRegionAreaModelList ) ) {
    				for (PlotRegionAreaModel plotRegionAreaModel : plotRegionAreaModelList) {
    					ZdggZctdWzmj zdggZctdWzmj = new ZdggZctdWzmj();
    					zdggZctdWzmj.setZsId(UUIDGenerator.generate());
    					zdggZctdWzmj.setProid(proid);
    					zdggZctdWzmj.setZstdMj(plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true));
    					zdggZctdWzmj.setZstdWz(plotRegionAreaModel.getQlrName());
    					zdggZctdWzmj.setDkid((String) hashMap.get("PRO_ID"));
    					zdggZctdWzmj.setZhen(plotRegionAreaModel.getVillgeName());
    					zdggZctdWzmj.setCun(plotRegionAreaModel.getCountysideName());
    					zdggZctdWzmj.setZu(plotRegionAreaModel.getGroupName());
    					
    					// mjhj is the sum of the same region areas stored in zstdMj. In the
    					// stored-rows branch it is rebuilt by adding zstdMj again.
    					mjhj += plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true);
    					
	    				baseDao.save(zdggZctdWzmj);
	    				zdggZctdWzmjList.add(zdggZctdWzmj);
    				}
    			}
    			// The sort runs once per plot inside the loop. It reorders everything collected so
    			// far in descending order of getZstdWz.
    			PublicSortForObjectList<ZdggZctdWzmj> sortList = new PublicSortForObjectList<ZdggZctdWzmj>();//排序
    			//使用Comparator设置desc排序
    			sortList.sort(zdggZctdWzmjList,"getZstdWz","desc");// asc升序，desc降序 
			}
		} else {
			for(ZdggZctdWzmj zdggZctdWzmj: zdggZctdWzmjList) {
				mjhj += zdggZctdWzmj.getZstdMj();
			}
		}
		
		if(CollectionUtils.isEmpty(zdggZdbcazfyDkList)) {
			zdggZdbcazfyDkList = new ArrayList<ZdggZdbcazfy>();
			for(HashMap hashMap: selectDkList) {
				blResetfarmerList = new ArrayList<BlResetfarmer>();
				List<BlResetfarmer> farmerList = blResetfarmerSetService.getBlResetfarmerListByProId((String) hashMap.get("PRO_ID"));
				// buildFromPlot is called with proid, not this plot's PRO_ID, and farmerList is
				// not fetched again afterwards. The loop below still iterates over the list
				// obtained here.
				if (farmerList == null || farmerList.size() < 1) {
					blResetfarmerSetService.buildFromPlot(proid, null);
				}
				
				for (int i = 0; i < farmerList.size(); i += 1) {
					BlResetfarmer farmer = farmerList.get(i);
					farmer = (BlResetfarmer) PublicUtil.initObj(farmer, false, false, true);
					blResetfarmerList.add(farmer);
				}
				if(CollectionUtils.isNotEmpty(blResetfarmerList)) {
					for(BlResetfarmer blResetfarmer: blResetfarmerList) {
						ZdggZdbcazfy zdggZdbcazfy = new ZdggZdbcazfy();
						zdggZdbcazfy.setBcazfyId(UUIDGenerator.generate());
						zdggZdbcazfy.setProid(proid);
						zdggZdbcazfy.setDkid(blResetfarmer.getProId());
						
						// The unit name joins town, village and group, with blank parts left out.
						// For example "A镇" + "" + "3组" gives "A镇3组".
						zdggZdbcazfy.setBzdDw((StringUtils.isBlank(blResetfarmer.getVillage()) ? "": blResetfarmer.getVillage())
								+ (StringUtils.isBlank(blResetfarmer.getCountyside()) ? "": blResetfarmer.getCountyside())
								+ (StringUtils.isBlank(blResetfarmer.getGroupName()) ? "": blResetfarmer.getGroupName()));
						zdggZdbcazfy.setZhen(StringUtils.isBlank(blResetfarmer.getVillage()) ? "": blResetfarmer.getVillage());
						zdggZdbcazfy.setCun(StringUtils.isBlank(blResetfarmer.getCountyside()) ? "": blResetfarmer.getCountyside());
						zdggZdbcazfy.setZu(StringUtils.isBlank(blResetfarmer.getGroupName()) ? "": blResetfarmer.getGroupName());
						zdggZdbcazfy.setAzrs(blResetfarmer.getPeopleReset());
						// Land and crop compensation start at 0 here, so fyhj equals the
						// resettlement fee alone.
						zdggZdbcazfy.setTdbcf(0.0);
						zdggZdbcazfy.setAzbzf(blResetfarmer.getFeeCount());
						zdggZdbcazfy.setQmbcf(0.0);
						zdggZdbcazfy.setFyhj(blResetfarmer.getFeeCount());
    					
						baseDao.save(zdggZdbcazfy);
						zdggZdbcazfyDkList.add(zdggZdbcazfy);
					}
				}
				PublicSortForObjectList<ZdggZdbcazfy> sortList2 = new PublicSortForObjectList<ZdggZdbcazfy>();//排序
				//使用Comparator设置desc排序
				sortList2.sort(zdggZdbcazfyDkList,"getBzdDw","desc");// asc升序，desc降序 
			}
		}
	}
	
	/**
	 * 直接根据地块信息初始化相关数据
	 * 
	 * @param dkid
	 * @throws Exception
	 */
	private void initListByDkid(String dkid) throws Exception {
		mjhj = 0.0;
		PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(dkid);
		plotAreaModel.setAreaUnit(1);
		List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
		if ( CollectionUtils.isNotEmpty( plotRegionAreaModelList ) ) {
			for (PlotRegionAreaModel plotRegionAreaModel : plotRegionAreaModelList) {
				ZdggZctdWzmj zdggZctdWzmj = new ZdggZctdWzmj();
				zdggZctdWzmj.setZsId(UUIDGenerator.generate());
				zdggZctdWzmj.setProid(proid);
				zdggZctdWzmj.setZstdMj(plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true));
				zdggZctdWzmj.setZstdWz(plotRegionAreaModel.getQlrName());
				zdggZctdWzmj.setDkid(dkid);
				zdggZctdWzmj.setZhen(plotRegionAreaModel.getVillgeName());
				zdggZctdWzmj.setCun(plotRegionAreaModel.getCountysideName());
				zdggZctdWzmj.setZu(plotRegionAreaModel.getGroupName());
				
				mjhj += plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true);
				
				baseDao.save(zdggZctdWzmj);
			}
		}
		
		List<TlandDknbscCsb> csbList = blBuildlanditemService.findTlandDknbscCsbListByProid(dkid);
		for(TlandDknbscCsb tlandDknbscCsb: csbList) {
			ZdggZdbcazfy zdggZdbcazfy = new ZdggZdbcazfy();
			zdggZdbcazfy.setBcazfyId(UUIDGenerator.generate());
			zdggZdbcazfy.setProid(proid);
			zdggZdbcazfy.setDkid(tlandDknbscCsb.getProid());
			
			zdggZdbcazfy.setBzdDw((StringUtils.isBlank(tlandDknbscCsb.getBzdZhen()) ? "": tlandDknbscCsb.getBzdZhen())
					+ (StringUtils.isBlank(tlandDknbscCsb.getBzdCun()) ? "": tlandDknbscCsb.getBzdCun())
					+ (StringUtils.isBlank(tlandDknbscCsb.getBzdZu()) ? "": tlandDknbscCsb.getBzdZu()));
			zdggZdbcazfy.setZhen(StringUtils.isBlank(tlandDknbscCsb.getBzdZhen()) ? "": tlandDknbscCsb.getBzdZhen());
			zdggZdbcazfy.setCun(StringUtils.isBlank(tlandDknbscCsb.getBzdCun()) ? "": tlandDknbscCsb.getBzdCun());
			zdggZdbcazfy.setZu(StringUtils.isBlank(tlandDknbscCsb.getBzdZu()) ? "": tlandDknbscCsb.getBzdZu());
			zdggZdbcazfy.setAzrs(tlandDknbscCsb.getZdbcazAzbzRk());
			zdggZdbcazfy.setTdbcf(tlandDknbscCsb.getZdbcazTdbcHj());
			zdggZdbcazfy.setAzbzf(tlandDknbscCsb.getZdbcazAzbzHj());
			zdggZdbcazfy.setQmbcf(tlandDknbscCsb.getZdbcazQmbcf());
			// The total is the sum of land compensation, resettlement subsidy and crop
			// compensation. Because these are added as numbers, a null in any of them fails here.
			zdggZdbcazfy.setFyhj(tlandDknbscCsb.getZdbcazTdbcHj() + tlandDknbscCsb.getZdbcazAzbzHj() + tlandDknbscCsb.getZdbcazQmbcf());
			
			baseDao.save(zdggZdbcazfy);
		}
	}


    /**
	 * 补偿安置方案公告-保存
	 * @throws Exception
	 */
	public String saveCbfa() throws Exception {
		// The result starts as failure and becomes success only after every write has finished.
		// Any exception therefore reports "操作失败！".
		message = "操作失败！";
		result = "false";
		try{
			if(StringUtils.isBlank(proid)) {
				proid = UUIDGenerator.generate();
			}
			if(null != zdggCbfa) {
				// The duplicate-number check runs only when both bhTwo and bhThree are present.
				if(!(zdggCbfa.getBhTwo() == null || zdggCbfa.getBhThree() == null)) {
					boolean isValid = zdggService.checkZdggCbfaBhThree(proid, zdggCbfa.getBhTwo(), zdggCbfa.getBhThree());
					if(!isValid) {
						message = "公告号序号已存在，请修改!";
						Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.valueOf(result.equals("true")),null,message));
						return "none";
					}
				}
				// A null bhThree becomes empty, but a null bhOne or bhTwo is still written as
				// "null".
				String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + (zdggCbfa.getBhThree() == null ? "": zdggCbfa.getBhThree()) + "号";
				zdggCbfa.setBh(bh);
				if(StringUtils.isNotBlank(spjsDate)) {
					// spjsDate must match the pattern yyyy年MM月dd日. If it does not, parse throws
					// and the save is reported as failed.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
					zdggCbfa.setSpjsDate(sdf.parse(spjsDate));
				}
				// Whether a record already exists for proid decides between insert and update.
				ZdggCbfa temp = this.zdggService.findZdggCbfaByProid(proid);
				if (null == temp) {
					baseDao.save(zdggCbfa);
				} else {
					baseDao.update(zdggCbfa);
				}
				// Every related ZdggRel row has its notice number updated to match the new bh.
				if(StringUtils.isNotBlank(zdggCbfa.getBh())) {
					List<ZdggRel> zdggRelList = this.zdggService.findZdggRelListByProId(proid);
					if(CollectionUtils.isNotEmpty(zdggRelList)) {
						for(ZdggRel zdRel: zdggRelList) {
							zdRel.setGgh(zdggCbfa.getBh());
							baseDao.save(zdRel);
						}
					}
				}
				
				message = "保存成功";
				result = "true";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.valueOf(result.equals("true")),null,message));
		return "none";
	}

}
