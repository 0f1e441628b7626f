<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地告知书</title></head>
<body>
<s:form namespace="/plot" action="plot-zd-gzs!saveZdgzs" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="qlr"/>
    <s:hidden name="blPlotZddcjg.zddcId"/>
    <s:hidden name="blPlotZddcjg.proid"/>
    <s:textfield name="blPlotZddcjg.bh" label="bh"/>
    <s:textfield name="blPlotZddcjg.bhFirst" label="bhFirst"/>
    <s:textfield name="blPlotZddcjg.bhTwo" label="bhTwo"/>
    <s:textfield name="blPlotZddcjg.bhThree" label="bhThree"/>
    <s:textfield name="blPlotZddcjg.bhThreeSuffix" label="bhThreeSuffix"/>
    <s:textfield name="blPlotZddcjg.dcdw" label="dcdw"/>
    <s:textfield name="blPlotZddcjg.zydw" label="zydw"/>
    <s:textfield name="blPlotZddcjg.bztdDwmc" label="bztdDwmc"/>
    <s:textfield name="blPlotZddcjg.bztdTdyt" label="bztdTdyt"/>
    <s:textfield name="blPlotZddcjg.bztdTdwz" label="bztdTdwz"/>
    <s:textfield name="blPlotZddcjg.bztdSz" label="bztdSz"/>
    <s:textfield name="blPlotZddcjg.zddcqk" label="zddcqk"/>
    <s:textfield name="blPlotZddcjg.bz" label="bz"/>
    <s:textfield name="blPlotZddcjg.tzfBhOne" label="tzfBhOne"/>
    <s:textfield name="blPlotZddcjg.tzfBhTwo" label="tzfBhTwo"/>
    <s:textfield name="blPlotZddcjg.tzfBhThree" label="tzfBhThree"/>
    <s:textfield name="blPlotZddcjg.tzfBhFour" label="tzfBhFour"/>
    <s:textfield name="blPlotZddcjg.tzfBhFive" label="tzfBhFive"/>
    <s:textfield name="blPlotZddcjg.yckFirst" label="yckFirst"/>
    <s:textfield name="blPlotZddcjg.yckTwo" label="yckTwo"/>
    <s:textfield name="blPlotZddcjg.yckThree" label="yckThree"/>
    <s:textfield name="blPlotZddcjg.type" label="type"/>
    gzsDate（yyyy-MM-dd）<input name="blPlotZddcjg.gzsDate" value="<s:date name="blPlotZddcjg.gzsDate" format="yyyy-MM-dd"/>"/><br/>
    qrbDate（yyyy-MM-dd）<input name="blPlotZddcjg.qrbDate" value="<s:date name="blPlotZddcjg.qrbDate" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>
<s:if test="plotRegionAreaModel != null"><p>面积：<s:property value="plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true)"/></p></s:if>
</body>
</html>
