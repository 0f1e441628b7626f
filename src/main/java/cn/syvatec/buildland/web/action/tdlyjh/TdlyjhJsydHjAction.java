/*
 * Links land-use plans to a construction-land project, removes those links, and answers each Ajax
 * call through PublicUtil.returnAjaxResponse using the message and result fields. Request
 * parameters bind to ids and proid through the setters before an action method runs. Saving looks
 * up each plan and refuses any plan that is already linked to the project. Otherwise it builds a
 * link record from the plan, the project and the project's land areas, then inserts it. Deleting
 * treats ids as link record ids rather than plan ids.
 */
package cn.syvatec.buildland.web.action.tdlyjh;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.Tdlyjh;
import cn.syvatec.buildland.entity.TdlyjhJsydHj;
import cn.syvatec.buildland.entity.Tdlyjhlx;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.TdlyjhHjService;
import cn.syvatec.buildland.service.TdlyjhLxService;
import cn.syvatec.buildland.service.TdlyjhService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class TdlyjhJsydHjAction implements ServletRequestAware, ServletResponseAware{
    /**
     * Result flag sent to the client as the text "true" or "false". Each action method resets it
     * to "false" first, so only a path that gets far enough sets it to "true".
     */
    private String result;
    /**
     * Text sent with result. When a plan is already linked, it holds one line for each existing
     * link record.
     */
    private String message;
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String ids;
    private String proid;
    @Autowired
    TdlyjhHjService tdlyjhHjService;
    @Autowired
    TdlyjhService tdlyjhService;
    @Autowired
    TdlyjhLxService tdlyjhLxService;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlLandareaService blLandareaService;
    private List<TdicXzqVo> xzqList=new ArrayList<TdicXzqVo>();
    private List<Tdlyjhlx> jhlxList=new ArrayList<Tdlyjhlx>();

    public String execute() throws Exception{
        return "none";
    }


    /**
     * Takes proid and a comma-separated list of plan ids, then inserts one link record per plan in
     * list order. It stops at the first plan that already has link records for this project.
     * Worked case: for ids "a,b", where a is new and b is already linked, a is inserted and the
     * call returns "false" with b's lines, so a stays inserted. Ids that match no plan are
     * skipped; if none match, the reply stays "操作失败！" with "false".
     */
    public String saveSelectTdlyjh() throws Exception{
        message = "操作失败！";
        result = "false";
        // With no project id a fresh UUID is used, so the lookups below find no existing links and
        // no project row for it.
        if (StringUtils.isBlank(proid)) {
            proid= UUIDGenerator.generate();
        }
        try {
            if (StringUtils.isNotBlank(ids)){
                String[] idArr=ids.split(",");
                for (String jhId:idArr){
                    Tdlyjh tdlyjh=tdlyjhService.findTdlyjh(jhId);
                    if(null!=tdlyjh){
                        List<TdlyjhJsydHj> tempList= tdlyjhHjService.findTdlyjhJsydHjByJhid(tdlyjh.getJhId(),proid);
                        if(CollectionUtils.isNotEmpty(tempList)){
                            // Clears the failure text so the loop can build the message from
                            // nothing, one line per existing record.
                            message = "";
                            for(TdlyjhJsydHj tdlyjhJsydHj:tempList){
                                XzqModel xzqModel=new XzqModel(tdlyjhJsydHj.getXzqdm());
                                // Reloads the plan named by the existing record to reach its plan
                                // type name for the message.
                                Tdlyjhlx tempJhlx=tdlyjhLxService.findTdjhlx(tdlyjhService.findTdlyjh(tdlyjhJsydHj.getJhId()).getJhlxId());
                                message +=xzqModel.getXzqname()+"、"+tdlyjhJsydHj.getJhnd()+"、"+tempJhlx.getJhlxMc()+"计划已添加\n";
                            }

                            result = "false";
                            // Returns at once, so plan ids after this one in the list are not
                            // processed.
                            return PublicUtil.returnAjaxResponse(response, message, result);
                        }
                        TdlyjhJsydHj tdlyjhJsydHj=new TdlyjhJsydHj();
                        tdlyjhJsydHj.setJhhjId(UUIDGenerator.generate());
                        tdlyjhJsydHj.setJsydxmId(proid);
                        // A new link starts with all four linked-area amounts at zero.
                        tdlyjhJsydHj.setHjmjGd(new BigDecimal(0));
                        tdlyjhJsydHj.setHjmjNyd(new BigDecimal(0));
                        tdlyjhJsydHj.setHjmjXzjsydzl(new BigDecimal(0));
                        tdlyjhJsydHj.setHjmjWlyd(new BigDecimal(0));
                        tdlyjhJsydHj.setJhId(tdlyjh.getJhId());
                        tdlyjhJsydHj.setJhnd(tdlyjh.getNd());
                        // The plan's region code is only a first value; a project row found below
                        // replaces it.
                        tdlyjhJsydHj.setXzqdm(tdlyjh.getXzqdm());
                        tdlyjhJsydHj.setHjsj(CalendarUtil.getCurHMSDate());
                        tdlyjhJsydHj.setHjry(PlatformHelper.getUsername());
                        // Project name, region and land areas are copied only when a project row
                        // exists for proid.
                        BlProjBuild blProjBuild=baseDao.getById(BlProjBuild.class,proid);
                        if(blProjBuild!=null){
                            tdlyjhJsydHj.setJsydxmMc(blProjBuild.getProjName());
                            tdlyjhJsydHj.setXzqdm(blProjBuild.getRegionCode());
                            BlLandarea blLandarea=blLandareaService.findByProId(proid);
                            if (blLandarea!=null){
                                // Each land area is copied only when it is present and above zero,
                                // so a null or zero area leaves that field unset instead of
                                // storing 0.
                                if(blLandarea.getTotalarea()!=null&&blLandarea.getTotalarea()>0){
                                    tdlyjhJsydHj.setJsydxmZmj(new BigDecimal(blLandarea.getTotalarea()));
                                }
                                if(blLandarea.getArea2()!=null&&blLandarea.getArea2()>0) {
                                    tdlyjhJsydHj.setJsydxmJsydMj(new BigDecimal(blLandarea.getArea2()));
                                }
                                if(blLandarea.getLandArea1()!=null&&blLandarea.getLandArea1()>0) {
                                    tdlyjhJsydHj.setJsydxmNydMj(new BigDecimal(blLandarea.getLandArea1()));
                                }
                                if(blLandarea.getLandArea11()!=null&&blLandarea.getLandArea11()>0) {
                                    tdlyjhJsydHj.setJsydxmGdMj(new BigDecimal(blLandarea.getLandArea11()));
                                }
                                if(blLandarea.getArea3()!=null&&blLandarea.getArea3()>0) {
                                    tdlyjhJsydHj.setJsydxmWlydMj(new BigDecimal(blLandarea.getArea3()));
                                }
                            }
                        }
                        // Falls back to the plan's region code when the project supplied a blank
                        // one.
                        if(StringUtils.isBlank(tdlyjhJsydHj.getXzqdm())){
                            tdlyjhJsydHj.setXzqdm(tdlyjh.getXzqdm());
                        }
                        tdlyjhHjService.insertTdlyjhHj(tdlyjhJsydHj);
                        message = "保存成功！";
                        result = "true";
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Deletes every link record whose id appears in the comma-separated ids. Success is reported
     * only when ids is non-blank and each delete returns without an exception.
     */
    public String deleteSelectTdlyjh() throws Exception{
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(ids)){
                String[] idArr=ids.split(",");
                for (String jhhjId:idArr){
                    tdlyjhHjService.deleteTdlyjhHj(jhhjId);
                }
                message = "操作成功！";
                result = "true";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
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

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

}
