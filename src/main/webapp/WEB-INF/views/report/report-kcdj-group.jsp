<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界组卷</title></head>
<body>
<h3>勘测定界组卷</h3>
<p>批次：<s:property value="blProjBuild.projName"/>，面积合计：<s:property value="totalArea"/></p>
<table border="1"><tr><th>序号</th><th>项目编号</th><th>位置</th><th>用途</th><th>面积</th><th>界址点数</th><th>备注</th></tr>
<s:iterator value="dkArrList"><tr><td><s:property value="top[0]"/></td><td><s:property value="top[1]"/></td><td><s:property value="top[2]"/></td><td><s:property value="top[3]"/></td>
    <td><s:property value="top[4]"/></td><td><s:property value="top[5]"/></td><td><s:property value="top[6]"/></td></tr></s:iterator>
</table>
<s:form namespace="/report" action="report-kcdj-group!updatekcdjGroupDate" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="blProjBuild.kcdjGroupDate" label="组卷日期"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-kcdj-group!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>　<a href="<s:url namespace="/report" action="report-kcdj-group!generateJzdFile"><s:param name="proid" value="proid"/></s:url>">生成界址点成果表</a>　<a href="<s:url namespace="/report" action="report-kcdj-group!openKcdjList"><s:param name="proid" value="proid"/></s:url>">勘测定界报告</a></p>
</body>
</html>
