/*
 * Struts action for a rural housing build application (CtBuildApply) and its family members, all
 * keyed by proid, which is copied into njmjfId. openRecord ensures the application row exists,
 * then loads the members plus one template row for the form. saveRecord receives the members as
 * parallel arrays indexed alongside memberIdArr and saves or updates each row, then updates the
 * application. deleteRecord removes members by a comma-separated id list. goPagePrint emits the
 * application fields, signature entries and a member detail section as print XML.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CtBuildApply;
import cn.syvatec.buildland.entity.CtFamilyMembers;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.NjmjfService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**	
 * 农居民建房
 */
@Results({ @Result(name = "record", location = "/WEB-INF/views/landsource/njmjf/njmjf-input.jsp") })
public class NjmjfAction implements ServletRequestAware, ServletResponseAware {
	private HttpServletRequest request;
	private HttpServletResponse response;

	@Autowired
	BaseDao baseDao;
	@Autowired
	NjmjfService njmjfService;
	// Request key; openRecord replaces a blank one with a new UUID and uses it as njmjfId.
	private String proid;
	private String njmjfId;
	// Comma-separated member ids for deleteRecord.
	private String ids;
	// Outcome text and "true"/"false" flag that deleteRecord hands to
	// PublicUtil.returnAjaxResponse.
	private String message;
	private String result;
	private CtBuildApply ctBuildApply;
	private List<CtFamilyMembers> memberList;
	// Parallel form arrays: index i of every array describes the same member row, and memberIdArr
	// decides how many rows are read.
	private String[] memberIdArr;
	private String[] nameArr;
	private String[] appellationArr;
	private String[] sexArr;
	private Integer[] ageArr;
	private String[] propertyArr;
	private String[] workUnitArr;

	public String execute() throws Exception {
		return "none";
	}

	/**
	 * 打开具体的某条记录
	 * @return
	 * @throws Exception
	 */
	public String openRecord() throws Exception {

		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}

		njmjfId = proid;

		// When the application does not exist, a new row holding only its id is saved immediately,
		// so opening the form persists it.
		ctBuildApply = baseDao.getById(CtBuildApply.class, njmjfId);

		if (ctBuildApply == null) {
			ctBuildApply = new CtBuildApply();
			ctBuildApply.setNjmjfId(njmjfId);
			baseDao.save(ctBuildApply);
		}
		
		memberList = njmjfService.findCtFamilyMembersByNjmjfId(njmjfId);
		
		// 追加一条模板成员行
		CtFamilyMembers members = new CtFamilyMembers();
		members.setNjmjfId(njmjfId);
		members.setMemberId("demo");
		memberList.add(members);
		
