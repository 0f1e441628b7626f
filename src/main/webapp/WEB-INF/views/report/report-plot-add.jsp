<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>添加地块</title></head>
<body>
<h3>添加地块</h3>
<p>报件：<s:property value="blProjBuild.projName"/></p>
<s:form namespace="/report" action="report-plot-choose!addPlotToReport" method="post">
    <s:hidden name="proid"/>
    <table border="1"><tr><th></th><th>地块</th><th>名称</th></tr>
    <s:iterator value="blBuildlanditemList" status="st"><tr><td><input type="checkbox" name="blBuildlanditemList[<s:property value="#st.index"/>].proId" value="<s:property value="proId"/>"/></td>
        <td><s:property value="proId"/></td><td><s:property value="proName"/></td></tr></s:iterator>
    </table>
    <s:submit value="添加"/>
</s:form>
</body>
</html>
