/*
 * Print provider that turns the GyGdxmBmbjxx rows of a project into an XML fragment. getPrintXml
 * reads proid from the parameter map, looks up the workflow instance name, runs the ibatis
 * statement getGdxmBmbjxx with PROID, and serializes the rows with the inherited voListToXml. The
 * returned string begins by closing a datas element and opens a BMBJXXLIST detail element without
 * closing it, so it only forms valid XML when joined into a surrounding document.
 */
package cn.syvatec.buildland.web.print.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxmBmbjxx;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyGdxmBmbjxxService;

import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.spring.Container;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("GdxmBmbjxxPrint")
public class GdxmBmbjxxPrint extends XMLBuildHelper implements IPrint {
    private String proid;
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmBmbjxxService gyGdxmBmbjxxService;
    private List<GyGdxmBmbjxx> gyGdxmBjxx ;

    @Autowired
    PublicDao publicDao;

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        // Concatenating with an empty string turns a missing proid entry into the text "null"
        // instead of throwing.
        String proid = map.get("proid") + "";
        String proname="";
        // Both workflow services are fetched from the Spring container by bean name rather than
        // injected.
        WorkFlowCoreService flow = (WorkFlowCoreService) Container.getBean("WorkFlowCoreService");
        SysWorkFlowInstanceService workflowinstance = (SysWorkFlowInstanceService) Container.getBean("SysWorkFlowInstanceService");
        //获取流程名称
        PfWorkFlowInstanceVo instanceVo = workflowinstance.getWorkflowInstanceByProId(proid);
        if (instanceVo != null) {
            proname=instanceVo.getWorkflowIntanceName();
        }
        HashMap param=new HashMap();
        param.put("PROID",proid);
        List<GyGdxmBmbjxx> gyGdxmBjxx = null;
        // A failing query is only logged. Together with the null check below, this ensures
        // voListToXml always receives a list, so the detail element is emitted empty rather than
        // left out.
        try {
            gyGdxmBjxx = publicDao.getObjectListByIbatisStr(param, "getGdxmBmbjxx");
        }catch(Exception e){
            e.printStackTrace();
        }
        if(gyGdxmBjxx==null){
            gyGdxmBjxx=new ArrayList<GyGdxmBmbjxx>();
        }

        xml.append("</datas>");
        xml.append("<detail ID=\"BMBJXXLIST\">");

        xml.append(super.voListToXml(gyGdxmBjxx));

        String res = xml.toString();
        return res;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
