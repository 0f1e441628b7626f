<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>社会保障审核表</title></head>
<body>
<h3>社会保障审核表</h3>
<p>批次：<s:property value="blProjBuild.projName"/>，总面积：<s:property value="blLandarea.totalarea"/></p>
<s:form namespace="/report" action="report-shbz-shb!saveRecord" method="post">
    <s:hidden name="blShbzShb.zdbpcl"/>
    <s:hidden name="blShbzShb.bz"/>
    <s:hidden name="blShbzShb.shbzShbId"/>
    <s:hidden name="blShbzShb.proid"/>
    <s:hidden name="proid"/>
    <s:textfield name="blShbzShb.tbdw" label="填报单位"/>
    <s:textfield name="blShbzShb.qsdw" label="权属单位"/>
    <s:textfield name="blShbzShb.xazRk" label="需安置人口"/>
    <s:textfield name="blShbzShb.aznyRk" label="安置农业人口"/>
    <s:textfield name="blShbzShb.shbzRk" label="社保人口"/>
    <s:textfield name="blShbzShb.bzzjZe" label="保障资金总额"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-shbz-shb!goPagePrint"><s:param name="proid" value="proid"/><s:param name="shbzShbId" value="blShbzShb.shbzShbId"/></s:url>">打印</a></p>
</body>
</html>
