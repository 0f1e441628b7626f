<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>未结案批次</title></head>
<body>
<h3>未结案批次</h3>
<s:form namespace="/jsyd" action="jsyd-phjg!updateMultiJaState" method="post">
<s:hidden name="phssType" value="1"/>
<table border="1">
    <tr><th></th><th>名称</th><th>批复文号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><input type="checkbox" name="phssids" value="<s:property value="BPL_ID"/>"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="APPR_ISSUE"/></td>
            <td><a href="jsyd-phjg!openPcRecord.action?proid=<s:property value="BPL_ID"/>">登记</a></td></tr>
    </s:iterator>
</table>
<s:submit value="结案"/>
</s:form>
</body>
</html>
