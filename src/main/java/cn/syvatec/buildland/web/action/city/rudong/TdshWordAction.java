/*
 * Struts2 action that fills a Word template with land-recovery data and shows the result on the
 * word-edit page. openWordShjds loads a TdshJfjl whose id is the project id and builds a
 * WordExportModel naming the template directory, template, file name and login user. It assembles
 * a map of template fields and hands the model and map to WordExportUtil.createWordFile. The view
 * then reads the model back through getWordExportModel. rid and taskid are request parameters that
 * are only copied into the model.
 */
package cn.syvatec.buildland.web.action.city.rudong;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.rudong.TdshJfjl;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import cn.syvatec.buildland.web.util.SessionUtil;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: Word文档
 */
@Results(@Result(name = "content", location = "/common/jsp/word-edit.jsp"))
public class TdshWordAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    private String proid;

    /**
     * Built fresh by openWordShjds on every call and read by the content view through its getter.
     */
    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;
    private HashMap publicMap=new HashMap();

    public String execute() throws Exception {
        return "success";
    }


    /**
     * Both branches put the same four keys, bh, jff, content and sj, so the template always
     * receives each field. Without a record, jff is empty and the content sentence has blank
     * spaces where the location, area and certificate number would go. bh embeds the current year
     * and sj is today's date in CalendarUtil's Chinese year-month-day format.
     */
    public String openWordShjds() throws Exception {
        TdshJfjl tdshJfjl=baseDao.getById(TdshJfjl.class,proid);
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("收回决定书");
        wordExportModel.setFtlDic("tdsh");
        wordExportModel.setFtlName("tdsh_jds");
        // The login user comes from the session attached to the current request, which
        // setServletRequest must have supplied.
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));
        HashMap data=new HashMap();
        if(null!=tdshJfjl){
            data.put("bh","东国土资储〔" + CalendarUtil.getCurrYear() + "〕  号");
            data.put("jff",tdshJfjl.getJff());
            // String concatenation turns any null getter value into the literal text "null" inside
            // the sentence.
            data.put("content","你单位报来要求收回国有建设用地使用权的申请收悉，经研究并报县政府批准，决定收回你单位位于"+tdshJfjl.getTdzl()+"面积为"+tdshJfjl.getZdmj()+"平方米的划拨国有建设用地使用权。该宗地涉及"+tdshJfjl.getCqzh()+"不动产权证书。收储范围详见宗地图。");
            data.put("sj", CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.getCurDate()));
        }else{
            data.put("bh","东国土资储〔" + CalendarUtil.getCurrYear() + "〕  号");
            data.put("jff","");
            data.put("content","你单位报来要求收回国有建设用地使用权的申请收悉，经研究并报县政府批准，决定收回你单位位于" +"   "+"面积为"+"  "+"平方米的划拨国有建设用地使用权。该宗地涉及"+"  "+"不动产权证书。收储范围详见宗地图。");
            data.put("sj", CalendarUtil.formateToStrChinaYMDDate(CalendarUtil.getCurDate()));
        }
        // The field map is serialized to JSON and printed to standard output before the export
        // runs.
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request=arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response=arg0;
    }

    public WordExportModel getWordExportModel() {
        return wordExportModel;
    }

    public void setWordExportModel(WordExportModel wordExportModel) {
        this.wordExportModel = wordExportModel;
    }

    public HashMap getPublicMap() {
        return publicMap;
    }

    public void setPublicMap(HashMap publicMap) {
        this.publicMap = publicMap;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }
}
