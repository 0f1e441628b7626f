/*
 * Serves a resettled-farmer report for one project, keyed by proid, which must be set through
 * setProid before either action runs. execute loads the project's BlResetfarmer rows through the
 * service and drops certain state-owned rows. It scales four per-person fields by 1/15 and appends
 * a total row, leaving the result in blResetfarmerList for the view. goPagePrint instead builds
 * print XML and writes it straight to the injected response. Its header carries the project's txm
 * and name plus a separate total from getBlResetfarmerHJ, and its detail section holds the
 * unmodified rows.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The servlet request and response arrive through the two Aware setters, and Spring fills the
 * service and DAO fields.
 */
public class ReportResetFarmerAction implements ServletRequestAware,ServletResponseAware {

	private HttpServletRequest request;
	private HttpServletResponse response;

	@Autowired
	BaseDao baseDao;
	
	@Autowired
	BlResetfarmerSetService blResetfarmerSetService;
	
	/**
	 * Project id shared by both actions, for both the farmer lookup and the BlProjBuild lookup.
	 */
	private String proid;
	
	/**
	 * Written by execute and goPagePrint, and read back through getBlResetfarmerList.
	 */
	private List<BlResetfarmer> blResetfarmerList;
	
	public String execute() {
		blResetfarmerList=blResetfarmerSetService.getBlResetfarmerListByPbId(proid);
		// A null result becomes an empty list, so the code below can always append the total row.
		if(blResetfarmerList==null) blResetfarmerList=new ArrayList<BlResetfarmer>();		
		// Any exception inside this loop ends it silently, so rows from that point on keep their
		// unscaled values and stay in the list.
		try {
			for(int i=0;i<blResetfarmerList.size();i++){
				BlResetfarmer farmer=blResetfarmerList.get(i);
				// The result of initObj is stored back into the list at step 64, because it may be
				// a different object than the one read.
				farmer = (BlResetfarmer) PublicUtil.initObj(farmer, true, true, true);
				String qlr=farmer.getVillage()+farmer.getCountyside()+farmer.getGroupName();
				// A row is dropped when its village, countyside and group name, joined together,
				// contain 国有 and its requested total area is zero or less.
				if(StringUtils.contains(qlr, "国有") && farmer.getRequTotalArea()<=0){
					blResetfarmerList.remove(i);
					// Stepping i back re-examines the slot that the removal shifted down. For
					// example, with three rows and index 1 removed, the next pass reads index 1,
					// the former index 2.
					--i;
				}else{
					// Each of the four per-person fields is divided by 15 only when it is
					// positive, passing 4 to doubleToDouble. For example, 30 becomes 2.0, while
					// null or 0 are left unchanged.
					if((farmer.getPeopleField()!=null && farmer.getPeopleField()>0)){
						farmer.setPeopleField(CommonUtil.doubleToDouble(farmer.getPeopleField()/15, 4));
					}
					if((farmer.getFarmpeopleratioBefore()!=null && farmer.getFarmpeopleratioBefore()>0)){
						farmer.setFarmpeopleratioBefore(CommonUtil.doubleToDouble(farmer.getFarmpeopleratioBefore()/15, 4));
					}
					if((farmer.getPeopleFieldEnd()!=null && farmer.getPeopleFieldEnd()>0)){
						farmer.setPeopleFieldEnd(CommonUtil.doubleToDouble(farmer.getPeopleFieldEnd()/15, 4));
					}
					if((farmer.getFarmpeopleratioAfter()!=null && farmer.getFarmpeopleratioAfter()>0)){
						farmer.setFarmpeopleratioAfter(CommonUtil.doubleToDouble(farmer.getFarmpeopleratioAfter()/15, 4));
					}
					blResetfarmerList.set(i, farmer);
				}
			}
		} catch (Exception e) {
		}	
		/**合计操作*/
		BlResetfarmer hjtemp=new BlResetfarmer();
		hjtemp.setVillage("合　计");
		// Each running sum adds a null field as 0 and includes negative values. For example,
		// feeCount values of 10.5, null and 2 give 12.5.
		Double tilthareaBeforeTot=0d;
		Double farmareaBefore=0d;
		Double peopleBefore=0d;
		Double requTotalArea=0d;
		Double farmArea=0d;
		Double requTilthArea=0d;
		Double requGardenArea=0d;
		Double requForestArea=0d;
		Double requGrassArea=0d;
		Double requOtherfarmArea=0d;
		Double requBuildArea=0d;
		Double requUnusedArea=0d;
		Double farmLack=0d;
		Double peopleReset=0d;
		Double feeCount=0d;
		// With no rows, hjtemp keeps only its village label, and its numeric fields are not set
		// here.
		if (CollectionUtils.isNotEmpty(blResetfarmerList)) {
			for (BlResetfarmer blResetfarmer : blResetfarmerList) {
				tilthareaBeforeTot += (null == blResetfarmer.getTilthareaBeforeTot() ? 0d : blResetfarmer.getTilthareaBeforeTot());
				farmareaBefore += (null == blResetfarmer.getFarmareaBefore() ? 0d : blResetfarmer.getFarmareaBefore());
				peopleBefore += (null == blResetfarmer.getPeopleBefore() ? 0d : blResetfarmer.getPeopleBefore());
				requTotalArea += (null == blResetfarmer.getRequTotalArea() ? 0d : blResetfarmer.getRequTotalArea());
				farmArea += (null == blResetfarmer.getFarmArea() ? 0d : blResetfarmer.getFarmArea());
				requTilthArea += (null == blResetfarmer.getRequTilthArea() ? 0d : blResetfarmer.getRequTilthArea());
				requGardenArea += (null == blResetfarmer.getRequGardenArea() ? 0d : blResetfarmer.getRequGardenArea());
				requForestArea += (null == blResetfarmer.getRequForestArea() ? 0d : blResetfarmer.getRequForestArea());
				requGrassArea += (null == blResetfarmer.getRequGrassArea() ? 0d : blResetfarmer.getRequGrassArea());
				requOtherfarmArea += (null == blResetfarmer.getRequOtherfarmArea() ? 0d : blResetfarmer.getRequOtherfarmArea());
				requBuildArea += (null == blResetfarmer.getRequBuildArea() ? 0d : blResetfarmer.getRequBuildArea());
				requUnusedArea += (null == blResetfarmer.getRequUnusedArea() ? 0d : blResetfarmer.getRequUnusedArea());
				farmLack += (null == blResetfarmer.getFarmLack() ? 0d : blResetfarmer.getFarmLack());
				peopleReset += (null == blResetfarmer.getPeopleReset() ? 0d : blResetfarmer.getPeopleReset());
				feeCount += (null == blResetfarmer.getFeeCount() ? 0d : blResetfarmer.getFeeCount());
			}
			// The totals are passed through doubleToDouble with 4 only once, after summing, rather
			// than per row.
			hjtemp.setVillage("合　计");
			hjtemp.setTilthareaBeforeTot(CommonUtil.doubleToDouble(tilthareaBeforeTot, 4));
			hjtemp.setFarmareaBefore(CommonUtil.doubleToDouble(farmareaBefore, 4));
			hjtemp.setPeopleBefore(CommonUtil.doubleToDouble(peopleBefore, 4));
			hjtemp.setRequTotalArea(CommonUtil.doubleToDouble(requTotalArea, 4));
			hjtemp.setFarmArea(CommonUtil.doubleToDouble(farmArea, 4));
			hjtemp.setRequTilthArea(CommonUtil.doubleToDouble(requTilthArea, 4));
			hjtemp.setRequGardenArea(CommonUtil.doubleToDouble(requGardenArea, 4));
			hjtemp.setRequForestArea(CommonUtil.doubleToDouble(requForestArea, 4));
			hjtemp.setRequGrassArea(CommonUtil.doubleToDouble(requGrassArea, 4));
			hjtemp.setRequOtherfarmArea(CommonUtil.doubleToDouble(requOtherfarmArea, 4));
			hjtemp.setRequBuildArea(CommonUtil.doubleToDouble(requBuildArea, 4));
			hjtemp.setRequUnusedArea(CommonUtil.doubleToDouble(requUnusedArea, 4));
			hjtemp.setFarmLack(CommonUtil.doubleToDouble(farmLack, 4));
			hjtemp.setPeopleReset(CommonUtil.doubleToDouble(peopleReset, 4));
			hjtemp.setFeeCount(CommonUtil.doubleToDouble(feeCount, 4));
		}
		// The total row is appended last, so it follows every surviving detail row and the list is
		// never empty on return.
		blResetfarmerList.add(hjtemp);		
		return "success";
	}
	
