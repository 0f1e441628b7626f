<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块信息（单独选址）</title></head>
<body>
<s:form namespace="/plot" action="plot-basic-sqb!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blBuildlanditem.proId"/>
    <input type="hidden" name="blBuildlanditem.createTime" value="<s:date name="blBuildlanditem.createTime" format="yyyy-MM-dd"/>"/>
    <s:textfield name="blBuildlanditem.proCode" label="proCode"/>
    <s:textfield name="blBuildlanditem.proName" label="proName"/>
    <s:textfield name="blBuildlanditem.proType" label="proType"/>
    <s:textfield name="blBuildlanditem.bpType" label="bpType"/>
    <s:textfield name="blBuildlanditem.proLanduseunit" label="proLanduseunit"/>
    <s:textfield name="blBuildlanditem.proSpace" label="proSpace"/>
    <s:textfield name="blBuildlanditem.supplyType" label="supplyType"/>
    <s:textfield name="blBuildlanditem.regionCode" label="regionCode"/>
    <s:textfield name="blBuildlanditem.totalarea" label="totalarea"/>
    <s:textfield name="blBuildlanditem.landarea1" label="landarea1"/>
    <s:textfield name="blBuildlanditem.landarea11" label="landarea11"/>
    <s:textfield name="blBuildlanditem.landareaNewConstruct" label="landareaNewConstruct"/>
    <s:textfield name="blBuildlanditem.subCode" label="subCode"/>
    <s:textfield name="blBuildlanditem.landType" label="landType"/>
    <s:textfield name="blBuildlanditem.landNum" label="landNum"/>
    <s:textfield name="blBuildlanditem.djh" label="djh"/>
    <s:textfield name="blBuildlanditem.tdyt" label="tdyt"/>
    <s:textfield name="blBuildlanditem.txm" label="txm"/>
    <s:textfield name="blBuildlanditem.remark" label="remark"/>
<table border="1"><tr><th>功能分区</th><th>面积</th><th>比例</th></tr>
<s:iterator value="subareaList">
<tr><td><input type="hidden" name="asIdArr" value="<s:property value="asId"/>"/><input name="subNameArr" value="<s:property value="subName"/>"/></td>
<td><input name="subAreaArr" value="<s:property value="subArea"/>"/></td><td><input name="ratioArr" value="<s:property value="ratio"/>"/></td></tr>
</s:iterator></table>
    <s:submit value="保存"/>
</s:form>
<p>预审：<s:property value="ysspbVo.xmmc"/> 面积 <s:property value="ysspbVo.xmArea"/></p>
<a href="<s:url namespace="/plot" action="plot-basic-sqb!goPagePrint"><s:param name="proid" value="blBuildlanditem.proId"/></s:url>">打印</a>
<a href="<s:url namespace="/plot" action="plot-basic-sqb!openJfqrInput"><s:param name="proid" value="blBuildlanditem.proId"/></s:url>">缴费缓免依据</a>
<a href="<s:url namespace="/plot" action="plot-basic-sqb!refreshBuildlanditem"><s:param name="proid" value="blBuildlanditem.proId"/></s:url>">重新填报</a>
<a href="<s:url namespace="/plot" action="plot-basic-sqb!getPlotJson"><s:param name="proid" value="blBuildlanditem.proId"/></s:url>">地块信息</a>
<s:form namespace="/plot" action="plot-basic-sqb!saveSelectYS" method="post"><s:hidden name="proid" value="%{blBuildlanditem.proId}"/><s:textfield name="paramString" label="预审（ysId）"/><s:submit value="选择预审"/></s:form>
<s:form namespace="/plot" action="plot-basic-sqb!deleteGnfqRecord" method="post"><s:textfield name="ids" label="删除功能分区（asId，逗号分隔）"/><s:submit value="删除"/></s:form>
</body>
</html>
