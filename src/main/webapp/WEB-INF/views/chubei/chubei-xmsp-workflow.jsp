<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-xmsp-workflow</title></head>
<body>
流程: <s:property value="workFlowName"/> 项目: <s:property value="proid"/><br/>
<form action="${pageContext.request.contextPath}/chubei/cb-xmsp!createWorkFlow.action" method="post"><input type="hidden" name="proid" value="<s:property value="proid"/>"/><input type="hidden" name="wdid" value="<s:property value="wdid"/>"/>
    参数(JSON: bscssdwmc, priority, timeLimit): <input name="paramString" size="80"/>
    <s:select name="priority" list="proMap" theme="simple"/>
    <input type="submit" value="创建"/></form>
<a href="${pageContext.request.contextPath}/chubei/cb-xmsp!openScqkList.action">选择收储项目</a>
</body>
</html>
