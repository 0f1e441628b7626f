/*
 * Print provider that lists the parcels linked to a project as a DKLIST detail fragment.
 * getPrintXml fetches GyGdxmDk rows by proid and maps each into a GdxmGpPrintVo with formatted
 * amounts, a dictionary land-use name and two derived area figures. It then sorts the rows by dkbh
 * and serializes them with the inherited voListToXml. As in the other print providers, the result
 * closes datas and leaves the detail element open.
 */
package cn.syvatec.buildland.web.print.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GdxmGpPrintVo;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicSortForObjectList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("GdxmJjqkPrint")
public class GdxmJjqkPrint extends XMLBuildHelper implements IPrint {
    private String proid;
    @Autowired
    BaseDao baseDao;

    @Autowired
    GyGdxmGgDkRelService gyGdxmGgDkRelService;
    @Autowired
    GyDicSerivce gyDicSerivce;


    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        String proid = map.get("proid") + "";
        List<GyGdxmDk> qsList = new ArrayList<GyGdxmDk>();
        List<GdxmGpPrintVo> dkList = new ArrayList<GdxmGpPrintVo >();
        // One try block covers both the lookup and the loop. An exception on any parcel stops the
        // mapping there, but the rows already added are kept and still printed.
        try {
            qsList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
            for (int i = 0; i < qsList.size(); i++) {
                GyGdxmDk tempVo = qsList.get(i);
                GdxmGpPrintVo gdxmGpPrintVo = new GdxmGpPrintVo();
                gdxmGpPrintVo.setDkbh(tempVo.getDkbh());
                gdxmGpPrintVo.setTdzl(tempVo.getTdzl());
                String tdyt="";
                // The dictionary is queried only for a non-blank code; otherwise the land use
                // prints as an empty string.
                if(StringUtils.isNotBlank(tempVo.getTdyt())) {
                    tdyt=gyDicSerivce.queryTdytmc(tempVo.getTdyt());
                }
                gdxmGpPrintVo.setTdyt(tdyt);
                gdxmGpPrintVo.setCrnx(tempVo.getCrnx());
                // A missing area counts as 0, so both area fields print as zero instead of
                // failing. mj is the area times 10000 with 0 as the precision argument, and mjm is
                // the area times 15 with 2; an area of 1.2 gives 12000 and 18 before formatting.
                Double ydmj=tempVo.getYdArea()==null?0:tempVo.getYdArea();
                gdxmGpPrintVo.setMj(CommonUtil.DoubleToString(ydmj*10000,0));
                gdxmGpPrintVo.setMjm(CommonUtil.DoubleToString(ydmj*15,2));
                gdxmGpPrintVo.setGpqsj(CommonUtil.DoubleToString(tempVo.getGpqsj()));
                gdxmGpPrintVo.setJjfd(tempVo.getJjfd());
                gdxmGpPrintVo.setJjdw(tempVo.getJjdw());
                gdxmGpPrintVo.setCjj(CommonUtil.DoubleToString(tempVo.getCjj()));
                gdxmGpPrintVo.setJmbzj(CommonUtil.DoubleToString(tempVo.getJmbzj()));
                gdxmGpPrintVo.setLybzj(CommonUtil.DoubleToString(tempVo.getLybzj()));
                gdxmGpPrintVo.setLyrq(tempVo.getLyrq());
                gdxmGpPrintVo.setKgsj(tempVo.getYdkgsj());
                gdxmGpPrintVo.setJgsj(tempVo.getYdjgsj());
                gdxmGpPrintVo.setXh(tempVo.getXh());
                // A null investment total prints as an empty string rather than the text "null".
                gdxmGpPrintVo.setZtz(tempVo.getXmXmwjTzed()==null?"":String.valueOf(tempVo.getXmXmwjTzed()));
                gdxmGpPrintVo.setBl(tempVo.getBgjshssbl());
                gdxmGpPrintVo.setHbyq(tempVo.getHbyq());
                gdxmGpPrintVo.setZrtj(tempVo.getZrtj());
                dkList.add(gdxmGpPrintVo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //处理排序
        PublicSortForObjectList<GdxmGpPrintVo > sortList = new PublicSortForObjectList<GdxmGpPrintVo >();
        // Rows are ordered on the value of getDkbh, so the output follows parcel number rather
        // than the order the service returned.
        sortList.sort(dkList,"getDkbh",null);

        xml.append("</datas>");
        xml.append("<detail ID=\"DKLIST\">");

        xml.append(super.voListToXml(dkList));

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
