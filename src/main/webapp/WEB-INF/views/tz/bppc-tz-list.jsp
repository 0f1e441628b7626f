<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报批批次台账</title></head>
<body>
<h3>报批批次台账（公顷）</h3>
<table border="1">
    <tr><th>批次</th><th>行政区</th><th>批复文号</th><th>地块数</th><th>总面积</th><th>国有</th><th>集体</th><th>农用地</th><th>耕地</th>
        <th>建设用地</th><th>未利用地</th><th>集体农用地</th><th>集体耕地</th><th>国有农用地</th><th>安置农业人口</th><th>土地补偿费</th>
        <th>青苗补偿费</th><th>安置补助费</th><th>社会保障资金</th><th>征地总费用</th></tr>
    <s:iterator value="bppcList">
        <tr><td><s:property value="PROJ_NAME"/></td><td><s:property value="REGION_CODE"/></td><td><s:property value="APPR_ISSUE"/></td>
            <td><s:property value="DKGS"/></td><td><s:property value="AREA"/></td><td><s:property value="GY_AREA"/></td>
            <td><s:property value="JT_AREA"/></td><td><s:property value="NYD_AREA"/></td><td><s:property value="GD_AREA"/></td>
            <td><s:property value="JSYD_AREA"/></td><td><s:property value="WLYD_AREA"/></td><td><s:property value="JT_NYD_AREA"/></td>
            <td><s:property value="JT_GD_AREA"/></td><td><s:property value="GY_NYD_AREA"/></td><td><s:property value="AZNYRK"/></td>
            <td><s:property value="TDBCF"/></td><td><s:property value="QMBCF"/></td><td><s:property value="AZBCF"/></td>
            <td><s:property value="SHBZZJ"/></td><td><s:property value="ZDZFY"/></td></tr>
    </s:iterator>
</table>
<p>第<s:property value="page.currentPage"/>/<s:property value="page.pageCount"/>页，共<s:property value="page.rowCount"/>个批次</p>
<s:form namespace="/tjtz" action="bppc-tz" method="get">
    <s:textfield name="page.currentPage" label="页"/>
    <s:textfield name="page.pageSize" label="每页"/>
    <s:submit value="查询"/>
</s:form>
</body>
</html>
