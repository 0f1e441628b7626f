<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>挂钩项目</title></head>
<body>
<h3>挂钩项目</h3>
<s:form namespace="/report" action="report-pc-fbx!saveFbxPcRecord" method="post">
    <s:hidden name="ggxmVo.stc_id"/>
    <s:select name="ggxmVo.xzqdm" list="xzqList" listKey="xzqdm" listValue="xzqmc" label="行政区"/>
    <s:textfield name="ggxmVo.zbmj" label="指标面积"/>
    <s:textfield name="ggxmVo.symj" label="剩余面积"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
