<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>createYSWorkFlowDefault</title></head>
<body>
<h3>新建竣工验收项目</h3>
<p>业务：<s:property value="businessName"/> 流程：<s:property value="workFlowName"/> 经办人：<s:property value="userName"/> <s:property value="organName"/></p>
<%-- saveWorkFlow reads the instance fields as URL-encoded JSON in paramString --%>
<form action="${pageContext.request.contextPath}/tdzz/zz-proj-ys!saveWorkFlow.action" method="post"
      onsubmit="var e=this.elements;e['paramString'].value=encodeURIComponent(JSON.stringify({proname:e['proname'].value,createTime:e['createTime'].value,remark:e['remark'].value,priority:e['priority'].value,timeLimit:e['timeLimit'].value}));">
    <input type="hidden" name="proid" value="<s:property value="proid"/>"/>
    <input type="hidden" name="wdid" value="<s:property value="wdid"/>"/>
    <input type="hidden" name="paramString"/>
    整治项目：<input name="jbxxSec"/><br/>
    项目名称：<input name="proname"/><br/>
    创建时间：<input name="createTime" value="<s:date name="intanceVo.createTime" format="yyyy-MM-dd"/>"/><br/>
    备注：<input name="remark"/><br/>
    优先级：<s:select name="priority" list="proMap.keySet()" listValue="proMap[top]" theme="simple"/><br/>
    时限：<input name="timeLimit" value="<s:property value="intanceVo.timeLimit"/>"/><br/>
    <input type="submit" value="创建"/>
</form>
</body>
</html>
