<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>集体划拨</title></head>
<body>
<s:form namespace="/listview" action="gdxm-list" method="post">
    <s:hidden name="gdxmType"/>
    <s:textfield name="paramString" label="查询条件（JSON，如 {&quot;XM_MC&quot;:&quot;名称&quot;}）"/>
    <s:submit value="查询"/>
</s:form>
<table border="1"><tr><th>编号</th><th>项目名称</th><th>用地单位</th><th>坐落</th><th>供应面积</th><th>用途</th><th>行政区</th><th>农用地</th><th>建设用地</th><th>未利用地</th><th>合计</th><th></th></tr>
<s:iterator value="gyGdxmList"><tr><td><s:property value="BH"/></td><td><s:property value="XM_MC"/></td><td><s:property value="LAND_USER"/></td><td><s:property value="TD_ZL"/></td><td><s:property value="GY_MJ"/></td><td><s:property value="TD_YT2"/> <s:property value="TD_YT"/></td><td><s:property value="XZQ_MC"/></td>
<td><s:property value="NYDHJ"/></td><td><s:property value="JSYDHJ"/></td><td><s:property value="WLYDHJ"/></td><td><s:property value="HJ"/></td>
<td><a href="<s:url namespace="/listview" action="gdxm-list!getPcInfo"><s:param name="proid" value="GY_ID"/></s:url>">批次</a></td></tr></s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.pageCount"/> 页，共 <s:property value="page.rowCount"/> 条</p>
</body>
</html>
