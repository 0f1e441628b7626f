/*
 * Print provider for the parcel scheme table of a project, built as a DKLIST detail fragment. For
 * each GyGdxmDk found by proid it fills a GdxmGpPrintVo with formatted amounts, a dictionary
 * land-use name and areas derived from the stored area. It also assembles text for floor-area
 * ratio, green ratio and building density from optional bounds and tags, supplies default wording
 * for blank environmental and transfer terms, and adds the agreed start and completion dates.
 * Unlike the listing provider, rows keep the order the service returned. The result closes datas
 * and leaves the detail element open.
 */
package cn.syvatec.buildland.web.print.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GdxmGpPrintVo;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("GdxmJyfaPrint")
public class GdxmJyfaPrint extends XMLBuildHelper implements IPrint {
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
        // A failure in the lookup or on any parcel ends the loop, and the parcels mapped before it
        // are still printed.
        try {
            qsList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
            for (int i = 0; i < qsList.size(); i++) {
                GyGdxmDk tempVo = qsList.get(i);
                GdxmGpPrintVo gdxmGpPrintVo = new GdxmGpPrintVo();
                gdxmGpPrintVo.setDkbh(tempVo.getDkbh());
                gdxmGpPrintVo.setTdzl(tempVo.getTdzl());
                String tdyt="";
                if(StringUtils.isNotBlank(tempVo.getTdyt())) {
                    tdyt=gyDicSerivce.queryTdytmc(tempVo.getTdyt());
                }
                gdxmGpPrintVo.setTdyt(tdyt);
                gdxmGpPrintVo.setCrnx(tempVo.getCrnx());
                // This is the same area derivation as the listing provider: null counts as 0, then
                // the area is multiplied by 10000 for mj and by 15 for mjm.
                Double ydmj=tempVo.getYdArea()==null?0:tempVo.getYdArea();
                gdxmGpPrintVo.setMj(CommonUtil.DoubleToString(ydmj*10000,0));
                gdxmGpPrintVo.setMjm(CommonUtil.DoubleToString(ydmj*15,2));
                // Each indicator text has an optional lower part (formatted value, then tag, then
                // label) and an optional upper part (tag, then a space, then formatted value). A
                // part appears only when its tag is non-blank and its bound is non-null and above
                // 0; the null check must come first because the comparison unboxes. With only the
                // upper bound set, the text starts with the tag, and with neither it stays empty.
                String rjl="";
                if(StringUtils.isNotBlank(tempVo.getMinRjlTag())&&tempVo.getKflyRjlMin()!=null&&tempVo.getKflyRjlMin()>0) {
                    rjl=rjl+ CommonUtil.DoubleToString(tempVo.getKflyRjlMin(),2,false)+tempVo.getMinRjlTag()+"容积率";
                }
                if(StringUtils.isNotBlank(tempVo.getMaxRjlTag())&&tempVo.getKflyRjlMax()!=null&&tempVo.getKflyRjlMax()>0) {
                    rjl=rjl+tempVo.getMaxRjlTag()+" "+CommonUtil.DoubleToString(tempVo.getKflyRjlMax(),2,false);
                }
                String lhl="";
                // The green ratio follows the same pattern and is stored through setLdl.
                if(StringUtils.isNotBlank(tempVo.getMinLhlTag())&&tempVo.getKflyLhlMin()!=null&&tempVo.getKflyLhlMin()>0) {
                    lhl= lhl + CommonUtil.DoubleToString(tempVo.getKflyLhlMin(),2,false)+tempVo.getMinLhlTag()+"绿化率";
                }
                if(StringUtils.isNotBlank(tempVo.getMaxLhlTag())&&tempVo.getKflyLhlMax()!=null&&tempVo.getKflyLhlMax()>0) {
                    lhl=lhl+tempVo.getMaxLhlTag()+" "+ CommonUtil.DoubleToString(tempVo.getKflyLhlMax(),2,false);
                }
                String jzmd="";
                // Building density passes 0 instead of 2 as the precision argument for both
                // bounds.
                if(StringUtils.isNotBlank(tempVo.getMinJzMdTag())&&tempVo.getKflyJzmdMin()!=null&&tempVo.getKflyJzmdMin()>0) {
                    jzmd= jzmd + CommonUtil.DoubleToString(tempVo.getKflyJzmdMin(),0,false)+tempVo.getMinJzMdTag()+"建筑密度";
                }
                if(StringUtils.isNotBlank(tempVo.getMaxJzMdTag())&&tempVo.getKflyJzmdMax()!=null&&tempVo.getKflyJzmdMax()>0) {
                    jzmd=jzmd+tempVo.getMaxJzMdTag()+" "+ CommonUtil.DoubleToString(tempVo.getKflyJzmdMax(),0,false);
                }
                gdxmGpPrintVo.setRjl(rjl);
                gdxmGpPrintVo.setLdl(lhl);
                gdxmGpPrintVo.setJzmd(jzmd);
                gdxmGpPrintVo.setZtz(tempVo.getXmXmwjTzed()==null?"":String.valueOf(tempVo.getXmXmwjTzed()));
                gdxmGpPrintVo.setBl(tempVo.getBgjshssbl());
                // Blank requirement texts fall back to fixed default wording, and a non-blank
                // value is printed as stored; the transfer terms below follow the same rule.
                if(StringUtils.isBlank(tempVo.getHbyq()))
                    gdxmGpPrintVo.setHbyq("符合环保要求");
                else
                gdxmGpPrintVo.setHbyq(tempVo.getHbyq());
                if(StringUtils.isBlank(tempVo.getZrtj()))
                    gdxmGpPrintVo.setZrtj("整体转让完成投资总额的25%或开工建设面积占总用地面积的1/3以上，分割转让的须经过批准");
                else
                    gdxmGpPrintVo.setZrtj(tempVo.getZrtj());
                //根据地块面积计算竣工时间
                Double mjm=(tempVo.getYdArea()==null?0:tempVo.getYdArea())*0.0015 ;
                // The tiers use mjm, which is the area times 0.0015: up to 50 gives 12, above 50
                // up to 100 gives 18, and above 100 gives 24. For example, an area of 40000 gives
                // 60 and so 18.
                String monthNum="";
                if(mjm<=50){
                    monthNum="12";
                }else  if(mjm>50&&mjm<=100) {
                    monthNum="18";
                }else  if(mjm>100) {
                    monthNum="24";
                }
                // Start and completion text are joined by a newline, and each side is empty when
                // its date is null, so with neither date the field holds only the newline.
                gdxmGpPrintVo.setKjgsj((tempVo.getYdkgsj()==null?"":"约定开工:"+CalendarUtil.formateDatetoStr(tempVo.getYdkgsj())) + "\n"+(tempVo.getYdjgsj()==null?"":"约定竣工:"+CalendarUtil.formateDatetoStr(tempVo.getYdjgsj())));
                gdxmGpPrintVo.setMjdj(CommonUtil.DoubleToString(tempVo.getGpqsjmjdj()));
                gdxmGpPrintVo.setGpqsj(CommonUtil.DoubleToString(tempVo.getGpqsj()));
                gdxmGpPrintVo.setJmbzj(CommonUtil.DoubleToString(tempVo.getJmbzj()));
                gdxmGpPrintVo.setJjfd(tempVo.getJjfd());
                gdxmGpPrintVo.setLybzj(CommonUtil.DoubleToString(tempVo.getLybzj()));
                gdxmGpPrintVo.setBz(tempVo.getBz());

                dkList.add(gdxmGpPrintVo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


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