	/**
	 * The rows here are neither filtered nor scaled, and no total row is appended to the list. The
	 * total goes into the header XML instead.
	 */
	public String goPagePrint() throws Exception {
		BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
		// When no project is found, a blank BlProjBuild carrying only the id is used. Its null
		// name is then written as the text "null" by StringBuilder.append.
		if (blProjBuild == null) {
			blProjBuild = new BlProjBuild();
			blProjBuild.setPbId(proid);
		}
		blResetfarmerList=blResetfarmerSetService.getBlResetfarmerListByPbId(proid);
		XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();
		StringBuilder xml = new StringBuilder();
		xml.append("<data name=\"txm\" type=\"String\">");
		// A null txm is replaced by a fixed thirteen-digit string of zeros.
		xml.append(blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm());
		xml.append("</data>");
		xml.append("<data name=\"projName\" type=\"String\">");
		xml.append(blProjBuild.getProjName());
		xml.append("</data>");		
		// This total follows different rules from the one in execute: it skips non-positive
		// values, includes fieldEnd and applies no rounding.
		BlResetfarmer vo = getBlResetfarmerHJ(blResetfarmerList);
		xml.append(xmlBuildHelper.voToXml(vo));
		StringBuilder detailXml = new StringBuilder();
		detailXml.append("<detail ID=\"AZNYRKHZB\">");
		detailXml.append(xmlBuildHelper.voListToXml(blResetfarmerList));
		String res=xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());		
		// The content type is set before getWriter so that the GBK charset applies to the writer.
		response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		// The returned result name goes back to Struts after the body has already been written and
		// closed.
		return "none";
	}
	
	/**求报表合计行*/
	private BlResetfarmer getBlResetfarmerHJ(List<BlResetfarmer> blResetfarmerList2) throws Exception{
		// The total is labelled in countyside rather than village, unlike the total row built in
		// execute.
		BlResetfarmer vo =new  BlResetfarmer();
		vo.setCountyside("合计");
		// A null list yields a vo with only the label set. Null entries in the list are skipped.
		if(blResetfarmerList2!=null){
			for(int i=0;i<blResetfarmerList2.size();i++){
				BlResetfarmer tempVo=blResetfarmerList2.get(i);
				if(tempVo!=null){
				// Each field is summed only over positive values, and the total stays null until
				// the first positive value. For example, inputs of -2, 3 and null give 3, whereas
				// execute would give 1.
				if(tempVo.getTilthareaBeforeTot()!=null && tempVo.getTilthareaBeforeTot()>0){
					if(vo.getTilthareaBeforeTot()==null){
						vo.setTilthareaBeforeTot(0d);
					}
					vo.setTilthareaBeforeTot(vo.getTilthareaBeforeTot() + tempVo.getTilthareaBeforeTot());
				}
				if(tempVo.getFarmareaBefore()!=null && tempVo.getFarmareaBefore()>0){
					if(vo.getFarmareaBefore()==null){
						vo.setFarmareaBefore(0d);
					}
					vo.setFarmareaBefore(vo.getFarmareaBefore() + tempVo.getFarmareaBefore() );
				}
				if(tempVo.getPeopleBefore()!=null && tempVo.getPeopleBefore()>0){
					if(vo.getPeopleBefore()==null){
						vo.setPeopleBefore(0d);
					}
					vo.setPeopleBefore(vo.getPeopleBefore() + tempVo.getPeopleBefore() );
				}
				if(tempVo.getRequTotalArea()!=null && tempVo.getRequTotalArea()>0){
					if(vo.getRequTotalArea()==null){
						vo.setRequTotalArea(0d);
					}
					vo.setRequTotalArea(vo.getRequTotalArea() + tempVo.getRequTotalArea() );
				}
				if(tempVo.getFarmArea()!=null && tempVo.getFarmArea()>0){
					if(vo.getFarmArea()==null){
						vo.setFarmArea(0d);
					}
					vo.setFarmArea(vo.getFarmArea() + tempVo.getFarmArea() );
				}
				if(tempVo.getRequTilthArea()!=null && tempVo.getRequTilthArea()>0){
					if(vo.getRequTilthArea()==null){
						vo.setRequTilthArea(0d);
					}
					vo.setRequTilthArea(vo.getRequTilthArea() + tempVo.getRequTilthArea() );
				}
				if(tempVo.getRequGardenArea()!=null && tempVo.getRequGardenArea()>0){
					if(vo.getRequGardenArea()==null){
						vo.setRequGardenArea(0d);
					}
					vo.setRequGardenArea(vo.getRequGardenArea() + tempVo.getRequGardenArea() );
				}
				if(tempVo.getRequForestArea()!=null && tempVo.getRequForestArea()>0){
					if(vo.getRequForestArea()==null){
						vo.setRequForestArea(0d);
					}
					vo.setRequForestArea(vo.getRequForestArea() + tempVo.getRequForestArea() );
				}
				if(tempVo.getRequGrassArea()!=null && tempVo.getRequGrassArea()>0){
					if(vo.getRequGrassArea()==null){
						vo.setRequGrassArea(0d);
					}
					vo.setRequGrassArea(vo.getRequGrassArea() + tempVo.getRequGrassArea() );
				}
				if(tempVo.getRequOtherfarmArea()!=null && tempVo.getRequOtherfarmArea()>0){
					if(vo.getRequOtherfarmArea()==null){
						vo.setRequOtherfarmArea(0d);
					}
					vo.setRequOtherfarmArea(vo.getRequOtherfarmArea() + tempVo.getRequOtherfarmArea() );
				}
				if(tempVo.getRequBuildArea()!=null && tempVo.getRequBuildArea()>0){
					if(vo.getRequBuildArea()==null){
						vo.setRequBuildArea(0d);
					}
					vo.setRequBuildArea(vo.getRequBuildArea() + tempVo.getRequBuildArea() );
				}
				if(tempVo.getRequUnusedArea()!=null && tempVo.getRequUnusedArea()>0){
					if(vo.getRequUnusedArea()==null){
						vo.setRequUnusedArea(0d);
					}
					vo.setRequUnusedArea(vo.getRequUnusedArea() + tempVo.getRequUnusedArea() );
				}
				// fieldEnd is totalled here but not in execute.
				if(tempVo.getFieldEnd()!=null && tempVo.getFieldEnd()>0){
					if(vo.getFieldEnd()==null){
						vo.setFieldEnd(0d);
					}
					vo.setFieldEnd(vo.getFieldEnd() + tempVo.getFieldEnd() );
				}
				if(tempVo.getFarmLack()!=null && tempVo.getFarmLack()>0){
					if(vo.getFarmLack()==null){
						vo.setFarmLack(0d);
					}
					vo.setFarmLack(vo.getFarmLack() + tempVo.getFarmLack() );
				}
				if(tempVo.getPeopleReset()!=null && tempVo.getPeopleReset()>0){
					if(vo.getPeopleReset()==null){
						vo.setPeopleReset(0d);
					}
					vo.setPeopleReset(vo.getPeopleReset() + tempVo.getPeopleReset() );
				}
				if(tempVo.getFeeCount()!=null && tempVo.getFeeCount()>0){
					if(vo.getFeeCount()==null){
						vo.setFeeCount(0d);
					}
					vo.setFeeCount(vo.getFeeCount() + tempVo.getFeeCount() );
				}
				}
			}
		}
		// Fields that no row contributed to remain null, so voToXml sees them as null rather than
		// 0.
		return vo;
	}

	public String getProid() {
		return proid;
	}

	/**
	 * Must run before execute or goPagePrint, because both use proid for their lookups.
	 */
	public void setProid(String proid) {
		this.proid = proid;
	}

	/**
	 * The view reads the list that execute left here, including its trailing total row.
	 */
	public List<BlResetfarmer> getBlResetfarmerList() {
		return blResetfarmerList;
	}

	public void setBlResetfarmerList(List<BlResetfarmer> blResetfarmerList) {
		this.blResetfarmerList = blResetfarmerList;
	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
		// The request is stored, but neither action reads it.
		this.request = request;
		
	}

	@Override
	public void setServletResponse(HttpServletResponse response) {
		// goPagePrint writes its XML through this response, so it must be injected before that
		// action runs.
		this.response = response;
	}
}
