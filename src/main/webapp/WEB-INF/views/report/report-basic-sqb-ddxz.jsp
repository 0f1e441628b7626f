<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件申请表（单独选址）</title></head>
<body>
<h3>报件申请表（单独选址）</h3>
<p>建设单位：<s:property value="blProjBuild.unitName"/>，项目：<s:property value="blProjBuild.projName"/>，总面积：<s:property value="blLandarea.totalarea"/></p>
<s:form namespace="/report" action="report-basic-sqb!saveRecord" method="post">
    <s:hidden name="blBuildProjLand.bplId"/>
    <s:hidden name="blBuildProjLand.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blBuildProjLand.yswjYsjg" label="预审机关"/>
    <s:textfield name="blBuildProjLand.yswjPfwh" label="预审文号"/>
    <s:textfield name="blBuildProjLand.xmpzwjPzjg" label="项目批准机关"/>
    <s:textfield name="blBuildProjLand.xmpzwjPzwh" label="项目批准文号"/>
    <s:textfield name="blBuildProjLand.jszjzc" label="建设资金组成"/>
    <s:textfield name="blBuildProjLand.appRemark" label="备注"/>
    <s:submit value="保存"/>
</s:form>
<table border="1"><tr><th>功能分区</th><th>面积</th><th></th></tr>
<s:iterator value="subareaList"><tr><td><s:property value="subName"/></td><td><s:property value="subArea"/></td>
    <td><s:if test="asId != 'demo'"><a href="<s:url namespace="/report" action="report-basic-sqb!deleteGnfqRecord"><s:param name="ids" value="asId"/></s:url>">删除</a></s:if></td></tr></s:iterator>
</table>
<p><a href="<s:url namespace="/report" action="report-basic-sqb!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
