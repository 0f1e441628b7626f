/*
 * Edits a grid of GyGdxmBmbjxx rows that belong to one proid. execute loads the rows through the
 * iBatis statement getGdxmBmbjxx, builds proMap from the plots linked to proid, and appends a
 * template row marked by xxid "demo". saveBmbjXx receives the grid as parallel arrays, where index
 * i of every array describes the same row. It saves rows whose xxid is "demo" as new and updates
 * the others. getDwmc and deleteRecord answer AJAX calls through PublicUtil, using the shared
 * message and result fields.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxmBmbjxx;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.service.GyGdxmBmbjxxService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only execute uses this mapping; the other action methods write straight to the response.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/landsource/guapai/guapai-bmbjxx.jsp")})
public class GdxmBmbjXxAction implements ServletRequestAware, ServletResponseAware {
    // Set by Struts through the ServletRequestAware and ServletResponseAware setters before an
    // action method runs.
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;
    @Autowired
    GyGdxmBmbjxxService gyGdxmBmbjxxService;
    private String proid;
    private String message;
    private String result;
    private List<GyGdxmBmbjxx> bmbjxxList;
    // Posted grid columns. saveBmbjXx reads index i from each array for every xxidArr entry, so a
    // shorter or null array throws inside the try and the reply reports failure.
    private String[] xxidArr;
    private String[] dkbhArr;
    private String[] dwmcArr;
    private String[] gphArr;
    private String[] sqDateArr;
    private Double[] bjArr;
    private String[] bjDateArr;
    private String[] frdbArr;
    private String[] frdbLxdhArr;
    private String[] sqwtrArr;
    private String[] sqwtrLxdhArr;
    private String[] bzArr;
    private String[] dkidArr;

	List<GyGdxmDk> dkList = new ArrayList<>();
    // Maps each linked plot's dkid to its dkbh; if two plots share a dkid, the later one's dkbh is
    // kept.
    private HashMap proMap;
    private String ids;
    private String dkbh;
	List<GyGdxmDk> qsList;

    public String execute() throws Exception {
        proMap = new HashMap();
        dkList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
        if (dkList != null && dkList.size() > 0) {
            for (int i = 0; i < dkList.size(); i++) {
                proMap.put(dkList.get(i).getDkid(), dkList.get(i).getDkbh());
            }
        }
        HashMap param = new HashMap();
        param.put("PROID", proid);
        bmbjxxList = publicDao.getObjectListByIbatisStr(param, "getGdxmBmbjxx");
        if(bmbjxxList==null){
            bmbjxxList= new ArrayList<>();
        }
        // 末尾追加一条空白模板行
        GyGdxmBmbjxx vo = new GyGdxmBmbjxx();
        vo.setXxid("demo");
        bmbjxxList.add(vo);
        return "success";
    }

    /**
     * 根据地块获取对应的单位名称
     *
     * @return
     */
    public String getDwmc() throws Exception {
    	String dwmc = "";
		// The dkbh parameter is compared with each plot's dkid, not its dkbh, so callers pass a
		// plot id here.
		if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(dkbh)) {
			URLDecoder.decode(proid, "utf-8");
			URLDecoder.decode(dkbh, "utf-8");
			qsList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
			for (int i = 0; i < qsList.size(); i++) {
				GyGdxmDk tempVo = qsList.get(i);
				String temp = qsList.get(i).getDkid();
				if (dkbh.equals(temp)) {
					// A non-blank jjdw is copied onto NsrrDwmc before the read, so it takes
					// precedence. For example, jjdw "A" with NsrrDwmc "B" returns "A", while a
					// blank jjdw returns "B", or "" when NsrrDwmc is null.
					if (StringUtils.isNotBlank(tempVo.getJjdw())) {
						tempVo.setNsrrDwmc(tempVo.getJjdw());
					}
					dwmc = qsList.get(i).getNsrrDwmc() == null ? "" : qsList
							.get(i).getNsrrDwmc();
					result = "true";
				}
			}
		}
		// When the inputs are blank or no plot matches, dwmc stays "" and this method leaves
		// result unset.
		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),
				dwmc, result);
    }

    public String saveBmbjXx() throws Exception {
        HashMap map = new HashMap();
        try {
            // An empty or missing xxidArr skips all work but still replies with success.
            if (xxidArr != null && xxidArr.length > 0) {
                bmbjxxList = new ArrayList<GyGdxmBmbjxx>();
                for (int i = 0; i < xxidArr.length; i++) {
                    // A row is skipped only when its dwmc is exactly ""; a null entry does not
                    // equal "" and is still saved.
                    if(!"".equals(dwmcArr[i])) {
                        GyGdxmBmbjxx vo = new GyGdxmBmbjxx();
                        vo.setXxid(xxidArr[i]);
                        vo.setDkid(dkbhArr[i]);
                        //*获取地块编号
                        GyGdxmDk tempYyGdxmDk = baseDao.getById(GyGdxmDk.class, vo.getDkid());
                        // The stored dkbh is copied from the plot record found by the posted dkid,
                        // keeping the code and the id consistent.
                        vo.setDkbh(tempYyGdxmDk.getDkbh());
                        vo.setDwmc(dwmcArr[i]);
                        vo.setGph(gphArr[i]);
                        // sqDate must look like yyyy-MM-dd. A malformed value throws
                        // ParseException, which ends the loop, so the remaining rows are not
                        // processed and the reply reports failure. bjDate, unlike sqDate, is
                        // stored as the posted string.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        if(sqDateArr[i]!=null&&!sqDateArr[i].equals((""))) {
                            vo.setSqDate(dateFormat.parse(sqDateArr[i]));
                        }
                        if(bjArr[i]!= null&& !bjArr[i].equals((""))) {
                            vo.setBj(bjArr[i]);
                        }
                        vo.setBjDate(bjDateArr[i]);
                        vo.setFrdb(frdbArr[i]);
                        vo.setFrdbLxdh(frdbLxdhArr[i]);
                        vo.setSqwtr(sqwtrArr[i]);
                        vo.setSqwtrLxdh(sqwtrLxdhArr[i]);
                        vo.setBz(bzArr[i]);
                        vo.setProid(proid);
                        //*判断是更新还是保存
                        String tempid = xxidArr[i];
                        // The "demo" marker gets a new UUID and an insert; any other xxid is
                        // treated as an existing row and updated under the same id.
                        if (tempid != null && tempid.equals(("demo"))) {
                            vo.setXxid(UUIDGenerator.generate());
                            baseDao.save(vo);
                        } else {
                            vo.setXxid(tempid);
                            baseDao.update(vo);
                        }
                    }
                }
                // The rebuilt list holds only the rows handled above, plus a fresh template row
                // whose dkid is set to proid.
                GyGdxmBmbjxx vo = new GyGdxmBmbjxx();
                vo.setXxid("demo");
                vo.setDkid(proid);
                bmbjxxList.add(vo);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }
	public String deleteRecord() throws Exception {
		// The failure values are set first and replaced only after the loop finishes. An
		// exception, or a blank ids, therefore leaves the reply at 操作异常 and false.
		message = "操作异常";
		result = "false";
		try {
			if (StringUtils.isNotBlank(ids)) {
				String idParam = URLDecoder.decode(ids, "utf-8");
				// ids is URL-decoded, then split on commas, and blank pieces are skipped; for
				// example "a,,b" deletes a and b only.
				String[] idArr = idParam.split(",");
				for (int i = 0; i < idArr.length; i++) {
					if (StringUtils.isNotBlank(idArr[i])) {
						gyGdxmBmbjxxService.delete(idArr[i]);
					}
				}
				message = "操作成功";
				result = "true";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(),
				message, result);
	}
    public void setServletResponse(HttpServletResponse servletResponse) {
        this.response = servletResponse;
    }

    public void setServletRequest(HttpServletRequest servletRequest) {
        this.request = servletRequest;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public String[] getXxidArr() {
        return xxidArr;
    }

    public void setXxidArr(String[] xxidArr) {
        this.xxidArr = xxidArr;
    }

    public String[] getDkbhArr() {
        return dkbhArr;
    }

    public void setDkbhArr(String[] dkbhArr) {
        this.dkbhArr = dkbhArr;
    }

    public List<GyGdxmBmbjxx> getBmbjxxList() {
        return bmbjxxList;
    }

    public void setBmbjxxList(List<GyGdxmBmbjxx> bmbjxxList) {
        this.bmbjxxList = bmbjxxList;
    }

    public HashMap getProMap() {
        return proMap;
    }

    public void setProMap(HashMap proMap) {
        this.proMap = proMap;
    }

    public String[] getDwmcArr() {
        return dwmcArr;
    }

    public void setDwmcArr(String[] dwmcArr) {
        this.dwmcArr = dwmcArr;
    }

    public String[] getGphArr() {
        return gphArr;
    }

    public void setGphArr(String[] gphArr) {
        this.gphArr = gphArr;
    }

    public Double[] getBjArr() {
        return bjArr;
    }

    public void setBjArr(Double[] bjArr) {
        this.bjArr = bjArr;
    }

    public String[] getFrdbArr() {
        return frdbArr;
    }

    public void setFrdbArr(String[] frdbArr) {
        this.frdbArr = frdbArr;
    }

    public String[] getFrdbLxdhArr() {
        return frdbLxdhArr;
    }

    public void setFrdbLxdhArr(String[] frdbLxdhArr) {
        this.frdbLxdhArr = frdbLxdhArr;
    }

    public String[] getSqwtrArr() {
        return sqwtrArr;
    }

    public void setSqwtrArr(String[] sqwtrArr) {
        this.sqwtrArr = sqwtrArr;
    }

    public String[] getSqwtrLxdhArr() {
        return sqwtrLxdhArr;
    }

    public void setSqwtrLxdhArr(String[] sqwtrLxdhArr) {
        this.sqwtrLxdhArr = sqwtrLxdhArr;
    }

    public String[] getBzArr() {
        return bzArr;
    }

    public void setBzArr(String[] bzArr) {
        this.bzArr = bzArr;
    }

    public String[] getDkidArr() {
        return dkidArr;
    }

    public void setDkidArr(String[] dkidArr) {
        this.dkidArr = dkidArr;
    }

    public String[] getSqDateArr() {
        return sqDateArr;
    }

    public void setSqDateArr(String[] sqDateArr) {
        this.sqDateArr = sqDateArr;
    }

    public String[] getBjDateArr() {
        return bjDateArr;
    }

    public void setBjDateArr(String[] bjDateArr) {
        this.bjDateArr = bjDateArr;
    }

    public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getDkbh() {
		return dkbh;
	}

	public void setDkbh(String dkbh) {
		this.dkbh = dkbh;
	}

	public List<GyGdxmDk> getQsList() {
		return qsList;
	}

	public void setQsList(List<GyGdxmDk> qsList) {
		this.qsList = qsList;
	}
}
