<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件文书</title></head>
<body>
<h3>报件文书</h3>
<p>报件：<s:property value="blProjBuild.projName"/>，总面积 <s:property value="blLandarea.totalarea"/> 公顷，新增建设用地 <s:property value="newarea"/> 公顷</p>
<p><a href="<s:url namespace="/report" action="report-word!openWordSsfaQs"><s:param name="proid" value="proid"/></s:url>">实施方案请示</a>　<a href="<s:url namespace="/report" action="report-word!openWordSsfaScyj"><s:param name="proid" value="proid"/></s:url>">实施方案审查意见</a></p>
<s:form namespace="/report" action="report-word!openWordGztktzs" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="xzqdm" label="行政区代码"/>
    <s:textfield name="xzqmc" label="行政区名称"/>
    <s:textfield name="xzq_xzjsydmj" label="新增建设用地（公顷）"/>
    <s:textfield name="xzq_tdycsyf" label="土地有偿使用费（元）"/>
    <s:submit value="生成更正（调库）通知书"/>
</s:form>
</body>
</html>
