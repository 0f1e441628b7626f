<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新建闲置土地处置流程</title></head>
<body>
<div>业务：<s:property value="businessName"/>　流程：<s:property value="workFlowName"/></div>
<div>发起人：<s:property value="userName"/>（<s:property value="organName"/>）　创建时间：<s:date name="intanceVo.createTime" format="yyyy-MM-dd HH:mm:ss"/></div>
<%-- paramString: the instance as JSON: proname, createTime, remark, priority (1 普通, 2 紧急, 3 特急), timeLimit --%>
<s:form namespace="/landsource" action="gy-gdxm-xztd!saveXztdWorkFlow" method="post">
    <s:hidden name="wdid"/>
    <s:hidden name="proid"/>
    <s:hidden name="gyId"/>
    <s:textfield name="paramString" label="流程信息" size="80" value='{"proname":"","remark":"","priority":"1","timeLimit":"%{intanceVo.timeLimit}"}'/>
    <s:submit value="创建"/>
</s:form>
</body>
</html>