		return "record";
	}
	/**
	 * 保存信息
	 * @return
	 * @throws Exception
	 */
	public String saveRecord() throws Exception {

		// Nothing is saved, and no JSON is rendered, unless the bound application carries an id.
		if (ctBuildApply != null
				&& StringUtils.isNotBlank(ctBuildApply.getNjmjfId())) {

			boolean memberFailed = false;
			if (memberIdArr != null && memberIdArr.length > 0) {
				for (int i = 0; i < memberIdArr.length; i++) {
					try {
						
						// A row is skipped when name, appellation, age and work unit are all
						// empty; sex and property are not checked, so a row with only those filled
						// is still dropped. Each other array must have an entry at index i; a
						// shorter one throws inside the try and marks the row failed.
						if (StringUtils.isBlank(nameArr[i])
								&& StringUtils.isBlank(appellationArr[i])
								&& ageArr[i] == null
								&& StringUtils.isBlank(workUnitArr[i])) {

							continue;
						}
						
						CtFamilyMembers vo = new CtFamilyMembers();
						// A real id is kept. The "demo" template id is replaced by a new UUID,
						// e.g. ids ["m1","demo"] keep "m1" and give the second row a generated id.
						if (!(memberIdArr[i] != null && memberIdArr[i]
								.equals("demo"))) {
							vo.setMemberId(memberIdArr[i]);
						} else {
							
							vo.setMemberId(UUIDGenerator.generate());
						}
						vo.setNjmjfId(ctBuildApply.getNjmjfId());
						vo.setName(nameArr[i]);
						vo.setAppellation(appellationArr[i]);
						vo.setSex(sexArr[i]);
						vo.setAge(ageArr[i]);
						vo.setProperty(propertyArr[i]);
						vo.setWorkUnit(workUnitArr[i]);

						// Save versus update is decided by looking up the submitted id; for a
						// "demo" row the lookup uses "demo", not the new UUID.
						CtFamilyMembers tempVo = baseDao.getById(
								CtFamilyMembers.class, memberIdArr[i]);

						if (tempVo == null) {
							baseDao.save(vo);
						} else {
							baseDao.update(vo);
						}

					} catch (Exception e) {
						e.printStackTrace();
						// A failing member does not stop the loop; the flag only turns the final
						// JSON into a failure.
						memberFailed = true;
					}
				}
			}

			try {
				// The application is updated even if a member failed. The response reports success
				// only when every member row and this update succeeded.
				baseDao.update(ctBuildApply);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(!memberFailed,
						null, memberFailed ? "保存失败！" : "保存成功！"));
			} catch (Exception e) {
				e.printStackTrace();
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
						null, "保存失败！"));
			}
		}

		return "none";
	}
	
	/**
	 * 删除数据
	 * @return
	 * @throws Exception
	 */
	public String deleteRecord() throws Exception {
		try {
			// Blank ids, or ids not found, delete nothing and still report success. Only an
			// exception turns the response into a failure.
			if (!StringUtils.isBlank(ids)) {
				String[] idArray = ids.split(",");
				if (idArray != null) {
					for (int i = 0; i < idArray.length; i++) {

						CtFamilyMembers members = baseDao.getById(
								CtFamilyMembers.class, idArray[i]);

						if (members != null) {
							baseDao.delete(members);
						}
					}
				}
			}
			message = "删除数据成功！";
			result = "true";
		} catch (Exception e) {
			e.printStackTrace();
			message = "删除数据失败！";
			result = "false";
		}

		return PublicUtil.returnAjaxResponse(response, message, result);
	}
	/**
	 * 生成新的打印数据xml
	 *
	 * @return
	 * @throws Exception
	 */
	public String goPagePrint() throws Exception {
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		StringBuilder xml = new StringBuilder();

		ctBuildApply = baseDao.getById(CtBuildApply.class, proid);
		
		if(ctBuildApply == null){
			ctBuildApply = new CtBuildApply();
		}
		
		xml.append(xmlBuildHelper.voToXml(ctBuildApply));
		
		//组织签章数据
		HashMap<String,Boolean> keyMap = new HashMap<String, Boolean>();
		keyMap.put("jbr", false);
		keyMap.put("fzr", false);
		keyMap.put("csyj", false);
		keyMap.put("sgtzyj", false);
		xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));
		
		// Closes the data section before the member detail section is appended.
		xml.append("</datas>\n");
		
		memberList = njmjfService.findCtFamilyMembersByNjmjfId(proid);
		
		// An empty member list is replaced by one blank member, so the detail section always has
		// at least one row.
		if(memberList == null || memberList.size()== 0){
			memberList = new ArrayList<CtFamilyMembers>();
			memberList.add(new CtFamilyMembers());
		}
		xml.append("<detail ID=\"JTCYQK\">\n");
		xml.append(xmlBuildHelper.voListToXml(memberList));
		
		String dataXml = xml.toString();
		String res = xmlBuildHelper.getPrintXml(dataXml);
		response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		return "none";
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;

	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;

	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getNjmjfId() {
		return njmjfId;
	}

	public void setNjmjfId(String njmjfId) {
		this.njmjfId = njmjfId;
	}

	public CtBuildApply getCtBuildApply() {
		return ctBuildApply;
	}

	public void setCtBuildApply(CtBuildApply ctBuildApply) {
		this.ctBuildApply = ctBuildApply;
	}

	public List<CtFamilyMembers> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<CtFamilyMembers> memberList) {
		this.memberList = memberList;
	}

	public String[] getMemberIdArr() {
		return memberIdArr;
	}

	public void setMemberIdArr(String[] memberIdArr) {
		this.memberIdArr = memberIdArr;
	}

	public String[] getNameArr() {
		return nameArr;
	}

	public void setNameArr(String[] nameArr) {
		this.nameArr = nameArr;
	}

	public String[] getAppellationArr() {
		return appellationArr;
	}

	public void setAppellationArr(String[] appellationArr) {
		this.appellationArr = appellationArr;
	}

	public String[] getSexArr() {
		return sexArr;
	}

	public void setSexArr(String[] sexArr) {
		this.sexArr = sexArr;
	}

	public Integer[] getAgeArr() {
		return ageArr;
	}

	public void setAgeArr(Integer[] ageArr) {
		this.ageArr = ageArr;
	}

	public String[] getPropertyArr() {
		return propertyArr;
	}

	public void setPropertyArr(String[] propertyArr) {
		this.propertyArr = propertyArr;
	}

	public String[] getWorkUnitArr() {
		return workUnitArr;
	}

	public void setWorkUnitArr(String[] workUnitArr) {
		this.workUnitArr = workUnitArr;
	}
	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
