<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>未结案地块</title></head>
<body>
<h3>未结案地块</h3>
<s:form namespace="/jsyd" action="jsyd-phjg!updateMultiJaState" method="post">
<s:hidden name="phssType" value="0"/>
<table border="1">
    <tr><th></th><th>名称</th><th>实测面积</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><input type="checkbox" name="phssids" value="<s:property value="SB_ID"/>"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="ACTUAL_SURVEY_AREA"/></td>
            <td><a href="jsyd-phjg!openRecord.action?proid=<s:property value="SB_ID"/>">登记</a></td></tr>
    </s:iterator>
</table>
<s:submit value="结案"/>
</s:form>
</body>
</html>
