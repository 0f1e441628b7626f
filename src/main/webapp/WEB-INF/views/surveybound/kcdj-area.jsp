<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界面积表</title></head>
<body>
<h3><s:property value="projName"/> 勘测定界面积表（平方米）</h3>
<table border="1">
    <tr><th>权利人</th><th>总面积</th><th>国有</th><th>集体</th><th>耕地</th><th>园地</th><th>林地</th><th>草地</th><th>交通运输</th><th>水域及水利设施</th><th>其他土地</th><th>城镇村及工矿</th></tr>
    <s:iterator value="plotRegionAreaModelList">
        <tr><td><s:property value="qlrName"/></td>
            <td><s:property value="getAreaByNewdlmAndqsxz(null, true, true, 2)"/></td>
            <td><s:property value="getAreaByNewdlmAndqsxz(null, true, false, 2)"/></td>
            <td><s:property value="getAreaByNewdlmAndqsxz(null, false, true, 2)"/></td>
            <s:iterator value="{'01','02','03','04','10','11','12','20'}" var="dl">
                <td><s:property value="getAreaByNewdlmAndqsxz(#dl, true, true, 2)"/></td>
            </s:iterator></tr>
    </s:iterator>
    <s:if test="plotAreaModel != null">
        <tr><td>合计</td>
            <td><s:property value="plotAreaModel.getAreaByNewdlmAndqsxz(null, true, true, 2)"/></td>
            <td><s:property value="plotAreaModel.getAreaByNewdlmAndqsxz(null, true, false, 2)"/></td>
            <td><s:property value="plotAreaModel.getAreaByNewdlmAndqsxz(null, false, true, 2)"/></td>
            <s:iterator value="{'01','02','03','04','10','11','12','20'}" var="dl">
                <td><s:property value="plotAreaModel.getAreaByNewdlmAndqsxz(#dl, true, true, 2)"/></td>
            </s:iterator></tr>
    </s:if>
</table>
<h4>宗地明细</h4>
<table border="1">
    <tr><th>地块编号</th><th>权利人</th><th>证书号</th><th>图幅号</th><th>图斑号</th><th>地类</th><th>面积（公顷）</th></tr>
    <s:iterator value="detaillist">
        <tr><td><s:property value="dkbh"/></td><td><s:property value="obligee"/></td><td><s:property value="certNo"/></td>
            <td><s:property value="mapNo"/></td><td><s:property value="mapBlockNo"/></td><td><s:property value="landType"/></td>
            <td><s:property value="area"/></td></tr>
    </s:iterator>
</table>
<a href="kcdj-area!gddl.action?proid=<s:property value="proid"/>&amp;type=<s:property value="type"/>">耕地地类</a>
<a href="kcdj-area!goPagePrint.action?proid=<s:property value="proid"/>&amp;type=<s:property value="type"/>">打印</a>
</body>
</html>
