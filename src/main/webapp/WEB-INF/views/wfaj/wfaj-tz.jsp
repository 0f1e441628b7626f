<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>违法案件台账</title></head>
<body>
<h3>违法案件台账</h3>
<p>图层：<s:property value="layerAlias"/>　地图模板：<s:property value="ompTemplate"/>　地图服务：<s:property value="ompUrl"/></p>
<table border="1">
    <tr><th>当事人</th><th>案由</th><th>案件地点</th><th>涉及土地面积</th><th>立案时间</th><th>立案编号</th><th>结案时间</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="dsr"/></td><td><s:property value="ay"/></td><td><s:property value="ajdd"/></td>
            <td><s:property value="sjtdmj"/></td><td><s:date name="lasj" format="yyyy-MM-dd"/></td><td><s:property value="labh"/></td>
            <td><s:date name="jasj" format="yyyy-MM-dd"/></td>
            <td><a href="<s:url namespace="/wfaj" action="wfaj-tz!getBusiJSONProperty"><s:param name="proid" value="proid"/></s:url>">地图属性</a>
                <a href="<s:url namespace="/wfaj" action="wfaj-tz!exportExcel"><s:param name="ids" value="proid"/></s:url>">导出</a></td></tr>
    </s:iterator>
</table>
<p>第<s:property value="splitParam.pageNo"/>页，共<s:property value="splitParam.totalCount"/>件</p>
<s:form namespace="/wfaj" action="wfaj-tz!exportExcel" method="post">
    <s:textfield name="paramString" label="条件（URL 编码的 JSON，如 {&quot;DSR&quot;:&quot;张&quot;}）"/>
    <s:textfield name="ids" label="案件（逗号分隔）"/>
    <s:submit value="导出Excel"/>
</s:form>
</body>
</html>
