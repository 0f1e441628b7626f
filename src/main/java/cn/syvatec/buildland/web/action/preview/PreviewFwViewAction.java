/*
 * Prepares a dispatch-document view for a TLandJsydysSpb record and exports the same data as a
 * Word file. execute loads the record by proid, takes the date of the first "jldspr" signature as
 * fwsj, and stores a land-type label derived from the three area fields in the record's bz
 * property for the page. exportword repeats both derivations for a record named in a URL-encoded
 * JSON parameter and fills $-delimited placeholders in a .doc template. It then writes a
 * timestamped copy under the webapp's common/word directory and replies with JSON giving its URL.
 * Both methods rely on Struts having injected the request, response and bound parameters first.
 */
package cn.syvatec.buildland.web.action.preview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.JavaToWord;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PreviewFwViewAction implements ServletRequestAware, ServletResponseAware {
    @Autowired
    BaseDao baseDao;
    private String proid;
    private String ysId;
    /**
     * Land-type label set by exportword; execute computes its own local copy, so this field is not
     * set there.
     */
    private String tdlyxz;
    /**
     * URL-encoded JSON object whose "ysId" entry selects the record for exportword.
     */
    private String paramString;
    private TLandJsydysSpb ysspbVo;
    private HttpServletRequest request;
    private HttpServletResponse response;
    /**
     * Date of the first matching signature as formatted by CalendarUtil.date2China; it is assigned
     * only when a signature exists.
     */
    private String fwsj;
    @Resource
    @Qualifier("SysSignService")
    private SysSignService sysSignService;

    public String execute() throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            ysspbVo = baseDao.getById(TLandJsydysSpb.class, proid);
            if (ysspbVo != null) {
                // Only the first entry of the returned list is used, so its order decides which
                // date appears.
                List<PfSignVo> signList = sysSignService.getSignList("jldspr", ysspbVo.getYsId());
                if (signList != null && signList.size() > 0) {
                    fwsj = CalendarUtil.date2China(signList.get(0).getSignDate());
                }
            }
            // Without a record, the page is rendered with no label and no date.
            if (ysspbVo == null) {
                return "success";
            }
            // This local shadows the tdlyxz field, so the label reaches the page only through
            // ysspbVo.setBz.
            String tdlyxz = "";
            // Checks run from single types to pairs to all three, and each later match overwrites
            // the earlier one, so the final label names every area above zero. Null or zero areas
            // are ignored, and if none is positive the label stays empty. For example, Jsyd 2.5,
            // Nyd 1.0 and Wlyd null end as 农用地 after the single checks, then as 建设用地和农用地 after the
            // pair check.
            if (ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0) {
                tdlyxz = "建设用地";
            }
            if (ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0) {
                tdlyxz = "未利用地";
            }
            if (ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0) {
                tdlyxz = "农用地";
            }
            // Pair checks must stay after the single checks so that two positive areas replace a
            // single-type label.
            if (ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0 && ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0) {
                tdlyxz = "建设用地和未利用地";
            }
            if (ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0 && ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0) {
                tdlyxz = "未利用地和农用地";
            }
            if (ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0 && ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0) {
                tdlyxz = "建设用地和农用地";
            }
            // Comes last so that three positive areas override every pair label.
            if (ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0 && ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0 && ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0) {
                tdlyxz = "建设用地、未利用地和农用地";
            }
            // The bz property carries the label to the view; the object is not saved here.
            ysspbVo.setBz(tdlyxz);
        }
        return "success";
    }


    /**
     * Decoding and lookup happen before the try block, so failures there propagate to Struts,
     * while later failures are caught below.
     */
    public String exportword() throws Exception {
        //定义一个模板时间格式
        new SimpleDateFormat("yyyy年MM月dd日");
        //获得json串
        String jsonParam = URLDecoder.decode(paramString, "utf-8");
        //转换为map对象
        HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
        ysspbVo = baseDao.getById(TLandJsydysSpb.class, paramObj.get("ysId"));

        //假如记录不存在，则创建一个默认对象
        if (ysspbVo == null) {
            ysspbVo = new TLandJsydysSpb();
            ysspbVo.setYsId(paramObj.get("ysId"));
        }
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            //模板里静态字段以“$”标识
            tdlyxz = "";
            // Same overwrite cascade as in execute, but the result goes into the tdlyxz field
            // instead of onto ysspbVo.
            if (ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0) {
                tdlyxz = "建设用地";
            }
            if (ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0) {
                tdlyxz = "未利用地";
            }
            if (ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0) {
                tdlyxz = "农用地";
            }
            if (ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0 && ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0) {
                tdlyxz = "建设用地和未利用地";
            }
            if (ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0 && ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0) {
                tdlyxz = "未利用地和农用地";
            }
            if (ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0 && ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0) {
                tdlyxz = "建设用地和农用地";
            }
            if (ysspbVo.getXmJsydArea() != null && ysspbVo.getXmJsydArea() > 0 && ysspbVo.getXmWlydArea() != null && ysspbVo.getXmWlydArea() > 0 && ysspbVo.getXmNydArea() != null && ysspbVo.getXmNydArea() > 0) {
                tdlyxz = "建设用地、未利用地和农用地";
            }
            if (ysspbVo != null) {
                // fwsj is assigned only when a signature exists; otherwise it keeps whatever value
                // it already held.
                List<PfSignVo> signList = sysSignService.getSignList("jldspr", ysspbVo.getYsId());
                if (signList != null && signList.size() > 0) {
                    fwsj = CalendarUtil.date2China(signList.get(0).getSignDate());
                }
            }
            // bh, xzName and fwsj are put without a null check, so they can map to null, while the
            // other entries fall back to empty strings.
            data.put("$bh$", ysspbVo.getBh());
            data.put("$jsxmSqdw$", ysspbVo.getJsxmSqdw() == null ? "" : ysspbVo.getJsxmSqdw());
            data.put("$xmmc$", ysspbVo.getXmmc() == null ? "" : ysspbVo.getXmmc());
            data.put("$xmNjdd$", ysspbVo.getXmNjdd() == null ? "" : ysspbVo.getXmNjdd());
            data.put("$xmArea$", ysspbVo.getXmArea() == null ? "" : ysspbVo.getXmArea().toString());
            data.put("$tdlyxz$", tdlyxz == null ? "" : tdlyxz);
            data.put("$fwdate$", fwsj);
            data.put("$xzName$", ysspbVo.getXzName());

            //获得项目的绝对路径
            String classesPath = request.getServletContext().getRealPath("/") + "/";
            //创建一个JavaToWord对象
            JavaToWord jtw = new JavaToWord();
            long time1 = System.currentTimeMillis();
            String localUrl = classesPath + "common/word/国土局发文纸.doc";
            // The name joins the configured region name, the template's base name and the current
            // milliseconds, so each export writes a new file beside the template.
            String fileName = "" + PlatformHelper.getConfigXzqname() + "国土局发文纸" + System.currentTimeMillis() + ".doc";
            String createUrl = classesPath + "common/word/" + fileName;
            jtw.toWord(localUrl, createUrl, data);
            System.out.println("耗时：" + (System.currentTimeMillis() - time1));
            HashMap<String, String> resultObj = new HashMap<String, String>();
            response.setContentType("text/html;charset=utf-8");
            PrintWriter out = response.getWriter();
            resultObj.put("result", "true");
            resultObj.put("msg", "导出成功");
            // The URL is the fixed /buildland prefix plus the same common/word path the file was
            // written to.
            resultObj.put("url", "/buildland/common/word/" + fileName);
            out.println(JSONUtil.serialize(resultObj));
            out.flush();
            out.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return "none";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getYsId() {
        return ysId;
    }

    public void setYsId(String ysId) {
        this.ysId = ysId;
    }

    public String getTdlyxz() {
        return tdlyxz;
    }

    public void setTdlyxz(String tdlyxz) {
        this.tdlyxz = tdlyxz;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public void setServletRequest(HttpServletRequest httpServletRequest) {
        this.request = httpServletRequest;
    }

    public void setServletResponse(HttpServletResponse httpServletResponse) {
        this.response = httpServletResponse;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getFwsj() {
        return fwsj;
    }

    public void setFwsj(String fwsj) {
        this.fwsj = fwsj;
    }

    public TLandJsydysSpb getYsspbVo() {
        return ysspbVo;
    }

    public void setYsspbVo(TLandJsydysSpb ysspbVo) {
        this.ysspbVo = ysspbVo;
    }
}
